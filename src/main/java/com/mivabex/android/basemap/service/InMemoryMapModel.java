package com.mivabex.android.basemap.service;

import com.mivabex.android.basemap.model.ImageryTypeEnum;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.model.OverlayTypeEnum;
import com.mivabex.android.basemap.service.disk.CurrentMapModelDiskCacher;
import com.mivabex.android.common.concurrency.BackgroundThread;

import java.util.ArrayList;

/**
 * An in-memory representation of the current MapModel, held as a singleton.
 * Accesses to the current map model's memory are synchronized.
 */
public class InMemoryMapModel {

    /**
     * Static and package-visible so MapUpdateInteractor can change it directly while holding
     * mapModelLock.
     */
    static MapModel currentMapModel;
    /**
     * Volatile because setMapWasUpdated writes it without taking mapModelUpdateLock.
     */
    static volatile boolean mapWasUpdated;

    // Consider ourmapModelLock to be that which we must acquire in order to perform any
    // operation in the inMemoryMapModel singleton, including serializing to disk. However,
    // do not ever acquire any lock after acquiring this mapModelLock.
    static final Object mapModelLock = new Object();
    /**
     * Guards mapWasUpdated. saveCurrentMapModel takes this lock before mapModelLock, so that order
     * must never be reversed anywhere.
     */
    static final Object mapModelUpdateLock = new Object();

    /**
     * Holder idiom: the class loader creates INSTANCE on the first call to get(), once and
     * thread-safely.
     */
    static class LazyHolder {
        private static final InMemoryMapModel INSTANCE = new InMemoryMapModel();
    }

    public static InMemoryMapModel get() {
        return LazyHolder.INSTANCE;
    }

    private InMemoryMapModel() { }

    public MapModel getCurrentMapModel() {
        synchronized (mapModelLock) {
            return currentMapModel;
        }
    }

    void setCurrentMapModel(MapModel mapModel) {
        synchronized (mapModelLock) {
            currentMapModel = mapModel;
        }
    }

    /**
     * The disk cache is cleared under the same lock, so no save can take a copy between the two
     * steps.
     */
    void clearCurrentMapModel() {
        synchronized (mapModelLock) {
            currentMapModel = null;
            // also clear the disk cache
            CurrentMapModelDiskCacher.decimateCurrentMapModel();
        }
    }

    ImageryTypeEnum getPrimaryImageryType() {
        synchronized (mapModelLock) {
            return currentMapModel == null ? null : currentMapModel.getPrimaryImageryType();
        }
    }

    boolean isCloudFreeContourEnabled() {
        synchronized (mapModelLock) {
            return currentMapModel != null && currentMapModel.cloudFreeSstContoursEnabled();
        }
    }

    /**
     * Throws a NullPointerException when no model is set, unlike the null-safe getters above.
     */
    IteratedImageryTypeEnum getPrimaryImageryIteratedType() {
        synchronized (mapModelLock) {
            return currentMapModel.primaryImageryOverlay.imageryType;
        }
    }

    ArrayList<OverlayTypeEnum> getEnabledSecondaryImageryOverlays() {
        synchronized (mapModelLock) {
            return currentMapModel == null ? null : currentMapModel.getEnabledSecondaryImageryOverlays();
        }
    }

    /**
     * Needs a model with at least one image URL, or it throws.
     */
    String getPrimaryImageryFileUrl() {
        synchronized (mapModelLock) {
            return currentMapModel.primaryImageryOverlay.imageUrls.get(0);
        }
    }

    // The ViewModel has read the updated model
    void mapViewModelHasReadUpdatedModel() {
        synchronized (mapModelUpdateLock) {
            mapWasUpdated = false;
        }
    }

    /**
     * The save is forced and queued on the background thread. It copies whatever model exists when
     * it runs, so changes made just after this call are usually included.
     */
    void mapModelWasUpdated() {
        synchronized (mapModelUpdateLock) {
            mapWasUpdated = true;
        }
        saveCurrentMapModel(true);
    }

    public boolean wasMapModelUpdated() {
        synchronized (mapModelUpdateLock) {
            return mapWasUpdated;
        }
    }

    void saveCurrentMapModel() {
        saveCurrentMapModel(false);
    }

    /**
     * force=true saves without regard to the flag. Otherwise the save happens only while
     * mapWasUpdated is set. The deep copy is taken under the lock, and serialization runs outside
     * it so readers are not blocked.
     */
    void saveCurrentMapModel(final boolean force) {
        BackgroundThread.get().post(new Runnable() {
            @Override
            public void run() {
                MapModel copyOfReference = null;

                if (force) {
                    // Don't check mapWasUpdated when forcing a save
                    synchronized (mapModelLock) {
                        copyOfReference = MapModel.deepCopy(currentMapModel);
                    }
                } else {
                    // Only save if the model was flagged as updated
                    synchronized (mapModelUpdateLock) {
                        if (mapWasUpdated) {
                            // if the model has been updated, then we retrieve a deep copy
                            synchronized (mapModelLock) {
                                copyOfReference = MapModel.deepCopy(currentMapModel);
                            }
                        }
                    }
                }

                // Null when nothing was flagged, or when the current model itself is null.
                if (copyOfReference != null) {
                    CurrentMapModelDiskCacher.synclySerializeCurrentMapModel(copyOfReference);
                }
            }
        });
    }

    /**
     * Writes without mapModelUpdateLock, relying on the volatile field alone.
     */
    public void setMapWasUpdated(boolean mapWasUpdated) {
        InMemoryMapModel.mapWasUpdated = mapWasUpdated;
    }
}
