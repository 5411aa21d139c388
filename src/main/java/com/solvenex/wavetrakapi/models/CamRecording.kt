/*
 * Holds a recording's serialized fields and derives from them a download file name, a status
 * value, and start and end times in zoneId.
 */
package com.solvenex.wavetrakapi.models

import com.solvenex.utility.data.dates.LocalDateMake
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CamRecording(
    var zoneId: String = LocalDateMake.defaultZone,
    private val startDate: Long,
    private val endDate: Long,
    val thumbLargeUrl: String,
    val recordingUrl: String,
    val highlights: CamHighlights? = null,
    val alias: String,
    private val mlStatus: String,
    val playerStillsManifest: String? = null,
    val insights: CamInsights? = null
) {
    val downloadName: String =
        alias.replace(Regex(":\\/\\/|\\/"), "") + ".mp4"
    var downloadId: Long? = null
    val mlStatusValue: MlStatus = MlStatus.getStatus(mlStatus)

    /**
     * Lazy, so the zoneId in effect at first access is used, and later changes to zoneId don't
     * alter the cached value.
     */
    val startDateLocalDate: ZonedDateTime by lazy { LocalDateMake.toLocalDateFromTimestampMs(startDate, zoneId) }
    val endDateLocalDate: ZonedDateTime by lazy { LocalDateMake.toLocalDateFromTimestampMs(endDate, zoneId) }
}
