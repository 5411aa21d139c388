/*
 * Starts MappingActivity under the test application and checks three start-up paths. First, the
 * user's chosen region is loaded and becomes the title. Second, the options menu opens each of the
 * five screens it lists. Third, with no active network the map hands off to the saved imagery and
 * offers the system settings. User and the in-memory map model outlive a single test, so each test
 * sets the state it relies on.
 */
package com.mivabex.android.basemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.mivabex.android.FTApplication;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.region.RegionsActivity;
import com.mivabex.android.savedimagery.SavedImageryActivity;
import com.mivabex.android.settings.SettingsActivity;
import com.mivabex.android.toolbox.ToolboxActivity;
import com.mivabex.android.user.User;
import com.mivabex.android.waypoints.WaypointsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsAndLoadsTheUsersRegion() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FTApplication);
        // The region id decides which map model loads; the asserts below expect 102 to be named
        // Florida Keys.
        User.get().setFishingRegionCoreId("102");
        MappingService.clearCurrentMapModel(); // a model another test left in memory

        MappingActivity activity = Robolectric.buildActivity(MappingActivity.class).setup().get();
        TestSupport.settle();

        // These fields must already be set once setup has returned.
        assertNotNull(activity.billingViewModelFactory);
        assertNotNull(activity.entitlementsManager);
        assertNotNull(activity.iapEventLogger);
        assertEquals("Florida Keys", InMemoryMapModel.get().getCurrentMapModel().regionName);
        assertEquals("Florida Keys", activity.getTitle().toString());
    }

    @Test
    public void theMenuOpensEachScreenTheMapHosts() throws Exception {
        // The titles and screens arrays are paired by index: each menu title must start the screen
        // at the same index. Each loop pass takes the next started Intent.
        MapScreen screen = new MapScreen("101");
        String[] titles = {"Toolbox", "Regions", "Saved imagery", "Waypoints & routes", "Settings"};
        Class<?>[] screens = {ToolboxActivity.class, RegionsActivity.class, SavedImageryActivity.class, WaypointsActivity.class, SettingsActivity.class};
        for (int i = 0; i < titles.length; i++) {
            screen.menu(titles[i]);
            assertEquals(screens[i].getName(), shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aStartWithoutANetworkLandsOnTheSavedImageryAndOffersTheSettings() throws Exception {
        // No network is set before the activity is built, so its start-up check sees none.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MappingActivity activity = Robolectric.buildActivity(MappingActivity.class).setup().get();

        // No settle comes first, so the hand-off has to happen during setup itself.
        assertEquals(SavedImageryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The positive button of the latest alert is expected to open the device settings; 100 ms
        // lets its click run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
