/*
 * Sends the two map-data requests over Retrofit, OkHttp and Gson: one fetches every region, the
 * other finds the region nearest a GPS point. The private constructor builds the Retrofit service
 * for each instance. Each public method enqueues one call and hands the reply or failure straight
 * to the caller's callback. Both requests run asynchronously, and on Android Retrofit delivers
 * their callbacks on the main thread.
 */
package com.mivabex.android.region.network;

import com.mivabex.android.FTConst;
import com.mivabex.android.environment.CurrentEnvironment;
import com.mivabex.android.region.network.lookup.RegionLookUp;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RegionsLocationClient {
    private LocationAPI locationAPI;

    private static final String
            SERVER_BASE_PATH= FTConst.DOMAIN_ENDPOINT_PRODUCTION_MAP_DATA;

    /**
     * Returns a new client on every call with nothing cached, so each call rebuilds OkHttp and
     * Retrofit. Callers that keep one instance avoid that work.
     */
    public static RegionsLocationClient get() {
        return new RegionsLocationClient();
    }

    private RegionsLocationClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // In the dev environment, logs each request and response with full bodies. Other
        // environments add no interceptor.
        if (CurrentEnvironment.getEnvironment().isDevEnvironment) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
        }

        // Uses a default Gson converter, so JSON keys map by field name or @SerializedName, and
        // @Expose does not filter anything.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(SERVER_BASE_PATH)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.build())
                        .build();
        locationAPI = retrofit.create(RegionsLocationClient.LocationAPI.class);
    }

    /**
     * Forwards onResponse and onFailure unchanged. A non-2xx reply still reaches onResponse, so
     * the caller must check response.isSuccessful() and a possibly null body.
     */
    public void getAllLocations(final Callback<RegionList> callback) {
        Call<RegionList> call = locationAPI.getAllLocations();
        call.enqueue(new Callback<RegionList>() {
            @Override
            public void onResponse(Call<RegionList> call, Response<RegionList> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<RegionList> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Sends lat and lon as query parameters and passes the RegionLookUp reply or the failure to
     * the callback as is.
     */
    public void getClosestRegion(double lat, double lon, final Callback<RegionLookUp> callback) {
        Call<RegionLookUp> call = locationAPI.useGPSCoordinatesToFindNearestRegion(lat,lon);
        call.enqueue(new Callback<RegionLookUp>() {
            @Override
            public void onResponse(Call<RegionLookUp> call, Response<RegionLookUp> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<RegionLookUp> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    private interface LocationAPI {
        /**
         * The path begins with a slash, so Retrofit resolves it against the host of
         * SERVER_BASE_PATH and drops any path that the base URL has.
         */
        @GET("/v1/fishingtool/?resources=globalRegion&region=all")
        Call<RegionList> getAllLocations();

        /**
         * Retrofit appends the parameters to the fixed query. For example, lat 45.5 and lon -122.6
         * give ...resources=regionLookup&lat=45.5&lon=-122.6.
         */
        @GET("/v1/fishingtool/?resources=regionLookup")
        Call<RegionLookUp> useGPSCoordinatesToFindNearestRegion(
                @Query("lat") double latitude,
                @Query("lon") double longitude
        );
    }
}
