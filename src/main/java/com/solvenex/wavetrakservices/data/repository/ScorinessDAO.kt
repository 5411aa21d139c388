package com.solvenex.wavetrakservices.data.repository

import com.solvenex.wavetrakapi.dao.DAO
import com.solvenex.wavetrakapi.services.ForecastService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.data.dtomodels.ScorinessDataContainer
import com.solvenex.wavetrakservices.data.transformers.ScorinessTransformer

/**
 * Class is the DAO (Data Access Object) for the scoriness.
 * it has methods which connect to the forecast services via retrofit2.
 * @property scorinessTransformer [ScorinessTransformer] Transformer class which transforms the scoriness values.
 *
 * @constructor Generates an instance.
 */
class ScorinessDAO(
    val scorinessTransformer: ScorinessTransformer,
    val entitlementsManager: EntitlementsManagerInterface,
    serviceManager: ServiceManager,
) : DAO<ForecastService>(
    (serviceManager.serviceMap[ForecastService::class] as ForecastService?) ?: serviceManager.retrofit.create(
        ForecastService::class.java
    ).also { serviceManager.serviceMap[ForecastService::class] = it }
) {

    // Read on every access, so the default number of days follows the current entitlement rather
    // than the value at construction.
    private val noDaysEntitlement: Int
        get() = entitlementsManager.noDaysEntitlement

    /**
     * Method will fetch scoriness.
     *
     * @param spotId The cams spot id.
     * @param days How many days are we to retrieve.
     *
     */
    suspend fun getScoriness(
        spotId: String,
        days: Int = noDaysEntitlement,
        forceDisableCache: Boolean = false,
    ): ScorinessDataContainer {
        // The default for days is evaluated at each call, so a change in entitlements is picked up
        // by the next request without a new instance.
        return scorinessTransformer.transformScoriness(
            service.getScoriness(
                spotId,
                days,
                disableCache = forceDisableCache,
            ),
        )
    }
}
