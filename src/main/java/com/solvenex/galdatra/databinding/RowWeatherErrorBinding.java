/*
 * Binds the views of the row_weather_error layout: a reload button, an error image, two text views
 * and a loading image under a ConstraintLayout root. Both inflate methods end in bind, and callers
 * may also pass bind a view they have already inflated. bind looks up the five child ids in a
 * fixed order and builds the object only when every one is found, so a returned binding never
 * holds a null field.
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

public final class RowWeatherErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textFailedLoad;

  @NonNull
  public final TextView textWeatherTitle;

  @NonNull
  public final ImageView weatherLoading;

  private RowWeatherErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReload,
      @NonNull ImageView imageError, @NonNull TextView textFailedLoad,
      @NonNull TextView textWeatherTitle, @NonNull ImageView weatherLoading) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.imageError = imageError;
    this.textFailedLoad = textFailedLoad;
    this.textWeatherTitle = textWeatherTitle;
    this.weatherLoading = weatherLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeatherErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without layout params
    // from a parent, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWeatherErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done by hand below. attachToParent may only be true when parent is non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.row_weather_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeatherErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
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

      id = R.id.text_weather_title;
      TextView textWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherTitle == null) {
        break missingId;
      }

      id = R.id.weather_loading;
      ImageView weatherLoading = ViewBindings.findChildViewById(rootView, id);
      if (weatherLoading == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RowWeatherErrorBinding((ConstraintLayout) rootView, btnReload, imageError,
          textFailedLoad, textWeatherTitle, weatherLoading);
    }
    // Example: if only text_weather_title is absent, id still holds R.id.text_weather_title, so
    // the message gives that entry's full resource name and the weather_loading lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
