package com.solvenex.componentview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvenex.componentview.R;

/**
 * A view binding class for the row_loading.xml layout file. An instance of this class can be 
 * created via the static methods provided in this class. These methods ensure that this class 
 * can be used without checking if the layout file exists.
 * <p>
 * @see <a href="https://developer.android.com/topic/libraries/view-binding">View Binding</a>
 */
public final class RowLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code row_loading} layout using the specified LayoutInflater.
   */
  @NonNull
  public static RowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code row_loading} layout using the specified LayoutInflater.
   * This {@code inflate} variant has a {@code parent} argument for the layout that should act as 
   * the parent for the root view. This may be {@code null} if the layout does not have a parent.
   * If {@code attachToParent} is {@code true}, the {@code parent} must not be {@code null}.
   */
  @NonNull
  public static RowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so the root is never
    // wrapped in the parent.
    View root = inflater.inflate(R.layout.row_loading, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@code row_loading} layout of the specified root view and returns the binding class.
   */
  @NonNull
  public static RowLoadingBinding bind(@NonNull View rootView) {
    // A non-ConstraintLayout root passes this check but fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RowLoadingBinding((ConstraintLayout) rootView);
  }
}
