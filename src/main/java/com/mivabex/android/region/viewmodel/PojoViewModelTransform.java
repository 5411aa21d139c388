/*
 * Turns a decoded RegionList into the rows of the region picker. Each top-level region becomes one
 * ParentFishingRegionViewModel holding one FishingRegionViewModel per usable fishing region. A
 * null RegionList or a null globalRegion gives no rows, and the parent rows are sorted by title.
 */
package com.mivabex.android.region.viewmodel;

import com.mivabex.android.region.network.FishingRegion;
import com.mivabex.android.region.network.Region;
import com.mivabex.android.region.network.RegionList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PojoViewModelTransform {
    /**
     * Orders rows by String.compareTo on titles, which is case-sensitive, so "Zulu" sorts before
     * "alpha" because 'Z' (90) is less than 'a' (97).
     */
    private static final Comparator<RegionViewModel> REGION_VIEW_MODEL_TITLE_SORTER =
            new Comparator<RegionViewModel>() {
        @Override
        public int compare(RegionViewModel lhs, RegionViewModel rhs) {
            return lhs.getTitle().compareTo(rhs.getTitle());
        }
    };
    public static ArrayList<RegionViewModel> create(RegionList regionList) {
        ArrayList<RegionViewModel> regionViewModels = new ArrayList<RegionViewModel>();
        if (regionList != null && regionList.getGlobalRegion() != null) {
            for (final Region region : regionList.getGlobalRegion().getRegion()) {
                // Regions with a null or empty title are skipped entirely, children included.
                String title = region.getTitle();
                // Check for empty titles
                if (title != null && title.length() != 0) {
                    // These are FishingRegionViewModel
                    ArrayList<FishingRegionViewModel> fishingRegionViewModels =
                            new ArrayList<FishingRegionViewModel>();

                    List<FishingRegion> fishingRegions = region.getFishingRegion();
                    if (fishingRegions != null && fishingRegions.size() > 0) {
                        for (final FishingRegion fishingRegion : fishingRegions) {
                            final String fishingRegionTitle = fishingRegion.getTitle();
                            final String fishingRegionCoreId =
                                    fishingRegion.getSecondaryId().getGarrizaId();

                            // Keeps a fishing region only when both its title and its garrizaId
                            // are non-empty. Others are dropped without notice.
                            if (fishingRegionTitle != null && fishingRegionCoreId != null &&
                                    fishingRegionTitle.length() > 0 &&
                                    fishingRegionCoreId.length() > 0) {
                                FishingRegionViewModel fishingRegionViewModel =
                                        new FishingRegionViewModel(fishingRegionTitle,fishingRegionCoreId);
                                fishingRegionViewModels.add(fishingRegionViewModel);
                            }
                        }
                    }

                    // Tests the source list, not the filtered one. For example, two fishing
                    // regions that both lack a garrizaId still give a parent row with an empty
                    // child list.
                    if (fishingRegions != null && fishingRegions.size() > 0) {
                        regionViewModels.add(new ParentFishingRegionViewModel(title,fishingRegionViewModels));
                    }
                }
            }

            // Sorts only the parent rows. Children keep their JSON order.
            Collections.sort(regionViewModels,REGION_VIEW_MODEL_TITLE_SORTER);
        }

        // Never returns null: bad or empty input gives an empty list.
        return regionViewModels;
    }
}
