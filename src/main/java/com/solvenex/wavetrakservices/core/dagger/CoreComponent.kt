/*
 * Declares the accessors a core component exposes for the app's shared services: event logging,
 * favorites, location, entitlements, users, navigation, connectivity, cards, tracking,
 * instrumentation, reviews, app version, API auth and data consent. Callers get the component
 * through the Activity or Fragment appComponent extension and call the accessor for the service
 * they need.
 */
package com.solvenex.wavetrakservices.core.dagger

import com.solvenex.utility.permissions.LocationManager
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.AppNavigationInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.CardManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.FavoritesManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.InstrumentationInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.ReviewManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface

/**
 * Reached only through CoreComponentProvider, so the application context must implement that
 * provider, or the extension getters throw.
 */
interface CoreComponent {
    fun eventLoggerInterface() : EventLoggerInterface

    fun favoriteManager() : FavoritesManagerInterface

    fun locationManager() : LocationManager

    fun entitlementsManager() : EntitlementsManagerInterface

    fun userManager() : UserManagerInterface

    fun appNavigationInterface() : AppNavigationInterface

    /**
     * The returned listener carries a MutableStateFlow of ONLINE, OFFLINE or FORCED_OFFLINE, so
     * callers can either collect it or call isCurrentlyOffline().
     */
    fun connectivityListenerInterface() : ConnectivityListenerInterface

    fun cardManagerInterface() : CardManagerInterface

    fun trackingInterface() : TrackingInterface

    fun instrumentationInterface() : InstrumentationInterface

    fun reviewManagerInterface() : ReviewManagerInterface

    fun appVersionProvider(): AppVersionProviderInterface

    fun apiAuth() : ApiAuthInterface

    fun dataConsentInterface() : DataConsentInterface
}
