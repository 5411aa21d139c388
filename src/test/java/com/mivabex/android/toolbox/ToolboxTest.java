/*
 * Robolectric tests that drive the toolbox screen and the forecast screen through clicks and
 * launch intents, then check what they write to the shared in-memory map model and what text they
 * show. Each test starts from the free-user state that the setup method puts into the shared
 * singletons. After each launch or click, the tests call TestSupport.settle before they read views
 * or the model. The map-model assertions come from the two toolbox tests. The forecast test checks
 * header coordinates and daily cards in both coordinate unit modes.
 */
package com.mivabex.android.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.model.OverlayTypeEnum;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.common.units.LatLongCoordinateUnits;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.toolbox.Forecast.ForecastActivity;
import com.mivabex.android.toolbox.view.chooser.ImageryGridElementViewModel;
import com.mivabex.android.user.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {
    /** A free user whose region (101, Gulf of Maine) the map has not loaded yet. */
    @Before
    public void freeUserOfRegion101() {
        // Map model, fishing region and user are shared singletons, so each one is reset here
        // before the activity reads it.
        MappingService.clearCurrentMapModel();
        FishingCoreRegionService.get().clearCurrentFishingCoreRegion();
        // Null entitlements are what make this user the free user that the refused-overlay and
        // two-day-old-image checks expect.
        User.get().setEntitlements(null);
        User.get().setFishingRegionCoreId("101");
        // Clearing the flag lets the SST test show that its click, and not an earlier step, marked
        // the map as updated.
        InMemoryMapModel.get().setMapWasUpdated(false);
    }

    /**
     * The model is fetched again on every call, so each assertion sees the model as it is after
     * the latest click.
     */
    private static MapModel model() {
        return InMemoryMapModel.get().getCurrentMapModel();
    }

    @Test
    public void cloudFreeTypeAndContoursAreChosenAndAFreeUsersOverlayIsRefused() throws Exception {
        // Fahrenheit is set because the contour type expected below is the Fahrenheit contours
        // variant.
        User.get().setTemperatureUnits(TemperatureUnits.Fahrenheit);
        ToolboxActivity activity = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        TestSupport.settle();

        // The contour row opens a dialog, and turning on its contours switch gives the Fahrenheit
        // contour type.
        activity.findViewById(R.id.tvCloudFreeContour).performClick();
        ((SwitchCompat) ShadowDialog.getLatestDialog().findViewById(R.id.sContours)).performClick();
        assertEquals(IteratedImageryTypeEnum.CloudsFreeShadedFahrenheitContours, model().primaryImageryOverlay.imageryType);
        // Choosing plain cloud-free images then replaces the contour type chosen just before.
        activity.findViewById(R.id.tvCloudFreeImages).performClick();
        assertEquals(IteratedImageryTypeEnum.CloudsFreeShaded, model().primaryImageryOverlay.imageryType);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCloudfreeCheckmark).getVisibility());

        SwitchCompat currents = activity.findViewById(R.id.sCurrents);
        // For a free user the click is refused: the switch stays off, the model flag stays false
        // and a toast shows the premium-only message.
        currents.performClick();
        assertFalse(currents.isChecked());
        assertFalse(model().secondaryImageryCurrentsEnabled);
        assertEquals(OverlayTypeEnum.Currents.getPremiumOnlyMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenDatedImageBecomesThePrimaryImagery() throws Exception {
        ToolboxActivity activity = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        TestSupport.settle();

        activity.findViewById(R.id.tvSSTImages).performClick();
        TestSupport.settle();
        // The first row_root found has the cell as its parent, and the cell's parent is the row.
        View cell = (View) activity.findViewById(R.id.row_root).getParent();
        // The grid fits several images, each an equal share, in a row.
        ViewGroup row = (ViewGroup) cell.getParent();
        assertTrue(row.getChildCount() > 1);
        // The cells share the row equally, so the total cell width fits in the row: for example, 3
        // cells of 100 px need a row of at least 300 px.
        assertTrue(cell.getWidth() * row.getChildCount() <= row.getWidth());
        // The cell's view model is kept in a view tag, which is how the test learns which image
        // the click will pick.
        ImageryGridElementViewModel image = (ImageryGridElementViewModel) cell.getTag(R.id.tag_imagery_map_layer_view_model);
        // A free user is shown only images at least two days old.
        assertTrue(image.epochTimeStamp <= System.currentTimeMillis() / 1000 - 2 * 24 * 3600);
        cell.performClick();

        // The click copies the image's type, its path as the first image URL, and its time stamp
        // into the model.
        assertEquals(image.imageryType, model().primaryImageryOverlay.imageryType);
        assertEquals(image.imagePath, model().primaryImageryOverlay.imageUrls.get(0));
        assertEquals(image.epochTimeStamp, model().primaryImageryTimeStamp);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivSstCheckmark).getVisibility());
        assertTrue(InMemoryMapModel.get().wasMapModelUpdated());
    }

    @Test
    public void marineForecastAndTidesWithSolunarForTheMapCentre() throws Exception {
        // Decimal units make the headers read plain values such as 42.5 and -69.0.
        User.get().setCoordinateUnits(LatLongCoordinateUnits.Decimal);
        Intent marine = new Intent(RuntimeEnvironment.getApplication(), ForecastActivity.class).putExtra(ForecastActivity.EXTRA_FORECAST_TYPE, ForecastActivity.MARINE);
        ForecastActivity activity = Robolectric.buildActivity(ForecastActivity.class, marine).setup().get();
        TestSupport.settle();

        assertEquals("42.5", text(activity.findViewById(android.R.id.content), R.id.forecast_latitude_header));
        ViewGroup cards = activity.findViewById(R.id.forecast_cards_container);
        assertEquals(3, cards.getChildCount());
        assertEquals("Tuesday, December 15", text(cards.getChildAt(1), R.id.marine_forecast_daily_card_date_header_title));
        assertEquals("SW 20-25 kt", text(cards.getChildAt(1), R.id.marine_forecast_daily_card_am_winds_display));

        // The copy keeps the marine intent's target and extras and only replaces the forecast
        // type.
        Intent tides = new Intent(marine).putExtra(ForecastActivity.EXTRA_FORECAST_TYPE, ForecastActivity.SOLUNAR_TIDES);
        activity = Robolectric.buildActivity(ForecastActivity.class, tides).setup().get();
        TestSupport.settle();

        assertEquals("-69.0", text(activity.findViewById(android.R.id.content), R.id.forecast_longitude_header));
        cards = activity.findViewById(R.id.forecast_cards_container);
        assertEquals(3, cards.getChildCount());
        // The day is the region's (GMT-5), and so are its tides: high and low only, 12-hour times.
        assertEquals("Monday 12/14", text(cards.getChildAt(0), R.id.solunar_tides_daily_card_date_header_title));
        ViewGroup table = cards.getChildAt(0).findViewById(R.id.solunar_tides_daily_card_tides_table);
        // The tides table has four children, and the first column of the child at index 2 holds a
        // time.
        assertEquals(4, table.getChildCount());
        assertEquals("03:40 PM", ((TextView) ((ViewGroup) table.getChildAt(2)).getChildAt(0)).getText().toString());
        assertEquals("24.5% waning crescent", text(cards.getChildAt(0), R.id.solunar_tides_daily_card_moon_phase_display));
        assertEquals("N/A", text(cards.getChildAt(1), R.id.solunar_tides_daily_card_moon_set_display));

        // Degrees, minutes and seconds show as such on both forecasts.
        User.get().setCoordinateUnits(LatLongCoordinateUnits.DegMinSec);
        // Each forecast is launched again after the units change, and its header is read from the
        // new activity.
        activity = Robolectric.buildActivity(ForecastActivity.class, tides).setup().get();
        TestSupport.settle();
        assertEquals("42°30'0\"N", text(activity.findViewById(android.R.id.content), R.id.forecast_latitude_header));
        activity = Robolectric.buildActivity(ForecastActivity.class, marine).setup().get();
        TestSupport.settle();
        assertEquals("69°0'0\"W", text(activity.findViewById(android.R.id.content), R.id.forecast_longitude_header));
    }

    /**
     * The cast assumes the id names a TextView under parent, and a missing id leaves null to be
     * dereferenced.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
