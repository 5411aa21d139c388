/*
 * Writes one waypoint and one route to disk through Utility, then opens WaypointsActivity and
 * checks its two list rows. The test flips the waypoint and route switches and checks what they
 * save and that they flag the map model as updated. It then deletes the route from the details
 * screen the row opens.
 */
package com.mivabex.android.waypoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.singletons.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The saved waypoints and routes listed, shown on the map by their switches, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class WaypointsTest {

    @Test
    public void listsTogglesOnTheMapAndDeletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Written before the activity is built, so the lists show this data when the screen is
        // created.
        Utility.saveWaypointToDisk(context, new ArrayList<>(Arrays.asList(new WaypointsModel("Ledge", "", 43.0, -68.5, null, null))));
        // The 30 shows in the row title as "Run (30 NM)"; the 7 is the route id that
        // getRoutesToggled later returns.
        Utility.saveRouteToDisk(context, new ArrayList<>(Arrays.asList(new RoutesModel(30, "", "Run", new ArrayList<>(Arrays.asList(
                new WaypointsModel("", "", 42.0, -68.0, null, null), new WaypointsModel("", "", 42.5, -68.0, null, null))), 7))));
        WaypointsActivity screen = Robolectric.buildActivity(WaypointsActivity.class).setup().get();
        TestSupport.settle(100);
        // Rows are read with getChildAt, which gives a row only after settle has let the lists lay
        // out.
        ListView waypoints = screen.findViewById(R.id.lvWaypoints);
        ListView routes = screen.findViewById(R.id.lvRoutes);
        assertEquals("Ledge", ((TextView) waypoints.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Run (30 NM)", ((TextView) routes.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // Cleared first, so the later check proves that the switches set the flag.
        InMemoryMapModel.get().setMapWasUpdated(false);
        screen.findViewById(R.id.sMyWaypoints).performClick();
        routes.getChildAt(0).findViewById(R.id.sSwitch).performClick();
        // The waypoints switch is stored as a boolean under "waypointsToggled" in the "FTPrefs"
        // preferences.
        assertTrue(context.getSharedPreferences("FTPrefs", Context.MODE_PRIVATE).getBoolean("waypointsToggled", false));
        assertEquals(Arrays.asList(7), Utility.getRoutesToggled(context));
        // The map redraws its waypoints and routes from these when it comes back.
        assertTrue(InMemoryMapModel.get().wasMapModelUpdated());

        routes.getChildAt(0).performClick();
        // getNextStartedActivity gives the intent that the row click started, so the details
        // screen opens for that route.
        WaypointRouteCommonActivity details = Robolectric.buildActivity(WaypointRouteCommonActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.btnDelete).performClick();
        assertTrue(Utility.getRoutes(context).isEmpty());
        // Deleting the route also drops its id 7 from the toggled routes.
        assertTrue(Utility.getRoutesToggled(context).isEmpty());
        assertTrue(details.isFinishing());
    }
}
