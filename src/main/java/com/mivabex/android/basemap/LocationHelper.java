/*
 * Reads the device's position from the location provider's cached fixes and hands it back as a
 * Location or as a LatLng. Each static entry point builds a fresh helper whose constructor stores
 * the LocationManager in a static field, which gpsEnabled and getLocation then share. getLocation
 * does nothing unless the GPS provider is enabled. The coordinate fields cache the last values
 * read, and onLocationChanged refreshes them from live updates. onBind returns null, so nothing
 * can bind to it.
 */
package com.mivabex.android.basemap;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.maps.model.LatLng;

public class LocationHelper extends Service implements LocationListener {

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_UPDATE_METERS = 20;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 30 * 1;

    /**
     * Static so gpsEnabled works without an instance; it is only set once a helper has been
     * constructed, and every new helper overwrites it.
     */
    protected static LocationManager mLocationManager;

    private double mLatitude;
    private double mLongitude;

    public LocationHelper(Context context){
        mLocationManager = (LocationManager)context.getSystemService(
                Context.LOCATION_SERVICE);
    }

    public static LatLng getUsersGeoLocation(Context context){
        LocationHelper helper = new LocationHelper(context.getApplicationContext());
        Location updatedLocation = helper.getLocation();
        LatLng pureGeoLocation;
        // With no fix this returns the fixed point (-90, 160) instead of null, so callers always
        // get a LatLng.
        if (updatedLocation == null){
            pureGeoLocation = new LatLng(-90, 160);
        }else{
            // Both getters re-read the same non-null fix that getLocation just returned.
            pureGeoLocation = new LatLng(helper.getLatitude(), helper.getLongitude());
        }
        return pureGeoLocation;
    }

    private Location mLocation;

    /**
     * Unlike getUsersGeoLocation, this passes a null Location straight through when no fix exists.
     */
    public static Location getPureGeoLocation(Context context){
        LocationHelper helper = new LocationHelper(context.getApplicationContext());
        return helper.getLocation();
    }

    public static boolean gpsEnabled(){
        boolean gpsIsEnabled = mLocationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER);
        return gpsIsEnabled;
    }

    /**
     * Returns null when GPS is disabled, when neither cached fix exists, or when a
     * SecurityException is caught, because a fresh helper starts with mLocation null.
     */
    private Location getLocation()
    {
        try {
            // Get the current state of the GPS Location Provider
            boolean isGPSEnabled = gpsEnabled();
            if (isGPSEnabled) {
                if (mLocationManager != null) {
                        // Tries the cached GPS fix first. When there is none, it registers for
                        // fine-accuracy updates at most every 30 s or 20 m, then falls back to the
                        // network provider's cached fix. The first update unregisters it again.
                        mLocation = mLocationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                        if (mLocation != null) {
                            mLatitude = mLocation.getLatitude();
                            mLongitude = mLocation.getLongitude();
                        }else {

                            Criteria criteria = new Criteria();
                                    criteria.setAccuracy(Criteria.ACCURACY_FINE);

                        // A null Looper makes the callbacks run on the calling thread's Looper, so
                        // this must be called from a thread that has one.
                        mLocationManager.requestLocationUpdates(MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_UPDATE_METERS, criteria, this, null);
                            mLocation = mLocationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if(mLocation != null) {
                                mLatitude = mLocation.getLatitude();
                                mLongitude = mLocation.getLongitude();

                            }

                    }
                }
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return mLocation;
    }

    /**
     * Prefers the stored fix; the field fallback is only reached when mLocation is null, and it
     * stays 0.0 for a new helper until onLocationChanged runs.
     */
    public double getLatitude(){
        if(mLocation != null){
            mLatitude = mLocation.getLatitude();
        }
        return mLatitude;
    }

    public double getLongitude(){
        if(mLocation != null){
            mLongitude = mLocation.getLongitude();
        }
        return mLongitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates only the coordinate fields and not mLocation, so the getters return these values
        // only while mLocation is null.
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        // Unregistering here means at most one update is taken for each registration.
        mLocationManager.removeUpdates(this);

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is offered.
        return null;
    }
}
