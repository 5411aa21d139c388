/*
 * Declares the Retrofit suspend endpoints for surf forecast data. Each method makes one GET to a
 * path constant from the companion object and returns the response body parsed into its model
 * type. Spot endpoints take a spotId and a days count, and some also take intervalHours and an
 * optional start date. Region endpoints take a subregionId instead. Every call sends a
 * force_disable_cache header that the caller chooses and an include_units header that defaults to
 * true. Because the methods suspend, they must be called from a coroutine, and a Retrofit instance
 * supplies the implementation.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.ForecastOverview
import com.solvenex.wavetrakapi.models.ForecastRatingData
import com.solvenex.wavetrakapi.models.PrimarySpotRegionResponse
import com.solvenex.wavetrakapi.models.RegionOverviewResponse
import com.solvenex.wavetrakapi.models.forecast.ConditionsResponse
import com.solvenex.wavetrakapi.models.forecast.ScorinessResponse
import com.solvenex.wavetrakapi.models.forecast.SunlightTimesResponse
import com.solvenex.wavetrakapi.models.forecast.SwellResponse
import com.solvenex.wavetrakapi.models.forecast.SwellSpectraResponse
import com.solvenex.wavetrakapi.models.forecast.TidesResponse
import com.solvenex.wavetrakapi.models.forecast.WaveResponse
import com.solvenex.wavetrakapi.models.forecast.WeatherResponse
import com.solvenex.wavetrakapi.models.forecast.WindResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import java.time.LocalDate
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Forecast Service API
 *
 * Interface to define rest methods for the forecast calls.
 */
interface ForecastService : Service {
    /**
     * Get forecast data path. Returns spot forecast data from specified spot list.
     *
     * @param spotIdsCommaSeparated Comma separated string of fav ids.
     */
    @GET(PATH_FORECAST_OVERVIEW)
    suspend fun getForecastOverview(
        @Query("spotIds") spotIdsCommaSeparated: String,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): ForecastOverview

    /**
     * Get Regional forecast data.
     *
     * @param subregionId id of the subregion
     */
    @GET(PATH_REGIONAL_FORECAST_CONDITIONS)
    suspend fun getRegionForecastConditions(
        @Query("subregionId") subregionId: String,
        @Query("days") days: Int,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): ConditionsResponse

    /**
     * Forecast call for the Star Rating.
     * @param spotId: Id of the spot
     * @param days: Number of days to fetch
     * @param start: Start date to fetch from
     */
    @GET(PATH_FORECAST_RATING)
    suspend fun getForecastRating(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Query("start") start: LocalDate?,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): ForecastRatingData

    /**
     * Fetches swell data for one spot over the given number of days. The Kotlin parameter interval
     * is sent under the query name intervalHours. If start is null, Retrofit leaves the start
     * parameter out of the URL entirely.
     */
    @GET(PATH_SWELL_CONDITIONS)
    suspend fun getSwellConditions(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Query("intervalHours") interval: Int,
        @Query("start") start: LocalDate?,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): SwellResponse

    /**
     * Sends only spotId and days. No start or interval parameter exists for this call, so the
     * caller cannot shift or resample its window.
     */
    @GET(PATH_FORECAST_SCORINESS)
    suspend fun getScoriness(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): ScorinessResponse

    /**
     * Retrofit turns start into a query string using its string conversion. That is toString,
     * which gives yyyy-MM-dd for LocalDate, unless a registered converter supplies another format.
     * A null start drops the parameter.
     */
    @GET(PATH_FORECAST_SUNLIGHT)
    suspend fun getSunlightTimes(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Query("start") start: LocalDate?,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): SunlightTimesResponse

    /**
     * Returns the same ConditionsResponse type as getRegionForecastConditions, so one model serves
     * both. This call is keyed by spotId and goes to the spots conditions path instead of the
     * regions one.
     */
    @GET(PATH_SPOT_FORECAST_CONDITIONS)
    suspend fun getSpotForecastConditions(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): ConditionsResponse

    /**
     * Looks up a region overview by spotId, not by subregionId, on PATH_REGION_OVERVIEW.
     */
    @GET(PATH_REGION_OVERVIEW)
    suspend fun getRegionOverview(
        @Query("spotId") spotId: String,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): RegionOverviewResponse

    /**
     * PATH_REGION_PRIMARY_SPOT is the region overview path plus a trailing slash. So this request,
     * keyed by subregionId, ends in a slash, while getRegionOverview's does not.
     */
    @GET(PATH_REGION_PRIMARY_SPOT)
    suspend fun getRegionPrimarySpot(
        @Query("subregionId") subregionId: String,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): PrimarySpotRegionResponse

    /**
     * Takes the same query set as getSurfConditions: spotId, days, intervalHours and an optional
     * start, returning tide data.
     */
    @GET(PATH_TIDES)
    suspend fun getTides(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Query("intervalHours") interval: Int,
        @Query("start") start: LocalDate?,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): TidesResponse

    /**
     * Weather accepts an interval but no start parameter, so its window always begins wherever the
     * server places it.
     */
    @GET(PATH_WEATHER_CONDITIONS)
    suspend fun getWeatherConditions(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Query("intervalHours") interval: Int,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): WeatherResponse

    /**
     * This is the only method here with the corrected flag. Retrofit writes Boolean query and
     * header values with toString, so the URL gets corrected=true or corrected=false.
     */
    @GET(PATH_WIND_CONDITIONS)
    suspend fun getWindConditions(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Query("intervalHours") interval: Int,
        @Query("start") start: LocalDate?,
        @Query("corrected") corrected: Boolean,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): WindResponse

    /**
     * Spectra takes days and an optional start but no interval.
     */
    @GET(PATH_FORECAST_SWELL_SEPCTRA)
    suspend fun getSwellSpectra(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Query("start") start: LocalDate?,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): SwellSpectraResponse

    /**
     * Surf conditions are parsed into WaveResponse, not into a type named after surf.
     */
    @GET(PATH_SURF_CONDITIONS)
    suspend fun getSurfConditions(
        @Query("spotId") spotId: String,
        @Query("days") days: Int,
        @Query("intervalHours") interval: Int,
        @Query("start") start: LocalDate?,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): WaveResponse

    /**
     * The paths are const vals because annotation arguments must be compile-time constants. Each
     * starts with a slash, so Retrofit resolves it against the host root of the base URL and drops
     * any path the base URL has. PATH_FORECAST_RATING and PATH_REGION_PRIMARY_SPOT end in a slash,
     * so their request URLs do too.
     */
    companion object {
        /**
         * /kbyg/spots/forecasts/surf
         */
        const val PATH_SURF_CONDITIONS = "/kbyg/spots/forecasts/surf"

        /**
         * /kbyg/spots/forecasts/weather
         */
        const val PATH_WEATHER_CONDITIONS = "/kbyg/spots/forecasts/weather"

        /**
         * /kbyg/spots/forecasts/tides
         */
        const val PATH_TIDES = "/kbyg/spots/forecasts/tides"

        /**
         * /kbyg/spots/forecasts/swells
         */
        const val PATH_SWELL_CONDITIONS = "/kbyg/spots/forecasts/swells"

        /**
         * /kbyg/spots/forecasts/scoriness
         */
        const val PATH_FORECAST_SCORINESS = "/kbyg/spots/forecasts/scoriness"

        /**
         * /kbyg/spots/forecasts/rating/
         */
        const val PATH_FORECAST_RATING = "/kbyg/spots/forecasts/rating/"

        /**
         * /kbyg/regions/forecasts/conditions
         */
        const val PATH_REGIONAL_FORECAST_CONDITIONS = "/kbyg/regions/forecasts/conditions"

        /**
         * /kbyg/regions/overview
         */
        const val PATH_REGION_OVERVIEW = "/kbyg/regions/overview"

        /**
         * /kbyg/regions/overview/
         */
        const val PATH_REGION_PRIMARY_SPOT = "/kbyg/regions/overview/"

        /**
         * /kbyg/spots/forecasts/conditions
         */
        const val PATH_SPOT_FORECAST_CONDITIONS = "/kbyg/spots/forecasts/conditions"

        /**
         * /kbyg/spots/forecasts-overview
         */
        const val PATH_FORECAST_OVERVIEW = "/kbyg/spots/forecasts-overview"

        /**
         * /kbyg/spots/forecasts/spectra
         */
        const val PATH_FORECAST_SWELL_SEPCTRA = "/kbyg/spots/forecasts/spectra"

        /**
         * /kbyg/spots/forecasts/sunlight
         */
        const val PATH_FORECAST_SUNLIGHT = "/kbyg/spots/forecasts/sunlight"

        /**
         * /kbyg/spots/forecasts/wind
         */
        const val PATH_WIND_CONDITIONS = "/kbyg/spots/forecasts/wind"
    }
}
