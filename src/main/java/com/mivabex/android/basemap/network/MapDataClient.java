/*
 * Fetches fishing map data from one REST host through Retrofit: overlay URLs, points of interest,
 * tides, solunar and marine forecasts, point readouts and fishing regions. Each fetch method makes
 * a blocking call on the calling thread, builds its query from the generateMapData helpers, and
 * returns the parsed body, or null after reporting the caught exception through StringUtility.
 * Header requests take a separate path. doHeaderRequest queues HeaderRequestTask objects, which
 * run one at a time on BackgroundThread and report back through onRequestComplete, all under
 * headerRequestLock. One instance, reached through get(), owns the Retrofit client.
 */
package com.mivabex.android.basemap.network;

import com.mivabex.android.FTConst;
import com.mivabex.android.basemap.network.header.HeaderRequestCallback;
import com.mivabex.android.basemap.network.header.HeaderRequestResult;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;
import com.mivabex.android.basemap.network.pojo.header.avhrr.AvhrrAmericasReadOut;
import com.mivabex.android.basemap.network.pojo.header.avhrr.AvhrrOceaniaReadOut;
import com.mivabex.android.basemap.network.pojo.header.chloro.ChlorophyllReadOut;
import com.mivabex.android.basemap.network.pojo.header.jpl.JplReadOut;
import com.mivabex.android.basemap.network.pojo.header.modisSST.ModisSSTReadOut;
import com.mivabex.android.basemap.network.pojo.overlay.BathymetryOverlayDataResponse;
import com.mivabex.android.basemap.network.pojo.overlay.CurrentsOverlayDataResponse;
import com.mivabex.android.basemap.network.pojo.overlay.PointsOfInterestDataResponse;
import com.mivabex.android.basemap.network.pojo.overlay.SeaSurfaceHeightOverlayResponse;
import com.mivabex.android.common.concurrency.BackgroundThread;
import com.mivabex.android.environment.CurrentEnvironment;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.pojo.toolbox.marineforecast.MarineForecastServerApiResponse;
import com.mivabex.android.fishingcore.pojo.toolbox.solunar.SolunarServerApiResponse;
import com.mivabex.android.fishingcore.pojo.toolbox.tides.TidesServerApiResponse;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.user.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Implements HeaderRequestCallback so that each task's result reaches this client first, which
 * decides whether to forward it to the UI callback.
 */
public class MapDataClient implements HeaderRequestCallback {

    /**
     * Monitor held by the request, completion and posting code whenever they read or change the
     * three header queue fields below.
     */
    private final Object headerRequestLock = new Object();
    /**
     * Callback of the most recent doHeaderRequest caller; each call replaces it, and it is cleared
     * once the queue runs empty.
     */
    private HeaderRequestCallback headerUiCallback;
    /**
     * Task currently posted to the background thread, or null when no header request is in flight.
     */
    private HeaderRequestTask currentTask;
    /**
     * At most one waiting task; a newer request overwrites it, so an older waiting task is dropped
     * without ever running.
     */
    private HeaderRequestTask pendingTask;
    /**
     * Retrofit proxy for QaApi, built once in the constructor and shared by every fetch method.
     */
    private QaApi qaApi;

    /**
     * The JVM initializes MapHolder on the first call, so the client and its Retrofit adapter are
     * built then, exactly once.
     */
    public static MapDataClient get() {
        return MapHolder.INSTANCE;
    }

    private MapDataClient() {
        // The base URL is always the production map data endpoint; the environment only decides
        // whether HTTP logging is added.
        qaApi = retrofitAdapter(FTConst.DOMAIN_ENDPOINT_PRODUCTION_MAP_DATA).create(QaApi.class);
    }

    /**
     * Runs one header request at a time; while one is running, the newest request is queued
     * and replaces any request queued before it.
     */
    @SuppressWarnings("unused")
    public void doHeaderRequest(final HeaderRequestTask task, HeaderRequestCallback callback) {
        // Example: A is running and B arrives, so B becomes pending; C then arrives and replaces
        // B, so B never runs, and A's result is not forwarded because a task is waiting.
        synchronized (headerRequestLock) {
            headerUiCallback = callback;

            // Points the task's own callback at this client, so completion goes through the queue
            // logic before the UI sees it.
            task.setHeaderCallback(this);
            if (currentTask != null) {
                pendingTask = task;
            } else {
                currentTask = task;
                // DO THE HTTP REQUEST
                postHeaderTask(task);
            }
        }
    }

    @Override
    public void onRequestComplete(HeaderRequestResult taskResult) {
        synchronized (headerRequestLock) {
            // Forwards only when no newer task waits, so a result that a pending request will
            // supersede is discarded.
            if (pendingTask == null && headerUiCallback != null) {
                headerUiCallback.onRequestComplete(taskResult);
            }
            // Always advances the queue after a report, either starting the pending task or
            // releasing the UI callback.
            maybeDoPendingHeaderTask();
        }
    }

    /**
     * Clears the running slot, then promotes the pending task or, when nothing waits, drops the UI
     * callback. It is reached from onRequestComplete and from the finally block in postHeaderTask.
     */
    private void maybeDoPendingHeaderTask() {
        // Java monitors are reentrant, so taking the lock again while a caller already holds it
        // does not block.
        synchronized (headerRequestLock) {
            if (currentTask != null) {
                currentTask = null;
            }
            if (pendingTask != null) {
                currentTask = pendingTask;
                pendingTask = null;
                // The promoted task is posted while the lock is held; it runs later on the
                // background thread, not inside this call.
                postHeaderTask(currentTask);
            } else {
                // Releases the caller's reference once the queue is idle, so a finished screen is
                // not kept reachable through this singleton.
                headerUiCallback = null;
            }
        }
    }

    /**
     * Runs the task; one that ends without reporting back (no data, an invalid task, an error)
     * still lets the pending task start, so the queue never stalls.
     */
    private void postHeaderTask(final HeaderRequestTask task) {
        // Runs the task on the shared background thread, so doHeaderRequest returns at once.
        BackgroundThread.get().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The task may call onRequestComplete during run, which already advances the
                    // queue.
                    task.run();
                } finally {
                    synchronized (headerRequestLock) {
                        // The identity check stops a second advance: if the task reported during
                        // run, currentTask is already another task or null.
                        if (currentTask == task) {
                            maybeDoPendingHeaderTask();
                        }
                    }
                }
            }
        });
    }

    /**
     * Drops the UI callback so results are no longer forwarded, while queued tasks still run and
     * advance.
     */
    public void clearHeaderCallbackUiReference() {
        if(headerUiCallback != null) {
            headerUiCallback = null;
        }
    }

    /**
     * Sends zoom alone (the "zoom" choice) plus lat and lon, added to the fixed resources and
     * units parameters. It catches every Throwable, so runtime errors also end in a null result.
     */
    public SeaSurfaceHeightOverlayResponse getSeaSurfaceHeightOverlayUrlData(int zoom, double lat, double lon) {
        SeaSurfaceHeightOverlayResponse response = null;
        try {
            Call<SeaSurfaceHeightOverlayResponse> call = qaApi.getSeaSurfaceHeightOverlayUrl(generateMapDataInt(-1, zoom, -1, "zoom"), generateMapDataDbl(lat, lon));
            // Retrofit returns a null body for a non-2xx status, so callers see null both on error
            // statuses and on failures.
            response = call.execute().body();

        } catch (Throwable tr) {
            StringUtility.recordNewRelicError("SS Height Null", tr.toString(), "MapDataClient", "getSeaSurfaceHeightOverlayUrlData");
        }
        return response;
    }

    /**
     * Same pattern as the sea surface height fetch, but only IOException is caught; other
     * exceptions reach the caller.
     */
    public CurrentsOverlayDataResponse getCurrentsOverlayUrlData(int zoom, double lat, double lon) {
        CurrentsOverlayDataResponse response = null;
        try {
            Call<CurrentsOverlayDataResponse> call = qaApi.getCurrentsOverlayUrl(generateMapDataInt(-1, zoom, -1, "zoom"), generateMapDataDbl(lat, lon));
            response = call.execute().body();

        } catch (IOException e) {
            StringUtility.recordNewRelicError("Currents Null", e.toString(), "MapDataClient", "getCurrentsOverlayUrlData");
        }
        return response;
    }

    /**
     * Same zoom and location query against the bathymetry resource; IOException yields null.
     */
    public BathymetryOverlayDataResponse getBathymetryOverlayUrlData(int zoom, double lat, double lon) {
        BathymetryOverlayDataResponse response = null;
        try {
            Call<BathymetryOverlayDataResponse> call = qaApi.getBathymetryOverlayUrl(generateMapDataInt(-1, zoom, -1, "zoom"), generateMapDataDbl(lat, lon));
            response = call.execute().body();

        } catch (IOException e) {
            StringUtility.recordNewRelicError("Bathymetry Null", e.toString(), "MapDataClient", "getBathymetryOverlayUrlData");
        }
        return response;
    }

    /**
     * Takes no parameters; the resource is fixed entirely by the path in QaApi.
     */
    public PointsOfInterestDataResponse getAllPointsOfInterest() {
        PointsOfInterestDataResponse response = null;
        try {
            Call<PointsOfInterestDataResponse> call = qaApi.getPointsOfInterest();
            response = call.execute().body();

        } catch (IOException e) {
            StringUtility.recordNewRelicError("POI Null", e.toString(), "MapDataClient", "getAllPointsOfInterest");
        }
        return response;
    }

    /**
     * The string map carries units with empty region, alias and dir; the integer map holds only
     * tz, set to offsetInSeconds, through the "timeZone" choice.
     */
    public TidesServerApiResponse getTides(int offsetInSeconds, String preferredUnits, double lat, double lon) {
        TidesServerApiResponse body = null;

        try {
            Call<TidesServerApiResponse> call = qaApi.getTidesListingForecast(generateMapDataStr(preferredUnits, "", "", ""), generateMapDataInt(-1, -1, offsetInSeconds, "timeZone"), generateMapDataDbl(lat, lon));
            body = call.execute().body();
        } catch (IOException e) {
            StringUtility.recordNewRelicError("Tides Null", e.toString(), "MapDataClient", "getTides");
        }
        return body;
    }

    /**
     * Built exactly like the tides query, against the solunar product.
     */
    public SolunarServerApiResponse getSolunarForecast(int offset, String units, double lat, double lon) {
        SolunarServerApiResponse body = null;
        try {
            Call<SolunarServerApiResponse> call = qaApi.getSolunarForecast(generateMapDataStr(units, "", "", ""), generateMapDataInt(-1, -1, offset, "timeZone"), generateMapDataDbl(lat, lon));
            body = call.execute().body();
        } catch (IOException e) {
            StringUtility.recordNewRelicError("Solunar Forecast Null", e.toString(), "MapDataClient", "getSolunarForecast");
        }
        return body;
    }

    /**
     * Uses plain query parameters rather than maps, so only lat, lon and units are sent.
     */
    public MarineForecastServerApiResponse getMarineForecast(double lat, double lon, String units) {
        MarineForecastServerApiResponse body = null;
        try {
            // A null or empty units value falls back to the suffix of the user's depth unit
            // setting before the request is built.
            if (units == null || units.equals("")) {
                units = User.get().getDepthUnits().getUnitSuffix();
            }
            Call<MarineForecastServerApiResponse> call = qaApi.getMarineForecast(lat, lon, units);
            body = call.execute().body();
        } catch (IOException e) {
            StringUtility.recordNewRelicError("Marine Forecast Null", e.toString(), "MapDataClient", "getMarineForecast");
        }
        return body;
    }


    private interface QaApi {
        @GET("/v1/fishingtool/?resources=pointsofinterest")
        Call<PointsOfInterestDataResponse> getPointsOfInterest();

        @GET("/v1/fishingtool/?resources=bathymetry&units=e")
        Call<BathymetryOverlayDataResponse> getBathymetryOverlayUrl(@QueryMap Map<String, Integer> zoom, @QueryMap Map<String, Double> location);

        @GET("/v1/fishingtool/?resources=currents&units=e")
        Call<CurrentsOverlayDataResponse> getCurrentsOverlayUrl(@QueryMap Map<String, Integer> zoom, @QueryMap Map<String, Double> location);

        @GET("/v1/fishingtool/?resources=seasurfaceheight&units=e")
        Call<SeaSurfaceHeightOverlayResponse> getSeaSurfaceHeightOverlayUrl(@QueryMap Map<String, Integer> zoom, @QueryMap Map<String, Double> location);

        @GET("/v1/garriza/data?product=tides")
        Call<TidesServerApiResponse> getTidesListingForecast(@QueryMap Map<String, String> units, @QueryMap Map<String, Integer> offset, @QueryMap Map<String, Double> location);

        @GET("/v1/garriza/data?product=solunar")
        Call<SolunarServerApiResponse> getSolunarForecast(@QueryMap Map<String, String> units, @QueryMap Map<String, Integer> offset, @QueryMap Map<String, Double> location);

        @GET("/v1/garriza/data?product=nww3")
        Call<MarineForecastServerApiResponse> getMarineForecast(@Query("lat") double lat, @Query("lon") double lon, @Query("units") String units);

        @GET("/v1/fishingtool/?resources=jplPointData")
        Call<JplReadOut> getJplPointData(@QueryMap Map<String, String> units, @QueryMap Map<String, Double> location);

        @GET("/v1/fishingtool/?resources=avhrrAmericasPointData")
        Call<AvhrrAmericasReadOut> getAvhrrAmericasPointData(@QueryMap Map<String, String> units, @QueryMap Map<String, Integer> tau, @QueryMap Map<String, Double> location);

        /**
         * This and the two MODIS readouts add nocache=true to the fixed query.
         */
        @GET("/v1/fishingtool/?resources=avhrrOceaniaPointData&nocache=true")
        Call<AvhrrOceaniaReadOut> getAvhrrOceaniaPointData(@QueryMap Map<String, String> units, @QueryMap Map<String, Integer> tau, @QueryMap Map<String, Double> location);

        @GET("/v1/fishingtool/?resources=modisChloroPointData&nocache=true")
        Call<ChlorophyllReadOut> getModisChloroPointData(@QueryMap Map<String, String> units, @QueryMap Map<String, Integer> tau, @QueryMap Map<String, Double> location);

        @GET("/v1/fishingtool/?resources=modisSSTPointData&nocache=true")
        Call<ModisSSTReadOut> getModisSstPointData(@QueryMap Map<String, String> units, @QueryMap Map<String, Integer> tau, @QueryMap Map<String, Double> location);

        /**
         * The region id travels as the dir parameter, as a long rather than through the string
         * map.
         */
        @GET("/v1/fishingtool/?resources=fishingRegion")
        Call<FishingCoreRegion> getFishingRegionCoreByGarriZaId(@Query("dir") long id);
    }


    /**
     * Always puts all four keys, even empty ones. The readouts pass real region, alias and dir
     * values, while the forecasts pass empty strings.
     */
    public Map<String, String> generateMapDataStr(String units, String region, String alias, String dir) {
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("units", units);
        tempMap.put("region", region);
        tempMap.put("alias", alias);
        tempMap.put("dir", dir);
        return tempMap;
    }

    /**
     * Java matches cases by value, not order, so default placed mid-switch still covers only
     * unlisted choices. Example: "tau" gives {tau}, "zoom" gives {zoom}, "timeZone" gives {tz:
     * offset}, and "default" gives {tau, zoom}. The -1 placeholders callers pass for unused
     * arguments never reach the map. A null choice throws NullPointerException.
     */
    public Map<String, Integer> generateMapDataInt(int tau, int zoom, int offset, String choice) {
        Map<String, Integer> tempMap = new HashMap<>();
        switch (choice) {
            case "timeZone":
                tempMap.put("tz", offset);
                break;
            default:
                tempMap.put("tau", tau);
                tempMap.put("zoom", zoom);
                break;
            case "tau":
                tempMap.put("tau", tau);
                break;
            case "zoom":
                tempMap.put("zoom", zoom);
                break;
        }
        return tempMap;
    }

    /**
     * The shared location map used by every endpoint except the marine forecast and fishing
     * region.
     */
    public Map<String, Double> generateMapDataDbl(double lat, double lon) {
        Map<String, Double> tempMap = new HashMap<>();
        tempMap.put("lat", lat);
        tempMap.put("lon", lon);
        return tempMap;
    }


    /*---------------  Readout Endpoints Below Here  ---------------*/

    public JplReadOut getJplReadOutData(String units, double lat, double lon) {
        // JPL readouts send only the string map and location, with no tau or zoom.
        JplReadOut jplBody = null;
        try {
            Call<JplReadOut> jplCall = qaApi.getJplPointData(generateMapDataStr(units, "", "", ""), generateMapDataDbl(lat, lon));
            jplBody = jplCall.execute().body();
        } catch (IOException e) {
            StringUtility.recordNewRelicError("JPL Readout Null", e.toString(), "MapDataClient", "getJplReadOutData");
        }
        return jplBody;
    }

    public AvhrrAmericasReadOut getAvhrrAmericasReadOutData(String units, double lat, double lon, int tau, String region, String alias, String dir) {
        AvhrrAmericasReadOut result = null;
        try {
            // Sends tau only; zoom is passed as -1 and dropped by the "tau" choice.
            result = qaApi.getAvhrrAmericasPointData(generateMapDataStr(units, region, alias, dir), generateMapDataInt(tau, -1, -1, "tau"), generateMapDataDbl(lat, lon)).execute().body();
        } catch (IOException e) {
            StringUtility.recordNewRelicError("Avhhr Americas Null", e.toString(), "MapDataClient", "getAvhrrAmericasReadOutData");
        }
        return result;
    }

    public AvhrrOceaniaReadOut getAvhrrOceaniaReadOutData(String units, double lat, double lon, int tau, String region, String alias, String dir) {
        AvhrrOceaniaReadOut result = null;
        try {
            // Same arguments as the Americas readout, against the Oceania resource.
            result = qaApi.getAvhrrOceaniaPointData(generateMapDataStr(units, region, alias, dir), generateMapDataInt(tau, -1, -1, "tau"), generateMapDataDbl(lat, lon)).execute().body();
        } catch (IOException e) {
            StringUtility.recordNewRelicError("AvhhrOceania  Null", e.toString(), "MapDataClient", "getAvhrrOceaniaReadOutData");
        }

        return result;
    }

    public ChlorophyllReadOut getChlorophyllReadOutData(String units, double lat, double lon, int tau, int zoom, String region, String alias) {
        ChlorophyllReadOut result = null;
        try {
            // The "default" choice sends both tau and zoom; dir is left empty in the string map.
            result = qaApi.getModisChloroPointData(generateMapDataStr(units, region, alias, ""), generateMapDataInt(tau, zoom, -1, "default"), generateMapDataDbl(lat, lon)).execute().body();
        } catch (IOException e) {
            StringUtility.recordNewRelicError("Chlorophyll Null", e.toString(), "MapDataClient", "getChlorophyllReadOutData");
        }
        return result;
    }

    public ModisSSTReadOut getModisSSTReadOutData(String units, double lat, double lon, int tau, int zoom, String region, String alias) {
        ModisSSTReadOut result = null;
        try {
            // Mirrors the chlorophyll readout, including tau and zoom, against the MODIS SST
            // resource.
            result = qaApi.getModisSstPointData(generateMapDataStr(units, region, alias, ""), generateMapDataInt(tau, zoom, -1, "default"), generateMapDataDbl(lat, lon)).execute().body();
        } catch (IOException e) {
            StringUtility.recordNewRelicError("Modis Null", e.toString(), "MapDataClient", "getModisSSTReadOutData");
        }
        return result;
    }

    public FishingCoreRegion getFishingCoreRegion(long dir) {
        FishingCoreRegion response = null;
        // The call is built before the try block, so only its execution is guarded.
        Call<FishingCoreRegion> regionCall = qaApi.getFishingRegionCoreByGarriZaId(dir);
        try {
            Response<FishingCoreRegion> retrofitResponse = regionCall.execute();
            // Unlike the other fetches, it checks the status itself instead of relying on a null
            // body.
            if (retrofitResponse.isSuccessful()) {
                response = retrofitResponse.body();
            } else {
                //TODO add some type of handling for a bad response
                ResponseBody response1 = retrofitResponse.errorBody();
                // Hands the error body to a FishingCoreRegion constructor, so a non-2xx status
                // still yields an object rather than null; null is returned only after an
                // IOException.
                response = new FishingCoreRegion(response1);

            }
        } catch (IOException e) {
            StringUtility.recordNewRelicError("FishingCoreRegion Null", e.toString(), "MapDataClient", "getFishingCoreRegion");
        }

        return response;
    }

    /**
     * Builds the single Retrofit instance; in the dev environment every request and response is
     * logged at BODY level, which includes headers and bodies.
     */
    private Retrofit retrofitAdapter(String domainEndpoint) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Retrofit retrofit;

        if (CurrentEnvironment.getEnvironment().isDevEnvironment) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(domainEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        return retrofit;
    }

    /**
     * Holder class for the singleton; INSTANCE is created when MapHolder is first initialized,
     * which happens on the first get() call.
     */
    private static class MapHolder {
        private static final MapDataClient INSTANCE = new MapDataClient();
    }
}
