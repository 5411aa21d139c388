/*
 * Defines the shared vocabulary for analytics: enums whose string ids name events, screens and
 * properties, plus an abstract tracker whose hooks take them. Every enum used as an event, screen
 * or property key implements one of three marker interfaces derived from TrackingItem, so the
 * tracking methods accept any enum of the right role through its trackingId. The base class holds
 * a nullable Segment Analytics client and gives each hook an empty body, so calls do nothing
 * unless a subclass overrides them. Nothing in the base class reads or sets the client.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import com.segment.analytics.kotlin.core.Analytics
import kotlin.reflect.KClass

/**
 * Every hook is open with an empty body rather than abstract, so a subclass overrides only the
 * hooks it needs and the rest stay silent no-ops.
 */
abstract class TrackingInterface {
    /**
     * Starts as null and is publicly settable. Nothing here assigns or reads it, so any code using
     * it must handle the null case.
     */
    var analytics: Analytics? = null

    /**
     * Event names whose trackingId is the exact string reported for the event. Renaming a constant
     * leaves the reported name unchanged, but editing a string changes the name that reaches
     * analytics.
     */
    enum class TrackingEventType(override val trackingId: String) : TrackingEvent {
        ADDED_PRODUCT("Added Product"),
        BUTTON_CLICKED("Button Clicked"),
        CLICKED_PIN("Clicked Pin"),
        ENABLED_LOCATION("Enabled Location"),
        DISABLED_LOCATION("Disabled Location"),
        CLICKED_GRAPH("Clicked Graph"),
        STARTED_IAP("Started IAP"),
        SUBSCRIPTION_RECEIPT_RECEIVED("Subscription Receipt Received"),
        FAILED_IAP("Failed IAP"),
        COMPLETED_IAP("Completed IAP"),
        CLICKED_SIGN_IN("Clicked Sign In"),
        CLICKED_SKIP("Clicked Skip"),
        CLICKED_CREATE_ACCOUNT("Clicked Create Account"),
        /**
         * The reported string is longer than the constant name, so search by trackingId rather
         * than by constant when matching events.
         */
        COMPLETED_FAVORITES_WIZARD("Completed Favorites Wizard Questionnaire"),
        SELECTED_FAVORITES("Selected Favorites"),
        FETCHED_FEED_ITEM("Fetched Feed Items"),
        CLICKED_FEED_ITEM("Clicked Feed Item"),
        TOGGLED_CAM_VIEW("Toggled Cam View"),
        PLAYED_WEBCAM("Played Webcam"),
        STOPPED_WEBCAM("Stopped Webcam"),
        CHANGED_PLAYER_MODE("Changed Player Mode"),
        CLICKED_NEARBY_BUOY("Clicked Nearby Buoy"),
        CLICKED_LINK("Clicked Link"),
        CLICKED_EDIT_FAVORITES("Clicked Edit Favorites"),
        CLICKED_CURRENT_LOCATION("Clicked Current Location"),
        CLICKED_SUBSCRIBE_CTA("Clicked Subscribe CTA"),
        FORECAST_SWIPED("Forecast Swiped"),
        GRAPH_SCRUBBED("Graph Scrubbed"),
        CLICKED_POPUP("Clicked Popup"),
        CLICKED_MANUAL_REWIND("Clicked Manual Rewind"),
        SPOT_LOADED("Spot Loaded"),
        MODAL_OPENED("Modal Opened"),
        FETCHED_REPORT("Fetched Report"),
        CLICKED_TOGGLE("Clicked Toggle"),
        SWELL_SELECTED("Swell Selected"),
        FORECAST_RANGE_UPDATED("Forecast Range Updated"),
        CLICKED_MODULE("Clicked Module"),
        TABLE_VIEW_UPDATED("Table View Updated"),
        CLICKED_SPOT_CARD("Clicked Spot Card"),
        PUSH_NOTIFICATIONS_ENABLED("Push Notifications Enabled"),
        CLICKED_CTA("Clicked CTA")
    }

    /**
     * Property keys for the properties map. Each trackingId is the key string, written mostly in
     * camelCase.
     */
    enum class TrackingEventParameter(override val trackingId: String) : TrackingParameter {
        ACTION("action"),
        ABILITY_LEVEL("abilityLevel"),
        SURF_FREQUENCY("surfFrequency"),
        YEARS_SURFING("yearsSurfing"),
        /**
         * The reported key is all lower case ("centerlat"), unlike most camelCase keys in this
         * enum.
         */
        CENTER_LAT("centerlat"),
        CENTER_LON("centerlon"),
        BUTTON_TEXT("buttonText"),
        DAYS_AGO("daysAgo"),
        FORECAST_PERIOD("forecastPeriod"),
        FORECAST_START("forecastStart"),
        FORECAST_END("forecastEnd"),
        ID("id"),
        NUMBER_FAVORITES("numberFavorites"),
        SPOTS_POPULAR("spotsPopular"),
        SKU("sku"),
        PRODUCTS("products"),
        PRODUCT_NAME("productName"),
        PRICE("price"),
        REVENUE("revenue"),
        TOTAL("total"),
        INTERVAL("interval"),
        INTERVAL_COUNT("intervalCount"),
        CURRENCY("currency"),
        QUANTITY("quantity"),
        PAYMENT_PLATFORM("paymentPlatform"),
        ORDER_ID("orderId"),
        TEXT("text"),
        CTA_TEXT("ctaText"),
        CTA_TYPE("ctaType"),
        CODE("code"),
        MESSAGE("message"),
        SPOT_ID("spotId"),
        SPOT_NAME("spotName"),
        SCRUB_DURATION("scrubDuration"),
        FORECAST_TYPE("forecastType"),
        HAS_CAM("hasCam"),
        /**
         * Here too the constant and the key differ ("numberOfCams"), so the key string cannot be
         * derived from the constant name.
         */
        NUMBER_CAMS("numberOfCams"),
        COUPON("coupon"),
        CAM_ID("camId"),
        CAM_NAME("camName"),
        CAM_CHANGE("camChange"),
        FULLSCREEN_ENABLED("fullScreenEnabled"),
        ONBOARDING("onboarding"),
        LOGIN("login"),
        PLAYER_MODE("playerMode"),
        PREMIUM_CAM("premiumCam"),
        SMART_CAM("smartCam"),
        /**
         * Shares the string "screenName" with TrackingParameterType.SCREEN_NAME. As HashMap keys
         * the two enum constants are distinct, so a map can hold both even though they carry the
         * same id.
         */
        SCREEN_NAME("screenName"),
        FORECAST_DATE("forecastDate"),
        TAB_NAME("tabName"),
        GRAPH_NAME("graphName"),
        GRAPH_TYPE("graphType"),
        ZOOM_LEVEL("zoomLevel"),
        CONTENT_ID("contentId"),
        CONTENT_TYPE("contentType"),
        IS_PREMIUM_ARTICLE("isPremiumArticle"),
        IS_SPONSORED_ARTICLE("isSponsoredArticle"),
        IS_VIDEO("isVideo"),
        LOCATION("location"),
        BUOY_ID("buoyId"),
        BUOY_NAME("buoyName"),
        LINK_TEXT("linkText"),
        LINK_URL("linkUrl"),
        MEDIA_TYPE("mediaType"),
        TAGS("tags"),
        TITLE("title"),
        TRIGGER("trigger"),
        SWELL_NUMBER("swellNumber"),
        SUBREGION_ID("subregionId"),
        SUBREGION_NAME("subregionName"),
        VIDEO_TYPE("videoType"),
        HAS_LIVE_WIND("hasLiveWind"),
        TOGGLE_START("toggleStart"),
        TOGGLE_END("toggleEnd"),
        TOGGLE_TYPE("toggleType"),
        MODAL_TYPE("modalType"),
        UI_ELEMENT("uiElement"),
        YEAR("year"),
        FEED_TYPE("feedType"),
        MODULE_NAME("moduleName"),
        PAGE_SCREEN_NAME("pageScreenName"),
        FAVORITE("favorite"),
        CHANGED_FROM("changedFrom"),
        CHANGED_TO("changedTo")
    }

    /**
     * A second TrackingParameter enum. Its ids mix a key ("event_version") with labels that have
     * spaces, capitals or "&", and all of them fit the same properties map as
     * TrackingEventParameter.
     */
    enum class TrackingParameterType(override val trackingId: String) : TrackingParameter {
        EVENT_VERSION("event_version"),
        SCREEN_NAME("screenName"),
        CATEGORY("category"),
        GROUP("group"),
        KBYG("kbyg"),
        PAYWALLS("Paywalls"),
        CAMS_AND_REPORTS("cams & reports")
    }

    /**
     * Screen names passed to trackScreen and, optionally, to trackEvent. The casing is not uniform
     * ("analysis", "search" and "report" are lower case), and the strings are reported exactly as
     * written.
     */
    enum class TrackingScreenType(override val trackingId: String) : TrackingScreen {
        ACCOUNT("Account"),
        ANALYSIS("analysis"),
        FAVORITES("Favorites"),
        SIGN_IN("Sign In"),
        FUNNEL("Funnel"),
        ONBOARDING_LOCATION_ACCESS("Onboarding Location Access"),
        ONBOARDING_NOTIFICATION_ACCESS("Onboarding Notification Access"),
        ONBOARDING_INTRO("Onboarding Intro"),
        ABOUT_YOU_SKILL_LEVEL("About You - Skill Level"),
        ABOUT_YOU_FREQUENCY("About You - Frequency"),
        ABOUT_YOU_EXPERIENCE("About You - Experience"),
        ABOUT_YOU_DOB("About You - DOB"),
        FAVORITES_WIZARD_QUESTIONNAIRE("Favorites Wizard Questionnaire"),
        FAVORITES_WIZARD_SPOT_RECOMMENDER("Favorites Wizard Spot Recommender"),
        FAVORITES_WIZARD_CREATE_ACCOUNT("Favorites Wizard Create Account"),
        ONBOARDING_PREMIUM_FUNNEL("Onboarding Premium Funnel"),
        PLAN_AND_PAYMENT("Plan and Payment"),
        FORECAST_PLAN_SELECT("Plan Selection - Forecast"),
        UPGRADE_SCREEN("Upgrade to Premium - Forecast"),
        SEARCH("search"),
        JOININGPREMIUM("Joining Premium"),
        COMPLETEDFUNNEL("Completed Funnel"),
        LIVE("Live"),
        SPOT_CONTAINER("Spot Container"),
        FORECAST("Spot Forecast"),
        REGIONAL_ANALYSIS("Regional Analysis"),
        GUIDE("Guide"),
        SPOT_CHARTS("Spot Charts"),
        REPORT("report"),
        SURFFEED("Surf Feed"),
        PRIVACYPOLICY("Privacy Policy"),
        TERMSOFSERVICE("Terms of Service"),
        CAMREWIND("Cam Rewind"),
        MAP("Map"),
        CREATE_ACCOUNT("Create Account"),
        LIVE_WIND_MODAL("Live Wind Full Screen Modal"),
        LONG_RANGE_TIDES("Long Range Tides"),
        DEEP_LINK("Deep Link"),
        SWELL("Swell")
    }

    /**
     * Implements TrackingEvent, so trackEvent accepts it in the same place as TrackingEventType.
     */
    enum class TrackingCustomEventCategory(override val trackingId: String) : TrackingEvent {
        UNEXPECTED("Unexpected Behaviour"),
    }

    /**
     * Uses value rather than trackingId and implements no TrackingItem interface, so its constants
     * cannot be keys, events or screens. Callers must pass the value string themselves.
     */
    enum class UiElement(val value: String) {
        DAY_SELECTOR("day selector"),
        ENERGY("energy"),
        FORECAST_DAY("forecast day"),
        FORECAST_HEADER("forecast-header"),
        FORECAST_OUTLOOK("forecast outlook"),
        LIVE_WIND("live-wind"),
        PROBABILITY("probability"),
        SURF_HEIGHT("surf-height"),
        CONDITIONS("conditions"),
        SWELL("swell"),
        TABLE_VIEW("table view"),
        TIDE("tide"),
        TUTORIAL_MODAL("tutorial-modal"),
        WIND("wind"),
        EXPAND_ARROW("expand arrow"),
        SWELL_SPECTRA("swell-spectra"),
        SMART_REWINDS("smart-rewinds"),
        CAM_INSIGHTS("cam-insights)"),
    }

    /**
     * Like UiElement, this carries a plain value string and sits outside the TrackingItem
     * hierarchy.
     */
    enum class CloudDestination(val value: String) {
        GOOGLE_ADS("Google Ads (Classic)"),
        FACEBOOK("Facebook App Events")
    }

    /**
     * The single contract all role enums share: an enum constant becomes usable by the tracker
     * just by exposing its string id.
     */
    interface TrackingItem {
        val trackingId: String
    }

    /**
     * These three interfaces add no members. They exist so the compiler rejects, say, a screen
     * passed where an event is expected.
     */
    interface TrackingParameter : TrackingItem
    interface TrackingEvent : TrackingItem
    interface TrackingScreen : TrackingItem
    /**
     * email is nullable. The base version ignores all three arguments.
     */
    open fun identifyUser(userId: String, email: String?, isPaidSubscriber: Boolean) {}
    /**
     * caughtInClass and locationDescription may be null. The empty base body drops the exception
     * regardless of isHandled.
     */
    open fun trackException(
        exception: Exception,
        caughtInClass: KClass<out Any>?,
        locationDescription: String?,
        isHandled: Boolean
    ) {}

    open fun endUserSession() {}
    /**
     * Keys are the enum constants, not their strings, so two constants sharing an id still count
     * as two entries.
     */
    open fun trackScreen(screen: TrackingScreen, properties: HashMap<TrackingParameter, Any>) {}

    /**
     * Overriders get an empty options map and version 1 when the caller omits them. For example,
     * trackEvent(TrackingEventType.SPOT_LOADED, null, props) arrives with screen = null, options =
     * {} and eventVersion = 1. Note that options uses String keys, not TrackingParameter keys.
     */
    open fun trackEvent(
        event: TrackingEvent,
        screen: TrackingScreen?,
        properties: HashMap<TrackingParameter, Any>,
        options: HashMap<String, Any> = hashMapOf(),
        eventVersion: Int = 1
    ) {}
}
