/*
 * Mutable data class bundling tide readings, point sets for the previous, current and next day,
 * day timestamps and a y-axis range; only yScaleRange is read-only after construction.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.TideLocation
import com.solvenex.wavetrakapi.models.forecast.Tide
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

/**
 * Callers may omit units because it defaults to null; tideLocation is also nullable, so readers
 * must handle both being absent.
 */
data class TideGraphOverlapData(
    var peakIndexes: List<Int>,
    var utcOffset: Double,
    var startOfDayTimestamp: Long,
    var tideLocation: TideLocation?,
    var hourlyPoints: List<Tide>,
    var tidePoints: List<Tide>,
    var tidePointsHourly: List<Point>,
    var tideGraphPoints: TidePointWithRange,
    var nextDayPoints: TidePointWithRange,
    var previousDayPoints: TidePointWithRange,
    var todaysTimestamps: List<Long>,
    val yScaleRange: Point,
    var units: UnitCollection? = null
)
