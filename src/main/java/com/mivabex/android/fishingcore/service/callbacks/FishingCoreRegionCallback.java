/*
 * Listener that is told when a fishing core region request starts and when it completes with the
 * resulting region.
 */
package com.mivabex.android.fishingcore.service.callbacks;

import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;

public interface FishingCoreRegionCallback
{
    void onRequestStarted();
    void onRequestComplete(FishingCoreRegion fishingCoreRegion);
}
