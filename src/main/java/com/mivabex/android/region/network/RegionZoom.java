/*
 * Holds a fishing region's zoom, maximum zoom and minimum zoom as ints. Each is read through the
 * IntegerErrorCatcher Gson adapter, and a missing key leaves 0.
 */
package com.mivabex.android.region.network;

import com.mivabex.android.common.gson.IntegerErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

public class RegionZoom {
    @Expose @JsonAdapter(IntegerErrorCatcher.class)private int zoom;
    @Expose @JsonAdapter(IntegerErrorCatcher.class)private int maxZoom;
    @Expose @JsonAdapter(IntegerErrorCatcher.class)private int minZoom;

    public int getZoom() {
        return zoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public int getMinZoom() {
        return minZoom;
    }
}
