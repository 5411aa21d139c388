/*
 * Holds typed references to the thirty-three child views of the solunar tides daily card layout,
 * whose root must be a LinearLayout. The two inflate methods inflate that layout and hand the
 * result to bind; bind can also be called on a view inflated elsewhere from the same layout. bind
 * looks each child up by resource id in a fixed order, and the first id it cannot find stops the
 * search and is reported by name in a NullPointerException. Only when every lookup succeeds does
 * bind call the private constructor, which copies the views into final fields that callers then
 * read directly. The tides table field has the app's own TideListingTableView type, so its lookup
 * depends on that class as well as the layout.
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
import com.mivabex.android.toolbox.view.TideListingTableView;

/**
 * Instances are created only by bind, since the constructor is private, and each field keeps the
 * same view for the holder's whole life.
 */
public final class ViewToolboxSolunarTidesDailyCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with R.id.card_view, the same constant the marine forecast binding uses; each bind
   * searches only its own root, so the shared id causes no conflict.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The six numbered dividers, dividerVerticalHorizontalCenter and both nonVisibleDivider fields
   * are typed as plain View, so the layout can use any widget class for them without breaking the
   * assignments in bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View dividerVerticalHorizontalCenter;

  /**
   * These four fields require a LinearLayout or a subclass at their ids; another ViewGroup type
   * there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout llSolarTideCard;

  @NonNull
  public final LinearLayout llSunriseTideCard;

  @NonNull
  public final LinearLayout llSunsetTideCard;

  @NonNull
  public final LinearLayout llTransitDaily;

  @NonNull
  public final View nonVisibleDivider1;

  @NonNull
  public final View nonVisibleDivider2;

  /**
   * The fields from here to the tides table hold the card's text and image views: a date header,
   * subsection titles, and displays for major and minor times, moon data, sun times and tides.
   */
  @NonNull
  public final TextView solunarTidesDailyCardDateHeaderTitle;

  @NonNull
  public final TextView solunarTidesDailyCardMajorTimesHighDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardMajorTimesLowDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardMajorTimesSubsectionTitle;

  @NonNull
  public final TextView solunarTidesDailyCardMinorTimesHighDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardMinorTimesLowDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardMinorTimesSubsectionTitle;

  @NonNull
  public final TextView solunarTidesDailyCardMoonDataSubsectionTitle;

  @NonNull
  public final TextView solunarTidesDailyCardMoonPhaseDisplay;

  /**
   * The only ImageView in this holder; every other solunar field but the tides table is a
   * TextView.
   */
  @NonNull
  public final ImageView solunarTidesDailyCardMoonPhaseIcon;

  @NonNull
  public final TextView solunarTidesDailyCardMoonPhaseSubsectionTitle;

  @NonNull
  public final TextView solunarTidesDailyCardMoonSetDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardMoonTransitDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardMoonUnderfootDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardMoonriseDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardSunriseDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardSunsetDisplay;

  @NonNull
  public final TextView solunarTidesDailyCardTidesSubsectionTitle;

  /**
   * Typed with the app's TideListingTableView, so the view at this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TideListingTableView solunarTidesDailyCardTidesTable;

  /**
   * Takes the root plus the thirty-three children in the same order bind finds them; it stores
   * them and checks nothing, because bind has already proven each one present and correctly typed.
   */
  private ViewToolboxSolunarTidesDailyCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View dividerVerticalHorizontalCenter, @NonNull LinearLayout llSolarTideCard,
      @NonNull LinearLayout llSunriseTideCard, @NonNull LinearLayout llSunsetTideCard,
      @NonNull LinearLayout llTransitDaily, @NonNull View nonVisibleDivider1,
      @NonNull View nonVisibleDivider2, @NonNull TextView solunarTidesDailyCardDateHeaderTitle,
      @NonNull TextView solunarTidesDailyCardMajorTimesHighDisplay,
      @NonNull TextView solunarTidesDailyCardMajorTimesLowDisplay,
      @NonNull TextView solunarTidesDailyCardMajorTimesSubsectionTitle,
      @NonNull TextView solunarTidesDailyCardMinorTimesHighDisplay,
      @NonNull TextView solunarTidesDailyCardMinorTimesLowDisplay,
      @NonNull TextView solunarTidesDailyCardMinorTimesSubsectionTitle,
      @NonNull TextView solunarTidesDailyCardMoonDataSubsectionTitle,
      @NonNull TextView solunarTidesDailyCardMoonPhaseDisplay,
      @NonNull ImageView solunarTidesDailyCardMoonPhaseIcon,
      @NonNull TextView solunarTidesDailyCardMoonPhaseSubsectionTitle,
      @NonNull TextView solunarTidesDailyCardMoonSetDisplay,
      @NonNull TextView solunarTidesDailyCardMoonTransitDisplay,
      @NonNull TextView solunarTidesDailyCardMoonUnderfootDisplay,
      @NonNull TextView solunarTidesDailyCardMoonriseDisplay,
      @NonNull TextView solunarTidesDailyCardSunriseDisplay,
      @NonNull TextView solunarTidesDailyCardSunsetDisplay,
      @NonNull TextView solunarTidesDailyCardTidesSubsectionTitle,
      @NonNull TideListingTableView solunarTidesDailyCardTidesTable) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.dividerVerticalHorizontalCenter = dividerVerticalHorizontalCenter;
    this.llSolarTideCard = llSolarTideCard;
    this.llSunriseTideCard = llSunriseTideCard;
    this.llSunsetTideCard = llSunsetTideCard;
    this.llTransitDaily = llTransitDaily;
    this.nonVisibleDivider1 = nonVisibleDivider1;
    this.nonVisibleDivider2 = nonVisibleDivider2;
    this.solunarTidesDailyCardDateHeaderTitle = solunarTidesDailyCardDateHeaderTitle;
    this.solunarTidesDailyCardMajorTimesHighDisplay = solunarTidesDailyCardMajorTimesHighDisplay;
    this.solunarTidesDailyCardMajorTimesLowDisplay = solunarTidesDailyCardMajorTimesLowDisplay;
    this.solunarTidesDailyCardMajorTimesSubsectionTitle = solunarTidesDailyCardMajorTimesSubsectionTitle;
    this.solunarTidesDailyCardMinorTimesHighDisplay = solunarTidesDailyCardMinorTimesHighDisplay;
    this.solunarTidesDailyCardMinorTimesLowDisplay = solunarTidesDailyCardMinorTimesLowDisplay;
    this.solunarTidesDailyCardMinorTimesSubsectionTitle = solunarTidesDailyCardMinorTimesSubsectionTitle;
    this.solunarTidesDailyCardMoonDataSubsectionTitle = solunarTidesDailyCardMoonDataSubsectionTitle;
    this.solunarTidesDailyCardMoonPhaseDisplay = solunarTidesDailyCardMoonPhaseDisplay;
    this.solunarTidesDailyCardMoonPhaseIcon = solunarTidesDailyCardMoonPhaseIcon;
    this.solunarTidesDailyCardMoonPhaseSubsectionTitle = solunarTidesDailyCardMoonPhaseSubsectionTitle;
    this.solunarTidesDailyCardMoonSetDisplay = solunarTidesDailyCardMoonSetDisplay;
    this.solunarTidesDailyCardMoonTransitDisplay = solunarTidesDailyCardMoonTransitDisplay;
    this.solunarTidesDailyCardMoonUnderfootDisplay = solunarTidesDailyCardMoonUnderfootDisplay;
    this.solunarTidesDailyCardMoonriseDisplay = solunarTidesDailyCardMoonriseDisplay;
    this.solunarTidesDailyCardSunriseDisplay = solunarTidesDailyCardSunriseDisplay;
    this.solunarTidesDailyCardSunsetDisplay = solunarTidesDailyCardSunsetDisplay;
    this.solunarTidesDailyCardTidesSubsectionTitle = solunarTidesDailyCardTidesSubsectionTitle;
    this.solunarTidesDailyCardTidesTable = solunarTidesDailyCardTidesTable;
  }

  /**
   * Returns the LinearLayout bind received; the caller adds this, not cardView, to its hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolboxSolunarTidesDailyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the inflater has no container to resolve the root's
    // layout attributes against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolboxSolunarTidesDailyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even though parent is passed, so parent can supply layout
    // params for the root while attaching is left to the next step.
    View root = inflater.inflate(R.layout.view_toolbox_solunar_tides_daily_card, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a child is missing the exception comes
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView should be a LinearLayout inflated from the solunar tides card layout; every required
   * child must be present under it and assignable to its field type.
   */
  @NonNull
  public static ViewToolboxSolunarTidesDailyCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break jumps past the return to the error code below, so the constructor runs only after
    // all thirty-three lookups succeed.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the one that failed.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Six lookups in a row for plain Views; a missing divider stops the search just like a
      // missing text view.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // Any View subclass with this id satisfies the lookup, since the result is assigned to a
      // plain View.
      id = R.id.dividerVerticalHorizontalCenter;
      View dividerVerticalHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerticalHorizontalCenter == null) {
        break missingId;
      }

      // Each of these four lookups assigns the result to a LinearLayout, which is where a view of
      // another class would throw.
      id = R.id.llSolarTideCard;
      LinearLayout llSolarTideCard = ViewBindings.findChildViewById(rootView, id);
      if (llSolarTideCard == null) {
        break missingId;
      }

      id = R.id.llSunriseTideCard;
      LinearLayout llSunriseTideCard = ViewBindings.findChildViewById(rootView, id);
      if (llSunriseTideCard == null) {
        break missingId;
      }

      id = R.id.llSunsetTideCard;
      LinearLayout llSunsetTideCard = ViewBindings.findChildViewById(rootView, id);
      if (llSunsetTideCard == null) {
        break missingId;
      }

      id = R.id.llTransitDaily;
      LinearLayout llTransitDaily = ViewBindings.findChildViewById(rootView, id);
      if (llTransitDaily == null) {
        break missingId;
      }

      // Example: if the first twelve lookups succeed but nonVisibleDivider1 is absent, id equals
      // R.id.nonVisibleDivider1 at the break, the message names that resource, and the remaining
      // twenty ids are never searched.
      id = R.id.nonVisibleDivider1;
      View nonVisibleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (nonVisibleDivider1 == null) {
        break missingId;
      }

      id = R.id.nonVisibleDivider2;
      View nonVisibleDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (nonVisibleDivider2 == null) {
        break missingId;
      }

      // From here on, ids use snake_case and map to camelCase field names, unlike the earlier ids,
      // which match their field names exactly.
      id = R.id.solunar_tides_daily_card_date_header_title;
      TextView solunarTidesDailyCardDateHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardDateHeaderTitle == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_major_times_high_display;
      TextView solunarTidesDailyCardMajorTimesHighDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMajorTimesHighDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_major_times_low_display;
      TextView solunarTidesDailyCardMajorTimesLowDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMajorTimesLowDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_major_times_subsection_title;
      TextView solunarTidesDailyCardMajorTimesSubsectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMajorTimesSubsectionTitle == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_minor_times_high_display;
      TextView solunarTidesDailyCardMinorTimesHighDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMinorTimesHighDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_minor_times_low_display;
      TextView solunarTidesDailyCardMinorTimesLowDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMinorTimesLowDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_minor_times_subsection_title;
      TextView solunarTidesDailyCardMinorTimesSubsectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMinorTimesSubsectionTitle == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_moon_data_subsection_title;
      TextView solunarTidesDailyCardMoonDataSubsectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMoonDataSubsectionTitle == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_moon_phase_display;
      TextView solunarTidesDailyCardMoonPhaseDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMoonPhaseDisplay == null) {
        break missingId;
      }

      // Must resolve to an ImageView; a TextView at this id would fail on assignment rather than
      // produce the missing-view error.
      id = R.id.solunar_tides_daily_card_moon_phase_icon;
      ImageView solunarTidesDailyCardMoonPhaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMoonPhaseIcon == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_moon_phase_subsection_title;
      TextView solunarTidesDailyCardMoonPhaseSubsectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMoonPhaseSubsectionTitle == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_moon_set_display;
      TextView solunarTidesDailyCardMoonSetDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMoonSetDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_moon_transit_display;
      TextView solunarTidesDailyCardMoonTransitDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMoonTransitDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_moon_underfoot_display;
      TextView solunarTidesDailyCardMoonUnderfootDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMoonUnderfootDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_moonrise_display;
      TextView solunarTidesDailyCardMoonriseDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardMoonriseDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_sunrise_display;
      TextView solunarTidesDailyCardSunriseDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardSunriseDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_sunset_display;
      TextView solunarTidesDailyCardSunsetDisplay = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardSunsetDisplay == null) {
        break missingId;
      }

      id = R.id.solunar_tides_daily_card_tides_subsection_title;
      TextView solunarTidesDailyCardTidesSubsectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardTidesSubsectionTitle == null) {
        break missingId;
      }

      // Last lookup; it succeeds only if the view at this id is a TideListingTableView, so
      // changing that view's class in the layout breaks bind here.
      id = R.id.solunar_tides_daily_card_tides_table;
      TideListingTableView solunarTidesDailyCardTidesTable = ViewBindings.findChildViewById(rootView, id);
      if (solunarTidesDailyCardTidesTable == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root that is not a LinearLayout fails after
      // every child has been found.
      return new ViewToolboxSolunarTidesDailyCardBinding((LinearLayout) rootView, cardView, divider1,
          divider2, divider3, divider4, divider5, divider6, dividerVerticalHorizontalCenter,
          llSolarTideCard, llSunriseTideCard, llSunsetTideCard, llTransitDaily, nonVisibleDivider1,
          nonVisibleDivider2, solunarTidesDailyCardDateHeaderTitle,
          solunarTidesDailyCardMajorTimesHighDisplay, solunarTidesDailyCardMajorTimesLowDisplay,
          solunarTidesDailyCardMajorTimesSubsectionTitle, solunarTidesDailyCardMinorTimesHighDisplay,
          solunarTidesDailyCardMinorTimesLowDisplay, solunarTidesDailyCardMinorTimesSubsectionTitle,
          solunarTidesDailyCardMoonDataSubsectionTitle, solunarTidesDailyCardMoonPhaseDisplay,
          solunarTidesDailyCardMoonPhaseIcon, solunarTidesDailyCardMoonPhaseSubsectionTitle,
          solunarTidesDailyCardMoonSetDisplay, solunarTidesDailyCardMoonTransitDisplay,
          solunarTidesDailyCardMoonUnderfootDisplay, solunarTidesDailyCardMoonriseDisplay,
          solunarTidesDailyCardSunriseDisplay, solunarTidesDailyCardSunsetDisplay,
          solunarTidesDailyCardTidesSubsectionTitle, solunarTidesDailyCardTidesTable);
    }
    // getResourceName turns the integer in id into a full resource name of the form
    // package:type/entry, which makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers never get a holder with a missing
    // field, which matches the non-null annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
