/*
 * Wraps the OneTrust headless SDK as the app's DataConsentInterface. initialize starts the SDK and
 * posts LOADING, then SUCCESS or ERROR, through initializationState; on success it fetches the
 * web-view consent script and registers for the "OTConsentUpdated" broadcast. Each sync reads
 * every OTConsentType status, the ad-personalization legitimate-interest value and the legislation
 * type from the SDK, and persists them in PersistentConsent. Consent queries and advert decisions
 * read only that persisted snapshot, so before any sync they see its defaults: UNKNOWN
 * legislation, NOT_GIVEN ad personalization and NOT_COLLECTED for every type.
 */
package com.solvenex.wavetrakservices.providers.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.solvenex.utility.data.PersistentStorage
import com.solvenex.utility.data.observers.SingleLiveEvent
import com.solvenex.wavetrakservices.SolvenexEventLogger
import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * externalScope runs the background fetch of the web-view script; the default uses a
 * SupervisorJob, so one failed launch does not cancel the scope for later fetches.
 */
class OneTrustDataConsent(
    private val applicationContext: Context,
    private val solvenexEventLogger: SolvenexEventLogger,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),

) : DataConsentInterface {

    /**
     * Set to LOADING just before startSDK, then to SUCCESS or ERROR from the SDK callback;
     * postValue lets those callbacks run off the main thread.
     */
    override val initializationState: SingleLiveEvent<DataConsentInterface.ConsentLoadedState> =
        SingleLiveEvent()

    /**
     * Posted true after each consent-update broadcast has been persisted; the code here never
     * posts false.
     */
    override val consentState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Read from the persisted snapshot on every access, so it changes as soon as a sync stores a
     * new legislation; a null stored value reads as UNKNOWN.
     */
    override val currentLegislation: DataConsentInterface.ConsentLegislation
        get() = persistentConsent.getConsentLegislation()
            ?: DataConsentInterface.ConsentLegislation.UNKNOWN

    override val advertType: DataConsentInterface.AdvertType
        get() = advertTypeHelper.getAdvertTypeForConsentType(currentLegislation)

    /**
     * Diagnostic text that is logged after every consent broadcast; it runs checkConsent for each
     * type and each ad decision, so it reflects the persisted snapshot, not live SDK state.
     */
    override val debugText: String
        get() = buildString {
            append("OT SDK initialized: ${initializationState.value}\n")
            append("Legislation: $currentLegislation\n")
            append("\nConsents:")
            OTConsentType.entries
                .toTypedArray()
                .forEach { consentType ->
                    with(consentType) {
                        val status = checkConsent(this)
                        append("\n$consentType -> $status")
                    }
                }
            append("\n")
            append("\nShow ads: ${shouldShowBannerAds()}")
            append("\nAnonymize ads: ${shouldAnonymizeAdverts()}")
            append("\nShow house ads: $advertType")
            append("\nShow launch banner: ${shouldShowBanner()}")
            // Shown as the negation of the limited-use flag: sharing is reported only when no
            // limited-use flags would be added.
            append(
                "\nSegment data share with FB: ${!shouldAddTrackingLimitedUseFlags(
                    TrackingInterface.CloudDestination.FACEBOOK,
                )}",
            )
        }

    private val advertTypeHelper by lazy { AdvertTypeHelper() }

    /**
     * Loaded on first access; when storage returns null, a fresh instance with the default values
     * below is used.
     */
    private val persistentConsent by lazy {
        PersistentConsent().getFromStorage(applicationContext) as PersistentConsent? ?: PersistentConsent()
    }
    /**
     * Each access constructs a new SDK object; no instance is kept between calls.
     */
    private val oneTrustSdk: OTPublishersHeadlessSDK
        get() = OTPublishersHeadlessSDK(applicationContext)

    /**
     * Stays null until the first background fetch finishes, and while it is null
     * injectConsentIntoWebView does nothing.
     */
    private var injectJsForWebView: String? = null
    /**
     * Kept so that a later registration can unregister the previous receiver and onDestroy can
     * unregister it.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    override fun initialize(
        storageLocation: String,
        domainIdentifier: String,
        languageCode: String,
        forceRegionCode: String?,
        forceCountryCode: String?,
        loggingEnabled: Boolean,
    ) {
        if (loggingEnabled) {
            OTPublishersHeadlessSDK.enableOTSDKLog(Log.INFO)
        }
        val otUXParams =
            OTUXParams
                .OTUXParamsBuilder
                .newInstance()
                .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
                .build()
        // Country and region codes are only set when a value is passed; otherwise the SDK's own
        // detection is used.
        OTSdkParams.SdkParamsBuilder.newInstance().apply {
            setOTUXParams(otUXParams)

            // Optional overrides for the detected country and region.
            forceCountryCode?.let { setOTCountryCode(it) }
            forceRegionCode?.let { setOTRegionCode(it) }
        }.build().run {
            Timber.tag("onetrust").d(
                "OneTrust: Begin initialization. Prefs: $storageLocation, $domainIdentifier, $languageCode",
            )
            initializationState.postValue(DataConsentInterface.ConsentLoadedState.LOADING)
            oneTrustSdk.startSDK(
                storageLocation,
                domainIdentifier,
                languageCode,
                this,
                object : OTCallback {
                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        Timber.tag("onetrust").d("OneTrust **** SUCCESS")
                        initializationState.postValue(DataConsentInterface.ConsentLoadedState.SUCCESS)
                        // The script fetch is asynchronous; listenForConsentChanges runs its first
                        // sync synchronously on this callback's thread.
                        getWebViewJsInject()
                        listenForConsentChanges()
                    }

                    // On failure no receiver is registered and no sync runs, so queries keep using
                    // whatever snapshot was stored earlier.
                    override fun onFailure(otErrorResponse: OTResponse) {
                        val error =
                            "error: ${otErrorResponse.responseCode}, details: ${otErrorResponse.responseMessage}}"
                        Timber.tag("onetrust").d("OneTrust **** FAIL with $error")
                        solvenexEventLogger.logOneTrustSdkLoadError("Failed to load SDK, $error")
                        initializationState.postValue(DataConsentInterface.ConsentLoadedState.ERROR)
                    }
                },
            )
        }
    }

    /**
     * Asks the SDK directly rather than the persisted snapshot.
     */
    override fun shouldShowBanner(): Boolean = oneTrustSdk.shouldShowBanner()

    /**
     * Rechecks the SDK before showing, and returns Unit when no banner is due, so callers can call
     * it unconditionally.
     */
    override fun showBanner(activity: FragmentActivity) =
        if (oneTrustSdk.shouldShowBanner()) {
            oneTrustSdk.showBannerUI(activity)
        } else {
            Unit
        }

    override fun showPreferencesCenter(activity: FragmentActivity) {
        oneTrustSdk.showPreferenceCenterUI(activity)
    }

    /**
     * Uses the most recently fetched script; a web view injected before the first fetch completes
     * gets no consent script.
     */
    override fun injectConsentIntoWebView(webView: WebView) {
        injectJsForWebView?.let { injectScript ->
            webView.evaluateJavascript("javascript:$injectScript", null)
        }
    }

    /**
     * A type that has never been stored reads as NOT_COLLECTED.
     */
    override fun checkConsent(consentType: DataConsentInterface.ConsentType): DataConsentInterface.ConsentState =
        persistentConsent.getConsentType(consentType)

    /**
     * Live SDK lookup used only while syncing; a status integer that matches no ConsentState maps
     * to NOT_COLLECTED.
     */
    private fun checkConsentSdk(consentType: DataConsentInterface.ConsentType): DataConsentInterface.ConsentState =
        getConsentStateByValue(oneTrustSdk.getConsentStatusForGroupId(consentType.value))

    /**
     * The result is assigned from a background coroutine, so it can replace the script while other
     * threads read the field.
     */
    private fun getWebViewJsInject() {
        externalScope.launch {
            injectJsForWebView = oneTrustSdk.getOTConsentJSForWebView()
        }
    }

    /**
     * NOT_COLLECTED counts as enabled only under CCPA or UNKNOWN. For example, CCPA with
     * NOT_COLLECTED gives true, GDPR with NOT_COLLECTED gives false, and NOT_GIVEN gives false
     * under every legislation.
     */
    override fun isConsentEnabled(consentType: DataConsentInterface.ConsentType): Boolean {
        val enableNotCollectedByDefault =
            when (currentLegislation) {
                DataConsentInterface.ConsentLegislation.GDPR,
                DataConsentInterface.ConsentLegislation.LGPD,
                DataConsentInterface.ConsentLegislation.GENERIC,
                    -> true

                DataConsentInterface.ConsentLegislation.CCPA,
                DataConsentInterface.ConsentLegislation.UNKNOWN,
                    -> false
            }

        val state = checkConsent(consentType)

        return state == DataConsentInterface.ConsentState.GIVEN ||
            (!enableNotCollectedByDefault && state == DataConsentInterface.ConsentState.NOT_COLLECTED)
    }

    /**
     * Outside GDPR banner ads are always shown; under GDPR they are hidden when either ad
     * personalization or LOCAL_STORAGE is NOT_GIVEN, while NOT_COLLECTED still allows them.
     */
    override fun shouldShowBannerAds(): Boolean =
        if (currentLegislation != DataConsentInterface.ConsentLegislation.GDPR) {
            true
        } else {
            persistentConsent.getAdPersonalizationConsent() != DataConsentInterface.ConsentState.NOT_GIVEN &&
                checkConsent(OTConsentType.LOCAL_STORAGE) != DataConsentInterface.ConsentState.NOT_GIVEN
        }

    /**
     * Ads are anonymized whenever TARGETING is not enabled under the current legislation's rules
     * in isConsentEnabled.
     */
    override fun shouldAnonymizeAdverts(): Boolean = !isConsentEnabled(OTConsentType.TARGETING)

    /**
     * Flags are only added for FACEBOOK. Example: under CCPA, TARGETING NOT_COLLECTED counts as
     * enabled, so the result depends on SALE_PERSONAL_DATA: NOT_GIVEN gives true, while GIVEN or
     * NOT_COLLECTED gives false.
     */
    override fun shouldAddTrackingLimitedUseFlags(destination: TrackingInterface.CloudDestination): Boolean =
        if (destination == TrackingInterface.CloudDestination.FACEBOOK) {
            if (!isConsentEnabled(OTConsentType.TARGETING)) {
                true
            } else {
                currentLegislation == DataConsentInterface.ConsentLegislation.CCPA &&
                    !isConsentEnabled(OTConsentType.SALE_PERSONAL_DATA)
            }
        } else {
            false
        }

    /**
     * Returns the TARGETING group id whatever the destination.
     */
    override fun getDefaultTrackingFlags(destination: TrackingInterface.CloudDestination): String? =
        OTConsentType.TARGETING.value

    /**
     * Clears the SDK's configuration and consent data; the PersistentConsent snapshot held by this
     * class is left as it is.
     */
    override fun clearData() {
        oneTrustSdk.clearOTSDKConfigurationData()
        oneTrustSdk.clearOTSDKData()
    }

    override fun onDestroy() {
        broadcastReceiver?.let {
            applicationContext.unregisterReceiver(it)
        }
    }

    /**
     * Any earlier receiver is unregistered first, so repeated successful starts leave one
     * registration. The final sync persists the current SDK state straight after load, without
     * waiting for a broadcast.
     */
    private fun listenForConsentChanges() {
        broadcastReceiver?.let {
            applicationContext.unregisterReceiver(broadcastReceiver)
        }
        broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent?,
                ) {
                    // The snapshot is persisted before consentState is posted and debugText is
                    // logged, so both see the updated values.
                    intent?.let {
                        Timber.tag("onetrust").d("OneTrust: Broadcast received CONSENTS UPDATED")
                        consentTypesUpdated()
                        getWebViewJsInject()
                        consentState.postValue(true)
                        Timber.tag("onetrust").d("OneTrust: $debugText")
                    }
                }
            }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast to the receiver.
        ContextCompat.registerReceiver(
            applicationContext,
            broadcastReceiver,
            IntentFilter("OTConsentUpdated"),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        consentTypesUpdated()
    }

    /**
     * Every OTConsentType is read from the SDK and merged into the snapshot together with the
     * IAB_BASIC_ADS legitimate-interest state. The legislation is then taken from domainInfo's
     * ruleDetails.type, and a missing or unmatched name is stored as GENERIC. Each of the two
     * steps writes storage separately.
     */
    private fun consentTypesUpdated() {
        with(
            HashMap<OTConsentType, DataConsentInterface.ConsentState>().apply {
                OTConsentType.entries.forEach { consentType ->
                    put(consentType, checkConsentSdk(consentType))
                }
            },
        ) {
            val adPersonalization =
                getConsentStateByValue(
                    oneTrustSdk.getPurposeLegitInterestLocal(OTConsentType.IAB_BASIC_ADS.value),
                )

            persistentConsent.consentTypesUpdated(this, adPersonalization, applicationContext)
        }

        with(oneTrustSdk.domainInfo.optJSONObject("ruleDetails")?.optString("type")) {
            val extractedLegislation =
                getConsentLegislationByName(this)
                    ?: DataConsentInterface.ConsentLegislation.GENERIC
            // Make sure mapping string values works as expected, else all nulls will map to GENERIC
            Timber.tag("onetrust").d(
                "Mapping: $this to $extractedLegislation " +
                    "(if these do not map to the expected legislation, " +
                    "there is a OneTrust key change for this legislation type!)",
            )
            persistentConsent.setConsentLegislation(extractedLegislation, applicationContext)
        }
    }

    /**
     * Matches on each entry's value string; a name that matches no entry gives null.
     */
    private fun getConsentLegislationByName(name: String?): DataConsentInterface.ConsentLegislation? =
        DataConsentInterface.ConsentLegislation.entries.firstOrNull { it.value == name }

    /**
     * Any status integer without a matching ConsentState is treated as NOT_COLLECTED.
     */
    private fun getConsentStateByValue(value: Int): DataConsentInterface.ConsentState =
        DataConsentInterface.ConsentState.entries.firstOrNull { it.value == value }
            ?: DataConsentInterface.ConsentState.NOT_COLLECTED

    /**
     * Inner class so it can use the outer isConsentEnabled and persistentConsent; each legislation
     * has its own rule for choosing the advert type.
     */
    inner class AdvertTypeHelper {
        fun getAdvertTypeForConsentType(legislation: DataConsentInterface.ConsentLegislation): DataConsentInterface.AdvertType =
            when (legislation) {
                DataConsentInterface.ConsentLegislation.GDPR -> advertTypeGdpr()
                DataConsentInterface.ConsentLegislation.LGPD -> advertTypeLgpd()
                DataConsentInterface.ConsentLegislation.CCPA -> advertTypeCcpa()
                DataConsentInterface.ConsentLegislation.GENERIC -> advertTypeGeneric()
                DataConsentInterface.ConsentLegislation.UNKNOWN -> advertTypeUnknown()
            }

        /**
         * A NOT_GIVEN ad-personalization state takes precedence and gives HOUSE. Otherwise
         * PERSONALIZED needs both IAB_BASIC_ADS and TARGETING GIVEN, because NOT_COLLECTED does
         * not count under GDPR.
         */
        private fun advertTypeGdpr(): DataConsentInterface.AdvertType {
            val ibaConsent = isConsentEnabled(OTConsentType.IAB_BASIC_ADS)
            val targetingConsent = isConsentEnabled(OTConsentType.TARGETING)
            return if (persistentConsent.getAdPersonalizationConsent() == DataConsentInterface.ConsentState.NOT_GIVEN) {
                DataConsentInterface.AdvertType.HOUSE
            } else if (ibaConsent && targetingConsent) {
                DataConsentInterface.AdvertType.PERSONALIZED
            } else {
                DataConsentInterface.AdvertType.NON_PERSONALIZED
            }
        }

        private fun advertTypeLgpd(): DataConsentInterface.AdvertType =
            if (isConsentEnabled(OTConsentType.TARGETING)) {
                DataConsentInterface.AdvertType.PERSONALIZED
            } else {
                DataConsentInterface.AdvertType.NON_PERSONALIZED
            }

        /**
         * Under CCPA a NOT_COLLECTED sale-of-data consent counts as enabled, so adverts stay
         * PERSONALIZED until the user opts out.
         */
        private fun advertTypeCcpa(): DataConsentInterface.AdvertType =
            if (isConsentEnabled(OTConsentType.SALE_PERSONAL_DATA)) {
                DataConsentInterface.AdvertType.PERSONALIZED
            } else {
                DataConsentInterface.AdvertType.NON_PERSONALIZED
            }

        private fun advertTypeGeneric(): DataConsentInterface.AdvertType =
            if (isConsentEnabled(OTConsentType.TARGETING)) {
                DataConsentInterface.AdvertType.PERSONALIZED
            } else {
                DataConsentInterface.AdvertType.NON_PERSONALIZED
            }

        /**
         * UNKNOWN is also the default legislation of a fresh snapshot, so adverts are PERSONALIZED
         * before any sync has run.
         */
        private fun advertTypeUnknown(): DataConsentInterface.AdvertType = DataConsentInterface.AdvertType.PERSONALIZED
    }

    /**
     * Each value is the group id passed to getConsentStatusForGroupId while syncing;
     * IAB_BASIC_ADS's id is also used for the legitimate-interest lookup.
     */
    enum class OTConsentType(
        override val value: String,
    ) : DataConsentInterface.ConsentType {
        STRICTLY_NECESSARY("C0001"),
        PERFORMANCE("C0002"),
        FUNCTIONAL("C0003"),
        TARGETING("C0004"),
        SOCIAL_MEDIA("C0005"),
        SALE_PERSONAL_DATA("SPD_BG"),
        LOCAL_STORAGE("IAB2V2_1"),
        IAB_BASIC_ADS("IAB2V2_2"),
        ;
    }

    /**
     * Persisted under the storage key returned below; its defaults apply until consentTypesUpdated
     * or setConsentLegislation with a context writes real values.
     */
    inner class PersistentConsent : PersistentStorage() {
        /**
         * New values overwrite existing entries, but no entry is ever removed, so a type missing
         * from the new map keeps its old state.
         */
        fun consentTypesUpdated(
            newSdkTypes: HashMap<OTConsentType, DataConsentInterface.ConsentState>,
            newAdPersonalizationConsent: DataConsentInterface.ConsentState,
            context: Context,
        ) {
            adPersonalizationConsent = newAdPersonalizationConsent
            for (sdkType in newSdkTypes) {
                sdkTypes[sdkType.key] = sdkType.value
            }
            writeToStorage(context)
        }

        /**
         * Keys are OTConsentType entries, so any other ConsentType implementation always reads
         * NOT_COLLECTED.
         */
        fun getConsentType(consentType: DataConsentInterface.ConsentType): DataConsentInterface.ConsentState =
            sdkTypes[consentType] ?: DataConsentInterface.ConsentState.NOT_COLLECTED

        /**
         * Unlike the single-argument setter below, this one also writes the snapshot to storage.
         */
        fun setConsentLegislation(
            newConsentLegislation: DataConsentInterface.ConsentLegislation,
            context: Context,
        ) {
            consentLegislation = newConsentLegislation
            writeToStorage(context)
        }

        fun getConsentLegislation() = consentLegislation

        /**
         * Changes only the in-memory value; nothing is written until a later call writes storage.
         */
        fun setConsentLegislation(consentLegislation: DataConsentInterface.ConsentLegislation?) {
            this.consentLegislation = consentLegislation
        }

        /**
         * A null stored value reads as NOT_GIVEN, which blocks GDPR banner ads and makes GDPR
         * adverts HOUSE.
         */
        fun getAdPersonalizationConsent(): DataConsentInterface.ConsentState = adPersonalizationConsent ?: DataConsentInterface.ConsentState.NOT_GIVEN

        fun setAdPersonalizationConsent(adPersonalizationConsent: DataConsentInterface.ConsentState?) {
            this.adPersonalizationConsent = adPersonalizationConsent
        }

        override fun getStorageKey(): String = "OTLocalConsentTypes"

        private val sdkTypes = HashMap<OTConsentType, DataConsentInterface.ConsentState>()
        private var consentLegislation: DataConsentInterface.ConsentLegislation? =
            DataConsentInterface.ConsentLegislation.UNKNOWN
        private var adPersonalizationConsent: DataConsentInterface.ConsentState? = DataConsentInterface.ConsentState.NOT_GIVEN
    }
}
