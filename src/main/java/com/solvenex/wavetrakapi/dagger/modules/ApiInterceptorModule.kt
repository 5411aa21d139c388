/*
 * Dagger module that supplies the OkHttp interceptors and the cache helper, each at application
 * scope, so every consumer in the component shares one instance. The request interceptor is built
 * from connectivity state, client details and the current-user listener. The response interceptor
 * wraps a CacheHelper that this module builds over the injected OkHttp Cache.
 */
package com.solvenex.wavetrakapi.dagger.modules

import com.solvenex.wavetrakapi.interceptors.HostSelectionInterceptor
import com.solvenex.wavetrakapi.interceptors.OfflineCacheRequestInterceptor
import com.solvenex.wavetrakapi.interceptors.OfflineCacheResponseInterceptor
import com.solvenex.wavetrakapi.models.ClientDetails
import com.solvenex.wavetrakservices.core.coreinterfaces.CurrentUserListener
import com.solvenex.wavetrakservices.core.dagger.scope.ApplicationScope
import com.solvenex.wavetrakservices.core.helpers.CacheHelper
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface
import dagger.Module
import dagger.Provides
import okhttp3.Cache

@Module
object ApiInterceptorModule {

    @Provides
    @ApplicationScope
    fun provideOfflineCacheRequestInterceptor(
        connectivityListener: ConnectivityListenerInterface,
        clientDetails: ClientDetails,
        currentUserListener: CurrentUserListener
    ): OfflineCacheRequestInterceptor =
        OfflineCacheRequestInterceptor(connectivityListener, clientDetails, currentUserListener)

    @Provides
    @ApplicationScope
    fun provideOfflineCacheResponseInterceptor(cacheHelper: CacheHelper): OfflineCacheResponseInterceptor =
        OfflineCacheResponseInterceptor(cacheHelper)

    /**
     * The CacheHelper wraps the application-scoped Cache that ApiModule also gives to the OkHttp
     * client, so both work on one disk store.
     */
    @Provides
    @ApplicationScope
    fun provideCacheHelper(cache: Cache): CacheHelper = CacheHelper(cache)

    /**
     * Takes no inputs, so one shared instance is created the first time it is needed.
     */
    @ApplicationScope
    @Provides
    fun provideHostSelectionInterceptor(): HostSelectionInterceptor =
        HostSelectionInterceptor()
}
