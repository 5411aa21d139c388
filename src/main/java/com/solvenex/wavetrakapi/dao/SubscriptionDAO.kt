package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.Subscription
import com.solvenex.wavetrakapi.services.SubscriptionService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

/**
 * Shares the SubscriptionService proxy through serviceManager.serviceMap instead of building one
 * per DAO.
 */
class SubscriptionDAO(serviceManager: ServiceManager) : DAO<SubscriptionService>(
    // Reuse the cached service, creating and caching it on first use
    serviceManager.serviceMap[SubscriptionService::class] as SubscriptionService?
        ?: serviceManager.retrofit.create(SubscriptionService::class.java).also {
            serviceManager.serviceMap[SubscriptionService::class] = it
        }
) {

    /**
     * @return Subscription
     * Fetches Subscription for User
     *
     */
    suspend fun getSubscriptions(forceDisableCache: Boolean = false): Subscription {
        // Result comes back as received; forceDisableCache is false unless the caller opts out of
        // caching.
        return service.getSubscriptions(forceDisableCache)
    }
}
