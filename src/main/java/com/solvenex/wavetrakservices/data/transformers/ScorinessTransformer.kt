/*
 * Turns a ScorinessResponse into chart-ready GraphDataModel lists. transformScoriness is the entry
 * point: Transformers.filter splits the forecast and observed items into day index ranges, and
 * each range becomes a wave-consistency graph, an optional lineup graph or an observed crowd
 * graph. The first day's lineup graph is then trimmed again into a separate model. The companion
 * values set how many leading and trailing samples are dropped and the y maximum; since they are
 * mutable vars, changing them affects every instance.
 */
package com.solvenex.wavetrakservices.data.transformers

import com.solvenex.utility.extensions.addUtcOffset
import com.solvenex.wavetrakapi.models.forecast.Scoriness
import com.solvenex.wavetrakapi.models.forecast.ScorinessObserved
import com.solvenex.wavetrakapi.models.forecast.ScorinessResponse
import com.solvenex.wavetrakservices.data.dtomodels.GraphDataModel
import com.solvenex.wavetrakservices.data.dtomodels.Point
import com.solvenex.wavetrakservices.data.dtomodels.ScorinessData
import com.solvenex.wavetrakservices.data.dtomodels.ScorinessDataContainer
import com.solvenex.wavetrakservices.data.dtomodels.TimestampWithUtcOffset
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ScorinessTransformer @Inject constructor(
    val transformers: Transformers
) {

    companion object {
        /**
         * The observed crowd data scales these by intervalsPerHour, dropping 5 × 6 = 30 leading
         * and 1 × 6 = 6 trailing points. The lineup graph drops them unscaled.
         */
        var amHoursToDrop: Int = 5
        var pmHoursToDrop: Int = 1
        var intervalsPerHour: Int = 6
        var maxYPointValue: Double = 100.0
    }

    enum class Type {
        WAVE_CONSISTENCY,
        LINEUP
    }

    /**
     * A missing observed list becomes an empty list and a missing compare crowd becomes an empty
     * string. The last argument is built only from the first day's lineup graph, so it is null
     * when there are no days or that day has no lineup.
     */
    fun transformScoriness(scorinessResponse: ScorinessResponse): ScorinessDataContainer =
        with(transformScorinessData(scorinessResponse)) {
            ScorinessDataContainer(
                transformCrowdData(scorinessResponse) ?: emptyList(),
                scorinessResponse.data.compare?.crowd ?: "",
                this,
                transformScorinessDataWithData(
                    this.firstOrNull()?.lineupData
                )
            )
        }

    fun transformScorinessDataWithData(scorinessData: GraphDataModel?): GraphDataModel? {
        scorinessData ?: return null
        val graphPoints = scorinessData.graphPoints
        val timestamps = scorinessData.timestamps
        if (graphPoints.isEmpty() || timestamps.isEmpty()) return null

        // The slice keeps one point before the first non-NaN y. For [NaN, NaN, 3, 4, NaN], first =
        // 2 and last = 3, so subList(1, 4) keeps indices 1 to 3. Lineup points from
        // transformScorinessGraphData use -1 instead of NaN, so for those the slice covers the
        // whole list.
        val startIndex = graphPoints.indexOfFirst { !it.y.isNaN() }.coerceAtLeast(1)
        val endIndex = graphPoints.indexOfLast { !it.y.isNaN() }.coerceAtMost(graphPoints.size - 1)
        val slicedGraphPoints = graphPoints.subList(startIndex - 1, endIndex + 1).drop(amHoursToDrop).dropLast(pmHoursToDrop)
        // Timestamps are cut with the same bounds as the points so the two lists stay paired.
        val slicedTimeStamps = timestamps.subList(startIndex - 1, endIndex + 1).drop(amHoursToDrop).dropLast(
            pmHoursToDrop
        )

        return GraphDataModel(slicedGraphPoints, slicedTimeStamps, maxYPointValue)
    }

    fun transformScorinessData(scorinessResponse: ScorinessResponse): List<ScorinessData> =
        with(scorinessResponse.data) {
            // Ranges are computed on UTC-offset-adjusted timestamps and used as index ranges into
            // scoriness with an inclusive last index, hence the + 1. Null ranges are skipped.
            transformers.filter(
                transformers.noDaysEntitlement,
                scoriness.map { it.timestamp.addUtcOffset(it.utcOffset) }
            ).mapNotNull { dateRange ->
                dateRange?.let { range ->
                    val subList = scoriness.subList(
                        range.first(),
                        range.last() + 1
                    )
                    // The lineup graph exists only if some item of the day has a normalized crowd
                    // value; otherwise it is null.
                    ScorinessData(
                        GraphDataModel(
                            transformScorinessGraphData(subList, Type.WAVE_CONSISTENCY),
                            subList.map { TimestampWithUtcOffset(it.timestamp, it.utcOffset) },
                            100.0
                        ),
                        subList.firstOrNull { it.crowd?.normalized != null }?.let {
                            GraphDataModel(
                                transformScorinessGraphData(subList, Type.LINEUP),
                                subList.map { TimestampWithUtcOffset(it.timestamp, it.utcOffset) },
                                100.0
                            )
                        }
                    )
                }
            }
        }

    fun transformScorinessGraphData(
        scorinessDayItems: List<Scoriness>,
        type: Type
    ): List<Point> {
        return scorinessDayItems.map {
            when (type) {
                Type.WAVE_CONSISTENCY -> {
                    // A missing wave count plots as 0.
                    Point(it.timestamp.toFloat(), it.waveCount?.raw?.toFloat() ?: 0f)
                }
                Type.LINEUP -> {
                    // A missing crowd value plots as -1 rather than 0.
                    Point(
                        it.timestamp.toFloat(),
                        it.crowd?.normalized?.toFloat() ?: -1f
                    )
                }
            }
        }
    }

    /**
     * Returns null when there is no observed list. Days are split the same way as in
     * transformScorinessData.
     */
    fun transformCrowdData(scorinessResponse: ScorinessResponse): List<GraphDataModel>? =
        scorinessResponse.data.observed?.let { observedList ->
            transformers.filter(
                transformers.noDaysEntitlement,
                observedList.map { it.timestamp.addUtcOffset(it.utcOffset) }
            ).mapNotNull { dateRange ->
                dateRange?.let { range ->
                    val subList = observedList.subList(
                        range.first(),
                        range.last() + 1
                    )
                    // Padding to 138 happens before the drops, so the two lists can differ in
                    // length. For example, 100 observations give 138 - 36 = 102 points but only
                    // 100 - 36 = 64 timestamps.
                    val graphPoints = transformObservedData(subList).drop(
                        amHoursToDrop * intervalsPerHour
                    ).dropLast(pmHoursToDrop * intervalsPerHour)

                    val timestamps = subList.map {
                        TimestampWithUtcOffset(it.timestamp, it.utcOffset)
                    }.drop(amHoursToDrop * intervalsPerHour)
                        .dropLast(pmHoursToDrop * intervalsPerHour)

                    GraphDataModel(graphPoints, timestamps, maxYPointValue)
                }
            }
        }

    /**
     * Pads the crowd lineup data with empty Point objects up to 138 points so that the points
     * line up correctly horizontally with the other data in this chart.
     */
    private fun transformObservedData(items: List<ScorinessObserved>) =
        items.map { Point(it.timestamp.toFloat(), it.crowd?.normalized?.toFloat() ?: Float.NaN) }
            .let { transformedCrowdDataList ->
                transformedCrowdDataList + MutableList((138 - transformedCrowdDataList.size).coerceAtLeast(0)) { Point(Float.NaN, Float.NaN) }
            }
}
