/*
 * Defines a UiTask whose onRun fetches either a marine forecast or combined solunar and tide data
 * for one coordinate, then wraps the transformed view model in a ForecastResult. The nested
 * Factory chooses the mode by passing code 1 or 2, and onRun switches on that code. The depth-unit
 * query suffix is read from the current user once, at construction. When a needed response comes
 * back null, the task returns null rather than a result flagged with the -999 error code.
 */
package com.mivabex.android.toolbox.Forecast;

import com.mivabex.android.FTConst;
import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.common.concurrency.UiTask;
import com.mivabex.android.common.concurrency.UiTaskCallback;
import com.mivabex.android.fishingcore.pojo.toolbox.marineforecast.MarineForecastServerApiResponse;
import com.mivabex.android.fishingcore.pojo.toolbox.solunar.SolunarServerApiResponse;
import com.mivabex.android.fishingcore.pojo.toolbox.tides.TidesServerApiResponse;
import com.mivabex.android.fishingcore.service.FishingCoreRegionService;
import com.mivabex.android.fishingcore.transform.ForecastParser;
import com.mivabex.android.toolbox.viewmodel.MarineForecastPojoViewModelTransform;
import com.mivabex.android.toolbox.viewmodel.SolunarTidesPojoViewModelTransform;
import com.mivabex.android.user.User;

public class ForecastTask extends UiTask<ForecastResult> {
    private final double latitude;
    private final double longitude;
    /**
     * Mode code: 1 means marine forecast and 2 means solunar plus tides; any other value makes
     * onRun return null.
     */
    private final int whichTask;
    private final String unitsParam;



    /*
    Internals
     */

    protected ForecastTask(UiTaskCallback<ForecastResult> callback, int whichTask, double latitude, double longitude) {
        super(callback);
        this.whichTask = whichTask;
        // Captured at construction, so a units change made after the task is created does not
        // affect its requests.
        this.unitsParam = FTConst.getQueryParamUnitsSuffix(User.get().getDepthUnits());
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected ForecastResult onRun() {

        switch (whichTask) {
            case 2:
                return getSolunarTidesViewModel();

            case 1:
                return getMarineForecastViewModel();

            default:
                break;
        }

        return null;
    }

    private ForecastResult getSolunarTidesViewModel() {
        // Computed once from the current region and reused for both requests below.
        int timeZoneOffset = ForecastParser.getFishingCoreTimeZoneOffset(FishingCoreRegionService.get().getCurrentFishingCoreRegion());
        SolunarServerApiResponse solunars = MapDataClient.get().getSolunarForecast(timeZoneOffset, this.unitsParam, latitude, longitude);
        TidesServerApiResponse tides = MapDataClient.get().getTides(timeZoneOffset, this.unitsParam, this.latitude, this.longitude);
        // The combined view model needs both responses, so if either one is null the whole result
        // is null, even when the other fetch succeeded.
        if (null != solunars && null != tides)
            return new ForecastResult(this.whichTask, SolunarTidesPojoViewModelTransform.transform(solunars, tides));
        else
            return null;
    }

    private ForecastResult getMarineForecastViewModel() {
        // Unlike the solunar and tide calls, this request takes no time-zone offset and puts the
        // units suffix last.
        MarineForecastServerApiResponse forecast = MapDataClient.get().getMarineForecast(latitude, longitude, this.unitsParam);
        if (null != forecast)
            return new ForecastResult(this.whichTask, MarineForecastPojoViewModelTransform.transform(latitude, longitude, forecast));
        else
            return null;
    }



    /*
    Class Factory
     */

    static class Factory {

        /**
         * The codes passed here must match the case labels in onRun.
         */
        public static ForecastTask getMarineForecastTask(UiTaskCallback<ForecastResult> callback, double latitude, double longitude) {
            return new ForecastTask(callback, 1, latitude, longitude);
        }
        public static ForecastTask getSolunarTidesForecastTask(UiTaskCallback<ForecastResult> callback, double latitude, double longitude) {
            return new ForecastTask(callback, 2, latitude, longitude);
        }

    }

}
