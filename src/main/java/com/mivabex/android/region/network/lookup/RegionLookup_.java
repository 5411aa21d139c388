/*
 * Holds the nearest-region answer: an id, a parentRegion string and the metadata. Gson fills each
 * field by name, except metadata, which comes from the "_metadata" key. The setters allow one to
 * be built by hand.
 */
package com.mivabex.android.region.network.lookup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegionLookup_ {
    @Expose private String id;

    @Expose @SerializedName("_metadata")
    private Metadata metadata;

    @Expose private String parentRegion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public String getParentRegion() {
        return parentRegion;
    }

    public void setParentRegion(String parentRegion) {
        this.parentRegion = parentRegion;
    }
}
