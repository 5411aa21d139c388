/*
 * Builds and runs one background lookup of point data for a map location, then hands a filled
 * HeaderRequestResult to a registered callback. StaticFactory picks a factory per imagery type,
 * and each factory copies only the fields that type's queries need, leaving the rest at the -999
 * or null markers. run() first fetches JPL point data through MapDataClient, retrying while it
 * comes back null, converts it with JplTransform, lets a per-type transform overwrite or add
 * fields, and delivers the result. The callback is shared state guarded by the task's own monitor:
 * it must be set before run() for retries or delivery to happen, and clearing it cancels both.
 */
package com.mivabex.android.basemap.network.header;

import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.basemap.network.header.transforms.AvhrrTransform;
import com.mivabex.android.basemap.network.header.transforms.ChloroTransform;
import com.mivabex.android.basemap.network.header.transforms.JplTransform;
import com.mivabex.android.basemap.network.header.transforms.ModisTransform;
import com.mivabex.android.basemap.network.header.transforms.TrueColorTransform;
import com.mivabex.android.basemap.network.pojo.header.jpl.JplReadOut;
import com.mivabex.android.common.units.DepthUnits;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.user.User;

public class HeaderRequestTask implements Runnable {
    /**
     * Must be a primary imagery type for run() to proceed, as checked by isValid().
     */
    public IteratedImageryTypeEnum forWhichType = null;
    /**
     * -999 marks an unset coordinate; isValid() rejects the task if either coordinate still holds
     * it.
     */
    public double targetLatitude = -999.0;
    public double targetLongitude = -999.0;
    /**
     * Only the Chlorophyll and MODIS factories set zoom, while tau is set by those and the AVHRR
     * ones; isValid() checks neither.
     */
    public int targetZoom = -999;
    public int targetTau = -999;
    public String targetAlias = null;
    public String targetRegion = null;
    public String targetUnits = null;
    /**
     * Set only by the AVHRR factories; AvhrrTransform forwards it with its query.
     */
    public String garriZaId = null;
    /**
     * Null means either no listener was registered or the task was cancelled, and in both cases
     * the JPL retry loop is skipped and delivery is suppressed.
     */
    private HeaderRequestCallback callback;
    /**
     * Extra JPL attempts after the first null reply, one second apart: with 5, up to six requests
     * and about five seconds of sleep.
     */
    private static final int JPL_RETRIES = 5;

    public static class StaticFactory {

        private StaticFactory() {
        }

        /**
         * Maps the imagery type to its factory and returns null for any other type, so callers
         * must check the result; a null type throws NullPointerException from the switch. Both
         * AVHRR branches pass modisAlias as the AVHRR alias, while the region argument is chosen
         * by type.
         */
        public static HeaderRequestTask getCurrent(IteratedImageryTypeEnum forWhichImagery, String targetUnits,
                                                   double targetLatitude, double targetLongitude,
                                                   int tau, int targetZoom,
                                                   String avhrrRegion, String modisRegion, String modisAlias,
                                                   String garriZaId) {
            HeaderRequestTask retrieveTask = null;
            switch (forWhichImagery) {
                case CloudsFreeShaded:
                case CloudsFreeShadedFahrenheitContours:
                case CloudsFreeShadedCelsiusContours:
                    retrieveTask = createJplHeaderRequestTask(forWhichImagery,
                            targetUnits, targetLatitude, targetLongitude);
                    break;
                case Chlorophyll:
                    retrieveTask = createChlorophyllHeaderRequestTask(targetUnits,
                            targetLatitude, targetLongitude, tau, targetZoom, modisRegion, modisAlias);
                    break;
                case SstAvhrrOceania:
                    retrieveTask = createAvhrrOceaniaHeaderRequestTask(targetUnits,
                            targetLatitude, targetLongitude, tau, avhrrRegion, modisAlias, garriZaId);
                    break;
                case SstAvhrrAmericas:
                    retrieveTask = createAvhrrAmericasHeaderRequestTask(targetUnits,
                            targetLatitude, targetLongitude, tau, avhrrRegion, modisAlias, garriZaId);
                    break;
                case SstModis:
                    retrieveTask = createModisSSTHeaderRequestTask(targetUnits,
                            targetLatitude, targetLongitude, tau, targetZoom, modisRegion, modisAlias);
                    break;
                case TrueColorAqua:
                case TrueColorTerra:
                    retrieveTask = createTrueColorHeaderRequestTask(forWhichImagery,
                            targetUnits, targetLatitude, targetLongitude);
                    break;
                default:
                    retrieveTask = null;
                    break;
            }
            return retrieveTask;
        }


        /**
         * Clouds-free types need only units and a position, because run() makes no request beyond
         * the JPL fetch for them; tau, zoom and region stay at their markers.
         */
        public static HeaderRequestTask createJplHeaderRequestTask(IteratedImageryTypeEnum forWhichType, String forInputUnits,
                                                                   double chartLatitude, double chartLongitude) {
            HeaderRequestTask retrieveData = new HeaderRequestTask();
            retrieveData.forWhichType = forWhichType;
            retrieveData.targetUnits = forInputUnits;
            retrieveData.targetLatitude = chartLatitude;
            retrieveData.targetLongitude = chartLongitude;
            return retrieveData;
        }

        /**
         * MODIS SST queries need tau, zoom, region and alias in addition to the position;
         * garriZaId is left null.
         */
        public static HeaderRequestTask createModisSSTHeaderRequestTask(String forInputUnits, double chartLatitude,
                                                                        double chartLongitude, int tau, int chartZoom,
                                                                        String modisRegion, String modisAlias) {

            HeaderRequestTask retrieveData = new HeaderRequestTask();
            retrieveData.forWhichType = IteratedImageryTypeEnum.SstModis;
            retrieveData.targetUnits = forInputUnits;
            retrieveData.targetLatitude = chartLatitude;
            retrieveData.targetLongitude = chartLongitude;
            retrieveData.targetTau = tau;
            retrieveData.targetRegion = modisRegion;
            retrieveData.targetAlias = modisAlias;
            retrieveData.targetZoom = chartZoom;
            return retrieveData;
        }

        /**
         * Sets the same fields as the MODIS SST factory; only the type differs, which routes run()
         * to ChloroTransform instead of ModisTransform.
         */
        public static HeaderRequestTask createChlorophyllHeaderRequestTask(String forInputUnits, double chartLatitude,
                                                                        double chartLongitude, int tau, int chartZoom,
                                                                        String modisRegion, String modisAlias) {

            HeaderRequestTask retrieveData = new HeaderRequestTask();
            retrieveData.forWhichType = IteratedImageryTypeEnum.Chlorophyll;
            retrieveData.targetUnits = forInputUnits;
            retrieveData.targetLatitude = chartLatitude;
            retrieveData.targetLongitude = chartLongitude;
            retrieveData.targetTau = tau;
            retrieveData.targetRegion = modisRegion;
            retrieveData.targetAlias = modisAlias;
            retrieveData.targetZoom = chartZoom;
            return retrieveData;
        }


        /**
         * AVHRR queries carry tau, region, alias and garriZaId but no zoom, so targetZoom stays
         * -999.
         */
        public static HeaderRequestTask createAvhrrAmericasHeaderRequestTask(String forInputUnits, double chartLatitude,
                                                                             double chartLongitude, int tau,
                                                                             String avhrrRegion,
                                                                             String avhrrAlias,
                                                                             String garriZaId) {
            HeaderRequestTask retrieveData = new HeaderRequestTask();
            retrieveData.forWhichType = IteratedImageryTypeEnum.SstAvhrrAmericas;
            retrieveData.targetUnits = forInputUnits;
            retrieveData.targetLatitude = chartLatitude;
            retrieveData.targetLongitude = chartLongitude;
            retrieveData.targetTau = tau;
            retrieveData.targetRegion = avhrrRegion;
            retrieveData.targetAlias = avhrrAlias;
            retrieveData.garriZaId = garriZaId;
            return retrieveData;
        }

        /**
         * Identical to the Americas factory except for the type, which makes AvhrrTransform call
         * the Oceania query instead.
         */
        public static HeaderRequestTask createAvhrrOceaniaHeaderRequestTask(String forInputUnits, double chartLatitude,
                                                                            double chartLongitude, int tau,
                                                                            String avhrrRegion,
                                                                            String avhrrAlias,
                                                                            String garriZaId) {
            HeaderRequestTask retrieveData = new HeaderRequestTask();
            retrieveData.forWhichType = IteratedImageryTypeEnum.SstAvhrrOceania;
            retrieveData.targetUnits = forInputUnits;
            retrieveData.targetLatitude = chartLatitude;
            retrieveData.targetLongitude = chartLongitude;
            retrieveData.targetTau = tau;
            retrieveData.targetRegion = avhrrRegion;
            retrieveData.targetAlias = avhrrAlias;
            retrieveData.garriZaId = garriZaId;
            return retrieveData;
        }

        /**
         * True-color tasks still need the JPL fetch to get past run()'s null check, so units and
         * position are set; TrueColorTransform later blanks the temperature.
         */
        public static HeaderRequestTask createTrueColorHeaderRequestTask(IteratedImageryTypeEnum forWhichType,
                                                                         String forInputUnits, double chartLatitude,
                                                                         double chartLongitude) {
            HeaderRequestTask retrieveData = new HeaderRequestTask();
            retrieveData.forWhichType = forWhichType;
            retrieveData.targetUnits = forInputUnits;
            retrieveData.targetLatitude = chartLatitude;
            retrieveData.targetLongitude = chartLongitude;
            return retrieveData;
        }

    }


    /**
     * Treats a null callback as cancelled, so a task whose callback was never set also counts as
     * cancelled.
     */
    public boolean uiCallbackCancelled() {
        synchronized (this) {
            return callback == null;
        }
    }

    /**
     * Because delivery also holds this lock, a delivery already in progress finishes before this
     * returns, and none starts afterwards.
     */
    public void cancelUiCallback() {
        synchronized (this) {
            callback = null;
        }
    }

    /**
     * Calls the listener while holding this task's lock, on the thread that called this method, so
     * a cancelUiCallback() from another thread waits until onRequestComplete returns.
     */
    public void maybeCallbackToUi(HeaderRequestResult requestResult) {
        synchronized (this) {
            if (callback != null) {
                callback.onRequestComplete(requestResult);
            }
        }
    }

    /**
     * Must be called before run(); otherwise the retry loop is skipped and the result is dropped.
     */
    public void setHeaderCallback(HeaderRequestCallback forCallback) {
        synchronized (this) {
            callback = forCallback;
        }
    }

    /**
     * Zoom, tau, region and alias are not checked, so tasks from factories that leave them unset
     * still pass.
     */
    private boolean isValid() {
        return forWhichType != null && IteratedImageryTypeEnum.isPrimaryImageryType(forWhichType) &&
                targetLatitude != -999.0 && targetLongitude != -999.0;
    }

    @Override
    public void run() {
        // Invalid tasks exit without calling back, so the UI gets no result for them (MapDataClient
        // still starts the next request).
        if (!isValid()) {
            return;
        }
        // Created before the fetch but filled only after JPL data arrives, with
        // JplTransform.transform setting the shared fields first.
        HeaderRequestResult requestResult = new HeaderRequestResult();
				/*
				 * Get Header data
				 * - The Header reflects data for only one imagery type:
				 * Clouds-free, Chlorophyll, True Color, AVHRR, or MODIS SST.
				 */
        JplReadOut requestedJplData = null;
        try {
            requestedJplData = MapDataClient.get().getJplReadOutData(
                    targetUnits, targetLatitude, targetLongitude);

            /*
             * To ensure the data is available in the backend, requests that
             * return null will be resubmitted, a second apart, until the data is
             * available, JPL_RETRIES tries have failed or the request is cancelled by the UI
             */
            if (requestedJplData == null) {
                boolean autoEndLoop = true;
                int retries = 0;
                // retries++ compares before incrementing: retries 0 through 4 pass and 5 fails,
                // giving five more attempts. Cancellation is checked before each sleep, so a
                // cancel takes effect after at most one more request.
                while (!uiCallbackCancelled() && autoEndLoop && retries++ < JPL_RETRIES) {
                    // An interrupt here throws InterruptedException, which the catch below handles
                    // like any other failure.
                    Thread.sleep(1000);
                    requestedJplData = MapDataClient.get()
                            .getJplReadOutData(targetUnits, targetLatitude, targetLongitude);
                    if (requestedJplData != null) {
                        // Stops on the first non-null reply without using the remaining attempts.
                        autoEndLoop = false;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one during retries, is recorded and treated as no data,
            // which ends the run with no callback (MapDataClient then starts the next request).
            StringUtility.recordNewRelicError("Get JPL Data)", e.toString(), "HeaderRequestTask", "run");
            requestedJplData = null;
        }


        // Read once here so that JplTransform and the SST transforms format with the same units.
        TemperatureUnits tempUnits = User.get().getTemperatureUnits();
        DepthUnits depthUnits = User.get().getDepthUnits();

        // Covers both a null reply after all retries and a loop ended by cancellation; either way
        // no callback is made.
        if (requestedJplData == null) {
            return;
        }

        //Clean up the raw data
        JplReadOut transformedJplData = JplTransform.transformJplReadOut(requestedJplData,
                tempUnits, depthUnits);

        // Fills type, position, depth and temperature from JPL and resets chloroConcentration to
        // -999, so the per-type steps below only overwrite what differs.
        JplTransform.transform(this, requestResult, transformedJplData);

        // The chlorophyll, AVHRR and MODIS branches each make a second request through
        // MapDataClient on this same thread, after the JPL one.
        switch (forWhichType) {
            case Chlorophyll:
                ChloroTransform.transform(this, requestResult);
                break;
            case SstAvhrrOceania:
            case SstAvhrrAmericas:
                AvhrrTransform.transform(this, requestResult, tempUnits);
                break;
            case SstModis:
                ModisTransform.transform(this, requestResult, tempUnits);
                break;
            case CloudsFreeShaded:
            case CloudsFreeShadedFahrenheitContours:
            case CloudsFreeShadedCelsiusContours:
                // Clouds-free types show the JPL temperature directly, so validity comes from it:
                // Math.round maps any value in [-999.5, -998.5) to -999, so a reading of -999.0
                // gives false.
                requestResult.isValidTemperature = Math.round(requestResult.displayTemperatureValue) != -999;
                break;
            case TrueColorAqua:
            case TrueColorTerra:
                // Temperature becomes -999 with no suffix, while isValidTemperature keeps its
                // default of true.
                TrueColorTransform.transform(requestResult);
                break;
            default:
                // A type without a branch yields no result and so no callback.
                requestResult = null;
                break;
        }

        if (requestResult == null) {
            return;
        }


		/*
		 * Deliver results back to caller (UI cleanup).
		 */
        maybeCallbackToUi(requestResult);
    }


}
