/*
 * Event categories, each paired with a display string in descriptionId.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

enum class EventDescription(val descriptionId: String) {
    API("API"),
    DATA("Data"),
    UI("UI"),
    SDK("SDK"),
    IAP("IAP"),
}
