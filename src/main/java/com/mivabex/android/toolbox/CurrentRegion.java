package com.mivabex.android.toolbox;

import android.app.Activity;

import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.basemap.viewmodel.MapViewModel;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.fishingcore.service.callbacks.FishingCoreRegionCallback;

/**
 * The toolbox screens work on the map model and the current fishing core region. The map screen
 * loads both; a model read back from disk comes without the region, and a screen started on its own
 * has neither: this loads what is missing, as the map screen does.
 */
public final class CurrentRegion {

    private CurrentRegion() {
    }

    /**
     * Runs onReady on the main thread once the map model and the region are loaded; if one can't be
     * loaded, MappingService says so, or onReady finds the region still missing.
     */
    public static void whenLoaded(final Activity activity, final Runnable onReady) {
        // No model: load it and start over. A model but no region: load the region. Both present:
        // run at once.
        MapModel model = InMemoryMapModel.get().getCurrentMapModel();
        if (model == null) {
            MappingService.onInstantiateMapModelAndViewModel(new MappingService.InstantiateModels() {
                @Override
                public void onMapModelInstantiated(MapModel model) {
                    // The map starts centred on the region.
                    model.currentLat = model.fishingRegionCenterLatitude;
                    model.currentLon = model.fishingRegionCenterLongitude;
                    // Re-entered on the main thread, so the region check runs against the new
                    // model and may load the region next.
                    activity.runOnUiThread(() -> whenLoaded(activity, onReady));
                }

                @Override
                public void onMapViewModelReady(MapViewModel viewModel) {
                }
            }, activity);
        } else if (FishingCoreRegionService.get().getCurrentFishingCoreRegion() == null) {
            FishingCoreRegionService.get().asynchronouslyRetrieveFishingCoreRegion(model.garriZaId, new FishingCoreRegionCallback() {
                @Override
                public void onRequestStarted() {
                }

                @Override
                public void onRequestComplete(FishingCoreRegion fishingCoreRegion) {
                    // Runs whatever came back, even a null region; callers check the region
                    // themselves.
                    onReady.run();
                }
            });
        } else {
            onReady.run();
        }
    }
}
