/*
 * Holds one wave's height, UTC start time in epoch milliseconds, surfed direction and ML status,
 * and derives a zoned start time and a surfed flag from them.
 */
package com.solvenex.wavetrakapi.models

import com.solvenex.utility.data.dates.LocalDateMake
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsWave(
    var zoneId: String = LocalDateMake.defaultZone,
    val height: Double,
    // in utc
    val startTime: Long,
    var surfedDirection: String,
    var mlStatus: MlStatus = MlStatus.NOT_RUN
) {
    /**
     * Computed on first read using zoneId at that moment, so later zoneId changes don't alter it.
     */
    val startTimeLocalDate: ZonedDateTime by lazy {
        LocalDateMake.toLocalDateFromTimestampMs(startTime, zoneId)
    }

    /**
     * Set once at construction: "left", "right" or "both" give true, anything else false; later
     * surfedDirection changes leave it as is.
     */
    var surfed: Boolean = surfedDirection == "both" ||
            surfedDirection == "left" ||
        surfedDirection == "right"
}
