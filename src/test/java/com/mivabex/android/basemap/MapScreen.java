package com.mivabex.android.basemap;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.snackbar.Snackbar;
import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.user.User;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/** The map screen as the tests drive it: started for a region on a fresh model, its map, menu and snackbars. */
final class MapScreen {
    final ActivityController<MappingActivity> controller;
    final MappingActivity activity;
    final GoogleMap map;

    MapScreen(String region) throws Exception {
        // The region is set and the shared model cleared before the activity is built, so it loads
        // this region and nothing left over from an earlier test.
        User.get().setFishingRegionCoreId(region);
        MappingService.clearCurrentMapModel();
        controller = Robolectric.buildActivity(MappingActivity.class).setup();
        activity = controller.get();
        TestSupport.settle();
        final GoogleMap[] held = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> held[0] = m);
        TestSupport.settle(100);
        map = held[0];
    }

    /** Leaves the screen and comes back, as after the toolbox. */
    void pauseAndResume() throws Exception {
        controller.pause().resume();
        TestSupport.settle();
    }

    void menu(String title) throws Exception {
        RoboMenu menu = new RoboMenu(activity);
        // The menu has to be filled before it is searched by title, and the title must match
        // exactly, or no item is found.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findMenuItem(title));
        TestSupport.settle(200);
    }

    void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        TestSupport.settle(200);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap on the map's view just above the camera's target, where a pin stood on that point is drawn. */
    void tapAtCentre() throws Exception {
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Halving with 2f keeps half pixels. Only ACTION_UP is sent, with no DOWN before it.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 4;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.settle(200);
    }

    /** The newest snackbar on screen, or null. */
    Snackbar.SnackbarLayout snackbar() {
        return TestSupport.snackbar(activity);
    }

    String snackbarText() {
        return TestSupport.snackbarText(activity);
    }
}
