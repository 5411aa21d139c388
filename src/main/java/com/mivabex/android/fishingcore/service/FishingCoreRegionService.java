/*
 * Singleton that holds the current fishing core region behind a lock and forwards retrieval calls
 * to RetrieveFishingCoreRegionCall. Reads, sets and clears of the region all take the same lock.
 * The region is set only by a fetch whose result is non-null and valid. The one pending callback
 * sits in a package-private field that the retrieval code replaces and clears.
 */
package com.mivabex.android.fishingcore.service;

import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.service.callbacks.FishingCoreRegionCallback;

public class FishingCoreRegionService {

    public static FishingCoreRegionService get() {
        return LazyHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only when get() first reads INSTANCE, and the JVM makes that
     * initialization thread-safe.
     */
    public static class LazyHolder {
        private static final FishingCoreRegionService INSTANCE = new FishingCoreRegionService();
    }

    private FishingCoreRegionService() {

    }

    private final Object fishingCoreRegionLock = new Object();
    private FishingCoreRegion currentFishingCoreRegion;
    FishingCoreRegionCallback fishingCoreRegionCallback;

    public FishingCoreRegion getCurrentFishingCoreRegion() {
        synchronized (fishingCoreRegionLock) {
            return currentFishingCoreRegion;
        }
    }

    void setCurrentFishingCoreRegion(FishingCoreRegion fcr) {
        synchronized (fishingCoreRegionLock) {
            currentFishingCoreRegion = fcr;
        }
    }

    public void clearCurrentFishingCoreRegion() {
        synchronized (fishingCoreRegionLock) {
            currentFishingCoreRegion = null;
        }
    }

    public void cancelAsynchronousRetrievalOfFishingCoreRegionCallback() {
        RetrieveFishingCoreRegionCall.cancelRetrieveFishingCoreRegion();
    }

    public void asynchronouslyRetrieveFishingCoreRegion(String garriZaId, FishingCoreRegionCallback fishingCoreRegionCallback) {
        RetrieveFishingCoreRegionCall.asynchronouslyRetrieveFishingCoreRegion(garriZaId, fishingCoreRegionCallback);
    }

    /**
     * Runs on the calling thread; a non-numeric id or a failed fetch surfaces as
     * IllegalArgumentException.
     */
    public FishingCoreRegion synchronouslyRetrieveAndSetFishingCoreRegion(String garriZaId) {
        return RetrieveFishingCoreRegionCall.retrieveAndSetFishingCoreRegion(garriZaId);
    }

}
