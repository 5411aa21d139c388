/*
 * Groups a top-level region's title with its fishing-region rows as one parent row of the list
 * that PojoViewModelTransform builds. The main constructor keeps the given list itself, so later
 * edits to that list show here.
 */
package com.mivabex.android.region.viewmodel;

import java.util.ArrayList;

public class ParentFishingRegionViewModel extends RegionViewModel {
    private final ArrayList<FishingRegionViewModel> fishingRegions;

    public ArrayList<FishingRegionViewModel> getFishingRegions() {
        return fishingRegions;
    }

    public ParentFishingRegionViewModel(String title,
                                        ArrayList<FishingRegionViewModel> fishingRegions) {
        super(VIEW_MODEL_TYPE_REGION_PARENT,title);
        this.fishingRegions = fishingRegions;
    }

    public ParentFishingRegionViewModel(ParentFishingRegionViewModel parentRegionViewModel,
                                        boolean deep) {
        super(VIEW_MODEL_TYPE_REGION_PARENT,
                deep ? new String(parentRegionViewModel.title) : parentRegionViewModel.title);
        // Deep copy: each child is deep-copied into a list presized to the source size, so edits
        // to the copy's children never reach the source.
        if (deep) {
            fishingRegions =
                    new ArrayList<FishingRegionViewModel>(parentRegionViewModel.fishingRegions.size());
            for (final FishingRegionViewModel fishingRegionViewModel : parentRegionViewModel.fishingRegions) {
                fishingRegions.add(fishingRegionViewModel.deepCopy());
            }
        } else {
            // Shallow copy: a new list of the same child objects. Adding or removing rows is
            // independent, but the rows themselves are shared.
            fishingRegions = new ArrayList<FishingRegionViewModel>(
                    parentRegionViewModel.fishingRegions);
        }
    }

    @Override
    public ParentFishingRegionViewModel deepCopy() {
        return new ParentFishingRegionViewModel(this,true);
    }
}
