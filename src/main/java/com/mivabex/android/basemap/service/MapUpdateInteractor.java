package com.mivabex.android.basemap.service;

import static com.mivabex.android.basemap.service.InMemoryMapModel.currentMapModel;
import static com.mivabex.android.basemap.service.InMemoryMapModel.mapModelLock;
import static com.mivabex.android.fishingcore.transform.MapModelParser.getCloudFreeSstContouredShadedBoundedImagery;
import static com.mivabex.android.fishingcore.transform.MapModelParser.getCloudFreeSstTimeStamp;
import static com.mivabex.android.singletons.StringUtility.recordNewRelicError;

import com.mivabex.android.basemap.model.BoundedImagery;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.model.OverlayTypeEnum;
import com.mivabex.android.basemap.service.disk.CurrentMapModelDiskCacher;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.user.User;

/**
 * A static interface to update the MapModel. Updates are made to the in-memory MapModel,
 * which is then serialized to disk on the background thread.
 *
 * In the naming of this interactor, the "update" of the MapModel will always mean that there has been
 * a non-trivial underlying change to the data in the MapModel instance.
 */
public class MapUpdateInteractor {

    /**
     * The flag is set, and the save queued, before the model changes; the save copies the model
     * under the lock when it runs later. Any exception, including a null model or null imagery, is
     * logged and swallowed.
     */
    public static void updatePrimaryImagery(BoundedImagery primaryImagery, long timestamp) {
        try {
            InMemoryMapModel.get().mapModelWasUpdated();
            synchronized (mapModelLock) {
                // Drops the cached bitmap so the old primary image is not shown for the new
                // overlay.
                CurrentMapModelDiskCacher.decimateCurrentPrimaryImageryCachedBitmap();
                currentMapModel.primaryImageryOverlay = primaryImagery;
                currentMapModel.primaryImageryTau = primaryImagery.tauTimeStep;
                currentMapModel.primaryImageryTimeStamp = timestamp;
            }
        } catch (Exception e) {
            recordNewRelicError("Primary Imagery", e.toString(), "MapUpdateInteractor", "updatePrimaryImagery");
        }
    }

    public static void updateSecondaryImagery(OverlayTypeEnum secondaryOverlayType, boolean enabled) {
        try {
            InMemoryMapModel.get().mapModelWasUpdated();
            synchronized (mapModelLock) {
                // Points of interest are markers rather than bitmaps, so the cached overlay images
                // stay valid when they are toggled.
                if (secondaryOverlayType != OverlayTypeEnum.PointsOfInterest) {
                    CurrentMapModelDiskCacher.decimateCurrentSecondaryImgageryOverlayCachedBitmaps();
                }

                // Enum values not listed still flag the model and clear bitmaps, but change no
                // field.
                switch (secondaryOverlayType) {
                    case SeaSurfaceHeight:
                        currentMapModel.secondaryImagerySeaSurfaceHeightEnabled = enabled;
                        if (!enabled) {
                            // set the variable to null if user switched it off
                            currentMapModel.secondaryImagerySeaSurfaceHeight = null;
                        }
                        break;

                    case Currents:
                        currentMapModel.secondaryImageryCurrentsEnabled = enabled;
                        if (!enabled) {
                            // set the variable to null if user switched it off
                            currentMapModel.secondaryImageryCurrents = null;
                        }
                        break;

                    case Bathymetry:
                        currentMapModel.secondaryImageryBathymetryEnabled = enabled;
                        if (!enabled) {
                            // set the variable to null if user switched it off
                            currentMapModel.secondaryImageryBathymetry = null;
                        }
                        break;

                    case PointsOfInterest:
                        currentMapModel.secondaryImageryPointsOfInterestEnabled = enabled;
                        if (!enabled) {
                            // set the variable to null if user switched it off
                            currentMapModel.secondaryImageryPointsOfInterest = null;
                        }
                        break;

                    case MyWaypoints:
                        currentMapModel.secondaryMyWaypointsEnabled = enabled;
                        if (!enabled) {
                            // set the variable to null if user switched it off
                            currentMapModel.secondaryImageryMyWaypoints = null;
                        }
                        break;

                    case MyRoutes:
                        currentMapModel.secondaryMyRoutesEnabled = enabled;
                        if (!enabled) {
                            // set the variable to null if user switched it off
                            currentMapModel.secondaryMyRoutes = null;
                        }
                        break;

                }
            }
        } catch (Exception e) {
            recordNewRelicError("Secondary Imagery", e.toString(), "MapUpdateInteractor", "updateSecondaryImagery");
        }
    }

    // Swaps the clouds-free contoured primary imagery to match the user's new temperature units.
    public static void checkMapModelNeedsUpdateAfterUserChangedTemperatureUnitPreferences() {
        // Holds mapModelLock only for the check. The update runs after the lock is released,
        // because mapModelWasUpdated takes mapModelUpdateLock and that must not happen while
        // mapModelLock is held, or the lock order breaks.
        try {
            IteratedImageryTypeEnum newIteratedType = null;
            TemperatureUnits userTemperatureUnits = null;
            synchronized (mapModelLock) {
                if (currentMapModel == null) {
                    return; // mapModel can be null
                }

                IteratedImageryTypeEnum currentIteratedType = currentMapModel.getPrimaryImageryIteratedType();
                userTemperatureUnits = User.get().getTemperatureUnits();

                // we want to change the current primary imagery overlay if we have clouds-free sst contour shaded
                // sst and the type of image does not correspond with the new user temperature preferences
                // Only the cloud-free contour types depend on units; all other imagery is left as
                // it is.
                if (currentIteratedType == IteratedImageryTypeEnum.CloudsFreeShadedCelsiusContours && userTemperatureUnits == TemperatureUnits.Fahrenheit) {
                    newIteratedType = IteratedImageryTypeEnum.CloudsFreeShadedFahrenheitContours;
                } else if (currentIteratedType == IteratedImageryTypeEnum.CloudsFreeShadedFahrenheitContours && userTemperatureUnits == TemperatureUnits.Celsius) {
                    newIteratedType = IteratedImageryTypeEnum.CloudsFreeShadedCelsiusContours;
                }
            }

            if (newIteratedType != null) {
                // updatePrimaryImagery also calls this, so the model is flagged and a save
                // queued twice.
                InMemoryMapModel.get().mapModelWasUpdated();
                FishingCoreRegion currentFishingRegion = FishingCoreRegionService.get().getCurrentFishingCoreRegion();

                // set the new primary imagery in the mapModel
                updatePrimaryImagery(getCloudFreeSstContouredShadedBoundedImagery(currentFishingRegion, userTemperatureUnits),
                        getCloudFreeSstTimeStamp(currentFishingRegion));
            }
        } catch (Exception e) {
            recordNewRelicError("Update After Temp Change", e.toString(), "MapUpdateInteractor", "checkMapModelNeedsUpdateAfterUserChangedTemperatureUnitPreferences");
        }
    }

}
