/*
 * Carries weather forecast responses with sunlight times, icon pack, UTC offset and units; every
 * field is a mutable var that defaults to null.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.forecast.SunlightTimes
import com.solvenex.wavetrakapi.models.forecast.Weather
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

data class WeatherDataPoints(
    var weatherResponseList: List<Weather>? = null,
    var sunlightTimes: List<SunlightTimes>? = null,
    var iconPack: String? = null,
    var utcOffset: Double? = null,
    var units: UnitCollection? = null,
)
