package com.mivabex.android.basemap.network.pojo.header.jpl;

import com.mivabex.android.common.gson.FloatErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Depth at a point in both meters and feet, as two separate fields. Neither is computed from the
 * other here.
 */
public class Depth {

    /**
     * Parsed through FloatErrorCatcher rather than the default float adapter. A missing key leaves
     * the Java default of 0.
     */
    @SerializedName("meters")
    @Expose
    @JsonAdapter(FloatErrorCatcher.class)
    private float meters;
    @SerializedName("feet")
    @Expose
    @JsonAdapter(FloatErrorCatcher.class)
    private float feet;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Depth() {
    }

    /**
     * @return
     *     The meters
     */
    public float getMeters() {
        return meters;
    }

    /**
     * @param meters
     *     The meters
     */
    public void setMeters(float meters) {
        this.meters = meters;
    }

    /**
     * @return
     *     The feet
     */
    public float getFeet() {
        return feet;
    }

    /**
     * @param feet
     *     The feet
     */
    public void setFeet(float feet) {
        this.feet = feet;
    }

}
