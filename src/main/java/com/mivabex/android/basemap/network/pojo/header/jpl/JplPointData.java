package com.mivabex.android.basemap.network.pojo.header.jpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Depth and SST for one point. Either field is null when its key is absent, so callers must check
 * before use.
 */
public class JplPointData {

    @SerializedName("depth")
    @Expose
    private Depth depth;
    @SerializedName("sst")
    @Expose
    private Sst sst;

    /**
     * No args constructor for use in serialization
     * 
     */
    public JplPointData() {
    }

    /**
     * @return
     *     The depth
     */
    public Depth getDepth() {
        return depth;
    }

    /**
     * @param depth
     *     The depth
     */
    public void setDepth(Depth depth) {
        this.depth = depth;
    }

    /**
     * @return
     *     The sst
     */
    public Sst getSst() {
        return sst;
    }

    /**
     * @param sst
     *     The sst
     */
    public void setSst(Sst sst) {
        this.sst = sst;
    }

}
