/*
 * Turns a swell spectra response into per-day collections of hourly spectra points for the
 * entitled days. The peak energy and the last period index worth showing are found once over every
 * wave in the response. Both are passed to each day's build, so all days share one energy scale
 * and one period width. Each hour becomes per-period point data plus graph points of period
 * against energy.
 */
package com.solvenex.wavetrakservices.data.transformers

import com.solvenex.utility.extensions.addUtcOffset
import com.solvenex.wavetrakapi.models.forecast.SwellSpectraResponse
import com.solvenex.wavetrakapi.models.forecast.SwellSpectraWave
import com.solvenex.wavetrakservices.data.dtomodels.Point
import dagger.Reusable
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.max

@Reusable
class SwellSpectraTransformer @Inject constructor(
    val transformers: Transformers
) {
    /**
     * A point counts as valid only above MIN_WAVE_ENERGY. A period extends the shown range only
     * when its energy is above 2% of the peak, and the range never ends before index
     * MIN_WAVE_PERIODS.
     */
    companion object {
        const val MIN_WAVE_ENERGY = 0.01
        const val MIN_WAVE_PERIODS = 10
        const val MIN_WAVE_ENERGY_PERCENT_OF_MAX: Double = 0.02
    }

    fun transformSwellSpectraDataDaily(swellSpectraResponse: SwellSpectraResponse): SwellSpectraData {
        val dailyData: MutableList<SwellSpectraCollection> = mutableListOf()

        val entitledDays = transformers.noDaysEntitlement
        // Shifting by utcOffset makes the day split follow local days, while the hour rows still
        // store the unshifted timestamp.
        val timestamps = swellSpectraResponse.data.wave.map {
            it.timestamp.addUtcOffset(it.utcOffset)
        }
        val timestampsPerDay = transformers.filter(entitledDays, timestamps)
        val maxEnergy = getMaxEnergy(swellSpectraResponse.data.wave)
        val overallLastPeriodToInclude = getLastPeriodWithData(
            swellSpectraResponse.data.period,
            swellSpectraResponse.data.wave,
            maxEnergy,
        )
        // Null day ranges add nothing, so dailyData can hold fewer days than the filter returns;
        // the range is inclusive, so subList needs last() + 1 as its end.
        timestampsPerDay.map { indexRange ->
            indexRange?.let {
                val waveDataWithIndexRange = swellSpectraResponse.data.wave.subList(
                    indexRange.first(),
                    indexRange.last() + 1
                )
                val data = transformSwellSpectraData(
                    swellSpectraResponse.data.period,
                    waveDataWithIndexRange,
                    overallLastPeriodToInclude,
                    maxEnergy
                )
                dailyData.add(data)
            }
        }
        return SwellSpectraData(dailyData)
    }

    private fun transformSwellSpectraData(
        periods: List<Double>,
        daysWaves: List<SwellSpectraWave>,
        overallLastPeriodToInclude: Int,
        overallMaxEnergy: Double,
    ): SwellSpectraCollection {
        val hourlyData: MutableList<SwellSpectraHourCollection> = mutableListOf()
        // The mapNotNull result is unused because hours are collected in hourlyData, and an hour
        // lacking any of the three arrays is dropped.
        daysWaves.mapNotNull { wave ->
            val direction = wave.direction
            val spread = wave.spread
            val energy = wave.energy
            if (energy == null || direction == null || spread == null) return@mapNotNull null

            val data = mutableListOf<SwellSpectraPointData>()
            val points = mutableListOf<Point>()
            if (overallLastPeriodToInclude >= 0) {
                // Because of the MIN_WAVE_PERIODS floor, the index can run past the end of periods
                // or of the hour arrays; getOrNull fills those slots with 0.0, so every hour has
                // the same point count.
                for (i in 0..overallLastPeriodToInclude) {
                    val time = periods.getOrNull(i) ?: 0.0
                    val nHeight = (energy.getOrNull(i) ?: 0.0)
                    // The comparison is strict, so an energy of exactly 0.01 is invalid.
                    val validEnergy = nHeight > MIN_WAVE_ENERGY
                    data.add(
                        SwellSpectraPointData(
                            time,
                            direction.getOrNull(i) ?: 0.0,
                            spread.getOrNull(i) ?: 0.0,
                            nHeight,
                            validEnergy
                        )
                    )
                    points.add(Point(time.toFloat(), nHeight.toFloat()))
                }
            }
            hourlyData.add(
                SwellSpectraHourCollection(
                    wave.timestamp,
                    wave.utcOffset,
                    data,
                    points
                )
            )
        }
        return SwellSpectraCollection(
            hourlyData,
            hourlyData.isNotEmpty(),
            overallMaxEnergy
        )
    }

    /**
     * Get the last spectra period index to include. This is the highest period index whose
     * energy, in any of the given hours, is above a threshold fraction of the max energy,
     * but never less than MIN_WAVE_PERIODS.
     */
    private fun getLastPeriodWithData(
        periods: List<Double>,
        daysWaves: List<SwellSpectraWave>,
        overallMaxEnergy: Double,
    ): Int {
        var overallLastPeriodToInclude = 0
        // The index runs from 0 up to periods.size in either order, so energy is read by ascending
        // index. Example: with a peak of 5.0 the cut-off is 0.1; if index 7 is the highest above
        // it in any hour, the result is raised to 10, while 23 stays 23.
        daysWaves.forEach { wave ->
            periods.reversed().forEachIndexed { index, _ ->
                val energy = wave.energy?.getOrNull(index) ?: 0.0
                val percentOfOverallMax = energy / overallMaxEnergy
                if (percentOfOverallMax > MIN_WAVE_ENERGY_PERCENT_OF_MAX) {
                    overallLastPeriodToInclude = max(overallLastPeriodToInclude, index)
                }
            }
        }

        return overallLastPeriodToInclude.coerceAtLeast(MIN_WAVE_PERIODS)
    }

    /**
     * A missing energy array counts as 0.0, and maxOf throws NoSuchElementException on an empty
     * wave list.
     */
    private fun getMaxEnergy(wave: List<SwellSpectraWave>): Double {
        return wave.maxOf { swellSpectraWave ->
            swellSpectraWave.energy?.max() ?: 0.0
        }
    }

    data class SwellSpectraPointData(
        val period: Double,
        val direction: Double,
        val spread: Double,
        val energy: Double,
        val hasValidEnergy: Boolean, // When each point > a small threshold
    )

    data class SwellSpectraData(val dailyData: List<SwellSpectraCollection>)

    data class SwellSpectraCollection(
        val hourlyData: List<SwellSpectraHourCollection>,
        val hasData: Boolean,
        val maxEnergy: Double,
    ) {
        /**
         * hoursRange counts from this list: 24 hours give 23.0, and no hours give null.
         */
        private val timestamps: List<Float> = hourlyData.map { it.timestamp.toFloat() }

        // Starting from 0 to last hour index in the day
        val hoursRange: Float?
            get() = (timestamps.size.toFloat() - 1).takeIf { it >= 0 }

        val utcOffset: Double?
            get() = hourlyData.firstOrNull()?.utcOffset

        /**
         * The value is computed once on first access and then stays fixed. An offset of -8.0 hours
         * becomes -28800 seconds, so at 03:40 UTC the result is 19, and a missing offset means
         * UTC.
         */
        val currentRoundedHour: Int by lazy {
            val utcOffsetSeconds = (utcOffset ?: 0.0) * 3600
            ZonedDateTime.now(ZoneOffset.UTC)
                .plusSeconds(utcOffsetSeconds.toLong())
                .truncatedTo(ChronoUnit.HOURS)
                .hour
        }
    }

    /**
     * graphPoints pairs each period with its energy, index for index with data.
     */
    data class SwellSpectraHourCollection(
        val timestamp: Long,
        val utcOffset: Double,
        val data: List<SwellSpectraPointData>,
        val graphPoints: List<Point>,
    )
}
