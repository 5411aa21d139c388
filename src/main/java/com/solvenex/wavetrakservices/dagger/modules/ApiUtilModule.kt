/*
 * Supplies the network pieces: one shared ApiAuthInterface, a body-level logging interceptor, and
 * named Interceptor and Authenticator bindings. The single ApiAuthInterface instance flows into
 * both AuthInterceptor and TokenNegotiator, so both work on the same credential object. The same
 * instance also reaches FavoritesManager and EntitlementsManager in AppManagerModule.
 */
package com.solvenex.wavetrakservices.dagger.modules

import android.content.Context

import com.solvenex.wavetrakapi.dao.AuthDAO
import com.solvenex.wavetrakapi.models.ApiAuth
import com.solvenex.wavetrakapi.utilities.interceptors.AuthInterceptor
import com.solvenex.wavetrakapi.utilities.interceptors.MockClientInterceptor
import com.solvenex.wavetrakapi.utilities.interceptors.TokenNegotiator
import com.solvenex.wavetrakapi.utilities.interceptors.UserAgentInterceptor
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import com.solvenex.wavetrakservices.core.dagger.scope.ApplicationScope

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Module
class ApiUtilModule {
    /**
     * The safe cast turns a null or non-matching result from getFromStorage into null, which the
     * elvis then replaces with a new ApiAuth. ApplicationScope keeps that one instance for every
     * consumer.
     */
    @ApplicationScope
    @Provides
    fun apiAuth(context: Context): ApiAuthInterface {
        // Load API Auth from stored credentials, falling back to a fresh instance
        return (ApiAuth().getFromStorage(context) as? ApiAuthInterface?) ?: ApiAuth()
    }

    /**
     * This provider is unscoped, so each injection point receives its own interceptor. Level.BODY
     * makes OkHttp log headers and full request and response bodies.
     */
    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    @ApplicationScope
    @Provides
    @Named("AuthInterceptor")
    fun provideAuthInterceptor(apiAuth: ApiAuthInterface): Interceptor {
        return AuthInterceptor(apiAuth)
    }

    @ApplicationScope
    @Provides
    @Named("UserAgentInterceptor")
    fun provideUserAgentInterceptor(
        appVersionProvider: AppVersionProviderInterface
    ): Interceptor {
        return UserAgentInterceptor(appVersionProvider)
    }

    /**
     * Lazy defers building AuthDAO until TokenNegotiator first calls get(); after that, the same
     * AuthDAO instance is returned.
     */
    @ApplicationScope
    @Provides
    @Named("TokenNegotiator")
    fun provideTokenNegotiator(
        lazyAuthDAO: Lazy<AuthDAO>,
        apiAuth: ApiAuthInterface,
        context: Context,
        apiErrorLogging: ApiErrorLogging,
        eventLoggerInterface: EventLoggerInterface
    ): Authenticator {
        return TokenNegotiator(lazyAuthDAO, apiAuth, context, apiErrorLogging, eventLoggerInterface)
    }

    @ApplicationScope
    @Provides
    @Named("MockClientInterceptor")
    fun provideMockClientInterceptor(context: Context): Interceptor {
        return MockClientInterceptor(context, false)
    }
}
