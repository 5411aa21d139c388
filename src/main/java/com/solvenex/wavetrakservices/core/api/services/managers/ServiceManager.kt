package com.solvenex.wavetrakservices.core.api.services.managers

import kotlin.reflect.KClass

import retrofit2.Retrofit

/**
 * Keeps one Retrofit proxy per service interface; not synchronized, so concurrent first calls may
 * each create one and the last write wins.
 */
class ServiceManager(val retrofit: Retrofit) {
    val serviceMap = HashMap<KClass<*>, Service>()

    /**
     * Returns the cached service of type [T], creating and caching it on first use
     */
    inline fun <reified T : Service> getServiceInstance(): T {
        val service = serviceMap[T::class]
        return when {
            service != null -> {
                service as T
            }
            else -> {
                val created = retrofit.create(T::class.java)
                serviceMap[T::class] = created
                created as T
            }
        }
    }

    /**
     * Returns the cached service of class [service], creating and caching it on first use
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Service> get(service: KClass<T>): T =
        serviceMap.getOrPut(service) { retrofit.create(service.java) } as T

    /**
     * Creates a new, uncached service of type [T]
     */
    inline fun <reified T : Service> configService(): T {
        val created = retrofit.create(T::class.java)
        return created as T
    }

    /**
     * Drops cached proxies so the next getServiceInstance call builds fresh ones from the current
     * retrofit.
     */
    fun resetServices() {
        serviceMap.clear()
    }
}
