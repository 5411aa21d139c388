/*
 * Gives callers two suspend calls on the surf park sessions service: reading the sessions and
 * patching one band by id. The service comes from the shared service map or is created with
 * Retrofit and cached there.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.session.SurfParkBandResponse
import com.solvenex.wavetrakapi.models.session.SurfParkSession
import com.solvenex.wavetrakapi.services.SurfParkSessions
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

class SurfParksDAO(serviceManager: ServiceManager) : DAO<SurfParkSessions>(
    // Reuse the cached service, creating and caching it on first use
    serviceManager.serviceMap[SurfParkSessions::class] as SurfParkSessions?
        ?: serviceManager.retrofit.create(SurfParkSessions::class.java).also {
            serviceManager.serviceMap[SurfParkSessions::class] = it
        }
) {
    suspend fun getSurfParkSessions(forceDisableCache: Boolean = false): SurfParkSession {
        return service.getSurfParkSessions(forceDisableCache)
    }
    suspend fun patchSurfParkBand(
        bandId: String,
        forceDisableCache: Boolean = false
    ): SurfParkBandResponse {
        // The band id and cache flag go positionally, so their order must match the service
        // method's parameters.
        return service.patchSurfParkBand(bandId, forceDisableCache)
    }
}
