/*
 * Fetches a fishing core region by numeric id, either on the caller's thread or on
 * BackgroundThread with the result posted to UiThread. Only one callback is pending at a time,
 * held in the service's shared field. Each asynchronous request takes a new number under
 * callbackLock, and only the result of the latest request is delivered. A fetched region that is
 * non-null and valid also becomes the service's current region.
 */
package com.mivabex.android.fishingcore.service;

import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.common.concurrency.BackgroundThread;
import com.mivabex.android.common.concurrency.UiThread;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.service.callbacks.FishingCoreRegionCallback;

public class RetrieveFishingCoreRegionCall {

    /**
     * Used for log messages
     */
    @SuppressWarnings("unused")
    public static final String TAG = "RetrieveFishingCoreRegionCall";

    /**
     * Guards latestRequest and the service's callback field together, so a request number and its
     * callback change as one step.
     */
    private static final Object callbackLock = new Object();

    /**
     * Number of the most recent request; guarded by callbackLock.
     */
    private static int latestRequest;

    /**
     * Clearing the callback does not stop a running fetch: the fetch can still set the current
     * region, but nothing is delivered.
     */
    static void cancelRetrieveFishingCoreRegion() {
        synchronized (callbackLock) {
            FishingCoreRegionService.get().fishingCoreRegionCallback = null;
        }
    }

    static void asynchronouslyRetrieveFishingCoreRegion(final String forWhichId,
                                                        final FishingCoreRegionCallback fishingCoreRegionCallback) {

        final int thisRequest;
        synchronized (callbackLock) {
            // Requests A then B get numbers 1 and 2. When A's result arrives, latestRequest is 2,
            // so A is dropped and B's callback stays until B completes. onRequestStarted runs on
            // the caller's thread with the lock held.
            thisRequest = ++latestRequest;
            FishingCoreRegionService.get().fishingCoreRegionCallback = fishingCoreRegionCallback;

            if (FishingCoreRegionService.get().fishingCoreRegionCallback != null) {
                FishingCoreRegionService.get().fishingCoreRegionCallback.onRequestStarted();
            }
        }

        BackgroundThread.get().post(new Runnable() {
            @Override
            public void run() {
                FishingCoreRegion fetched;
                try {
                    fetched = retrieveAndSetFishingCoreRegion(forWhichId);
                } catch (Exception e) {
                    // After a failure the latest caller is completed with a null region.
                    fetched = null;
                }
                final FishingCoreRegion passBack = fetched;

                UiThread.get().post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is re-read here, so a cancel made while the fetch ran
                        // suppresses delivery; a newer request's callback waits for its own result.
                        synchronized (callbackLock) {
                            if (thisRequest == latestRequest) {
                                if (FishingCoreRegionService.get().fishingCoreRegionCallback != null) {
                                    FishingCoreRegionService.get().fishingCoreRegionCallback.onRequestComplete(passBack);
                                }

                                FishingCoreRegionService.get().fishingCoreRegionCallback = null;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Parses the id as a long and fetches on the calling thread. An invalid region is still
     * returned, but only a non-null, valid one is recorded as current. Any exception, from parsing
     * or from the fetch, is rethrown as IllegalArgumentException without the original cause.
     */
    static FishingCoreRegion retrieveAndSetFishingCoreRegion(String forWhichId) {
        try {
            long lID = Long.parseLong(forWhichId);
            FishingCoreRegion fcr = MapDataClient.get().getFishingCoreRegion(lID);
            if (fcr != null && fcr.isValid()) {
                FishingCoreRegionService.get().setCurrentFishingCoreRegion(fcr);
            }
            return fcr;
        } catch (Exception e) {
            throw new IllegalArgumentException("GarriZaId for retrieving fishing core region was invalid!");
        }
    }
}
