/*
 * Defines tracking events that each turn their constructor values into one trackEvent call on a
 * TrackingInterface. A caller builds an event and passes the tracking interface to send, so each
 * event fixes its own event type, screen and property keys. ClickedToggle and ForecastRangeUpdated
 * take optional location ids and names and drop those left null before sending. ClickedButton and
 * ClickedLink send only required values, so their maps are not filtered.
 */
package com.solvenex.wavetrakservices.providers.analytics

import com.solvenex.utility.extensions.filterValuesNotNull
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface

object SegmentEventTypes {
    /**
     * Common contract that lets callers send any of these events without knowing its parameters.
     */
    interface BaseEventType {
        fun send(trackingInterface: TrackingInterface)
    }

    /**
     * The optional cam, spot and subregion ids and names are left out of the map when they are not
     * supplied.
     */
    class ClickedToggle(
        private val screen: TrackingInterface.TrackingScreen,
        private val toggleEnd: String,
        private val toggleStart: String,
        private val toggleType: String,
        private val camId: String? = null,
        private val camName: String? = null,
        private val spotId: String? = null,
        private val spotName: String? = null,
        private val subregionId: String? = null,
        private val subregionName: String? = null
    ) : BaseEventType {
        override fun send(trackingInterface: TrackingInterface) {
            // filterValuesNotNull removes null entries, and wrapping the result in HashMap copies
            // it into a HashMap. For example, if only camId is supplied, the map holds five
            // entries: the screen name, the toggle start, end and type, and CAM_ID.
            trackingInterface.trackEvent(
                TrackingInterface.TrackingEventType.CLICKED_TOGGLE,
                screen,
                HashMap(hashMapOf(
                    TrackingInterface.TrackingParameterType.SCREEN_NAME to screen.trackingId,
                    TrackingInterface.TrackingEventParameter.TOGGLE_START to toggleStart,
                    TrackingInterface.TrackingEventParameter.TOGGLE_END to toggleEnd,
                    TrackingInterface.TrackingEventParameter.TOGGLE_TYPE to toggleType,
                    TrackingInterface.TrackingEventParameter.CAM_ID to camId,
                    TrackingInterface.TrackingEventParameter.CAM_NAME to camName,
                    TrackingInterface.TrackingEventParameter.SPOT_ID to spotId,
                    TrackingInterface.TrackingEventParameter.SPOT_NAME to spotName,
                    TrackingInterface.TrackingEventParameter.SUBREGION_ID to subregionId,
                    TrackingInterface.TrackingEventParameter.SUBREGION_NAME to subregionName
                ).filterValuesNotNull())
            )
        }
    }

    /**
     * All three values are required, so the map always holds exactly three entries, including the
     * screen's trackingId beside the screen object itself.
     */
    class ClickedButton(
        private val buttonText: String,
        private val screenName: TrackingInterface.TrackingScreen,
        private val uiElement: String

    ) : BaseEventType {
        override fun send(trackingInterface: TrackingInterface) {
            trackingInterface.trackEvent(
                TrackingInterface.TrackingEventType.BUTTON_CLICKED,
                screenName,
                hashMapOf(
                    TrackingInterface.TrackingEventParameter.BUTTON_TEXT to buttonText,
                    TrackingInterface.TrackingEventParameter.SCREEN_NAME to screenName.trackingId,
                    TrackingInterface.TrackingEventParameter.UI_ELEMENT to uiElement
                )
            )
        }
    }

    class ClickedLink(
        private val category: String,
        private val screenName: TrackingInterface.TrackingScreen,
        private val location: String,
        private val linkText: String,
        private val linkUrl: String,
        ) : BaseEventType {
        /**
         * Unlike the other events, this one adds no screen name to the properties and passes an
         * empty HashMap as a fourth argument to trackEvent.
         */
        override fun send(trackingInterface: TrackingInterface) {
            trackingInterface.trackEvent(
                TrackingInterface.TrackingEventType.CLICKED_LINK,
                screenName,
                hashMapOf(
                    TrackingInterface.TrackingParameterType.CATEGORY to category,
                    TrackingInterface.TrackingEventParameter.LOCATION to location,
                    TrackingInterface.TrackingEventParameter.LINK_TEXT to linkText,
                    TrackingInterface.TrackingEventParameter.LINK_URL to linkUrl,
                ),
                HashMap()
            )
        }
    }

    /**
     * The forecast start and end are non-null Ints, so they always survive filtering. Only the
     * spot and subregion values can be removed.
     */
    class ForecastRangeUpdated(
        private val screen: TrackingInterface.TrackingScreen,
        private val rangeAction: RangeAction,
        private val forecastStart: Int,
        private val forecastEnd: Int,
        private val uiElement: TrackingInterface.UiElement,
        private val spotId: String? = null,
        private val spotName: String? = null,
        private val subregionId: String? = null,
        private val subregionName: String? = null

    ) : BaseEventType {
        override fun send(trackingInterface: TrackingInterface) {
            trackingInterface.trackEvent(
                TrackingInterface.TrackingEventType.FORECAST_RANGE_UPDATED,
                screen,
                HashMap(hashMapOf(
                    TrackingInterface.TrackingParameterType.SCREEN_NAME to screen.trackingId,
                    TrackingInterface.TrackingEventParameter.ACTION to rangeAction.value,
                    TrackingInterface.TrackingEventParameter.FORECAST_START to forecastStart,
                    TrackingInterface.TrackingEventParameter.FORECAST_END to forecastEnd,
                    TrackingInterface.TrackingEventParameter.SPOT_ID to spotId,
                    TrackingInterface.TrackingEventParameter.SPOT_NAME to spotName,
                    TrackingInterface.TrackingEventParameter.SUBREGION_ID to subregionId,
                    TrackingInterface.TrackingEventParameter.SUBREGION_NAME to subregionName,
                    TrackingInterface.TrackingEventParameter.UI_ELEMENT to uiElement.value,
                ).filterValuesNotNull())
            )
        }
    }

    /**
     * These value strings are the exact text placed under the ACTION key by ForecastRangeUpdated.
     */
    enum class RangeAction(val value:String) {
        CLICK("click"), SWIPE("swipe"), BUTTON("button")
    }
}
