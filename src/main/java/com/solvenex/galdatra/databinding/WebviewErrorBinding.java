/*
 * Binds the webview_error layout, a ConstraintLayout holding a reload button, an error icon and a
 * failure text, into one object with a non-null field per view. Both inflate methods end in bind,
 * which looks the three ids up in order and throws on the first one missing.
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

public final class WebviewErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView textFailedLoad;

  private WebviewErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReload,
      @NonNull ImageView errorIcon, @NonNull TextView textFailedLoad) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.errorIcon = errorIcon;
    this.textFailedLoad = textFailedLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.webview_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.text_failed_load;
      TextView textFailedLoad = ViewBindings.findChildViewById(rootView, id);
      if (textFailedLoad == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, otherwise ClassCastException
      // is thrown.
      return new WebviewErrorBinding((ConstraintLayout) rootView, btnReload, errorIcon,
          textFailedLoad);
    }
    // Example: with btn_reload present but error_icon absent, id is still R.id.error_icon, so the
    // exception names error_icon and text_failed_load is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
