/*
 * Supplies the app-specific bindings for the component. These are client and API connection
 * details drawn from CurrentEnvironment, plus concrete implementations of the version, navigation,
 * tracking, event-logging, card, instrumentation and consent interfaces. ClientDetails is the hub:
 * both provideApiDetails and provideInstrumentationLogger consume it, so the environment read when
 * it is first provided fixes the API base URL, credentials, debug flag and the instrumentation
 * flag. All providers but one are ApplicationScope, one instance per component, while
 * DevicePerformanceUtil is Reusable instead.
 */
package com.mivabex.android.dagger.modules

import android.content.Context
import com.garriza.android.providers.content.AppNavigationProvider
import com.mivabex.android.content.AppVersionProvider
import com.mivabex.android.content.FTBrazeCardManager
import com.mivabex.android.content.TrackingFT
import com.mivabex.android.environment.CurrentEnvironment
import com.solvenex.utility.device.DevicePerformanceUtil
import com.solvenex.wavetrakapi.models.ClientDetails
import com.solvenex.wavetrakservices.core.api.models.ApiConnection
import com.solvenex.wavetrakservices.core.api.models.ApiDetails
import com.solvenex.wavetrakservices.core.coreinterfaces.AppNavigationInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.CardManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.InstrumentationInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import com.solvenex.wavetrakservices.core.dagger.scope.ApplicationScope
import com.solvenex.wavetrakservices.providers.analytics.NewRelicEventsLogger
import com.solvenex.wavetrakservices.providers.analytics.NewRelicInstrumentationLogger
import com.solvenex.wavetrakservices.providers.analytics.NoDataConsent
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import okhttp3.Authenticator
import okhttp3.Interceptor

@Module
class AppConfigModule {
    /**
     * Reads CurrentEnvironment.environment only when first provided, and since the result is
     * scoped, later environment changes are not seen by this component.
     */
    @ApplicationScope
    @Provides
    fun provideClientDetails() =
            ClientDetails("FT",
                    "",
                    CurrentEnvironment.environment.baseUrlSurfline,
                    CurrentEnvironment.environment.clientId,
                    CurrentEnvironment.environment.clientSecret,
                    "",
                    "",
                    CurrentEnvironment.environment.isDevEnvironment)

    /**
     * Copies the base URL, debug flag and credentials from ClientDetails into an ApiConnection and
     * pairs it with the named token negotiator and interceptors, listing the auth interceptor
     * before the user-agent one.
     */
    @ApplicationScope
    @Provides
    @Named("ApiDetails")
    fun provideApiDetails(@Named("TokenNegotiator") tokenNegotiator: Authenticator,
                          @Named("AuthInterceptor") authInterceptor: Interceptor,
                          @Named("UserAgentInterceptor") userAgentInterceptor: Interceptor,
                          clientDetails: ClientDetails) =
            ApiDetails(ApiConnection(clientDetails.baseUrl,
                    clientDetails.debugBuild,
                    clientDetails.clientId,
                    clientDetails.clientSecret),
                    tokenNegotiator,
                    listOf(authInterceptor, userAgentInterceptor)
            )

    @ApplicationScope
    @Provides
    fun provideAppVersionProvider(): AppVersionProviderInterface {
        return AppVersionProvider()
    }

    @ApplicationScope
    @Provides
    fun provideAppNavigation(): AppNavigationInterface {
        return AppNavigationProvider()
    }

    /**
     * The bound TrackingFT has empty method bodies, so tracking calls through this binding record
     * nothing.
     */
    @ApplicationScope
    @Provides
    fun provideTrackingInterface(context: Context): TrackingInterface {
        return TrackingFT(context)
    }

    /**
     * Needs an EntitlementsManagerInterface binding from one of the component's modules, or Dagger
     * fails at compile time.
     */
    @ApplicationScope
    @Provides
    fun provideEventLogger(entitlementsManagerInterface: EntitlementsManagerInterface): EventLoggerInterface {
        return NewRelicEventsLogger(entitlementsManagerInterface)
    }

    /**
     * Binds the card manager whose methods are empty, so its card streams stay unset.
     */
    @ApplicationScope
    @Provides
    fun provideBrazeCardManager(): CardManagerInterface {
        return FTBrazeCardManager()
    }

    /**
     * The logging switch comes from the same scoped ClientDetails, so it is fixed once for the
     * component.
     */
    @ApplicationScope
    @Provides
    fun provideInstrumentationLogger(clientDetails: ClientDetails): InstrumentationInterface {
        return NewRelicInstrumentationLogger(clientDetails.shouldLogNewRelic)
    }

    @ApplicationScope
    @Provides
    fun provideDataConsent(): DataConsentInterface {
        return NoDataConsent()
    }

    /**
     * Reusable rather than ApplicationScope: Dagger may cache and share an instance but does not
     * promise a single one, so callers should not rely on its identity.
     */
    @Provides
    @Reusable
    fun providesDevicePerformanceUtil(context: Context) = DevicePerformanceUtil(context)
}
