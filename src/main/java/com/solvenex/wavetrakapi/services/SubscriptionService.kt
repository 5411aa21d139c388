/*
 * Declares one Retrofit call that returns the subscription data. The Boolean force_disable_cache
 * header is sent as the text true or false.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.Subscription
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header

interface SubscriptionService : Service {

    @GET(PATH_SUBSCRIPTIONS)
    suspend fun getSubscriptions(
        @Header("force_disable_cache") disableCache: Boolean
    ): Subscription

    companion object {
        const val PATH_SUBSCRIPTIONS = "/subscriptions"
    }
}
