/*
 * Describes a consent service that is first set up with storage, domain and language values and
 * then answers whether a consent type is given, which legislation applies and how adverts and
 * tracking must behave. Its SingleLiveEvent members report initialization results and consent
 * changes, and it can show a banner or preferences screen and pass consent into a WebView.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.solvenex.utility.data.observers.SingleLiveEvent

interface DataConsentInterface {
    /**
     * Region and country overrides default to null and logging defaults to false.
     */
    fun initialize(storageLocation: String, domainIdentifier: String, languageCode: String, forceRegionCode: String? = null, forceCountryCode: String? = null, loggingEnabled: Boolean = false)
    fun checkConsent(consentType: ConsentType): ConsentState
    fun isConsentEnabled(consentType: ConsentType): Boolean
    fun showBanner(activity: FragmentActivity)
    fun shouldShowBanner(): Boolean
    fun onDestroy()
    fun clearData()
    fun shouldShowBannerAds(): Boolean
    fun shouldAnonymizeAdverts(): Boolean
    fun showPreferencesCenter(activity: FragmentActivity)
    fun getDefaultTrackingFlags(destination: TrackingInterface.CloudDestination): String?
    fun shouldAddTrackingLimitedUseFlags(destination: TrackingInterface.CloudDestination): Boolean
    fun injectConsentIntoWebView(webView: WebView)

    val currentLegislation: ConsentLegislation
    val consentState: SingleLiveEvent<Boolean>
    val initializationState: SingleLiveEvent<ConsentLoadedState>
    val advertType: AdvertType
    val debugText: String

    interface ConsentType {
        val value: String
    }

    /**
     * Values 1, 0 and -1 separate given, refused and not yet collected.
     */
    enum class ConsentState(val value: Int) {
        GIVEN(1),
        NOT_GIVEN(0),
        NOT_COLLECTED(-1)
    }

    enum class ConsentLegislation(val value: String) {
        GDPR("IAB2V2"),
        LGPD("LGPD"),
        CCPA("CCPA"),
        GENERIC("GENERIC"),
        UNKNOWN("UNKNOWN")
    }

    enum class ConsentLoadedState {
        LOADING, ERROR, SUCCESS
    }

    enum class AdvertType {
        PERSONALIZED, NON_PERSONALIZED, HOUSE
    }
}
