/*
 * Top-level reply of the all-regions request, holding the globalRegion object.
 */
package com.mivabex.android.region.network;

import com.google.gson.annotations.Expose;

public class RegionList {
    @Expose private GlobalRegion globalRegion;

    public GlobalRegion getGlobalRegion() {
        return globalRegion;
    }
}
