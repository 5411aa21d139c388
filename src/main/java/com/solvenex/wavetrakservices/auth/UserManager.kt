package com.solvenex.wavetrakservices.auth

import android.content.Context

import com.userleap.Sprig
import com.solvenex.wavetrakapi.dao.AuthDAO
import com.solvenex.wavetrakapi.dao.GeoLocationDAO
import com.solvenex.wavetrakapi.dao.SubscriptionDAO
import com.solvenex.wavetrakapi.dao.UserDAO
import com.solvenex.wavetrakapi.models.ApiAuth
import com.solvenex.wavetrakapi.models.AuthorizationResponse
import com.solvenex.wavetrakapi.models.UserDetailsResponse
import com.solvenex.wavetrakapi.models.UserSettings
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.core.coreinterfaces.CurrentUserListener
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.FavoritesManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface
import com.solvenex.wavetrakservices.core.models.DomainUser
import com.solvenex.wavetrakservices.core.models.DomainUserAttribute
import com.solvenex.wavetrakservices.core.models.unit.FeedSettings
import com.solvenex.wavetrakservices.core.models.unit.FeedUnit
import com.solvenex.wavetrakservices.core.models.unit.ForecastViewSetting
import com.solvenex.wavetrakservices.core.models.unit.RatingsTheme
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection
import com.solvenex.wavetrakservices.data.formatter.GeoLocationFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import okhttp3.Cache

import timber.log.Timber

/**
 * Manages interactions with the API for user data and is responsible for dispatching any calls to update local user
 * prefs and settings.
 */
class UserManager(
    override val cache: Cache,
    override val favoritesManager: FavoritesManagerInterface,
    private val authDao: AuthDAO,
    private val userDao: UserDAO,
    private val subscriptionDao: SubscriptionDAO,
    private val geoLocationDAO: GeoLocationDAO,
    private val tracking: TrackingInterface,
    private val geoLocationFormatter: GeoLocationFormatter,
    override val entitlementsManager: EntitlementsManagerInterface,
    private val apiErrorLogging: ApiErrorLogging,
    override val currentUserListener: CurrentUserListener
) : UserManagerInterface(cache, favoritesManager, entitlementsManager, currentUserListener) {

    /**
     * This method will authenticate a user based on their user name and password. If successful, the
     * current user object will be populated with user meta-data.
     *
     * @param username The user name associated with the user
     * @param password The password associated with the user
     *
     * @return The users details or a null object if they were not signed in.
     */
    override suspend fun signIn(context: Context, username: String, password: String): DomainUser? {
        coroutineScope {
            val authResponse = authDao.getTrustedToken(username, password)
            // A response without an access token ends the block early, so no auth is stored, no
            // details are fetched and the previous currentUser is returned unchanged.
            val accessToken = authResponse.accessToken ?: return@coroutineScope
            // The auth must be stored before getUserDetails runs, because the DAO calls made there
            // are expected to use the stored token.
            mapToAuth(context, authResponse)
            getUserDetails(accessToken)
        }
        return currentUser
    }

    /**
     * Checks the account for the given user name. Returns true when the account has no password set.
     *
     * @param username The user name to check
     */
    override suspend fun checkAccount(context: Context, username: String): Boolean {
        val exists: Boolean
        val checkPasswordResponse = userDao.checkAccount(username)
        // The result is true only when the account reports no password set.
        exists = !checkPasswordResponse.hasPassword
        return exists
    }

    /**
     * This method allows a new user to register a new account and will return meta data about the account.
     *
     * @param email The email address for the account
     * @param password The password for the account
     * @param firstName The user's (account holder's) first name
     * @param lastName The user's (account holder's) last name
     * @param receivePromotions Whether the user wants to receive email promotions
     * @param acceptedTermsVersion The version of the terms of service accepted by the user
     *
     * @return The current user after registration, or null
     */
    override suspend fun register(
        context: Context,
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        receivePromotions: Boolean,
        acceptedTermsVersion: Int?
    ): DomainUser? {
        coroutineScope {
            val registerRequest = async {
                userDao.register(email, password, firstName, lastName, receivePromotions, acceptedTermsVersion)
            }
            val registerResponse = registerRequest.await()
            // The cache is cleared only when registration returned an authorization, so cached
            // anonymous responses are not served to the newly signed-in user.
            registerResponse.authorization?.let {
                mapToAuth(context, it)
                clearCache()
            }
            // Settings are fetched only after the new auth is stored, so the call carries the new
            // user's token.
            val settingsRequest = async { userDao.getSettings() }
            // A missing entitlements block becomes an empty list, leaving the new user without
            // premium entitlements.
            entitlementsManager.entitlements = registerResponse.entitlements?.entitlements.orEmpty()
            // The user is mapped after the entitlements are set, because mapToDomainUser reads
            // isPremium(); a null userDetails yields a null currentUser.
            currentUser = mapToDomainUser(registerResponse.userDetails, settingsRequest.await(), true)
            getSubscription()
        }
        // Registration already loaded details, settings, entitlements and subscription, so no
        // further sync is needed.
        needsSync = false
        return currentUser
    }

    /**
     * Requests a password reset email for the given address.
     *
     * @param email The email address associated with the account
     */
    override suspend fun resetPassword(email: String) {
        coroutineScope {
            userDao.resetPassword(email)
        }
    }

    /**
     * Intended to be called manually to sign out a user. Clears out the access token (ApiAuth), user profile and user
     * settings caches.
     */
    override suspend fun signOut(context: Context) {
        coroutineScope {
            // The server-side token is invalidated before the local auth is destroyed, since
            // destroying it first would leave no token to send; a failed call (e.g. offline) still
            // signs the user out locally.
            entitlementsManager.apiAuth.accessToken?.let { runCatching { authDao.invalidateToken(it) } }
            entitlementsManager.apiAuth.destroy(context)
            currentUser = null
            currentUserAttributes = null
            entitlementsManager.removeEntitlements()
            clearCache()
            // After sign-out the next user has to be fully synced again.
            needsSync = true
            Sprig.logout()
            tracking.endUserSession()
        }
    }

    /**
     * Gets the user details based on the stored access token. If there is no access token, the current user and
     * entitlements are cleared locally.
     */
    override suspend fun getUserDetails() {
        // The token is read twice because getUserDetails(it) can leave the stored token changed;
        // the second read decides whether to clear the local user and entitlements.
        var accessToken = entitlementsManager.apiAuth.accessToken
        accessToken?.let {
            Timber.d("Restored existing user auth")
            getUserDetails(it)
        }
        // Re-reading here means a token that is gone after the fetch is treated like a user who
        // was never signed in.
        accessToken = entitlementsManager.apiAuth.accessToken
        if (accessToken == null) {
            currentUser = null
            entitlementsManager.entitlements = listOf()
            entitlementsManager.hasChangedEntitlements.postValue(false)
        }

        // This runs whether or not a token exists, so anonymous users also get country and
        // subdivision attributes.
        setUserAttributes()
        currentUser?.userId?.let { Sprig.setUserIdentifier(it) }
    }

    /**
     * Updating a user's units will also update the respective field in their account.
     *
     * @param unitCollection The units preferences to update
     */
    override suspend fun updateUnits(unitCollection: UnitCollection) {
        updateUserSettings(UserSettings(units = unitCollection))
        currentUser?.units = unitCollection
    }

    /**
     * Updating a user's feed setting will also update the respective field in their account.
     *
     * @param feedSettings The feed settings used in surf details and forecast views
     */
    override suspend fun updateFeedSetting(feedSettings: FeedSettings) {
        updateUserSettings(UserSettings(feedSettings = feedSettings))
        currentUser?.feedSettings = feedSettings
    }

    /**
     * Updating a user's ratings theme will also update the respective field in their account.
     *
     * @param ratingsTheme The ratings theme used in surf ratings
     */
    override suspend fun updateRatingsTheme(ratingsTheme: RatingsTheme) {
        updateUserSettings(UserSettings(ratingsTheme = ratingsTheme.theme))
        currentUser?.ratingsTheme = ratingsTheme.theme
    }

    /**
     * Updates the user's premium perk date setting.
     *
     * @param premiumPerkDate The current date as a string value of when the perk occurred.
     */
    override suspend fun updatePremiumPerkDate(premiumPerkDate: String) {
        updateUserSettings(UserSettings(premiumPerkDate = premiumPerkDate))
    }

    /**
     * Updating a user's forecast view setting updates the respective field in their account. Only logged in users
     * will update the preference remotely. It will update the preference locally in all cases.
     *
     * @param forecastView The view that the forecast item/list can show
     */
    override suspend fun updateForecastViewSetting(forecastView: ForecastViewSetting) {
        // Signed-out users keep the view choice only on the local user object, which is null when
        // nobody is signed in.
        if (entitlementsManager.isLoggedIn) {
            updateUserSettings(UserSettings(preferredForecastView = forecastView.name))
        }
        currentUser?.preferredForecastView = forecastView.name
    }

    /**
     * Sends the updated settings object through the user DAO.
     *
     * @param userSettings The updated settings to save
     */
    private suspend fun updateUserSettings(userSettings: UserSettings) {
        userDao.updateSettings(userSettings)
    }

    /**
     * Forcefully update for the user's premium status.
     *
     * @param premium Value for the user's premium status
     */
    override fun forceUserPremiumState(premium: Boolean) {
        Timber.d("Forcefully updating premium status to: $premium")
        // Setting the entitlements again is skipped when the premium state already matches,
        // avoiding a needless update.
        if (entitlementsManager.isPremium == premium) {
            return
        }
        // Forcing premium replaces every entitlement with the single "sl_premium" entry, and
        // forcing it off clears them all.
        entitlementsManager.entitlements = if (premium) listOf("sl_premium") else listOf()
    }

    /**
     * Fetches the user's entitlements, details and settings, then refreshes the user attributes, favorites and
     * subscription.
     *
     * @param accessToken The current user's access token
     */
    override suspend fun getUserDetails(accessToken: String) {
        coroutineScope {
            // userSyncInProgress is reset only at the end of the block, so an exception from any
            // DAO call before then leaves it true and needsSync unchanged.
            userSyncInProgress = true
            val entitlementsRequest = async { userDao.getEntitlements() }
            // Entitlements are set before the user is mapped because mapToDomainUser reads
            // isPremium() to fill the premium flag.
            entitlementsManager.entitlements = entitlementsRequest.await().entitlements
            val userDetailsRequest = async { userDao.getDetails() }
            val userSettingsRequest = async { userDao.getSettings() }
            val userDetails = userDetailsRequest.await()
            // Details and settings run in parallel; missing settings fall back to defaults in
            // mapToDomainUser.
            currentUser = mapToDomainUser(userDetails, userSettingsRequest.await(), false)
            // Attributes are built from currentUser, so they are refreshed only after the new user
            // has been mapped.
            setUserAttributes()
            favoritesManager.fetchFavorites(true)
            getSubscription()
            Timber.d("Fetched user details (email address: %s)", currentUser?.email)
            userSyncInProgress = false
            needsSync = false
        }
    }

    /**
     * Looks up the user's geo location and stores the resulting country and subdivision codes as the current user
     * attributes. Errors are logged.
     */
    override suspend fun setUserAttributes() {
        withContext(Dispatchers.IO) {
            try {
                val geoLocationRequest = async { geoLocationDAO.getGeoLocation() }
                // Any failure in the lookup or in formatting is caught below, so the previous
                // currentUserAttributes are kept.
                val geoLocation = geoLocationFormatter.getRegionCodes(geoLocationRequest.await())
                // currentUser may be null here, as for a signed-out user.
                val currentUserAttrs = DomainUserAttribute(currentUser)
                currentUserAttrs.country = geoLocation.countryCode
                currentUserAttrs.subdivisionCode = geoLocation.subdivisionCode
                currentUserAttributes = currentUserAttrs
            } catch (ex: Exception) {
                apiErrorLogging.handleApiError("GeoLocation", this@UserManager::class, ex)
            }
        }
    }

    /**
     * Gets the current user's subscription status.
     */
    private suspend fun getSubscription() {
        // Subscription errors are logged and swallowed, so registration and details fetching never
        // fail because of them.
        withContext(Dispatchers.IO) {
            try {
                val subscriptionRequest = async { subscriptionDao.getSubscriptions() }
                val newSubscriptionInfo = subscriptionRequest.await()
                entitlementsManager.subscriptions = newSubscriptionInfo
            } catch (ex: Exception) {
                apiErrorLogging.handleApiError("GetSubscription", this@UserManager::class, ex)
            }
        }
    }

    /**
     * Update and check and see if user details need to be updated, if so update the entitlements
     * and premium status
     */
    override suspend fun updateEntitlements() {
        coroutineScope {
            val entitlementsRequest = async { userDao.getEntitlements() }
            entitlementsManager.entitlements = entitlementsRequest.await().entitlements
            // This keeps the cached user's premium flag in step with the entitlements that were
            // just set.
            currentUser?.isPremium = entitlementsManager.isPremium
            getSubscription()
        }
    }

    /**
     * Helper function to combine and map the user details object and user settings object to a domain model
     *
     * @param userDetails Basic user details, like name and email
     * @param userSettings User encrypted settings, like units
     *
     * @return The mapped domain model definition of a user (with or without settings)
     */
    private fun mapToDomainUser(
        userDetails: UserDetailsResponse?,
        userSettings: UserSettings?,
        isNewlyRegisteredUser: Boolean
    ): DomainUser? {
        return userDetails?.let {
            // Each missing setting falls back to a default, such as system units, localized feed
            // units, the traffic-light theme and the "GRAPH" view.
            val units = userSettings?.units ?: UnitCollection.getSystemUnits()
            val feedSettings = userSettings?.feedSettings ?: FeedSettings(FeedUnit.LOCALIZED)
            val ratingsTheme = userSettings?.ratingsTheme ?: RatingsTheme.TRAFFIC_LIGHT.theme
            val preferredForecastView = userSettings?.preferredForecastView ?: "GRAPH"
            val premiumPerkDate = userSettings?.premiumPerkDate
            DomainUser(
                it.userId, it.firstName, it.lastName, it.email, it.gender, it.postal, it.brand, it.locale, units,
                feedSettings, ratingsTheme, preferredForecastView,
                isEmailVerified = it.isEmailVerified ?: false,
                isPremium = entitlementsManager.isPremium,
                premiumPerksDate = premiumPerkDate,
                isNewlyRegisteredUser = isNewlyRegisteredUser
            )
        }
    }

    /**
     * Helper method to map an authorization response to the API auth instance. Copies the values from the auth
     * response to the API auth instance and writes it to storage.
     *
     * @param auth The auth response
     *
     * @return Always null
     */
    private fun mapToAuth(context: Context, auth: AuthorizationResponse): ApiAuth? {
        auth.accessToken?.let {
            // The cast assumes the entitlements manager always holds an ApiAuth and throws
            // ClassCastException otherwise.
            val apiAuth = entitlementsManager.apiAuth as ApiAuth
            apiAuth.accessToken = it
            // The expiration date from the response is stored in expiresIn.
            apiAuth.expiresIn = auth.expirationDate
            apiAuth.refreshToken = auth.refreshToken
            apiAuth.tokenType = auth.tokenType
            apiAuth.writeToStorage(context)
            Timber.d("Set API auth")
        }
        // Callers get the result through the stored ApiAuth, not through this return value.
        return null
    }
}
