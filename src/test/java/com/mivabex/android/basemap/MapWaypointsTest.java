/*
 * Exercises waypoints, routes and points of interest on the map for region "101" through
 * MapScreen. The first test checks that the save dialog stays open and writes nothing until a name
 * is typed. The second builds a two-point route, checks its distance in the container and the
 * dialog, saves it, and starts a second route. The third writes a waypoint and a route to disk,
 * marks them shown in preferences, turns on points of interest, and taps each one by moving the
 * camera onto it. Saved data is read back through Utility.
 */
package com.mivabex.android.basemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.model.OverlayTypeEnum;
import com.mivabex.android.basemap.service.MapUpdateInteractor;
import com.mivabex.android.singletons.Utility;
import com.mivabex.android.waypoints.RoutesModel;
import com.mivabex.android.waypoints.WaypointsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Waypoints and routes made on the map and saved; the saved ones and the points of interest shown and tapped. */
@RunWith(RobolectricTestRunner.class)
public class MapWaypointsTest {

    @Test
    public void savesAWaypointOnlyOnceItHasAName() throws Exception {
        MapScreen screen = new MapScreen("101");
        // The waypoint is placed at the camera target, which for this region is expected at
        // latitude 42.5, as the check below shows.
        screen.click(R.id.fabWaypoint);
        screen.click(R.id.btnSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving with the name still empty must leave the dialog showing and the waypoint list
        // empty.
        dialog.findViewById(R.id.btnWaypointSave).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, Utility.getWaypoints(screen.activity).size());

        ((TextView) dialog.findViewById(R.id.etWaypointName)).setText("Ledge");
        dialog.findViewById(R.id.btnWaypointSave).performClick();
        WaypointsModel saved = Utility.getWaypoints(screen.activity).get(0);
        assertEquals("Ledge", saved.getName());
        assertEquals(42.5, saved.getLatitude(), 1e-9);
        TestSupport.settle(200);
        // The snackbar shows the name upper-cased, so "Ledge" appears as LEDGE.
        assertTrue(screen.snackbarText().startsWith("LEDGE"));
    }

    @Test
    public void buildsAndSavesARouteWithItsDistance() throws Exception {
        MapScreen screen = new MapScreen("101");
        // With route mode on, each waypoint click adds a point at the camera target: the first at
        // the region's start, the second after the move to 43.0N 69.0W.
        screen.menu("Route");
        screen.click(R.id.fabWaypoint);
        screen.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(43.0, -69.0)));
        screen.click(R.id.fabWaypoint);
        TextView total = screen.activity.findViewById(R.id.rlWaypointContainer).findViewById(R.id.snackbar_text);
        // The running total in the container reads "30NM" with no space, while the dialog title
        // below reads "30 NM".
        assertEquals("Total Distance: 30NM", total.getText().toString());

        screen.click(R.id.btnSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Total Distance: 30 NM", ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText().toString());
        ((TextView) dialog.findViewById(R.id.etWaypointName)).setText("Run");
        dialog.findViewById(R.id.btnWaypointSave).performClick();
        RoutesModel route = Utility.getRoutes(screen.activity).get(0);
        assertEquals("Run", route.getName());
        // The route stores its distance as the whole number 30 and holds exactly the two points
        // that were clicked.
        assertEquals(30, route.getDistance());
        assertEquals(2, route.getRoute().size());

        // The next route counts its own legs only, with the saved one drawn beside it.
        TestSupport.settle(200);
        // The action on the post-save snackbar begins a new route, whose first point is taken at
        // 43.0N 69.0W, where the camera was left.
        screen.snackbar().findViewById(R.id.snackbar_action).performClick();
        TestSupport.settle(200);
        screen.click(R.id.fabWaypoint);
        screen.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(42.5, -69.0)));
        screen.click(R.id.fabWaypoint);
        // From 43.0N to 42.5N along 69W is half a degree of latitude, which is 30 nautical miles
        // at one per minute of arc. So the total is the new leg alone, not the 60 NM of both
        // routes together.
        assertEquals("Total Distance: 30NM", total.getText().toString());
    }

    @Test
    public void showsTheSavedOnesAndPointsOfInterestWithTheirSnackbars() throws Exception {
        MapScreen screen = new MapScreen("101");
        Context context = screen.activity;
        // The 7 passed last to the route matches the "[7]" written under routesToggled below.
        Utility.saveWaypointToDisk(context, new ArrayList<>(Arrays.asList(new WaypointsModel("Ledge", "", 43.0, -68.5, null, null))));
        Utility.saveRouteToDisk(context, new ArrayList<>(Arrays.asList(new RoutesModel(30, "", "Run", new ArrayList<>(Arrays.asList(
                new WaypointsModel("", "", 42.0, -68.0, null, null), new WaypointsModel("", "", 42.5, -68.0, null, null))), 7))));
        // What the waypoint and route lists write when the user turns them on
        context.getSharedPreferences("FTPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("waypointsToggled", true).putString("routesToggled", "[7]").commit();
        // Points of interest are turned on after the disk data and preferences are written, and
        // only then is the screen paused and resumed, so it returns with all of them in place.
        MapUpdateInteractor.updateSecondaryImagery(OverlayTypeEnum.PointsOfInterest, true);
        screen.pauseAndResume();

        tap(screen, 43.0, -68.5);
        assertTrue(screen.snackbarText(), screen.snackbarText().startsWith("LEDGE"));
        // Nothing saved by this test lies at 43.2N 69.1W, so the pin tapped there belongs to the
        // region's points of interest.
        tap(screen, 43.2, -69.1);
        assertTrue(screen.snackbarText(), screen.snackbarText().startsWith("GULF OF MAINE BUOY"));
        // Tapping the route's first point names its leg "Point 1 - Point 2" and gives the 30NM of
        // half a degree of latitude between 42.0N and 42.5N.
        tap(screen, 42.0, -68.0);
        assertTrue(screen.snackbarText(), screen.snackbarText().startsWith("POINT 1 - POINT 2"));
        assertTrue(screen.snackbarText(), screen.snackbarText().contains("Distance: 30NM"));
    }

    /**
     * Moving the camera onto the point puts its pin at the centre, where tapAtCentre taps just
     * above it.
     */
    private static void tap(MapScreen screen, double lat, double lon) throws Exception {
        screen.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
        screen.tapAtCentre();
    }
}
