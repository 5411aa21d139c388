/*
 * Severity levels for logged events, each carrying its display label.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

enum class EventLevel(val eventLevel: String) {
    CRITICAL("Critical"),
    MODERATE("Moderate"),
    LOW("Low"),
    VERBOSE("Verbose"),
}
