/*
 * Builds wave power graphs, one per entitled day, from a swell response. Samples are split into
 * days by offset-shifted timestamp, and each day becomes graph points of timestamp against power.
 * overallMaxEnergy then turns the peak power into a rounded y-axis limit.
 */
package com.solvenex.wavetrakservices.data.transformers

import com.solvenex.utility.extensions.addUtcOffset
import com.solvenex.utility.extensions.nextHighest
import com.solvenex.utility.extensions.round
import com.solvenex.wavetrakapi.models.forecast.SwellData
import com.solvenex.wavetrakapi.models.forecast.SwellResponse
import com.solvenex.wavetrakservices.data.dtomodels.GraphDataModel
import com.solvenex.wavetrakservices.data.dtomodels.Point
import com.solvenex.wavetrakservices.data.dtomodels.TimestampWithUtcOffset
import dagger.Reusable
import javax.inject.Inject

@Reusable
class WaveTransformer @Inject constructor(
    val transformers: Transformers,
) {
    /**
     * Transform wave power data into one graph model per entitled day.
     *
     * All days share the same y-axis maximum, derived from the highest wave power
     * across every day.
     */
    fun transformWavePowerData(swellResponse: SwellResponse): List<GraphDataModel> {
        val wavePower = swellResponse.data.swells
        val entitledDays = transformers.noDaysEntitlement
        // A missing utcOffset counts as 0.0 here and in the stored timestamps.
        val timestamps = wavePower.map { 
            it.timestamp.addUtcOffset(it.utcOffset ?: 0.0)
        }
        val timestampsPerDay = transformers.filter(entitledDays, timestamps)
        var maxWavePower = 0.0

        val graphData = timestampsPerDay.mapNotNull { indexRange ->
            indexRange?.let {
                val waveDataWithIndexRange = wavePower.subList(
                    it.first(),
                    it.last() + 1
                )
                // maxWavePower is updated as a side effect inside mapNotNull, so it holds the true
                // peak only after every day has been mapped.
                maxWavePower = kotlin.math.max(
                    waveDataWithIndexRange.maxOf { data -> data.power },
                    maxWavePower
                )
                val graphPoints = transformWavePowerGraphData(waveDataWithIndexRange)
                GraphDataModel(
                    graphPoints,
                    waveDataWithIndexRange.map { data ->
                        TimestampWithUtcOffset(data.timestamp, data.utcOffset ?: 0.0)
                    },
                    0.0,
                )
            }
        }

        // The shared maximum is set here because it is not known while each day's model is built;
        // null day ranges produce no model.
        graphData.forEach { wave ->
            wave.maxYPoint = overallMaxEnergy(maxWavePower)
        }

        return graphData
    }

    fun transformWavePowerGraphData(scorinessDayItems: List<SwellData>): List<Point> {
        return scorinessDayItems.map {
            // x is the unshifted timestamp and y is the power.
            Point(it.timestamp.toFloat(), it.power.toFloat())
        }
    }

    /**
     * The maximum is at least 300. Up to 1000 it uses the next 100, up to 5000 the next 500, and
     * above that the next 1000. For example, 740 gives 800 and 1200 gives 1500.
     */
    fun overallMaxEnergy(maxWavePower: Double): Double = when {
        // Any power at or below 300, zero or negative included, gets 300.
        maxWavePower <= 300 -> 300.0
        maxWavePower <= 1000 -> maxWavePower.nextHighest(100.0)
        maxWavePower <= 5000 -> maxWavePower.nextHighest(500.0)
        else -> maxWavePower.nextHighest(1000.0)
    }
}
