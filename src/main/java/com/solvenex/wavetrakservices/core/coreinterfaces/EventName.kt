/*
 * Event kinds, each tied to the name string held in eventName.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

enum class EventName(val eventName: String) {
    UI_ERROR("Android UI Error"),
    API_ERROR("Android API Error"),
    DATA_ERROR("Android Data Error"),
    ANDROID_USER_BEHAVIOR("Android User Behavior"),
    ANDROID_CUSTOM_EVENT("Android Custom Event"),
    COMPONENT_STATE("Component State Change")
}
