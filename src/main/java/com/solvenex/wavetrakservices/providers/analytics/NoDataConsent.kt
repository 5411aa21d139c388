/*
 * Provides a consent implementation that does no consent handling: every check reports consent as
 * given or enabled, the consent banner is never needed, and setup, data clearing, the preference
 * and banner screens, teardown and web view injection do nothing. Its two SingleLiveEvent fields
 * are created but never posted to by this class, so observers of initialization or consent changes
 * get no value from it.
 */
package com.solvenex.wavetrakservices.providers.analytics

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.solvenex.utility.data.observers.SingleLiveEvent
import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface

class NoDataConsent internal constructor() :
    DataConsentInterface {
    override val initializationState: SingleLiveEvent<DataConsentInterface.ConsentLoadedState> =
        SingleLiveEvent()
    override val consentState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val debugText: String
        get() = "Using NoDataConsent Interface"
    /**
     * Legislation is fixed at GENERIC because initialize ignores its region and country arguments.
     */
    override val currentLegislation: DataConsentInterface.ConsentLegislation =
        DataConsentInterface.ConsentLegislation.GENERIC
    override val advertType: DataConsentInterface.AdvertType = DataConsentInterface.AdvertType.PERSONALIZED

    /**
     * Banner ads are always allowed, while shouldShowBanner below refers to the consent banner,
     * which is never shown.
     */
    override fun shouldShowBannerAds(): Boolean {
        return true
    }

    override fun isConsentEnabled(consentType: DataConsentInterface.ConsentType): Boolean {
        return true
    }

    override fun shouldShowBanner(): Boolean {
        return false
    }

    override fun initialize(
        storageLocation: String,
        domainIdentifier: String,
        languageCode: String,
        forceRegionCode: String?,
        forceCountryCode: String?,
        loggingEnabled: Boolean
    ) {
    }

    override fun checkConsent(consentType: DataConsentInterface.ConsentType): DataConsentInterface.ConsentState {
        return DataConsentInterface.ConsentState.GIVEN
    }

    override fun clearData() {
    }

    override fun showPreferencesCenter(activity: FragmentActivity) {
    }

    override fun showBanner(activity: FragmentActivity) {
    }

    override fun onDestroy() {
    }

    /**
     * Adverts stay personalized, consistent with advertType above.
     */
    override fun shouldAnonymizeAdverts(): Boolean {
        return false
    }

    override fun shouldAddTrackingLimitedUseFlags(destination: TrackingInterface.CloudDestination): Boolean {
       return false
    }

    override fun getDefaultTrackingFlags(destination: TrackingInterface.CloudDestination): String {
       return ""
    }

    override fun injectConsentIntoWebView(webView: WebView) {
    }
}
