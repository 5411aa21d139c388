/*
 * Holds typed references to the views of the activity_toolbox_forecast layout, so callers need no
 * per-view lookups. Either inflate method builds the view tree and passes it to bind. bind looks
 * up each required view by ID and stops at the first one that is absent, throwing an exception
 * with that ID's resource name. Only when every lookup succeeds does it call the private
 * constructor. The root is cast to FrameLayout, and that one object is held both as the private
 * rootView returned by getRoot and as the public root field.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class ActivityToolboxForecastBinding implements ViewBinding {
  /**
   * The view that bind received, cast to FrameLayout; getRoot hands this exact object back to
   * callers.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final LinearLayout forecastCardsContainer;

  @NonNull
  public final TextView forecastLatitudeHeader;

  @NonNull
  public final TextView forecastLongitudeHeader;

  @NonNull
  public final LinearLayout llUpgradeToPremium;

  @NonNull
  public final FrameLayout loadingCover;

  @NonNull
  public final View materialElevation;

  /**
   * Same object as rootView: bind casts its argument instead of searching by ID, so this field and
   * getRoot() always refer to the same view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout screenContent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPremium;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field here is
   * ever null.
   */
  private ActivityToolboxForecastBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpgrade,
      @NonNull LinearLayout forecastCardsContainer, @NonNull TextView forecastLatitudeHeader,
      @NonNull TextView forecastLongitudeHeader, @NonNull LinearLayout llUpgradeToPremium,
      @NonNull FrameLayout loadingCover, @NonNull View materialElevation,
      @NonNull FrameLayout root, @NonNull LinearLayout rootContainer,
      @NonNull RelativeLayout screenContent, @NonNull TextView tvError,
      @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.forecastCardsContainer = forecastCardsContainer;
    this.forecastLatitudeHeader = forecastLatitudeHeader;
    this.forecastLongitudeHeader = forecastLongitudeHeader;
    this.llUpgradeToPremium = llUpgradeToPremium;
    this.loadingCover = loadingCover;
    this.materialElevation = materialElevation;
    this.root = root;
    this.rootContainer = rootContainer;
    this.screenContent = screenContent;
    this.tvError = tvError;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolboxForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout parameters from a container and
    // attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolboxForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from
    // parent without adding the view. The add happens below only when asked, so a caller passing
    // true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_toolbox_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolboxForecastBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID.
    int id;
    // Each step stores its ID in id before searching, so after a break id names the view that was
    // not found. If several views are missing, the earliest one in this order is the one reported.
    missingId: {
      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.forecast_cards_container;
      LinearLayout forecastCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecastCardsContainer == null) {
        break missingId;
      }

      id = R.id.forecast_latitude_header;
      TextView forecastLatitudeHeader = ViewBindings.findChildViewById(rootView, id);
      if (forecastLatitudeHeader == null) {
        break missingId;
      }

      id = R.id.forecast_longitude_header;
      TextView forecastLongitudeHeader = ViewBindings.findChildViewById(rootView, id);
      if (forecastLongitudeHeader == null) {
        break missingId;
      }

      id = R.id.llUpgradeToPremium;
      LinearLayout llUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.loading_cover;
      FrameLayout loadingCover = ViewBindings.findChildViewById(rootView, id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.material_elevation;
      View materialElevation = ViewBindings.findChildViewById(rootView, id);
      if (materialElevation == null) {
        break missingId;
      }

      // The root needs no lookup because it is the argument itself; the cast throws
      // ClassCastException if the layout's top view is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.screen_content;
      RelativeLayout screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      return new ActivityToolboxForecastBinding((FrameLayout) rootView, btnUpgrade,
          forecastCardsContainer, forecastLatitudeHeader, forecastLongitudeHeader,
          llUpgradeToPremium, loadingCover, materialElevation, root, rootContainer, screenContent,
          tvError, tvPremium);
    }
    // Turns the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
