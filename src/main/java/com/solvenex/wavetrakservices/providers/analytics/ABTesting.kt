/*
 * Supplies the app's side of A/B testing on top of ABTestingBase: the treatment keys, a substring
 * filter list and a live set of user attributes. After init registers an observer on the user
 * manager's attribute observable, each emission rebuilds a CommonAttributes and publishes it
 * through commonAttributes. destroy removes that same observer, so init and destroy must be called
 * as a pair. CommonAttributes.toHashMap merges the user fields with build and device details at
 * call time. ChartsType turns a string value into one of three chart modes.
 */
package com.solvenex.wavetrakservices.providers.analytics

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solvenex.utility.device.DevicePerformanceUtil
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface
import com.solvenex.wavetrakservices.core.models.DomainUser
import com.solvenex.wavetrakservices.core.providers.content.ABTestingBase
import kotlinx.serialization.json.Json
import java.util.Locale

class ABTesting(val context: Context,
                val userManager: UserManagerInterface,
                val entitlementsManager: EntitlementsManagerInterface,
                appVersionProvider: AppVersionProviderInterface,
                eventLoggerInterface: EventLoggerInterface,
                json: Json,
                val devicePerformanceUtil: DevicePerformanceUtil) : ABTestingBase(appVersionProvider, eventLoggerInterface, json) {

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until destroy runs.
     * LiveData requires this call on the main thread.
     */
    override fun init() {
        userManager.currentUserAttributesObservable.observeForever(userAttributeObserver)
    }

    override fun destroy() {
        userManager.currentUserAttributesObservable.removeObserver(userAttributeObserver)
    }

    /**
     * Takes the user from the emitted value, but reads country and subdivision from
     * userManager.currentUserAttributes at that moment. With a null user, loggedIn and isPremium
     * are false and userId and email are empty strings. region always comes from the device
     * locale, for example "US" under en_US.
     */
    private val userAttributeObserver =
            Observer<DomainUser?> {
                val currentUserAttributes = userManager.currentUserAttributes
                commonAttributes.value = CommonAttributes(
                        it?.userId != null,
                        it?.isPremium ?: false,
                        Locale.getDefault().country,
                        it?.userId ?: "",
                        it?.email ?: "",
                        currentUserAttributes?.country ?: "",
                        currentUserAttributes?.subdivisionCode ?: ""
                )
            }

    /**
     * Starts with all-default attributes (logged out, not premium, empty strings) until the
     * observer first fires.
     */
    override val commonAttributes: MutableLiveData<CommonAttributesInterface> = MutableLiveData(CommonAttributes())

    /**
     * Every ABTreatment key contains at least one of these entries. All but three keys contain
     * "android", and those three are listed here by key.
     */
    override val filterSplitsContaining: List<String> =
            listOf("android",
                    ABTreatment.RELEASE_ANNOUNCEMENT.key,
                    ABTreatment.PREMIUM_PERK_ALERT.key,
                    ABTreatment.SUNBUM_SPONSORSHIP.key)

    enum class ABTreatment(override val key: String) : ABTestingBase.TreatmentKey {
        FORECAST_ONLY_PLAN_ENABLED("sl_android_forecast_only_plan"),
        FUNNEL_VARIANT("android_funnel_variant"),
        MAPTILER_CHARTS("sl_android_maptiler_charts"),
        PRODUCT_TUTORIALS("sl_android_product_tutorials_v2"),
        SURFPARKS_ENABLED("SL_android_surfparks_account_screen"),
        ONBOARDING_ENABLED("sl_android_redesign_onboarding"),
        LONG_RANGE_TIDES("sl_android_long_range_tides"),
        WAVE_ENERGY("sl_android_wave_power"),
        WAVE_CONSISTENCY("sl_android_wave_consistency"),
        LINEUP("sl_android_lineup"),
        RELEASE_ANNOUNCEMENT("release_announcement"),
        PREMIUM_PERK_ALERT("premium_perks"),
        EXPLORE_CARD_VIEW("sl_android_explore_card_view"),
        OUTLOOK_FORECAST_VIEW("sl_android_outlook_forecast"),
        COMPONENT_STATE_CHANGES("sl_android_component_state_changes"),
        SWELL_SPECTRA("sl_android_swell_spectra"),
        SUNBUM_SPONSORSHIP("sunbum_sponsorship"),
        SMART_REWINDS("sl_android_rewindsV2"),
        CAM_INSIGHTS("sl_android_cam_insights"),
        CAM_SURF_HEIGHTS("sl_android_cam_surf_heights"),
        CAM_INSIGHTS_ICONS("sl_android_cam_insights_icons")
    }

    /**
     * Declared inner so that toHashMap can read the outer instance's appVersionProvider and
     * devicePerformanceUtil.
     */
    inner class CommonAttributes(var loggedIn: Boolean = false,
                                 var isPremium: Boolean = false,
                                 var region: String = "",
                                 var userId: String = "",
                                 var email: String = "",
                                 var isoCountryCode: String = "",
                                 var subdivisionCode: String = "") : CommonAttributesInterface {

        /**
         * Build and device fields are read on every call rather than stored, and deviceType is
         * always "Android".
         */
        override fun toHashMap(): HashMap<String, Any> {

            return hashMapOf(
                    "loggedIn" to loggedIn,
                    "isPremium" to isPremium,
                    "region" to region,
                    "userId" to userId,
                    "email" to email,
                    "isoCountryCode" to isoCountryCode,
                    "subdivisionCode" to subdivisionCode,
                    "buildVersion" to appVersionProvider.versionName,
                    "buildNumber" to appVersionProvider.versionCode,
                    "buildIdentifier" to appVersionProvider.appVersion,
                    "androidSdkVersion" to appVersionProvider.androidSdkVersion,
                    "performanceClass" to devicePerformanceUtil.performanceClass,
                    "deviceType" to "Android")
        }
        /**
         * Compares only userId, region and isPremium. Two instances that differ only in email,
         * isoCountryCode or subdivisionCode therefore count as equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is CommonAttributes) {
                false
            } else other.userId == userId && other.region == region && other.isPremium == isPremium
        }
    }

    enum class ChartsType(val value: String) {
        EMBEDDED("embedded"),
        ON("on"),
        OFF("off");

        companion object {
            /**
             * Matching is exact and case-sensitive. "embedded" gives EMBEDDED and "on" gives ON,
             * while null, "ON" or any other string gives OFF.
             */
            fun getChartsType(value: String?): ChartsType {
                return when (value) {
                    EMBEDDED.value -> {
                        EMBEDDED
                    }
                    ON.value -> {
                        ON
                    }
                    else -> {
                        OFF
                    }
                }
            }
        }
    }

}
