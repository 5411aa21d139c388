/*
 * Holds live wind data, Wind period lists and Point series for graphs.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.LiveWindsResponse
import com.solvenex.wavetrakapi.models.forecast.Wind

data class LiveWindGraphPoints(
    var liveWindList: LiveWindsResponse? = null,
    val liveWindPeriodList: List<Wind>? = null,
    val liveWindPeriodListThirds: List<Wind>? = null,
    var windSpeedGraphPoints: List<Point>? = null,
    val offshoreGraphPoints: List<Point>? = null,
)
