/*
 * Holds five string ids of one fishing region, each filled by Gson from the JSON key of the same
 * name. Keys that are absent stay null.
 */
package com.mivabex.android.region.network;

import com.google.gson.annotations.Expose;

/**
 * Ids of one fishing region. The garrizaId becomes the core id in FishingRegionViewModel.
 */
public class SecondaryId {
    /**
     * PojoViewModelTransform drops a fishing region whose garrizaId is null or empty.
     */
    @Expose private String garrizaId;
    @Expose private String mivabexId;
    @Expose private String avhrrId;
    @Expose private String subregionId;
    @Expose private String modisId;

    public String getGarrizaId() {
        return garrizaId;
    }

    public String getMivabexId() {
        return mivabexId;
    }

    public String getAvhrrId() {
        return avhrrId;
    }

    public String getSubregionId() {
        return subregionId;
    }

    public String getModisId() {
        return modisId;
    }
}
