/*
 * Pairs a display title with a core id, and offers shallow or deep copies through its copy
 * constructor. ParentFishingRegionViewModel calls deepCopy on each child when it deep-copies
 * itself.
 */
package com.mivabex.android.region.viewmodel;

/**
 * List row for one selectable fishing region. The core id comes from the garrizaId.
 */
public class FishingRegionViewModel extends RegionViewModel {
    private final String fishingRegionCoreId;

    public String getFishingRegionCoreId() {
        return fishingRegionCoreId;
    }

    public FishingRegionViewModel(String title, String fishingRegionCoreId) {
        super(VIEW_MODEL_TYPE_REGION_FISHING,title);
        this.fishingRegionCoreId = fishingRegionCoreId;
    }

    /**
     * With deep true, both strings become new String objects that are equal in value but distinct
     * in identity. With deep false, the references are shared. The deep path throws
     * NullPointerException if the title or id is null.
     */
    public FishingRegionViewModel(FishingRegionViewModel fishingRegionViewModel,
                                  boolean deep) {
        super(VIEW_MODEL_TYPE_REGION_FISHING,
                deep ? new String(fishingRegionViewModel.title) : fishingRegionViewModel.title);
        this.fishingRegionCoreId =
                deep ? new String(fishingRegionViewModel.fishingRegionCoreId)
                        : fishingRegionViewModel.fishingRegionCoreId;
    }

    @Override
    public FishingRegionViewModel deepCopy() {
        return new FishingRegionViewModel(this,true);
    }
}
