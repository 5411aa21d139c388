package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.Condition
import com.solvenex.wavetrakapi.models.TideConditions
import com.solvenex.wavetrakapi.models.WaterTemp
import com.solvenex.wavetrakapi.models.WaveHeight
import com.solvenex.wavetrakapi.models.spot.SpotWeather
import kotlinx.serialization.Serializable

// Spot Weather Condition

@Serializable
data class SpotCondition(

        val note: String? = null,

        val conditions: Condition,

        val wind: Wind,

        val waveHeight: WaveHeight,

        val tide: TideConditions? = null,

        val waterTemp: WaterTemp,

        val wetsuit: Wetsuit,

        val weather: SpotWeather,

        val swells: List<Swell>
)
