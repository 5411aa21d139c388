/*
 * Keys for event attributes, each tied to the display string held in eventId.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

enum class EventAttributeName(val eventId: String) {
    APP_MODULE("App Module"),
    CATEGORY("Category"),
    LEVEL("Level"),
    ERROR_TYPE("Error Type"),
    MESSAGE("Message"),
    BODY("Body"),
    TYPE("Type")
}
