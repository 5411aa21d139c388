/*
 * Groups a list of camera rewinds under a single date.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import java.time.ZonedDateTime

data class HistoricalCamRewindDays(
    val date: ZonedDateTime,
    val rewinds: List<HistoricalCamRewind>
)
