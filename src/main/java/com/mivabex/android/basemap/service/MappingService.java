/*
 * Loads the current map model and builds its view model on the shared background thread, then
 * reports each result through caller-supplied callbacks. The model comes from the in-memory holder
 * first, then from the user's fishing region, then from the disk cache. The view model is always
 * derived from that model by ModelToViewModelTransform. Change checks read an update flag from
 * InMemoryMapModel, rebuild the view model in the background, and acknowledge the update only when
 * the caller accepts it. The remaining static methods forward directly to the InMemoryMapModel
 * singleton, which holds the state all these calls share.
 */
package com.mivabex.android.basemap.service;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.mivabex.android.basemap.model.ImageryTypeEnum;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.model.OverlayTypeEnum;
import com.mivabex.android.basemap.service.disk.CurrentMapModelDiskCacher;
import com.mivabex.android.basemap.service.transforms.GenerateDefaultMapModelTask;
import com.mivabex.android.basemap.service.transforms.ModelToViewModelTransform;
import com.mivabex.android.basemap.viewmodel.MapViewModel;
import com.mivabex.android.common.concurrency.BackgroundThread;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.user.User;

import java.util.ArrayList;

/**
 * Activity-facing entry points for the map model and its view model.
 */
public class MappingService {
    /**
     * Both methods are called on the background thread, not the UI thread. onMapModelInstantiated
     * runs first, and only for a non-null model; onMapViewModelReady follows, and only for a
     * non-null view model.
     */
    public interface InstantiateModels {
        void onMapModelInstantiated(MapModel model);
        void onMapViewModelReady(MapViewModel model);
    }
    /**
     * onMapModelChanged runs on the caller's thread. onNewViewModelAvailable runs later on the
     * background thread, may receive null if the transform failed, and its boolean return decides
     * whether the update is acknowledged.
     */
    public interface MapModelChanged {
        void onMapModelChanged(boolean wasThereAChange);
        boolean onNewViewModelAvailable(MapViewModel model);
    }

    /**
     * The work is queued and the method returns at once. context is cast to Activity to reach
     * runOnUiThread for error toasts, so it must be an Activity instance.
     */
    public static void onInstantiateMapModelAndViewModel( final InstantiateModels uiCallback, final Context context) {
        // This catch only sees failures while getting the thread or posting the Runnable;
        // exceptions thrown later inside run() are not caught here.
        try {
            BackgroundThread.get().post(new Runnable() {
                @Override
                public void run() {
                    MapModel mapModel = synchronouslyRetrieveMapModel();
                    if (mapModel != null) {
                        //noinspection ConstantConditions
                        InMemoryMapModel.get().setCurrentMapModel(mapModel);
                        if (uiCallback != null)
                            uiCallback.onMapModelInstantiated(mapModel);
                    }

                    // The transform runs even when mapModel is null; any exception it throws
                    // becomes a null result through synchronouslyGenerateMapViewModel.
                    MapViewModel mapViewModel = synchronouslyGenerateMapViewModel(mapModel);
                    // The user sees the error toast only when both results are null; a model with
                    // a failed view model reports just the model.
                    if (mapViewModel != null) {
                        //noinspection ConstantConditions
                        if (uiCallback != null)
                            uiCallback.onMapViewModelReady(mapViewModel);
                    }

                    //noinspection ConstantConditions
                    if (mapModel == null && mapViewModel == null) {
                        // Execute on UI thread
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Error retrieving region. Please try again.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Error retrieving region. Please try again.", Toast.LENGTH_LONG).show();
                }
            });
            StringUtility.recordNewRelicError("IntantiateMapModel", e.toString(),
                    MappingService.class.getSimpleName(), "onInstantiateMapModelAndViewModel");
        }
    }
    /**
     * The update flag is read synchronously on the caller's thread, so the first callback arrives
     * before this method returns.
     */
    public static void onCheckMapModelHasChanged(final MapModelChanged uiCallback) {
        try {
            boolean mapModelWasUpdated = InMemoryMapModel.get().wasMapModelUpdated();
            if (!mapModelWasUpdated) {
                if (uiCallback != null)
                    uiCallback.onMapModelChanged(false);
            }
            else {
                if (uiCallback != null)
                    uiCallback.onMapModelChanged(true);
                // When the model has changed, the view model is rebuilt from whatever model is
                // current when the background task runs, not when the check was made.
                BackgroundThread.get().post(new Runnable() {
                    @Override
                    public void run() {
                        MapViewModel mapViewModel =
                                synchronouslyGenerateMapViewModel(InMemoryMapModel.get().getCurrentMapModel());
                        if (uiCallback != null) {
                            // mapViewModelHasReadUpdatedModel is called only when the callback
                            // returns true; a false return, or a null callback, skips the
                            // acknowledgement.
                            if (uiCallback.onNewViewModelAvailable(mapViewModel))
                                InMemoryMapModel.get().mapViewModelHasReadUpdatedModel();
                        }
                    }
                });
            }
        } catch (Exception e) {
            StringUtility.recordNewRelicError("MapModelChanged Error", e.toString(),
                    MappingService.class.getSimpleName(), "onCheckMapModelHasChanged");
        }
    }
    public static void clearCurrentMapModel() {
        InMemoryMapModel.get().clearCurrentMapModel();
    }
    public static void saveCurrentMapModel() {
        InMemoryMapModel.get().saveCurrentMapModel();
    }
    /**
     * These accessors read the shared singleton on the caller's thread and add no locking of their
     * own.
     */
    public static ImageryTypeEnum getPrimaryImageryType() {
        return InMemoryMapModel.get().getPrimaryImageryType();
    }
    public static IteratedImageryTypeEnum getPrimaryImageryIteratedType() {
        return InMemoryMapModel.get().getPrimaryImageryIteratedType();
    }
    public static boolean isCloudFreeSstContoursEnabled() {
        return InMemoryMapModel.get().isCloudFreeContourEnabled();
    }
    public static ArrayList<OverlayTypeEnum> getEnabledSecondaryImageryOverlays() {
        return InMemoryMapModel.get().getEnabledSecondaryImageryOverlays();
    }
    public static String getPrimaryImageryFileUrl() {
        return InMemoryMapModel.get().getPrimaryImageryFileUrl();
    }
    /**
     * Lookup order: in-memory model, then a default model built from the user's region when a
     * region id is set, otherwise the model deserialized from disk. Returns null when every source
     * fails.
     */
    public static MapModel synchronouslyRetrieveMapModel(){
        MapModel mapModel = InMemoryMapModel.currentMapModel;
        if (mapModel != null)
            return mapModel;

        String regionCoreId = User.get().getFishingRegionCoreId();
        // A non-null region id always triggers regeneration, so the disk cache is consulted only
        // when the user has no region id.
        if (regionCoreId != null) {
            try {
                mapModel = GenerateDefaultMapModelTask.synchronouslyGenerateDefaultMapModel(
                        FishingCoreRegionService.get().synchronouslyRetrieveAndSetFishingCoreRegion(regionCoreId));
            } catch (Exception e) {
                StringUtility.recordNewRelicError("FishingCoreRegionService",
                        "id: " + regionCoreId + " Error: " + e.toString(), MappingService.class.getSimpleName(),
                        "synchronouslyGenerateMapViewMode");
                // A region lookup or generation failure is logged and gives null rather than
                // falling back to the disk copy.
                return null;
            }
        } else {
            mapModel = CurrentMapModelDiskCacher.synclyMaterializeSerializedMapModel();
        }

        return mapModel;
    }
    /**
     * Any exception from the transform, including one caused by a null model, is logged and turned
     * into a null return.
     */
    static MapViewModel synchronouslyGenerateMapViewModel(MapModel currentModel){
          try {
              return ModelToViewModelTransform.synchronouslyGenerateMapViewModel(currentModel);
          }catch (Exception e) {
              StringUtility.recordNewRelicError("Generate Map View Model", e.toString(),
                      MappingService.class.getSimpleName(), "synchronouslyGenerateMapViewModel");
              return null;
          }
    }
}
