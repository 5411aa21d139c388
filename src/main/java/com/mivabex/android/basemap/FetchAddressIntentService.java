/*
 * Reverse-geocodes a Location passed in an Intent on the IntentService worker thread and reports
 * the outcome to a ResultReceiver passed in the same Intent. onHandleIntent reads both extras and
 * asks Geocoder for at most one address. It then calls one of the two deliverResultToReceiver
 * overloads: code 1 with an error string, or code 0 with the Address parcelable, both under the
 * same result key. The receiver field is assigned for each intent before either overload reads it.
 */
package com.mivabex.android.basemap;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {
    /**
     * Assigned at the start of each onHandleIntent; both delivery overloads read it, so they only
     * work after that assignment.
     */
    protected ResultReceiver mReceiver;



    public FetchAddressIntentService(){
        super("fais");
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public FetchAddressIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
       if (intent == null){
           return;
       }

       mReceiver = intent.getParcelableExtra("com.mivabex.android" + ".RECEIVER");
        Location location = intent.getParcelableExtra("com.mivabex.android" + ".LOCATION_DATA_EXTRA");
        // Stays empty unless an exception is caught, which is how the check below tells "no match"
        // apart from a geocoder failure.
        String errorMessage = "";

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        // Address found using the Geocoder.
        List<Address> addresses = null;

        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(),
                    // Only a single address is requested
                    1);
        } catch (IOException ioException) {
            LogInstrumentation.e("GEOCODER", "Service not available", ioException);
            errorMessage = "Service not available";
        } catch (IllegalArgumentException illegalArgumentException) {
            LogInstrumentation.e("GEOCODER", "Invalid lat/lon used. " +
                    "Latitude = " + location.getLatitude() +
                    ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);

            errorMessage = "Invalid lat/lon used";
        }

        // Null means getFromLocation threw and empty means it found nothing; both send code 1,
        // keeping the exception's message when one was set.
        if (addresses == null || addresses.size() == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = "No Address Found";
                LogInstrumentation.e("GEOCODER", errorMessage);
            }
            deliverResultToReceiver(1, errorMessage);
        } else {
            // Only one address was requested, so the first entry is the whole result.
            Address address = addresses.get(0);
            LogInstrumentation.i("GEOCODER", "Address Found");
            deliverResultToReceiver(0, address);
        }
    }

    private void deliverResultToReceiver(int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("com.mivabex.android" + ".RESULT_DATA_KEY", message);
        mReceiver.send(resultCode, bundle);
    }

    /**
     * Stores a parcelable under the same key the String overload uses, so the receiver must pick
     * the type by result code: 0 for Address, 1 for String.
     */
    private void deliverResultToReceiver(int resultCode, Address message) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.mivabex.android" + ".RESULT_DATA_KEY", message);
        mReceiver.send(resultCode, bundle);
    }
}
