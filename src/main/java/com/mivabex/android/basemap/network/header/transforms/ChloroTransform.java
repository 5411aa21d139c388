/*
 * Fetches the MODIS chlorophyll concentration for the task's position, tau, zoom, region and alias
 * and stores it in the header result.
 */
package com.mivabex.android.basemap.network.header.transforms;

import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.basemap.network.header.HeaderRequestResult;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;
import com.mivabex.android.basemap.network.pojo.header.chloro.ChlorophyllReadOut;

public class ChloroTransform {
    public static final String TAG = "ChloroTransform";

    public static void transform(HeaderRequestTask headerRequestTask, HeaderRequestResult requestResult) {
        ChlorophyllReadOut requestedChlorophyllData =
                MapDataClient.get().getChlorophyllReadOutData(
                        headerRequestTask.targetUnits,
                        headerRequestTask.targetLatitude,
                        headerRequestTask.targetLongitude,
                        headerRequestTask.targetTau,
                        headerRequestTask.targetZoom,
                        headerRequestTask.targetRegion,
                        headerRequestTask.targetAlias);

        // Only a reply with point data overwrites chloroConcentration; otherwise the -999 set by
        // JplTransform.transform stays. Temperature and depth are left as JPL filled them.
        if (requestedChlorophyllData != null && requestedChlorophyllData.getModisChloroPointData() != null) {
            requestResult.chloroConcentration = requestedChlorophyllData.getModisChloroPointData().getConcentration();
        }
    }
}
