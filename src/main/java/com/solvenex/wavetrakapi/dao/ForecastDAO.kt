/*
 * Turns ForecastService endpoints into suspend calls for spot and subregion forecasts, tides,
 * sunlight, ratings and overviews. The service instance comes from the ServiceManager's
 * serviceMap, or is created through Retrofit and stored there if absent. Most calls that take a
 * days count default it to the entitlements manager's current day allowance, so the request length
 * follows the user's entitlement unless the caller overrides it. The other arguments, including
 * the cache-bypass flag, are passed on by name to the service.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.ForecastOverview
import com.solvenex.wavetrakapi.models.ForecastRatingData
import com.solvenex.wavetrakapi.models.PrimarySpotRegionResponse
import com.solvenex.wavetrakapi.models.RegionOverviewResponse
import com.solvenex.wavetrakapi.models.forecast.ConditionsResponse
import com.solvenex.wavetrakapi.models.forecast.SunlightTimesResponse
import com.solvenex.wavetrakapi.models.forecast.SwellResponse
import com.solvenex.wavetrakapi.models.forecast.TidesResponse
import com.solvenex.wavetrakapi.models.forecast.WaveResponse
import com.solvenex.wavetrakapi.models.forecast.WeatherResponse
import com.solvenex.wavetrakapi.models.forecast.WindResponse
import com.solvenex.wavetrakapi.services.ForecastService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import java.time.LocalDate

class ForecastDAO constructor(
    val entitlementsManager: EntitlementsManagerInterface,
    serviceManager: ServiceManager,
) : DAO<ForecastService>(
    // Reuse the cached service instance, or create and cache a new one
    serviceManager.serviceMap[ForecastService::class]?.let { it as ForecastService }
        ?: serviceManager.retrofit.create(ForecastService::class.java).also {
            // Caching here means a later DAO built from the same ServiceManager skips the Retrofit
            // create step.
            serviceManager.serviceMap[ForecastService::class] = it
        }
) {

    // A getter rather than a stored value, so each read asks the entitlements manager again.
    // Because Kotlin evaluates default arguments at each call, a change in entitlement shows up in
    // the next request.
    private val noDaysEntitlement: Int
        get() = entitlementsManager.noDaysEntitlement

    // Keyed by subregion id rather than spot id; otherwise it mirrors getSpotForecastConditions.
    suspend fun getRegionForecastConditions(
        subregionId: String,
        days: Int = noDaysEntitlement,
        forceDisableCache: Boolean = false
    ): ConditionsResponse =
        service.getRegionForecastConditions(
            subregionId = subregionId,
            days = days,
            disableCache = forceDisableCache
        )

    suspend fun getSpotForecastConditions(
        spotId: String,
        days: Int = noDaysEntitlement,
        forceDisableCache: Boolean = false
    ): ConditionsResponse =
        service.getSpotForecastConditions(
            spotId = spotId,
            days = days,
            disableCache = forceDisableCache
        )

    // A null start is forwarded as is; interval has no default and must always be given.
    suspend fun getSurfConditions(
        spotId: String,
        interval: Int,
        days: Int = noDaysEntitlement,
        start: LocalDate? = null,
        forceDisableCache: Boolean = false
    ): WaveResponse =
        service.getSurfConditions(
            spotId = spotId,
            days = days,
            interval = interval,
            start = start,
            disableCache = forceDisableCache
        )

    suspend fun getSwellConditions(
        spotId: String,
        interval: Int,
        days: Int = noDaysEntitlement,
        start: LocalDate? = null,
        forceDisableCache: Boolean = false
    ): SwellResponse =
        service.getSwellConditions(
            spotId = spotId,
            days = days,
            interval = interval,
            start = start,
            disableCache = forceDisableCache
        )

    // corrected has no default and follows parameters that do, so callers must pass it by name or
    // supply every earlier argument.
    suspend fun getWindConditions(
        spotId: String,
        interval: Int,
        days: Int = noDaysEntitlement,
        start: LocalDate? = null,
        corrected: Boolean,
        forceDisableCache: Boolean = false
    ): WindResponse =
        service.getWindConditions(
            spotId = spotId,
            days = days,
            interval = interval,
            start = start,
            corrected = corrected,
            disableCache = forceDisableCache
        )

    suspend fun getTides(
        spotId: String,
        interval: Int,
        days: Int = noDaysEntitlement,
        start: LocalDate? = null,
        forceDisableCache: Boolean = false
    ): TidesResponse =
        service.getTides(
            spotId = spotId,
            days = days,
            interval = interval,
            start = start,
            disableCache = forceDisableCache
        )

    // Unlike the other time series, this call takes no interval.
    suspend fun getSunlightTimes(
        spotId: String,
        days: Int = noDaysEntitlement,
        start: LocalDate? = null,
        forceDisableCache: Boolean = false
    ): SunlightTimesResponse =
        service.getSunlightTimes(
            spotId = spotId,
            days = days,
            start = start,
            disableCache = forceDisableCache
        )

    // Takes no start date, unlike the surf, swell, wind and tide calls.
    suspend fun getWeatherConditions(
        spotId: String,
        interval: Int,
        days: Int = noDaysEntitlement,
        forceDisableCache: Boolean = false
    ): WeatherResponse =
        service.getWeatherConditions(
            spotId = spotId,
            days = days,
            interval = interval,
            disableCache = forceDisableCache
        )

    // Looks up the region overview from a spot id, not a subregion id.
    suspend fun getRegionOverview(
        spotId: String,
        forceDisableCache: Boolean = false
    ): RegionOverviewResponse =
        service.getRegionOverview(
            spotId = spotId,
            disableCache = forceDisableCache
        )

    suspend fun getRegionPrimarySpot(
        subregionId: String,
        forceDisableCache: Boolean = false
    ): PrimarySpotRegionResponse =
        service.getRegionPrimarySpot(
            subregionId = subregionId,
            disableCache = forceDisableCache
        )

    // Uses the same entitlement-based days default as the condition calls.
    suspend fun getForecastRating(
        spotId: String,
        days: Int = noDaysEntitlement,
        start: LocalDate? = null,
        forceDisableCache: Boolean = false
    ): ForecastRatingData =
        service.getForecastRating(
            spotId = spotId,
            days = days,
            start = start,
            disableCache = forceDisableCache
        )

    // Sends all ids in one request by joining them with commas, e.g. ["a", "b"] becomes "a,b".
    suspend fun getForecastOverview(
        spotIds: List<String>,
        forceDisableCache: Boolean = false
    ): ForecastOverview =
        service.getForecastOverview(
            spotIdsCommaSeparated = spotIds.joinToString(","),
            disableCache = forceDisableCache
        )
}
