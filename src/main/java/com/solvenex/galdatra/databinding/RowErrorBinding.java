/*
 * Wraps the row_error layout, a reload button, error image and failure text under a
 * ConstraintLayout, in a binding object. bind does the lookups and is reached from both inflate
 * overloads, or it can be called directly on a view already inflated from that layout.
 */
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

public final class RowErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textFailedLoad;

  private RowErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReload,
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

  @NonNull
  public static RowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent layout params; the caller places getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is split from inflation so bind gets the row root rather than parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowErrorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its id can be reported below.
    int id;
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      // Reached only after btn_reload is found, so a failure from here on reports image_error or
      // text_failed_load.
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

      return new RowErrorBinding((ConstraintLayout) rootView, btnReload, imageError,
          textFailedLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If image_error alone is missing, id ends as image_error and the message is the prefix
    // followed by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
