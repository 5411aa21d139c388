/*
 * Describes a stretch of cam insights with one wave status, bounded by start and end times and
 * indices.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.WaveStatus
import java.time.ZonedDateTime

data class CamInsightsMissingSegment(
    val type: WaveStatus,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val startIndex: Int,
    val endIndex: Int
)
