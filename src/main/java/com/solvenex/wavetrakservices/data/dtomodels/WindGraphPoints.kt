/*
 * Bundles three mutable lists of Wind, a UTC offset, a list of Point and a UnitCollection; every
 * field defaults to null, so callers must null-check each before use.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.forecast.Wind
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

data class WindGraphPoints(
    var windResponseList: MutableList<Wind>? = null,
    var windResponseListThirds: MutableList<Wind>? = null,
    var windResponseListEights: MutableList<Wind>? = null,
    var utcOffset: Double? = null,
    var windGraphPoints: MutableList<Point>? = null,
    var units : UnitCollection? = null
)
