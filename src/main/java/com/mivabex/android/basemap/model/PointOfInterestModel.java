/*
 * A titled point of interest at a latitude and longitude, with a free-form type string that the
 * buoy and expanding constants name values for.
 */
package com.mivabex.android.basemap.model;

import com.google.gson.annotations.Expose;

public class PointOfInterestModel {

    @Expose
    public String type;
    @SuppressWarnings({"WeakerAccess"})
    public static final String TYPE_BUOY = "buoy";
    @SuppressWarnings({"WeakerAccess"})
    public static final String TYPE_EXPANDING = "expand";
    @Expose
    public String title;
    @Expose
    public double atLatitude;
    @Expose
    public double atLongitude;

    /**
     * The arguments come in the order latitude, longitude, type, title, so type is passed before
     * title.
     */
    public PointOfInterestModel(final double atLatitude, final double atLongitude, final String type,
                                final String title) {
        this.title = title;
        this.type = type;
        this.atLatitude = atLatitude;
        this.atLongitude = atLongitude;
    }
}
