package com.solvenex.galdatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenex.galdatra.R;

/**
 * A view binding class for the error_overlay.xml layout file. An instance of this class can be 
 * created via the static methods provided in this class. These methods ensure that this class 
 * can be used without checking if the layout file exists.
 * <p>
 * @see <a href="https://developer.android.com/topic/libraries/view-binding">View Binding</a>
 */
public final class ErrorOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textFailedLoad;

  private ErrorOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReload,
      @NonNull ImageView imageError, @NonNull TextView textFailedLoad) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.imageError = imageError;
    this.textFailedLoad = textFailedLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code error_overlay} layout using the specified LayoutInflater.
   */
  @NonNull
  public static ErrorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code error_overlay} layout using the specified LayoutInflater.
   * This {@code inflate} variant has a {@code parent} argument for the layout that should act as 
   * the parent for the root view. This may be {@code null} if the layout does not have a parent.
   * If {@code attachToParent} is {@code true}, the {@code parent} must not be {@code null}.
   */
  @NonNull
  public static ErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even when the view is not attached to it.
    View root = inflater.inflate(R.layout.error_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@code error_overlay} layout of the specified root view and returns the binding class.
   */
  @NonNull
  public static ErrorOverlayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The first absent child aborts the block, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.text_failed_load;
      TextView textFailedLoad = ViewBindings.findChildViewById(rootView, id);
      if (textFailedLoad == null) {
        break missingId;
      }

      return new ErrorOverlayBinding((ConstraintLayout) rootView, btnReload, imageError,
          textFailedLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
