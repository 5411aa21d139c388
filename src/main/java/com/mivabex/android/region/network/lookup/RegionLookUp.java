/*
 * Top-level reply of the nearest-region request, wrapping the regionLookup object. The setter lets
 * code other than Gson fill it.
 */
package com.mivabex.android.region.network.lookup;

import com.google.gson.annotations.Expose;

public class RegionLookUp {
    @Expose
    private RegionLookup_ regionLookup;

    public RegionLookup_ getRegionLookup() {
        return regionLookup;
    }

    public void setRegionLookup(RegionLookup_ regionLookup) {
        this.regionLookup = regionLookup;
    }
}
