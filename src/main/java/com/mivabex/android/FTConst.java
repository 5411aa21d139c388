package com.mivabex.android;

import com.mivabex.android.common.units.DepthUnits;

/**
 * App-wide constants of the map-data API.
 */
public class FTConst {
    /**
     * Only static members, so there are no instances.
     */
    private FTConst() { }

    /**
     * Base URL of the map-data host (the /v1/fishingtool/ and /v1/garriza/ endpoints). It is the
     * system property "ft.server" when set (e.g. a stand-in server on this machine), else the
     * production host. Read when this class is first used; it may also be set before the clients
     * are first built (MapDataClient.get(), RegionsLocationClient).
     */
    public static String DOMAIN_ENDPOINT_PRODUCTION_MAP_DATA =
            System.getProperty("ft.server", "https://mapdata.mivabex.example/");

    /**
     * The "units" query value of the forecast endpoints: "m" for metric depths, "e" (English)
     * otherwise, as TemperatureUnits.getAsParamQuery() does for temperatures.
     */
    public static String getQueryParamUnitsSuffix(DepthUnits depthUnits) {
        // Any value other than Meters, including null, gives "e". For example, Meters gives
        // "units=m".
        return depthUnits == DepthUnits.Meters ? "m" : "e";
    }
}
