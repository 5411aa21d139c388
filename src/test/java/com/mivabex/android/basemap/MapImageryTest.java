/*
 * Checks, under Robolectric with native graphics, that the map for region "101" draws a centre
 * pixel that differs from a given colour. It then turns on the Bathymetry overlay through
 * MapUpdateInteractor, pauses and resumes the screen, and expects the centre pixel to change. Both
 * pixels come from a snapshot of the GoogleMap that MapScreen holds.
 */
package com.mivabex.android.basemap;

import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;

import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.model.OverlayTypeEnum;
import com.mivabex.android.basemap.service.MapUpdateInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The region's primary imagery is drawn, and an overlay the toolbox turns on is drawn over it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapImageryTest {
    /**
     * Opaque ARGB colour that the first centre pixel must not equal.
     */
    private static final int SEA = 0xFF1C3F5E;

    @Test
    public void drawsThePrimaryImageryAndTheOverlaysTurnedOn() throws Exception {
        MapScreen screen = new MapScreen("101");
        int primary = centrePixel(screen);
        assertNotEquals(SEA, primary);

        MapUpdateInteractor.updateSecondaryImagery(OverlayTypeEnum.Bathymetry, true);
        // The overlay flag is set outside the activity, so the screen is paused and resumed, as
        // after the toolbox, before the pixel is read again.
        screen.pauseAndResume();
        assertNotEquals(primary, centrePixel(screen));
    }

    private static int centrePixel(MapScreen screen) throws Exception {
        final Bitmap[] shot = new Bitmap[1];
        // A lambda can only capture effectively final locals, so the snapshot callback writes into
        // a one-slot array, and settle runs before the read so that the asynchronous callback can
        // fill it.
        screen.map.snapshot(b -> shot[0] = b);
        TestSupport.settle(100);
        return shot[0].getPixel(shot[0].getWidth() / 2, shot[0].getHeight() / 2);
    }
}
