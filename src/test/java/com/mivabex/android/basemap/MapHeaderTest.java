/*
 * Checks the map's header readout and the header request client. The first test sets the user's
 * units, opens the map for region 101, and reads the position, temperature and depth at the
 * crosshair. It then swaps the primary imagery to chlorophyll and expects the label and value to
 * follow. User settings are process-wide, so @After puts back the default units. The second test
 * sends a failing request and then one with unit "e", and expects an answer within five seconds.
 */
package com.mivabex.android.basemap;

import static org.junit.Assert.assertEquals;

import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.basemap.network.header.HeaderRequestResult;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;
import com.mivabex.android.basemap.service.MapUpdateInteractor;
import com.mivabex.android.common.units.DepthUnits;
import com.mivabex.android.common.units.LatLongCoordinateUnits;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.fishingcore.transform.MapModelParser;
import com.mivabex.android.user.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The readout at the crosshair in the user's units: position, temperature or chlorophyll, depth. */
@RunWith(RobolectricTestRunner.class)
public class MapHeaderTest {

    @Test
    public void readsOutThePointInTheUsersUnitsThenChlorophyll() throws Exception {
        User.get().setCoordinateUnits(LatLongCoordinateUnits.Decimal);
        User.get().setTemperatureUnits(TemperatureUnits.Celsius);
        User.get().setDepthUnits(DepthUnits.Meters);
        MapScreen screen = new MapScreen("101");
        assertEquals("42.5", screen.text(R.id.tvLatValue));
        assertEquals("-69.0", screen.text(R.id.tvLonValue));
        assertEquals("9.0° C", screen.text(R.id.tvTempValue));
        assertEquals("180.0 m", screen.text(R.id.tvDepthValue));

        // Bounds of 39.5 to 45.5 in latitude and -73 to -65 in longitude enclose the crosshair at
        // 42.5, -69.0, so the chlorophyll image covers the readout point.
        MapUpdateInteractor.updatePrimaryImagery(MapModelParser.getPrimaryBoundedImagery(IteratedImageryTypeEnum.Chlorophyll, 0,
                45.5, 39.5, -65.0, -73.0, TestSupport.server.baseUrl() + "/images/chl.png"), 0);
        // The readout is checked only after a pause and resume.
        screen.pauseAndResume();
        assertEquals("Chloro: ", screen.text(R.id.tvTempLabel));
        assertEquals("1.250mg/m³", screen.text(R.id.tvTempValue));
    }

    @After
    public void backToTheDefaultUnits() {
        // @After runs even when a test fails, so later tests still start from these units.
        User.get().setCoordinateUnits(LatLongCoordinateUnits.DegMinSec);
        User.get().setTemperatureUnits(TemperatureUnits.Fahrenheit);
        User.get().setDepthUnits(DepthUnits.Feet);
    }

    /** A request that fails without an answer (here a null unit Retrofit refuses) must not hold up the next one. */
    @Test
    public void aFailedRequestDoesNotHoldUpTheNext() throws Exception {
        BlockingQueue<HeaderRequestResult> results = new ArrayBlockingQueue<>(2);
        MapDataClient.get().doHeaderRequest(HeaderRequestTask.StaticFactory.createJplHeaderRequestTask(
                IteratedImageryTypeEnum.CloudsFreeShaded, null, 42.5, -69.0), results::add);
        // The pause gives the first request time to fail before the second is sent.
        Thread.sleep(500);
        MapDataClient.get().doHeaderRequest(HeaderRequestTask.StaticFactory.createJplHeaderRequestTask(
                IteratedImageryTypeEnum.CloudsFreeShaded, "e", 42.5, -69.0), results::add);
        // poll returns null after five seconds, so a held-up request fails the test at the next
        // line instead of hanging it.
        HeaderRequestResult result = results.poll(5, TimeUnit.SECONDS);
        assertEquals(IteratedImageryTypeEnum.CloudsFreeShaded, result.displayType);
    }
}
