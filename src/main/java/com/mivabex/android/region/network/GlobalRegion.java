/*
 * Wraps the regions list and the "_metadata" object found under the globalRegion key, and is
 * reached through RegionList.
 */
package com.mivabex.android.region.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GlobalRegion {
    /**
     * The list starts empty, so a reply without a region key gives an empty list. An explicit JSON
     * null still replaces it with null.
     */
    @Expose
    private List<Region> region = new ArrayList<Region>();

    @Expose
    @SerializedName("_metadata")
    private Metadata_ metadata;

    public List<Region> getRegion() {
        return region;
    }

    public Metadata_ getMetadata() {
        return metadata;
    }

}
