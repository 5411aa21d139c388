package com.solvenex.galdatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenex.galdatra.R;

/**
 * A view binding class for the connectivity_bar.xml layout file. An instance of this class can be 
 * created via the static methods provided in this class. These methods ensure that this class 
 * can be used without checking if the layout file exists.
 * <p>
 * @see <a href="https://developer.android.com/topic/libraries/view-binding">View Binding</a>
 */
public final class ConnectivityBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout connectivityBar;

  @NonNull
  public final TextView textConnectivityState;

  private ConnectivityBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout connectivityBar, @NonNull TextView textConnectivityState) {
    this.rootView = rootView;
    this.connectivityBar = connectivityBar;
    this.textConnectivityState = textConnectivityState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code connectivity_bar} layout using the specified LayoutInflater.
   */
  @NonNull
  public static ConnectivityBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code connectivity_bar} layout using the specified LayoutInflater.
   * This {@code inflate} variant has a {@code parent} argument for the layout that should act as 
   * the parent for the root view. This may be {@code null} if the layout does not have a parent.
   * If {@code attachToParent} is {@code true}, the {@code parent} must not be {@code null}.
   */
  @NonNull
  public static ConnectivityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connectivity_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@code connectivity_bar} layout of the specified root view and returns the binding class.
   */
  @NonNull
  public static ConnectivityBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The root is cast instead of looked up by id, so a root that is not a FrameLayout throws
      // ClassCastException before any child check.
      FrameLayout connectivityBar = (FrameLayout) rootView;

      // This is the only id that can be reported as missing.
      id = R.id.text_connectivity_state;
      TextView textConnectivityState = ViewBindings.findChildViewById(rootView, id);
      if (textConnectivityState == null) {
        break missingId;
      }

      return new ConnectivityBarBinding((FrameLayout) rootView, connectivityBar,
          textConnectivityState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
