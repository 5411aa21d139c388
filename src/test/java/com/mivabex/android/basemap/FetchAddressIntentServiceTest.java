/*
 * Finds FetchAddressIntentService through the package manager as the system would, checks that it
 * is not exported, and runs it synchronously for two places. A Robolectric shadow stands in for
 * Geocoder: one exact coordinate yields an address and every other place yields none. The service
 * answers through a ResultReceiver passed in the Intent. The test expects code 0 with the Address
 * on success, and code 1 with an error text when nothing is found.
 */
package com.mivabex.android.basemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registering the shadow on the class makes it apply to every test here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FetchAddressIntentServiceTest.HarbourGeocoder.class)
public class FetchAddressIntentServiceTest {

    /** The device's geocoder: one address at Portland harbour (43.66, -70.25), none elsewhere. */
    @Implements(Geocoder.class)
    public static class HarbourGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (latitude == 43.66 && longitude == -70.25) {
                Address address = new Address(Locale.US);
                address.setLocality("Portland");
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                found.add(address);
            }
            return found;
        }
    }

    @Test
    public void theSystemFindsTheServiceWhichAnswersTheAddressOrTheError() {
        ServiceInfo service = RuntimeEnvironment.getApplication().getPackageManager().resolveService(
                new Intent().setClassName("com.mivabex.android", FetchAddressIntentService.class.getName()), 0).serviceInfo;
        // The service must stay private to the app.
        assertFalse(service.exported);
        ComponentName component = new ComponentName(service.packageName, service.name);

        // The one-element array lets the anonymous receiver hand the bundle back out.
        Bundle[] result = new Bundle[1];
        assertEquals(0, lookUp(component, 43.66, -70.25, result));
        Address address = result[0].getParcelable("com.mivabex.android.RESULT_DATA_KEY");
        assertNotNull(address);
        assertEquals("Portland", address.getLocality());

        // For (0, 0) the shadow returns an empty list, and the service is expected to answer code
        // 1 with a message string under the same key.
        assertEquals(1, lookUp(component, 0, 0, result));
        assertEquals("No Address Found", result[0].getString("com.mivabex.android.RESULT_DATA_KEY"));
    }

    /** Starts the service for the place and returns the code it answered, its data in result[0]. */
    private static int lookUp(ComponentName component, double latitude, double longitude, Bundle[] result) {
        // -1 stays if the service never answers, so a silent service fails both code asserts.
        int[] code = {-1};
        // With a null handler, send calls onReceiveResult on the sending thread, so the values are
        // in place when handleIntent returns.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code[0] = resultCode;
                result[0] = resultData;
            }
        };
        Location place = new Location("gps");
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        Intent intent = new Intent().setComponent(component)
                .putExtra("com.mivabex.android.RECEIVER", receiver)
                .putExtra("com.mivabex.android.LOCATION_DATA_EXTRA", place);
        // handleIntent runs the service's work on this thread instead of a worker thread.
        Robolectric.buildIntentService(FetchAddressIntentService.class, intent).create().handleIntent();
        return code[0];
    }
}
