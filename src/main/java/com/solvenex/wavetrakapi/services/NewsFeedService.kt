/*
 * Declares Retrofit GETs for three content feeds: curated, promo and regional. Each maps to its
 * own path under /feed and returns its own response type. Every call carries a caller-chosen
 * force_disable_cache header but no include_units header.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.CuratedFeedResponse
import com.solvenex.wavetrakapi.models.PromoFeedResponse
import com.solvenex.wavetrakapi.models.RegionalFeedResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NewsFeedService : Service {

    /**
     * Curated items, large feed items and small feed items each get their own limit and start
     * value, sent as separate query parameters. The start values are non-null Strings passed
     * through unchanged, so every request carries all eight query parameters.
     */
    @GET(PATH_CURATED_FEED)
    suspend fun getCuratedFeed(
        @Query("curatedLimit") curatedLimit: Int,
        @Query("feedLargeLimit") feedLargeLimit: Int,
        @Query("feedSmallLimit") feedSmallLimit: Int,
        @Query("feedLargeStart") feedLargeStart: String,
        @Query("feedSmallStart") feedSmallStart: String,
        @Query("curatedStart") curatedStart: String,
        @Query("tag") tag: String,
        @Query("geotarget") geotarget: String,
        @Header("force_disable_cache") disableCache: Boolean
    ): CuratedFeedResponse

    /**
     * The promo feed takes only an item limit and the geotarget string.
     */
    @GET(PATH_PROMO_FEED)
    suspend fun getPromoFeed(
        @Query("limit") limit: Int,
        @Query("geotarget") geotarget: String,
        @Header("force_disable_cache") disableCache: Boolean
    ): PromoFeedResponse

    /**
     * The regional feed is keyed by subregionId and narrowed by a caller-supplied filter string,
     * with a limit on the item count.
     */
    @GET(PATH_REGIONAL_FEED)
    suspend fun getRegionalFeed(
        @Query("subregionId") subregionId: String,
        @Query("limit") limit: Int,
        @Query("filter") filter: String,
        @Header("force_disable_cache") disableCache: Boolean
    ): RegionalFeedResponse

    companion object {
        /**
         * /feed/curated
         */
        const val PATH_CURATED_FEED: String = "/feed/curated"

        /**
         * /feed/regional
         */
        const val PATH_REGIONAL_FEED: String = "/feed/regional"

        /**
         * /feed/promobox
         */
        const val PATH_PROMO_FEED: String = "/feed/promobox"
    }
}
