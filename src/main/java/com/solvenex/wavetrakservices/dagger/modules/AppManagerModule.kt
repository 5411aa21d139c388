/*
 * Builds the application-scoped managers for favorites, entitlements, users, reviews and A/B
 * testing, each bound to an interface so consumers depend only on that interface. The dependencies
 * form a chain: FavoritesManager, EntitlementsManager and CurrentUserListener feed UserManager,
 * and UserManager plus EntitlementsManager feed ABTesting. Dagger therefore builds them in that
 * order when ABTestingBase is first requested. Every provider here is ApplicationScope, so each
 * object exists once and is shared by all injection sites, including the DAO providers that take
 * EntitlementsManagerInterface.
 */
package com.solvenex.wavetrakservices.dagger.modules

import android.content.Context

import com.solvenex.utility.device.DevicePerformanceUtil
import com.solvenex.wavetrakapi.dao.AuthDAO
import com.solvenex.wavetrakapi.dao.FavoriteDAO
import com.solvenex.wavetrakapi.dao.GeoLocationDAO
import com.solvenex.wavetrakapi.dao.SubscriptionDAO
import com.solvenex.wavetrakapi.dao.UserDAO
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.auth.EntitlementsManager
import com.solvenex.wavetrakservices.auth.UserManager
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.CurrentUserListener
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.FavoritesManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.ReviewManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface
import com.solvenex.wavetrakservices.core.dagger.scope.ApplicationScope
import com.solvenex.wavetrakservices.core.helpers.ReviewManagerHelper
import com.solvenex.wavetrakservices.core.providers.content.ABTestingBase
import com.solvenex.wavetrakservices.data.formatter.GeoLocationFormatter
import com.solvenex.wavetrakservices.favorites.FavoritesManager
import com.solvenex.wavetrakservices.providers.analytics.ABTesting

import dagger.Module
import dagger.Provides

import kotlinx.serialization.json.Json

import okhttp3.Cache

@Module
class AppManagerModule {
    /**
     * Provide the [FavoritesManagerInterface] singleton
     */
    @ApplicationScope
    @Provides
    fun provideFavoritesManager(
        favoriteDAO: FavoriteDAO,
        apiAuth: ApiAuthInterface,
        apiErrorLogging: ApiErrorLogging
    ): FavoritesManagerInterface {
        // FavoriteDAO comes from an unscoped provider, so this manager holds its own DAO instance
        // while sharing the single ApiAuthInterface with the network layer.
        return FavoritesManager(
            favoriteDao = favoriteDAO,
            apiAuth = apiAuth,
            apiErrorLogging = apiErrorLogging
        )
    }

    /**
     * Provide the [EntitlementsManagerInterface] singleton
     */
    @ApplicationScope
    @Provides
    fun provideEntitlementsManager(
        context: Context,
        apiAuth: ApiAuthInterface,
        appVersionProvider: AppVersionProviderInterface
    ): EntitlementsManagerInterface {
        // Only applicationId is read from the version provider, and only once, at construction.
        // Because the result is scoped, that value stays fixed for the lifetime of the app.
        return EntitlementsManager(
            context = context,
            apiAuth = apiAuth,
            applicationId = appVersionProvider.applicationId
        )
    }

    /**
     * Provide the [UserManagerInterface] singleton
     */
    @ApplicationScope
    @Provides
    fun provideUserManager(
        cache: Cache,
        favoritesManager: FavoritesManagerInterface,
        authDao: AuthDAO,
        userDao: UserDAO,
        subscriptionDao: SubscriptionDAO,
        geoLocationDAO: GeoLocationDAO,
        tracking: TrackingInterface,
        geoLocationFormatter: GeoLocationFormatter,
        entitlementsManager: EntitlementsManagerInterface,
        apiErrorLogging: ApiErrorLogging,
        currentUserListener: CurrentUserListener
    ): UserManagerInterface {
        // Every manager argument here is itself ApplicationScope, so UserManager works on the same
        // FavoritesManager, EntitlementsManager and CurrentUserListener instances that other
        // classes receive. Its DAOs, by contrast, are fresh unscoped copies.
        return UserManager(
            cache = cache,
            favoritesManager = favoritesManager,
            authDao = authDao,
            userDao = userDao,
            subscriptionDao = subscriptionDao,
            geoLocationDAO = geoLocationDAO,
            tracking = tracking,
            geoLocationFormatter = geoLocationFormatter,
            entitlementsManager = entitlementsManager,
            apiErrorLogging = apiErrorLogging,
            currentUserListener = currentUserListener
        )
    }

    /**
     * Provide the [CurrentUserListener] singleton
     */
    @ApplicationScope
    @Provides
    fun provideCurrentUserListener(): CurrentUserListener {
        // Takes no dependencies; scoping makes UserManager and any other injection site share this
        // one listener.
        return CurrentUserListener()
    }

    @ApplicationScope
    @Provides
    fun provideReviewManagerInterface(context: Context): ReviewManagerInterface {
        // Needs only the Context to serve as the ReviewManagerInterface binding.
        return ReviewManagerHelper(context)
    }

    /**
     * Requesting ABTestingBase, for example through the component's abTesting(), forces
     * construction of UserManager and everything it depends on, including the auth, user,
     * subscription and geolocation DAOs.
     */
    @ApplicationScope
    @Provides
    fun provideAbTesting(
        context: Context,
        userManager: UserManagerInterface,
        entitlementsManager: EntitlementsManagerInterface,
        appVersionProvider: AppVersionProviderInterface,
        eventLoggerInterface: EventLoggerInterface,
        json: Json,
        devicePerformanceUtil: DevicePerformanceUtil
    ): ABTestingBase {
        return ABTesting(
            context = context,
            userManager = userManager,
            entitlementsManager = entitlementsManager,
            appVersionProvider = appVersionProvider,
            eventLoggerInterface = eventLoggerInterface,
            json = json,
            devicePerformanceUtil = devicePerformanceUtil

        )
    }
}
