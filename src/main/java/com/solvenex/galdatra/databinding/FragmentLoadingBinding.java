package com.solvenex.galdatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvenex.galdatra.R;

/**
 * A view binding class for the fragment_loading.xml layout file. An instance of this class can be 
 * created via the static methods provided in this class. These methods ensure that this class 
 * can be used without checking if the layout file exists.
 * <p>
 * @see <a href="https://developer.android.com/topic/libraries/view-binding">View Binding</a>
 */
public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code fragment_loading} layout using the specified LayoutInflater.
   */
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code fragment_loading} layout using the specified LayoutInflater.
   * This {@code inflate} variant has a {@code parent} argument for the layout that should act as 
   * the parent for the root view. This may be {@code null} if the layout does not have a parent.
   * If {@code attachToParent} is {@code true}, the {@code parent} must not be {@code null}.
   */
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@code fragment_loading} layout of the specified root view and returns the binding class.
   */
  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a named NullPointerException instead of
    // failing on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentLoadingBinding((FrameLayout) rootView);
  }
}
