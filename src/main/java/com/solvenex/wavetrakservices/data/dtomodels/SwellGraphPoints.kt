/*
 * Holds swell graph point series, swells, units and period lists; both maxima are recomputed from
 * the mutable swells list on each read.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.forecast.Swell
import com.solvenex.wavetrakapi.models.forecast.SwellData
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

data class SwellGraphPoints(
    var swellHeightGraphPoints: List<List<Point>>? = null,
    var swellGraphPowerPoints: List<List<Point>>? = null,
    var swells: List<List<Swell>>? = null,
    var maxEnergySwell: Swell? = null,
    var units: UnitCollection? = null,
    val swellPeriodsThirds: List<SwellData>? = null,
    val swellPeriodsEights: List<SwellData>? = null
) {
    /**
     * Flattens every inner list and takes the largest power; null or empty swells yield 0.0.
     */
    val maxSwellPower: Double get() {
        return swells?.flatten()?.maxOfOrNull { it.power }?.toDouble() ?: 0.0
    }

    /**
     * Same scan over height, so heights 1, 3 and 2 give 3.0.
     */
    val maxSwellHeight: Double get() {
        return swells?.flatten()?.maxOfOrNull { it.height }?.toDouble() ?: 0.0
    }
}
