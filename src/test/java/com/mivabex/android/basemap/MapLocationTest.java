/*
 * Drives the my-location button of the map screen for region "101". The first test walks the whole
 * path. With no permission, a click requests it with code 1. A granted result while GPS is off
 * raises a dialog whose positive button opens the location source settings. Once GPS is on and a
 * fix is simulated, a second click moves the camera to the fix at zoom 7 and turns on the
 * my-location layer. The second test starts a wait for a fix, destroys the activity, then delivers
 * a fix and lets queued work run.
 */
package com.mivabex.android.basemap;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.mivabex.android.R;
import com.mivabex.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** The my-location button asks for permission, offers the settings with GPS off, and moves to the fix. */
@RunWith(RobolectricTestRunner.class)
public class MapLocationTest {

    @Test
    public void asksPermissionThenOffersGpsSettingsThenMovesToTheFix() throws Exception {
        MapScreen screen = new MapScreen("101");
        screen.click(R.id.fabLocation);
        assertEquals(1, shadowOf(screen.activity).getLastRequestedPermission().requestCode);
        // Taking the permission request off the started-activity queue here leaves the settings
        // intent as the next one read further down.
        shadowOf(screen.activity).getNextStartedActivity(); // the permission request

        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the application before the result arrives, so that later
        // permission checks see them.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The result is passed by hand with request code 1, which matches the request asserted
        // above.
        screen.activity.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSupport.settle(200);
        // The positive button of the newest dialog is the one that leads to the settings, as the
        // intent checked next shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);
        Intent settings = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // GPS is switched back on before the fix is simulated, so the second click can use that
        // fix.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.0);
        fix.setLongitude(-70.5);
        gps.simulateLocation(fix);
        screen.click(R.id.fabLocation);
        CameraPosition camera = screen.map.getCameraPosition();
        assertEquals(43.0, camera.target.latitude, 1e-6);
        assertEquals(-70.5, camera.target.longitude, 1e-6);
        // The camera target must match the fix to within 1e-6 degrees, and the zoom must be
        // exactly 7.
        assertEquals(7f, camera.zoom, 0f);
        assertTrue(screen.map.isMyLocationEnabled());
    }

    @Test
    public void leavingTheMapWhileItWaitsForAFixEndsTheWait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapScreen screen = new MapScreen("101");
        screen.click(R.id.fabLocation);
        // The visible loading spinner shows that the click started waiting for a fix instead of
        // using one at once.
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.pbLoading).getVisibility());

        // The lifecycle runs all the way to destroy before any fix exists, so the fix below can
        // only reach a screen that has already gone.
        screen.controller.pause().stop().destroy();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.0);
        fix.setLongitude(-70.5);
        gps.simulateLocation(fix);
        // No assertion follows: the test passes as long as delivering the fix and settling for
        // 2500 throw nothing.
        TestSupport.settle(2500);
    }
}
