/*
 * Derives a user tier from the entitlement strings held by the auth object and the current
 * application id. That tier, combined with optional A/B treatments, answers questions about
 * feature access, forecast day counts and graph intervals. The tier is recomputed on every read
 * and never cached. Setting entitlements writes them through to the auth object and then reassigns
 * an observed property, whose callback posts true to hasChangedEntitlements for an upgrade and
 * false for any other transition. abTesting starts null, and every treatment-gated answer stays
 * false until it is assigned.
 */
package com.solvenex.wavetrakservices.auth

import android.content.Context

import com.solvenex.wavetrakapi.models.ApiAuth.UserType
import com.solvenex.wavetrakapi.models.Subscription
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface.UserTypeInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface.FeatureTypeInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface.SubscriptionInterface
import com.solvenex.wavetrakservices.core.providers.content.ABTestingBase
import com.solvenex.wavetrakservices.providers.analytics.ABTesting

import kotlin.properties.Delegates

/**
 * context is kept for removeEntitlements; applicationId decides which premium entitlement string
 * counts.
 */
class EntitlementsManager(
    val context: Context,
    apiAuth: ApiAuthInterface,
    override var applicationId: String,

    ) : EntitlementsManagerInterface(
    apiAuth, applicationId
) {


    override var abTesting: ABTestingBase? = null
    /**
     * The backing field is written, but reads always come from apiAuth, so changes made directly
     * on the auth object show up here.
     */
    override var entitlements: List<String> = listOf()
        get() {
            return apiAuth.entitlements
        }
        set(newValue) {
            field = newValue
            apiAuth.entitlements = newValue
            // Must follow the write to apiAuth, because userType reads apiAuth.entitlements. The
            // reassignment fires the observer on every set, so setting an unchanged list posts
            // false.
            currentEntitlementDelegate = userType
        }

    override val userType: UserTypeInterface
        get() {
            return getUserEntitlements(apiAuth.entitlements)
        }

    private val userNoDaysEntitlement = UserNoDaysEntitlement()
    /**
     * removeEntitlements casts this back to Subscription, so any replacement must be that concrete
     * type or the cast throws.
     */
    override var subscriptions: SubscriptionInterface = Subscription()

    /**
     * Seeded with the tier computed at construction; the seed itself does not run the callback.
     */
    private var currentEntitlementDelegate: UserTypeInterface by Delegates.observable(
        userType
    ) { _, oldValue, newValue ->
        val from = oldValue as UserType

        val to = newValue as UserType

        // Example: ANONYMOUS to PREMIUM posts true through the first pair, FORECAST_ONLY to
        // PREMIUM through the second, and PREMIUM to REGISTERED posts false.
        val isActiveBefore = from == UserType.REGISTERED || from == UserType.ANONYMOUS
        val isActiveNow =
            to == UserType.FORECAST_ONLY || to == UserType.PREMIUM

        val isForecastBefore = from == UserType.FORECAST_ONLY
        val isForecastNow = to == UserType.PREMIUM

        // True when the user moved from a free tier to a paid one, or from forecast only to premium
        if (isActiveBefore && isActiveNow || isForecastBefore && isForecastNow) {
            hasChangedEntitlements.postValue(true)
        } else {
            hasChangedEntitlements.postValue(false)
        }
    }

    /*  entitlement functions */

    /*  Returns the current enum value of UserType which is represetative of a users entitlement level  */
    private fun getUserEntitlements(entitlements: List<String>): UserType {
        return when {
            // Premium is tested first, so a list holding both a matching premium string and
            // sl_forecast_only yields PREMIUM.
            hasPremiumEntitlementForAppId(entitlements) -> UserType.PREMIUM
            else -> when {
                // The forecast-only string is matched whatever the application id, unlike the
                // premium check.
                entitlements.contains(AppEntitlements.SL_FORECAST_ONLY.value) -> UserType.FORECAST_ONLY
                isLoggedIn -> UserType.REGISTERED
                !isLoggedIn -> UserType.ANONYMOUS
                else -> UserType.UNKNOWN
            }
        }
    }

    /**
     * Clears the subscriptions and leaves the remaining cleanup to apiAuth.destroy. It does not
     * reassign currentEntitlementDelegate, so no change is posted from here.
     */
    override fun removeEntitlements() {
        (subscriptions as Subscription).subscriptions = listOf()
        apiAuth.destroy(context)
    }

    override val accessToken: String
        get() {
            // A null token is reported as an empty string.
            return apiAuth.accessToken ?: ""
        }

    override val isLoggedIn: Boolean
        get() {
            return apiAuth.isLoggedIn()
        }

    // Checks whether the entitlements contain the premium entitlement for the current app id
    private fun hasPremiumEntitlementForAppId(entitlements: List<String>) =
        AppId.BW.value == applicationId && entitlements.contains("bw_premium") ||
                AppId.FT.value == applicationId && entitlements.contains("fs_premium") ||
                AppId.SL.value == applicationId && entitlements.contains("sl_premium")

    /**
     * Returns true if the user has the premium subscription, false if they do not
     * @return Boolean
     */
    override val isPremium get() = userType === UserType.PREMIUM

    /**
     * Only forecast only user, will be false if they are premium user.
     * @return Boolean
     */

    override val isForecastOnly get() = userType === UserType.FORECAST_ONLY

    /**
     * Only Register User, will be false if they ar premium user or forecast only user.
     * @return Boolean
     */

    override val isRegisteredUser get() = userType === UserType.REGISTERED

    /**
     * If user is a paid user, will be false if registered user
     * @return Boolean
     */
    override val isPaidUser: Boolean
        get() {
            return isPremium || isForecastOnly
        }

    /**
     * If user is not a paid user or they are not logged in.
     * @return Boolean
     */
    override val isFreeUser: Boolean
        get() {
            // Anonymous users count as free; logged-in forecast-only and premium users do not.
            return (isRegisteredUser || !isLoggedIn)
        }

    /**
     * If user can upgrade to premium
     */
    override val canUpgrade: Boolean
        get() {
            // Only forecast-only users get true; premium, registered and anonymous users get
            // false.
            return userType === UserType.FORECAST_ONLY
        }

    /**
     * A/B test: returns if the treatment for forecast only plans is enabled for a non-premium user
     */

    override val forecastPlanSplit: Boolean
        get() {
            if (abTesting == null) return false
            // Needs the treatment enabled and a non-premium tier, so a premium user always gets
            // false.
            return (abTesting?.getTreatmentBoolean(ABTesting.ABTreatment.FORECAST_ONLY_PLAN_ENABLED) ?: false) &&
                    !isPremium

        }

    /**
     * A/B test: returns if component state changes should be logged.
     */
    override val shouldLogComponentStateChanges: Boolean
        get() {
            if (abTesting == null) return false
            return abTesting?.getTreatmentBoolean(ABTesting.ABTreatment.COMPONENT_STATE_CHANGES) ?: false
        }

    override val noDaysEntitlement: Int
        get() {

            return when {
                // Example: a registered or anonymous user gets 5 days, while a forecast-only or
                // premium user gets 16.
                !isPremium && !isForecastOnly -> userNoDaysEntitlement.standard
                else -> userNoDaysEntitlement.premium

            }
        }

    override val noDaysPremium: Int
        get() {
            return userNoDaysEntitlement.premium
        }

    override val noDaysFree: Int
        get() {
            return userNoDaysEntitlement.standard
        }

    /**
     * Paid tiers get 1 and all others get 3.
     */
    override val graphRenderInterval: Int
        get() = if (isPaidUser) GraphRenderInterval.HOURLY.value else GraphRenderInterval.THREE_HOURLY.value

    /**
     * Any FeatureTypeInterface value not listed reaches the else branch and is denied.
     */
    override fun hasAccessToFeature(featureType: FeatureTypeInterface): Boolean {
        return when (featureType) {
            // The first five features open to both paid tiers.
            FeatureType.SIXTEEN_DAYS -> when {
                isPremium || isForecastOnly -> true
                else -> false
            }
            FeatureType.HOURLY_FORECAST -> when {
                isPremium || isForecastOnly -> true
                else -> false
            }
            FeatureType.LIVE_WINDS -> when {
                isPremium || isForecastOnly -> true
                else -> false
            }
            FeatureType.CHARTS -> when {
                isPremium || isForecastOnly -> true
                else -> false
            }
            FeatureType.WRITTEN_REPORTS -> when {
                isPremium || isForecastOnly -> true
                else -> false
            }
            // Cams, sessions, rewinds and premium cams require the premium tier alone.
            FeatureType.CAMS -> isPremium
            FeatureType.SESSIONS -> isPremium
            FeatureType.REWINDS -> isPremium
            // Needs premium and a SMART_REWINDS treatment equal to "rewindsAndInsights"; with no
            // abTesting, the comparison is against null and access is denied.
            FeatureType.SMART_REWINDS -> when {
                isPremium -> abTesting?.getTreatmentString(
                    ABTesting.ABTreatment.SMART_REWINDS
                ) == "rewindsAndInsights"
                else -> false
            }
            FeatureType.CAM_INSIGHTS -> when {
                isPremium -> abTesting?.getTreatmentBoolean(
                    ABTesting.ABTreatment.CAM_INSIGHTS
                ) ?: false
                else -> false
            }
            FeatureType.PREMIUM_CAMS -> isPremium
            // These two ignore the paid tier: any logged-in user with the treatment enabled gets
            // access.
            FeatureType.CAM_SURF_HEIGHTS -> when {
                isLoggedIn -> abTesting?.getTreatmentBoolean(
                    ABTesting.ABTreatment.CAM_SURF_HEIGHTS
                ) ?: false
                else -> false
            }
            FeatureType.CAM_INSIGHTS_ICONS -> when {
                isLoggedIn -> abTesting?.getTreatmentBoolean(
                    ABTesting.ABTreatment.CAM_INSIGHTS_ICONS
                ) ?: false
                else -> false
            }
            else -> false
        }
    }

    /**
     * applicationId must equal one of these values for a premium string to count. For example, an
     * SL application id with only "bw_premium" gives no premium.
     */
    enum class AppId(val value: String) {
        BW("com.garriza.android"),
        SL("com.surfline.android"),
        FT("com.mivabex.android")
    }

    /**
     * The premium strings match the literals in hasPremiumEntitlementForAppId; only
     * SL_FORECAST_ONLY is read through this enum.
     */
    enum class AppEntitlements(val value: String) {
        BW_PREMIUM("bw_premium"),
        FT_PREMIUM("fs_premium"),
        SL_PREMIUM("sl_premium"),
        SL_FORECAST_ONLY("sl_forecast_only")
    }

    enum class GraphRenderInterval(val value: Int) {
        HOURLY(1),
        THREE_HOURLY(3)
    }

    /**
     * Holds the fixed day counts read by noDaysEntitlement, noDaysPremium and noDaysFree.
     */
    inner class UserNoDaysEntitlement {
        val standard = 5
        val premium = 16
    }

    enum class FeatureType : FeatureTypeInterface {
        SIXTEEN_DAYS, HOURLY_FORECAST, LIVE_WINDS, CHARTS, WRITTEN_REPORTS, CAMS, SESSIONS, REWINDS, SMART_REWINDS, CAM_INSIGHTS, PREMIUM_CAMS, CAM_SURF_HEIGHTS, CAM_INSIGHTS_ICONS
    }
}
