/*
 * Tests the saved imagery list and the offline viewer with native graphics. saveImage writes a
 * blank 400 by 400 PNG and a saved entry bounded by 42N-44N and 70W-68W. One test lists, opens and
 * deletes that entry. The other opens StaticImageryActivity on it, taps at the image pixels where
 * a saved waypoint and a route point fall, pinches to a zoom of 2, and adds a waypoint from the
 * viewer. Taps are mapped through the view's image matrix, so they follow the zoom.
 */
package com.mivabex.android.savedimagery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.singletons.Utility;
import com.mivabex.android.waypoints.RoutesModel;
import com.mivabex.android.waypoints.WaypointsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The saved imagery list, and the offline viewer with zoom, waypoints and routes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedImageryTest {

    /** A 400 px square image of 70W-68W, 42N-44N, saved as the map saves one. */
    private static Context saveImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // "1000.png" is the imgSrc that the entry below points to; PNG compression ignores the
        // quality value of 100.
        try (OutputStream out = context.openFileOutput("1000.png", Context.MODE_PRIVATE)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // LatLngBounds takes the south-west corner first, then the north-east.
        LatLngBounds bounds = new LatLngBounds(new LatLng(42.0, -70.0), new LatLng(44.0, -68.0));
        Utility.saveImageryToDisk(context, new ArrayList<>(Arrays.asList(
                new SavedImageryModel("Gulf of Maine", "1-2-2026", "10:00 AM", 7, "1000.png", "Cloudfree SST", bounds, new LatLng(43.0, -69.0), true))));
        return context;
    }

    @Test
    public void listsOpensAndDeletesASavedImage() throws Exception {
        Context context = saveImage();
        SavedImageryActivity list = Robolectric.buildActivity(SavedImageryActivity.class).setup().get();
        // Settling for 500 lets the RecyclerView bind its first row and load the thumbnail before
        // the row is read.
        TestSupport.settle(500);
        View row = ((RecyclerView) list.findViewById(R.id.rvSavedImagery)).getChildAt(0);
        assertEquals("Gulf of Maine", ((TextView) row.findViewById(R.id.tvImageryTitle)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.ivSavedImage)).getDrawable());

        row.findViewById(R.id.ivSavedImage).performClick();
        // The viewer's intent carries the entry under "staticImg", and parsing that extra back
        // gives the same image file.
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(StaticImageryActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("1000.png", Utility.parseStaticImg(viewer.getStringExtra("staticImg")).getImgSrc());

        // Deleting through the row's menu removes both the list entry and its PNG, and the
        // empty-list view becomes visible.
        row.findViewById(R.id.ivUpdateIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llDelete).performClick();
        assertTrue(Utility.getSavedImagery(context).isEmpty());
        assertFalse(new File(context.getFilesDir(), "1000.png").exists());
        assertEquals(View.VISIBLE, list.findViewById(R.id.rlNoImagery).getVisibility());
    }

    @Test
    public void aTapFindsThePointsWhereTheViewerDrawsThemBeforeAndAfterZooming() throws Exception {
        Context context = saveImage();
        // 69W and the Mercator middle of 42N-44N are the image's centre (200, 200), 69.25W is 150 px from its left.
        Utility.saveWaypointToDisk(context, new ArrayList<>(Arrays.asList(new WaypointsModel("Ledge", "", 43.0068, -69.0, null, null))));
        // 69.25W is 0.75 degrees east of the 70W left edge, and at 400 px per 2 degrees that is
        // 150 px. The route's first point shares the waypoint's latitude, so both sit on pixel row
        // 200, 50 px apart.
        Utility.saveRouteToDisk(context, new ArrayList<>(Arrays.asList(new RoutesModel(11, "", "Run", new ArrayList<>(Arrays.asList(
                new WaypointsModel("", "", 43.0068, -69.25, null, null), new WaypointsModel("", "", 42.5, -69.25, null, null))), 7))));
        // The waypoints and route 7 are marked as shown in the same preference form the map screen
        // test writes.
        context.getSharedPreferences("FTPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("waypointsToggled", true).putString("routesToggled", "[7]").commit();
        // The viewer gets the stored entry serialized with Gson under the same "staticImg" key the
        // list's intent carries.
        Intent intent = new Intent(context, StaticImageryActivity.class)
                .putExtra("staticImg", new com.google.gson.Gson().toJson(Utility.getSavedImagery(context).get(0)));
        StaticImageryActivity viewer = Robolectric.buildActivity(StaticImageryActivity.class, intent).setup().get();
        ZoomImageView image = viewer.findViewById(R.id.ivStaticMapImg);

        // At the starting zoom, image pixel (200, 200) is where the waypoint is drawn.
        tap(image, 200, 200);
        assertTrue(TestSupport.snackbarText(viewer), TestSupport.snackbarText(viewer).startsWith("LEDGE"));

        TestSupport.pinch(image, 2f);
        // After a pinch of 2, the helper maps pixel (150, 200) through the new matrix, so the
        // route's first point is still hit.
        tap(image, 150, 200);
        assertTrue(TestSupport.snackbarText(viewer), TestSupport.snackbarText(viewer).startsWith("POINT 1 - POINT 2"));

        viewer.findViewById(R.id.fabWaypoint).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etWaypointName)).setText("Wreck");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWaypointSave).performClick();
        // A waypoint added from the viewer is saved next to the one already on disk, which makes
        // two.
        assertEquals(2, Utility.getWaypoints(context).size());
        // The new waypoint is expected at the view's centre, so the press goes 4 px above that
        // centre in view coordinates without passing through the image matrix.
        press(image, image.getWidth() / 2f, image.getHeight() / 2f - 4);
        assertTrue(TestSupport.snackbarText(viewer), TestSupport.snackbarText(viewer).startsWith("WRECK"));
    }

    /** Draws the viewer, then taps just above where it shows the image's pixel (x, y). */
    private static void tap(ZoomImageView image, float x, float y) throws Exception {
        // The view is drawn onto a throwaway bitmap of its own size before its image matrix is
        // read, so the mapping uses the matrix as last drawn.
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        float[] point = {x, y};
        // mapPoints converts the image pixel to view coordinates in place, and the press lands 4
        // px above it, where a pin standing on that point is drawn.
        image.getImageMatrix().mapPoints(point);
        press(image, point[0], point[1] - 4);
    }

    /** A short press at the view's point (x, y). */
    private static void press(View v, float x, float y) throws Exception {
        // A DOWN then an UP at the same point with the same time make a tap with no movement and
        // no hold.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.settle(100);
    }
}
