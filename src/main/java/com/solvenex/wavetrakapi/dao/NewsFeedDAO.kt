/*
 * Wraps the news feed service so callers fetch curated, promo and regional feeds with fixed page
 * sizes and filters. The constructor resolves one shared service instance from the
 * ServiceManager's map, so every call goes through it.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.CuratedFeedResponse
import com.solvenex.wavetrakapi.models.PromoFeedResponse
import com.solvenex.wavetrakapi.models.RegionalFeedResponse
import com.solvenex.wavetrakapi.services.NewsFeedService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

/**
 * The nullable cast turns a missing map entry into null, so the elvis builds one with Retrofit and
 * stores it before passing it on.
 */
class NewsFeedDAO(serviceManager: ServiceManager) : DAO<NewsFeedService>(
    // Reuse the cached service, creating and caching it on first use
    serviceManager.serviceMap[NewsFeedService::class] as NewsFeedService?
        ?: serviceManager.retrofit.create(NewsFeedService::class.java).also {
            serviceManager.serviceMap[NewsFeedService::class] = it
        }
) {
    suspend fun getCuratedFeed(
        nextFeedLargeStart: String,
        nextFeedSmallStart: String,
        nextCuratedStart: String,
        tag: String,
        geotargetRegionCode: String,
        forceDisableCache: Boolean = false
    ): CuratedFeedResponse {
        // Page sizes are fixed at 18 curated, 6 large and 4 small items; the three start strings
        // pass through unchanged.
        return service.getCuratedFeed(
            curatedLimit = 18,
            feedLargeLimit = 6,
            feedSmallLimit = 4,
            feedLargeStart = nextFeedLargeStart,
            feedSmallStart = nextFeedSmallStart,
            curatedStart = nextCuratedStart,
            tag = tag,
            geotarget = geotargetRegionCode,
            disableCache = forceDisableCache
        )
    }

    suspend fun getPromoFeed(geotargetRegionCode: String, forceDisableCache: Boolean = false): PromoFeedResponse {
        return service.getPromoFeed(
            limit = 10,
            geotarget = geotargetRegionCode,
            disableCache = forceDisableCache
        )
    }

    suspend fun getRegionalFeed(subRegionId: String, forceDisableCache: Boolean = false): RegionalFeedResponse {
        // The filter is one comma-separated string naming three forecast kinds, and the limit is
        // fixed at 10.
        return service.getRegionalFeed(
            subregionId = subRegionId,
            limit = 10,
            filter = "shorttermforecast,longtermforecast,seasonalforecast",
            disableCache = forceDisableCache
        )
    }
}
