/*
 * Pairs start and end time strings with a UTC offset that defaults to zero.
 */
package com.solvenex.wavetrakapi.models

data class HighlightsTime(val startTime: String, val endTime: String, val utcOffset: Double = 0.0)
