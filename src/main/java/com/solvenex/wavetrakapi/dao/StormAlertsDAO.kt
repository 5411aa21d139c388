/*
 * Fetches storm alerts through a service that is taken from the shared service map, or created
 * with Retrofit and cached there.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.StormAlert
import com.solvenex.wavetrakapi.services.StormAlertService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

class StormAlertsDAO(serviceManager: ServiceManager) : DAO<StormAlertService>(
    // Reuse the cached service, creating and caching it on first use
    serviceManager.serviceMap[StormAlertService::class] as StormAlertService?
        ?: serviceManager.retrofit.create(StormAlertService::class.java).also {
            serviceManager.serviceMap[StormAlertService::class] = it
        }
) {
    suspend fun getStormAlerts(forceDisableCache: Boolean = false): StormAlert {
        // Only the response's data field is returned, so the rest of the wrapper is dropped.
        return service.getStormAlerts(forceDisableCache).data
    }
}
