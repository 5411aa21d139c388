/*
 * Holds typed references to the seventeen child views of the marine forecast daily card layout,
 * whose root must be a LinearLayout. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind on a view already inflated from that
 * layout. bind resolves each child by resource id in a fixed order, then either builds the holder
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. After construction every field is final and non-null, so callers read views straight
 * off the fields and show the card by adding getRoot().
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

/**
 * Instances come only from bind, because the constructor is private, and a holder never changes
 * which views it points to.
 */
public final class ViewToolboxMarineForecastDailyCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.card_view, the same constant the solunar tides binding searches for; the
   * two do not clash because each bind searches only under its own root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  /**
   * The five AM fields from here and the five PM fields below pair up one for one: description,
   * indicator image, seas display, title and winds display.
   */
  @NonNull
  public final TextView marineForecastDailyCardAmDescription;

  @NonNull
  public final ImageView marineForecastDailyCardAmIndicator;

  @NonNull
  public final TextView marineForecastDailyCardAmSeasDisplay;

  @NonNull
  public final TextView marineForecastDailyCardAmTitle;

  @NonNull
  public final TextView marineForecastDailyCardAmWindsDisplay;

  @NonNull
  public final TextView marineForecastDailyCardDateHeaderTitle;

  @NonNull
  public final TextView marineForecastDailyCardPmDescription;

  @NonNull
  public final ImageView marineForecastDailyCardPmIndicator;

  @NonNull
  public final TextView marineForecastDailyCardPmSeasDisplay;

  @NonNull
  public final TextView marineForecastDailyCardPmTitle;

  @NonNull
  public final TextView marineForecastDailyCardPmWindsDisplay;

  /**
   * These four fields keep the exact spelling of their resource ids, so renaming an id in the
   * layout changes the R.id constant that bind must look up.
   */
  @NonNull
  public final TextView seasPM;

  @NonNull
  public final TextView tvSeas;

  @NonNull
  public final TextView tvWinds;

  @NonNull
  public final TextView tvWindsPM;

  /**
   * Only stores references and does no checks, relying on bind to have found every argument with
   * the declared type.
   */
  private ViewToolboxMarineForecastDailyCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull View divider,
      @NonNull TextView marineForecastDailyCardAmDescription,
      @NonNull ImageView marineForecastDailyCardAmIndicator,
      @NonNull TextView marineForecastDailyCardAmSeasDisplay,
      @NonNull TextView marineForecastDailyCardAmTitle,
      @NonNull TextView marineForecastDailyCardAmWindsDisplay,
      @NonNull TextView marineForecastDailyCardDateHeaderTitle,
      @NonNull TextView marineForecastDailyCardPmDescription,
      @NonNull ImageView marineForecastDailyCardPmIndicator,
      @NonNull TextView marineForecastDailyCardPmSeasDisplay,
      @NonNull TextView marineForecastDailyCardPmTitle,
      @NonNull TextView marineForecastDailyCardPmWindsDisplay, @NonNull TextView seasPM,
      @NonNull TextView tvSeas, @NonNull TextView tvWinds, @NonNull TextView tvWindsPM) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.marineForecastDailyCardAmDescription = marineForecastDailyCardAmDescription;
    this.marineForecastDailyCardAmIndicator = marineForecastDailyCardAmIndicator;
    this.marineForecastDailyCardAmSeasDisplay = marineForecastDailyCardAmSeasDisplay;
    this.marineForecastDailyCardAmTitle = marineForecastDailyCardAmTitle;
    this.marineForecastDailyCardAmWindsDisplay = marineForecastDailyCardAmWindsDisplay;
    this.marineForecastDailyCardDateHeaderTitle = marineForecastDailyCardDateHeaderTitle;
    this.marineForecastDailyCardPmDescription = marineForecastDailyCardPmDescription;
    this.marineForecastDailyCardPmIndicator = marineForecastDailyCardPmIndicator;
    this.marineForecastDailyCardPmSeasDisplay = marineForecastDailyCardPmSeasDisplay;
    this.marineForecastDailyCardPmTitle = marineForecastDailyCardPmTitle;
    this.marineForecastDailyCardPmWindsDisplay = marineForecastDailyCardPmWindsDisplay;
    this.seasPM = seasPM;
    this.tvSeas = tvSeas;
    this.tvWinds = tvWinds;
    this.tvWindsPM = tvWindsPM;
  }

  /**
   * Returns the LinearLayout bind received, the view to add to a hierarchy, rather than cardView,
   * which sits inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolboxMarineForecastDailyCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout attributes against any
    // container, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolboxMarineForecastDailyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root while
    // deferring any attach to the next step.
    View root = inflater.inflate(R.layout.view_toolbox_marine_forecast_daily_card, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * A child whose class differs from its field type fails with ClassCastException when the generic
   * lookup result is assigned, not with the missing-view error.
   */
  @NonNull
  public static ViewToolboxMarineForecastDailyCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error code; only a pass
    // where every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Example: if card_view is found but divider is not, id still equals R.id.divider at the
      // break, the message names that resource, and the fifteen later ids are never searched.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_am_description;
      TextView marineForecastDailyCardAmDescription = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardAmDescription == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_am_indicator;
      ImageView marineForecastDailyCardAmIndicator = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardAmIndicator == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_am_seas_display;
      TextView marineForecastDailyCardAmSeasDisplay = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardAmSeasDisplay == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_am_title;
      TextView marineForecastDailyCardAmTitle = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardAmTitle == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_am_winds_display;
      TextView marineForecastDailyCardAmWindsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardAmWindsDisplay == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_date_header_title;
      TextView marineForecastDailyCardDateHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardDateHeaderTitle == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_pm_description;
      TextView marineForecastDailyCardPmDescription = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardPmDescription == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_pm_indicator;
      ImageView marineForecastDailyCardPmIndicator = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardPmIndicator == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_pm_seas_display;
      TextView marineForecastDailyCardPmSeasDisplay = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardPmSeasDisplay == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_pm_title;
      TextView marineForecastDailyCardPmTitle = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardPmTitle == null) {
        break missingId;
      }

      id = R.id.marine_forecast_daily_card_pm_winds_display;
      TextView marineForecastDailyCardPmWindsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (marineForecastDailyCardPmWindsDisplay == null) {
        break missingId;
      }

      id = R.id.seasPM;
      TextView seasPM = ViewBindings.findChildViewById(rootView, id);
      if (seasPM == null) {
        break missingId;
      }

      id = R.id.tvSeas;
      TextView tvSeas = ViewBindings.findChildViewById(rootView, id);
      if (tvSeas == null) {
        break missingId;
      }

      id = R.id.tvWinds;
      TextView tvWinds = ViewBindings.findChildViewById(rootView, id);
      if (tvWinds == null) {
        break missingId;
      }

      id = R.id.tvWindsPM;
      TextView tvWindsPM = ViewBindings.findChildViewById(rootView, id);
      if (tvWindsPM == null) {
        break missingId;
      }

      // The cast is where a root that is not a LinearLayout fails, after all seventeen lookups
      // succeeded.
      return new ViewToolboxMarineForecastDailyCardBinding((LinearLayout) rootView, cardView,
          divider, marineForecastDailyCardAmDescription, marineForecastDailyCardAmIndicator,
          marineForecastDailyCardAmSeasDisplay, marineForecastDailyCardAmTitle,
          marineForecastDailyCardAmWindsDisplay, marineForecastDailyCardDateHeaderTitle,
          marineForecastDailyCardPmDescription, marineForecastDailyCardPmIndicator,
          marineForecastDailyCardPmSeasDisplay, marineForecastDailyCardPmTitle,
          marineForecastDailyCardPmWindsDisplay, seasPM, tvSeas, tvWinds, tvWindsPM);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
