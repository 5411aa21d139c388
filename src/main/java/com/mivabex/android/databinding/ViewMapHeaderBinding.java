/*
 * Gives typed access to the map header layout. It covers four LinearLayout containers and
 * label/value TextView pairs for depth, latitude, longitude and temperature, plus progress bars
 * for depth and temperature. Callers get an instance through inflate or bind. inflate builds the
 * layout and hands the resulting view to bind, which resolves each child by id and constructs the
 * object only when every one was found. The root LinearLayout is both the value returned by
 * getRoot and the llHeaderContainer field.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ViewMapHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout depthContainer;

  @NonNull
  public final LinearLayout latContainer;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout lonContainer;

  @NonNull
  public final ProgressBar pbLoadingDepth;

  @NonNull
  public final ProgressBar pbLoadingTemp;

  @NonNull
  public final LinearLayout tempContainer;

  @NonNull
  public final TextView tvDepthLabel;

  @NonNull
  public final TextView tvDepthValue;

  @NonNull
  public final TextView tvLatLabel;

  @NonNull
  public final TextView tvLatValue;

  @NonNull
  public final TextView tvLonLabel;

  @NonNull
  public final TextView tvLonValue;

  @NonNull
  public final TextView tvTempLabel;

  @NonNull
  public final TextView tvTempValue;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ViewMapHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout depthContainer, @NonNull LinearLayout latContainer,
      @NonNull LinearLayout llHeaderContainer, @NonNull LinearLayout lonContainer,
      @NonNull ProgressBar pbLoadingDepth, @NonNull ProgressBar pbLoadingTemp,
      @NonNull LinearLayout tempContainer, @NonNull TextView tvDepthLabel,
      @NonNull TextView tvDepthValue, @NonNull TextView tvLatLabel, @NonNull TextView tvLatValue,
      @NonNull TextView tvLonLabel, @NonNull TextView tvLonValue, @NonNull TextView tvTempLabel,
      @NonNull TextView tvTempValue) {
    this.rootView = rootView;
    this.depthContainer = depthContainer;
    this.latContainer = latContainer;
    this.llHeaderContainer = llHeaderContainer;
    this.lonContainer = lonContainer;
    this.pbLoadingDepth = pbLoadingDepth;
    this.pbLoadingTemp = pbLoadingTemp;
    this.tempContainer = tempContainer;
    this.tvDepthLabel = tvDepthLabel;
    this.tvDepthValue = tvDepthValue;
    this.tvLatLabel = tvLatLabel;
    this.tvLatValue = tvLatValue;
    this.tvLonLabel = tvLonLabel;
    this.tvLonValue = tvLonValue;
    this.tvTempLabel = tvTempLabel;
    this.tvTempValue = tvTempValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout parameters declared on the layout's root are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps attach under this method's control;
    // the view passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.view_map_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, carrying
    // the last assigned id. On success the return inside the block means that code is never
    // reached.
    missingId: {
      id = R.id.depthContainer;
      LinearLayout depthContainer = ViewBindings.findChildViewById(rootView, id);
      if (depthContainer == null) {
        break missingId;
      }

      id = R.id.latContainer;
      LinearLayout latContainer = ViewBindings.findChildViewById(rootView, id);
      if (latContainer == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id unchanged, so a later missing view is still
      // reported under its own id. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayout llHeaderContainer = (LinearLayout) rootView;

      id = R.id.lonContainer;
      LinearLayout lonContainer = ViewBindings.findChildViewById(rootView, id);
      if (lonContainer == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first appears
      // in the message. For example, with both progress bars absent, the exception names
      // pbLoadingDepth and never reaches pbLoadingTemp.
      id = R.id.pbLoadingDepth;
      ProgressBar pbLoadingDepth = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingDepth == null) {
        break missingId;
      }

      id = R.id.pbLoadingTemp;
      ProgressBar pbLoadingTemp = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingTemp == null) {
        break missingId;
      }

      id = R.id.tempContainer;
      LinearLayout tempContainer = ViewBindings.findChildViewById(rootView, id);
      if (tempContainer == null) {
        break missingId;
      }

      id = R.id.tvDepthLabel;
      TextView tvDepthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthLabel == null) {
        break missingId;
      }

      id = R.id.tvDepthValue;
      TextView tvDepthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthValue == null) {
        break missingId;
      }

      id = R.id.tvLatLabel;
      TextView tvLatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLabel == null) {
        break missingId;
      }

      id = R.id.tvLatValue;
      TextView tvLatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLatValue == null) {
        break missingId;
      }

      id = R.id.tvLonLabel;
      TextView tvLonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLonLabel == null) {
        break missingId;
      }

      id = R.id.tvLonValue;
      TextView tvLonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLonValue == null) {
        break missingId;
      }

      id = R.id.tvTempLabel;
      TextView tvTempLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLabel == null) {
        break missingId;
      }

      id = R.id.tvTempValue;
      TextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      // rootView is cast again and passed as the root, while llHeaderContainer carries the same
      // object into its own field.
      return new ViewMapHeaderBinding((LinearLayout) rootView, depthContainer, latContainer,
          llHeaderContainer, lonContainer, pbLoadingDepth, pbLoadingTemp, tempContainer,
          tvDepthLabel, tvDepthValue, tvLatLabel, tvLatValue, tvLonLabel, tvLonValue, tvTempLabel,
          tvTempValue);
    }
    // The id left by the break is turned into its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
