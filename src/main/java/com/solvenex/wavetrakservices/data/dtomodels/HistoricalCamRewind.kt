/*
 * Describes one past camera rewind by alias and time span, with changeable status and optional
 * thumbnail.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import java.time.ZonedDateTime

data class HistoricalCamRewind(
    val camAlias: String,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    var status: HistoricalRewindStatus,
    val thumbnail: String?
)
