/*
 * Exposes one suspend call that fetches regional chart data by legacy id and type, using a service
 * taken from the shared service map or created with Retrofit and cached there.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.RegionalChartsData
import com.solvenex.wavetrakapi.services.RegionForecastService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

class RegionForecastDAO(serviceManager: ServiceManager) : DAO<RegionForecastService>(
    // Reuse the cached service, creating and caching it on first use
    serviceManager.serviceMap[RegionForecastService::class] as RegionForecastService?
        ?: serviceManager.retrofit.create(RegionForecastService::class.java).also {
            serviceManager.serviceMap[RegionForecastService::class] = it
        }
) {
    suspend fun getRegionalChartsData(
        legacyId: String,
        type: String,
        forceDisableCache: Boolean = false
    ): RegionalChartsData {
        // Arguments go positionally, so their order must match the service method's parameters.
        return service.getRegionalChartsData(legacyId, type, forceDisableCache)
    }
}
