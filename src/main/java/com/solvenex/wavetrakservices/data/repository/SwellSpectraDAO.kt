/*
 * Fetches swell spectra for a spot and returns them as the daily data built by
 * SwellSpectraTransformer. The ForecastService is looked up in the ServiceManager's serviceMap and
 * created from its retrofit only when absent, then handed to the DAO base. When days is not given,
 * the default comes from the entitlements manager at call time.
 */
package com.solvenex.wavetrakservices.data.repository

import com.solvenex.wavetrakapi.dao.DAO
import com.solvenex.wavetrakapi.services.ForecastService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.data.transformers.SwellSpectraTransformer
import java.time.LocalDate

class SwellSpectraDAO(
    val swellSpectraTransformer: SwellSpectraTransformer,
    val entitlementsManager: EntitlementsManagerInterface,
    serviceManager: ServiceManager
) : DAO<ForecastService>(getOrCreateForecastService(serviceManager)) {

    /**
     * A getter, not a stored value, so each default read reflects the entitlement at that moment.
     */
    private val noDaysEntitlement: Int get() = entitlementsManager.noDaysEntitlement

    companion object {
        // Reuses the cached ForecastService or creates and caches a new one.
        private fun getOrCreateForecastService(serviceManager: ServiceManager): ForecastService {
            var service = serviceManager.serviceMap[ForecastService::class] as ForecastService?
            if (service == null) {
                service = serviceManager.retrofit.create(ForecastService::class.java)
                serviceManager.serviceMap[ForecastService::class] = service
            }
            return service
        }
    }

    /**
     * spotId, start and forceDisableCache go to the service unchanged, and the response goes
     * straight into the daily transform.
     */
    suspend fun getSwellSpectra(
        spotId: String,
        days: Int = noDaysEntitlement,
        start: LocalDate? = null,
        forceDisableCache: Boolean = false
    ): SwellSpectraTransformer.SwellSpectraData {
        return swellSpectraTransformer.transformSwellSpectraDataDaily(
            service.getSwellSpectra(
                spotId, days, start, forceDisableCache
            )
        )
    }
}
