/*
 * Fetches wave insights for one camera through a Retrofit CamerasService and converts the raw
 * response into a WaveDistribution with the injected transformer. The service is resolved once, at
 * construction, by the companion's setupService, which shares one instance per service class
 * through the ServiceManager's map.
 */
package com.solvenex.wavetrakservices.data.repository

import com.solvenex.utility.data.dates.LocalDateToTimestamp
import com.solvenex.wavetrakapi.dao.DAO
import com.solvenex.wavetrakapi.services.CamerasService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager
import com.solvenex.wavetrakservices.data.transformers.CamInsightsTransformer
import java.time.ZonedDateTime

class CamerasDAO(val camInsightsTransformer: CamInsightsTransformer, serviceManager: ServiceManager) : DAO<CamerasService>(
    setupService(serviceManager)
) {
    suspend fun getCameraInsights(
        camId: String,
        startDate: ZonedDateTime?,
        endDate: ZonedDateTime?,
        forceDisableCache: Boolean = false
    ): CamInsightsTransformer.WaveDistribution {
        // Optional start and end dates become millisecond timestamps; a null date stays null and
        // is passed through as null.
        return camInsightsTransformer.transformWaveInsightsData(
            service.getCameraInsights(
                camId,
                startDate?.let { LocalDateToTimestamp.toMsTimestampFromLocalDateTime(it) },
                endDate?.let { LocalDateToTimestamp.toMsTimestampFromLocalDateTime(it) },
                forceDisableCache
            )
        )
    }

    companion object {
        // Reuses a cached service instance or creates and caches a new one
        private fun setupService(serviceManager: ServiceManager): CamerasService {
            val cached = serviceManager.serviceMap[CamerasService::class]
            if (cached != null) {
                return cached as CamerasService
            }
            val created = serviceManager.retrofit.create(CamerasService::class.java)
            @Suppress("UNCHECKED_CAST")
            (serviceManager.serviceMap as MutableMap<Any, Any>)[CamerasService::class] = created
            return created
        }
    }
}
