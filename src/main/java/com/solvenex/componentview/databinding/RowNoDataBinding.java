package com.solvenex.componentview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvenex.componentview.R;

/**
 * A view binding class for the row_no_data.xml layout file. An instance of this class can be 
 * created via the static methods provided in this class. These methods ensure that this class 
 * can be used without checking if the layout file exists.
 * <p>
 * @see <a href="https://developer.android.com/topic/libraries/view-binding">View Binding</a>
 */
public final class RowNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleDescription;

  private RowNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTitle,
      @NonNull TextView titleDescription) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.titleDescription = titleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code row_no_data} layout using the specified LayoutInflater.
   */
  @NonNull
  public static RowNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code row_no_data} layout using the specified LayoutInflater.
   * This {@code inflate} variant has a {@code parent} argument for the layout that should act as 
   * the parent for the root view. This may be {@code null} if the layout does not have a parent.
   * If {@code attachToParent} is {@code true}, the {@code parent} must not be {@code null}.
   */
  @NonNull
  public static RowNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while the view stays unattached until addView.
    View root = inflater.inflate(R.layout.row_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@code row_no_data} layout of the specified root view and returns the binding class.
   */
  @NonNull
  public static RowNoDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this block reports exactly the
    // first child that was not found.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      return new RowNoDataBinding((ConstraintLayout) rootView, textTitle, titleDescription);
    }
    // This resolves the numeric id to its resource name only on failure, keeping the success path
    // free of resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
