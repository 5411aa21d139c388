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
 * A view binding class for the conditions_bar_component_error.xml layout file. An instance of this 
 * class can be created via the static methods provided in this class. These methods ensure that 
 * this class can be used without checking if the layout file exists.
 * <p>
 * @see <a href="https://developer.android.com/topic/libraries/view-binding">View Binding</a>
 */
public final class ConditionsBarComponentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView conditionBar;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textFailedLoad;

  private ConditionsBarComponentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReload, @NonNull ImageView conditionBar, @NonNull ImageView imageError,
      @NonNull TextView textFailedLoad) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.conditionBar = conditionBar;
    this.imageError = imageError;
    this.textFailedLoad = textFailedLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code conditions_bar_component_error} layout using the specified LayoutInflater.
   */
  @NonNull
  public static ConditionsBarComponentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code conditions_bar_component_error} layout using the specified LayoutInflater.
   * This {@code inflate} variant has a {@code parent} argument for the layout that should act as 
   * the parent for the root view. This may be {@code null} if the layout does not have a parent.
   * If {@code attachToParent} is {@code true}, the {@code parent} must not be {@code null}.
   */
  @NonNull
  public static ConditionsBarComponentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added when attachToParent is set, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.conditions_bar_component_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the {@code conditions_bar_component_error} layout of the specified root view and returns the binding class.
   */
  @NonNull
  public static ConditionsBarComponentErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Every id is assigned before its lookup, so a break leaves id at the missing view for the
    // error message.
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.condition_bar;
      ImageView conditionBar = ViewBindings.findChildViewById(rootView, id);
      if (conditionBar == null) {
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

      // The cast runs only after all children are found, so a wrong root type fails after the id
      // checks.
      return new ConditionsBarComponentErrorBinding((ConstraintLayout) rootView, btnReload,
          conditionBar, imageError, textFailedLoad);
    }
    // getResourceName can itself throw if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
