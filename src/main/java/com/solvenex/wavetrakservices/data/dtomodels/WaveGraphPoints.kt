/*
 * Holds wave forecast responses with chart points, timestamps and units; every field defaults to
 * null.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.forecast.Wave
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

data class WaveGraphPoints(
    var waveResponseList: List<Wave>? = null,
    var waveGraphPoints: List<Point>? = null,
    var wavePowerGraphPoints: List<Point>? = null,
    var timestamps: List<Long>? = null,
    val wavePeriodsThirds: List<Wave>? = null,
    val wavePeriodsEights: List<Wave>? = null,
    var units: UnitCollection? = null
) {

    /**
     * Recomputed on each read; a null or empty list gives 0.0, e.g. surf maxes 1.2 and 2.5 give
     * 2.5.
     */
    val maxSurfHeight: Double
        get() = waveResponseList?.maxOfOrNull { it.surf.max } ?: 0.0
}
