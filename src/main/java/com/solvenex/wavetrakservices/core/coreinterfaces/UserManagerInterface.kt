/*
 * Abstract base for managing the signed-in user: subclasses supply the network-backed sign-in,
 * registration, detail fetching and settings updates, while this class holds the current user and
 * attributes. Assigning currentUser or currentUserAttributes posts the new value to LiveData, and
 * currentUser also goes to the CurrentUserListener; a post is skipped when the held value already
 * equals the new one. initialise launches getUserDetails on the main scope. clearCache empties the
 * shared OkHttp cache off the main thread.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.solvenex.wavetrakservices.core.models.DomainUser
import com.solvenex.wavetrakservices.core.models.DomainUserAttribute
import com.solvenex.wavetrakservices.core.models.unit.FeedSettings
import com.solvenex.wavetrakservices.core.models.unit.ForecastViewSetting
import com.solvenex.wavetrakservices.core.models.unit.RatingsTheme
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

import java.io.IOException

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Cache

import retrofit2.HttpException

abstract class UserManagerInterface constructor(
    open val cache: Cache,
    open val favoritesManager: FavoritesManagerInterface,
    open val entitlementsManager: EntitlementsManagerInterface,
    open val currentUserListener: CurrentUserListener
) {
    /**
     * Starts as null so observers can tell that no sync state has been reported from false; it is
     * written through userSyncInProgress.
     */
    var userSyncObservable = MutableLiveData<Boolean>(null)
    val currentUserObservable = MutableLiveData<DomainUser>()
    val currentUserAttributesObservable = MutableLiveData<DomainUserAttribute>()

    /**
     * Every assignment posts, even an unchanged value; postValue may be called from any thread and
     * delivers on the main thread.
     */
    var userSyncInProgress by Delegates.observable(null as Boolean?) { _, _, newValue ->
        userSyncObservable.postValue(newValue)
    }

    var currentUser by Delegates.observable(null as DomainUser?) { _, _, newValue ->
        if (currentUserObservable.value?.equals(newValue) != true) {
            currentUserObservable.postValue(newValue)
        }
        // The listener's LiveData gets its own check, so it is updated even when
        // currentUserObservable already matched.
        if (currentUserListener.currentUser.value?.equals(newValue) != true) {
            currentUserListener.currentUser.postValue(newValue)
        }
    }

    var currentUserAttributes by Delegates.observable(null as DomainUserAttribute?) { _, _, newValue ->
        if (currentUserAttributesObservable.value?.equals(newValue) != true) {
            currentUserAttributesObservable.postValue(newValue)
        }
    }

    val marketingOptIn: Boolean
        get() {
            // Only "US" qualifies; null attributes or a null country give false.
            val mapAllowedMarketingCountries = listOf("US")
            return mapAllowedMarketingCountries.contains(currentUserAttributes?.country)
        }

    var needsSync = true

    fun initialise() {
        // Runs on a fresh main scope so the caller returns at once; HTTP and IO failures are
        // dropped.
        MainScope().launch {
            try {
                getUserDetails()
            } catch (httpEx: HttpException) {
                //Do Nothing
            } catch (ioEx: IOException) {
                //Do Nothing
            }
        }
    }

    abstract suspend fun getUserDetails()

    abstract suspend fun getUserDetails(accessToken: String)

    abstract suspend fun updateRatingsTheme(ratingsTheme: RatingsTheme)

    abstract suspend fun updateUnits(unitCollection: UnitCollection)

    abstract suspend fun updateForecastViewSetting(
        forecastView: ForecastViewSetting
    )

    abstract suspend fun updateFeedSetting(
        feedSettings: FeedSettings
    )

    fun clearCacheAsync() {
        MainScope().launch { clearCache() }
    }

    abstract suspend fun updateEntitlements()

    abstract suspend fun updatePremiumPerkDate(premiumPerkDate: String)

    /**
     * Runs on the IO dispatcher because evictAll deletes disk cache files; clearCacheAsync wraps
     * it for non-suspending callers.
     */
    suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            cache.evictAll()
        }
    }

    abstract suspend fun signOut(context: Context)

    abstract suspend fun resetPassword(email: String)

    abstract suspend fun signIn(
        context: Context,
        username: String,
        password: String
    ): DomainUser?

    abstract suspend fun checkAccount(
        context: Context,
        username: String
    ): Boolean

    abstract suspend fun register(
        context: Context,
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        receivePromotions: Boolean,
        acceptedTermsVersion: Int? = null
    ): DomainUser?

    abstract fun forceUserPremiumState(premium: Boolean)

    abstract suspend fun setUserAttributes()
}
