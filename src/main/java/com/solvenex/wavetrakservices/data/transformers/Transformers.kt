/*
 * Turns forecast API responses for weather, surf, swell, wind, live wind, tides and condition
 * ratings into per-day graph models. Most filter methods shift each timestamp by its UTC offset
 * and pass the list to filter, which returns the entry indexes for each day. Each day's response
 * is then sliced with subList(first, last + 1) and built into a graph model, with eight-slot and
 * three-slot selections from filterItemsByPeriod. Tides are instead interpolated between normal
 * tides and grouped by local date. Ratings are grouped by ISO date and merged into runs that share
 * a colour.
 */
package com.solvenex.wavetrakservices.data.transformers

import com.solvenex.utility.data.dates.LocalDateMake
import com.solvenex.utility.extensions.addUtcOffset
import com.solvenex.utility.extensions.isSameDayAs
import com.solvenex.wavetrakapi.models.ForecastRating
import com.solvenex.wavetrakapi.models.ForecastRatingData
import com.solvenex.wavetrakapi.models.LiveWindsResponse
import com.solvenex.wavetrakapi.models.SpotConditionType
import com.solvenex.wavetrakapi.models.forecast.SpotSurf
import com.solvenex.wavetrakapi.models.forecast.SpotSwells
import com.solvenex.wavetrakapi.models.forecast.SpotWeather
import com.solvenex.wavetrakapi.models.forecast.SpotWind
import com.solvenex.wavetrakapi.models.forecast.Swell
import com.solvenex.wavetrakapi.models.forecast.SwellData
import com.solvenex.wavetrakapi.models.forecast.SwellResponse
import com.solvenex.wavetrakapi.models.forecast.Tide
import com.solvenex.wavetrakapi.models.forecast.TideState
import com.solvenex.wavetrakapi.models.forecast.TidesResponse
import com.solvenex.wavetrakapi.models.forecast.Wave
import com.solvenex.wavetrakapi.models.forecast.WaveResponse
import com.solvenex.wavetrakapi.models.forecast.WeatherResponse
import com.solvenex.wavetrakapi.models.forecast.Wind
import com.solvenex.wavetrakapi.models.forecast.WindResponse
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection
import com.solvenex.wavetrakservices.data.dtomodels.GraphDataModel
import com.solvenex.wavetrakservices.data.dtomodels.LiveWindGraphPoints
import com.solvenex.wavetrakservices.data.dtomodels.Point
import com.solvenex.wavetrakservices.data.dtomodels.SwellGraphPoints
import com.solvenex.wavetrakservices.data.dtomodels.TideGraphOverlapData
import com.solvenex.wavetrakservices.data.dtomodels.TidePointWithRange
import com.solvenex.wavetrakservices.data.dtomodels.WaveGraphPoints
import com.solvenex.wavetrakservices.data.dtomodels.WeatherDataPoints
import com.solvenex.wavetrakservices.data.dtomodels.WindGraphPoints
import com.solvenex.wavetrakservices.data.formatter.DateFormatter
import com.solvenex.wavetrakservices.data.formatter.SpotConditionMapper

import dagger.Reusable

import java.time.ZonedDateTime

import javax.inject.Inject

/**
 * Holds only the two injected collaborators; every transform builds new lists from its arguments
 * rather than keeping results between calls.
 */
@Reusable
class Transformers @Inject constructor(
    val entitlementsManager: EntitlementsManagerInterface,
    val spotConditionMapper: SpotConditionMapper
) {
    /**
     * Read from entitlementsManager on each access, so the default days arguments below use the
     * value current at call time.
     */
    val noDaysEntitlement: Int
        get() = entitlementsManager.noDaysEntitlement

    /**
     * One day of ratings: runs of same-coloured ratings, the raw rating keys, and their THIRD and
     * EIGHTH selections. hasRatings is false only for the empty placeholders built when no ratings
     * exist.
     */
    data class ConditionDayContainer(
        val conditionDayItem: List<ConditionDayItem>,
        var ratingTypes: List<SpotConditionType>,
        var ratingPeriods: List<SpotConditionType>,
        var ratingPeriodsEighths: List<SpotConditionType>,
        var hasRatings: Boolean
    )

    /**
     * A run of consecutive ratings that share a colour. rating and ratingType come from the run's
     * first rating, noRatings counts its members, and timestampEnd moves forward as later ratings
     * join.
     */
    data class ConditionDayItem(
        val rating: Int,
        val ratingType: SpotConditionType,
        var noRatings: Int,
        val timestampStart: Long,
        var timestampEnd: Long,
    )

    /**
     * Chooses which index list of TimeIndexes filterItemsByPeriod keeps.
     */
    enum class Periods {
        THIRD, QUARTER, EIGHTH
    }

    /**
     * The constructor values are list positions, not hours. The defaults match hourly entries that
     * start at midnight, so position equals hour of day.
     */
    open class TimeIndexes(
        midnight: Int = 0,
        threeAM: Int = 3,
        sixAM: Int = 6,
        nineAM: Int = 9,
        noon: Int = 12,
        threePM: Int = 15,
        sixPM: Int = 18,
        ninePM: Int = 21,
    ) {
        /**
         * Three slots with no midnight entry; with hourly data THIRD keeps the items at positions
         * 6, 12 and 18.
         */
        val thirdPeriodList: List<Int> = listOf(sixAM, noon, sixPM)
        val quarterPeriodList: List<Int> = listOf(midnight, sixAM, noon, sixPM)
        /**
         * Eight slots three positions apart, covering a day from midnight to 21:00 for hourly
         * data.
         */
        val eightPeriodList: List<Int> = listOf(
            midnight,
            threeAM,
            sixAM,
            nineAM,
            noon,
            threePM,
            sixPM,
            ninePM
        )
    }

    /**
     * Slots are 18 positions apart, so the same eight times of day are picked from a series
     * holding 18 entries per three hours (ten-minute steps, if the series starts at midnight).
     */
    class TimeIndexesLiveWinds : TimeIndexes(
        midnight = 0,
        threeAM = 18,
        sixAM = 36,
        nineAM = 54,
        noon = 72,
        threePM = 90,
        sixPM = 108,
        ninePM = 126
    )

    /**
     * Every field is read through safe calls, so a null response yields null lists and a utcOffset
     * of 0.0 instead of failing.
     */
    fun transformWeatherResponse(weatherResponse: WeatherResponse?): WeatherDataPoints {
        return WeatherDataPoints(
            weatherResponseList = weatherResponse?.data?.weather,
            sunlightTimes = weatherResponse?.data?.sunlightTimes,
            iconPack = weatherResponse?.associated?.weatherIconPath,
            utcOffset = weatherResponse?.associated?.utcOffset ?: 0.0,
            units = weatherResponse?.associated?.units
        )
    }

    fun filterWeatherConditions(
        conditions: WeatherResponse,
        days: Int = noDaysEntitlement
    ): List<WeatherDataPoints> {
        // Each weather timestamp is shifted by the offset its getUtcOffset returns when given the
        // response-wide offset; missing weather gives an empty list, so filter returns only null
        // days.
        val utcCorrectedTimestamps: List<Long> =
            conditions.data.weather?.map { weather ->
                weather.timestamp.addUtcOffset(weather.getUtcOffset(conditions.associated.utcOffset))
            } ?: emptyList()

        // foldIndexed keeps null days in the accumulator until the end, so index matches the day
        // number. sunlightTimes[index] therefore relies on sunlightTimes holding one entry per day
        // in filter's day order.
        return filter(
            noDaysEntitlement = days,
            utcCorrectedTimestamps = utcCorrectedTimestamps
        ).foldIndexed(mutableListOf<WeatherDataPoints?>()) { index, acc, list: List<Int>? ->
            acc.add(
                list?.let {
                    transformWeatherResponse(
                        WeatherResponse(
                            associated = conditions.associated,
                            data = SpotWeather(
                                sunlightTimes = conditions.data.sunlightTimes
                                    ?.let { sunlightTimes -> listOf(sunlightTimes[index]) },
                                weather = conditions.data.weather?.let {
                                    // Takes every entry from the day's first index to its last
                                    // inclusive; this equals the day's entries only because filter
                                    // expects sorted timestamps, making each day's indexes
                                    // contiguous.
                                    return@let it.subList(
                                        list.first(),
                                        list.last() + 1
                                    )
                                }
                            )
                        )
                    )
                }
            )
            // filterNotNull runs after the fold, so days with fewer than two timestamps are
            // dropped and the result can be shorter than days + 1.
            acc
        }.filterNotNull()
    }

    data class WaveData(
        var waveGraphDataPoints: List<WaveGraphPoints>,
        var waveGraphDayTrendPoints: List<Point>
    ) {
        /**
         * Largest maxSurfHeight across all days, or 0.0 when there are no days.
         */
        fun getMaxSurfHeight() = waveGraphDataPoints.maxByOrNull {
            it.maxSurfHeight
        }?.maxSurfHeight ?: 0.0
    }

    private fun transformWavePoints(
        waves: WaveResponse,
        dayOverviewData: List<Wave>,
        thirdsData: List<Wave>
    ): WaveGraphPoints {
        // Graph points use the unshifted timestamp and the raw max surf, while the timestamps list
        // uses each entry's own utcOffset, or the response's when that is null.
        return waves.data.surf.map {
            Point(
                x = it.timestamp.toFloat(),
                y = it.surf.raw.max.toFloat()
            )
        }.let { rawWaveDataPoints ->
            WaveGraphPoints(
                waveResponseList = waves.data.surf,
                waveGraphPoints = rawWaveDataPoints,
                timestamps = waves.data.surf.map { conditions ->
                    conditions.timestamp.addUtcOffset(
                        conditions.utcOffset ?: waves.associated.utcOffset
                    )
                },
                wavePeriodsEights = dayOverviewData,
                wavePeriodsThirds = thirdsData,
                units = waves.associated.units
            )
        }
    }

    data class SwellGraphDataModel(
        var swellGraphDataPoints: List<SwellGraphPoints>,
        var wavePowerGraphData: List<GraphDataModel>
    ) {
        /**
         * Entries whose maxEnergySwell is null rank as power 0.0; the result is null when there
         * are no entries.
         */
        fun getMaxEnergyWave() = swellGraphDataPoints.maxByOrNull {
            it.maxEnergySwell?.power ?: 0.00
        }?.maxEnergySwell

        /**
         * Null when swellGraphDataPoints is empty, as with getMaxSwellHeight.
         */
        fun getMaxSwellEnergy() = swellGraphDataPoints.maxByOrNull {
            it.maxSwellPower
        }?.maxSwellPower

        fun getMaxSwellHeight() = swellGraphDataPoints.maxByOrNull {
            it.maxSwellHeight
        }?.maxSwellHeight
    }

    private fun transformSwellPoints(
        swellResponse: SwellResponse,
        dayPeriods: List<SwellData>,
        thirdPeriods: List<SwellData>,
        unitCollection: UnitCollection
    ): SwellGraphPoints {
        // Slot lists are built first; height and power points are then derived from the same
        // lists, so both follow the same slot order.
        val swellGraphPoints = SwellGraphPoints(
            swells = transformSwells(swellResponse),
            units = unitCollection,
            swellPeriodsEights = dayPeriods,
            swellPeriodsThirds = thirdPeriods
        )
        swellGraphPoints.swells?.let {
            swellGraphPoints.swellHeightGraphPoints = transformSwellPoints(it, swellResponse)
            swellGraphPoints.swellGraphPowerPoints =
                transformSwellPoints(it, swellResponse, transformPower = true)
        }
        return swellGraphPoints
    }

    fun transformSwells(swellResponse: SwellResponse): List<List<Swell>> {
        // Swells come in the form
        // [{[swellA, swellB]}, {[swellA]}, {[swellA, swellB, swellC]}, ...]
        // We want to transform them to:
        // [{[swellA]}, {[swellB]}, {[swellC]}, ...]
        val swellGraphPoints = mutableListOf<MutableList<Swell>>()
        (0 until 6).forEach { i ->
            swellGraphPoints.add(i, mutableListOf())
            // Slot i collects the i-th swell of every timestamp entry and skips entries with fewer
            // swells. For example, entries [A,B], [A], [A,B,C] give slot 0 three swells, slot 1
            // two and slot 2 one. Later slots can therefore be shorter than the entry list, and
            // only the first six swells per entry are read.
            swellResponse.data.swells.forEach {
                val swell: Swell? = it.swells.getOrNull(i)
                swell?.let {
                    swellGraphPoints[i].add(it)
                }
            }
        }

        // Keep only the lists that hold at least one non-empty swell.
        return swellGraphPoints.filter { swells -> swells.any { !it.isEmpty() } }
    }

    fun transformSwellPoints(
        swells: List<List<Swell>>,
        swellResponse: SwellResponse,
        transformPower: Boolean = false,
    ): List<List<Point>> {
        // Each point takes the timestamp of the entry that holds that swell. The position within
        // the slot's list is used only when no entry holds it.
        return swells.map { swellPeriods ->
            swellPeriods.mapIndexed { index, swell ->
                Point(
                    x = (swellResponse.data.swells.firstOrNull { entry -> entry.swells.any { it === swell } }
                        ?: swellResponse.data.swells[index]).timestamp.toFloat(),
                    y = if (transformPower) swell.power.toFloat() else swell.height.toFloat()
                )
            }
        }
    }

    fun filterSurfConditions(
        conditions: WaveResponse,
        days: Int = noDaysEntitlement
    ): List<WaveGraphPoints> {

        // Timestamps are shifted the same way as in filterWeatherConditions before filter splits
        // them into days. Plain fold is enough here because no per-day side list is indexed.
        return filter(
            days,
            conditions.data.surf.map { wave ->
                wave.timestamp.addUtcOffset(
                    wave.getUtcOffset(conditions.associated.utcOffset)
                )
            }
        ).fold(mutableListOf<WaveGraphPoints?>()) { acc, list ->
            acc.add(
                list?.let {
                    // The slice keeps the response's associated data, so units and the fallback
                    // utcOffset carry over to every day.
                    val filteredConditionData =
                        WaveResponse(
                            data = SpotSurf(
                                surf = conditions.data.surf.subList(
                                    list.first(), list.last() + 1
                                )
                            ),
                            associated = conditions.associated
                        )
                    // dayOverviewData gets the EIGHTH selection, and thirdsData gets the THIRD
                    // selection.
                    transformWavePoints(
                        waves = filteredConditionData,
                        dayOverviewData = filterItemsByPeriod(
                            filteredConditionData.data.surf,
                            periods = Periods.EIGHTH
                        ),
                        thirdsData = filterItemsByPeriod(
                            filteredConditionData.data.surf,
                            periods = Periods.THIRD
                        )
                    )
                }
            )
            acc
        }.filterNotNull()
    }

    fun filterSwellConditions(
        conditions: SwellResponse,
        days: Int = noDaysEntitlement,
        unitCollection: UnitCollection
    ): List<SwellGraphPoints> {
        val utcCorrectedTimestamps =
            conditions.data.swells.map { swellConditions ->
                swellConditions.timestamp.addUtcOffset(
                    swellConditions.getUtcOffset(conditions.associated.utcOffset)
                )
            }
        return filter(
            days,
            utcCorrectedTimestamps
        ).fold(mutableListOf<SwellGraphPoints?>()) { acc, list ->
            acc.add(
                list?.let {
                    // Each day's slice is wrapped as its own SwellResponse, so transformSwells and
                    // the point builders only see that day's entries.
                    val filteredSwellConditions = SwellResponse(
                        data = SpotSwells(
                            swells = conditions.data.swells.subList(
                                list.first(), list.last() + 1
                            )
                        ),
                        associated = conditions.associated
                    )
                    // The eighth and third selections are sorted by sortSwells before storing,
                    // while the slot graph is built from the unsorted slice, so the two can order
                    // swells differently.
                    transformSwellPoints(
                        swellResponse = filteredSwellConditions,
                        dayPeriods = filterItemsByPeriod(
                            filteredSwellConditions.data.swells,
                            periods = Periods.EIGHTH
                        ).sortSwells(),
                        thirdPeriods = filterItemsByPeriod(
                            filteredSwellConditions.data.swells,
                            periods = Periods.THIRD
                        ).sortSwells(),
                        unitCollection = unitCollection
                    )
                }
            )
            acc
        }.filterNotNull()
    }

    private fun List<SwellData>.sortSwells(): List<SwellData> {
        // Copies each entry with its swells ordered by impact, then height, highest first.
        return this.map {
            // copy keeps every other field. Negating both keys turns ascending compareBy into
            // highest-first, and height only breaks ties in impact.
            it.copy(
                swells = it.swells.sortedWith(
                    compareBy<Swell>({ swell -> -swell.impact }, { swell -> -swell.height })
                )
            )
        }
    }


    fun transformWindPoints(
        wind: WindResponse,
        windConditionsByPeriod: List<Wind>,
        windPeriodsThirds: List<Wind>,
    ): WindGraphPoints {
        // Points take the unshifted timestamp and the speed; every list is copied into a new
        // mutable list for the model.
        return wind.data.wind.map {
            Point(
                it.timestamp.toFloat(),
                it.speed.toFloat()
            )
        }.let {
            WindGraphPoints(
                windResponseList = wind.data.wind.toMutableList(),
                windResponseListThirds = windPeriodsThirds.toMutableList(),
                windResponseListEights = windConditionsByPeriod.toMutableList(),
                utcOffset = wind.associated.utcOffset,
                windGraphPoints = it.toMutableList(),
                units = wind.associated.units
            )
        }
    }

    /**
     * Live winds are not split into days. Both selections use TimeIndexesLiveWinds, and the speed
     * and offshore points use unshifted timestamps.
     */
    fun transformLiveWindPoints(wind: LiveWindsResponse): LiveWindGraphPoints {
        val eightDayOverviewPeriodWind = filterItemsByPeriod(
            wind.data.map { it.wind },
            Periods.EIGHTH,
            TimeIndexesLiveWinds()
        )
        val thirdDayOverviewPeriodWind =
            filterItemsByPeriod(
                wind.data.map { it.wind },
                Periods.THIRD,
                TimeIndexesLiveWinds()
            )
        return LiveWindGraphPoints(
            liveWindList = wind,
            liveWindPeriodList = eightDayOverviewPeriodWind,
            liveWindPeriodListThirds = thirdDayOverviewPeriodWind,
            windSpeedGraphPoints = wind.data.map {
                Point(
                    it.timestamp.toFloat(),
                    it.wind.speed.toFloat()
                )
            },
            offshoreGraphPoints = wind.data.map {
                Point(
                    it.timestamp.toFloat(),
                    it.wind.offshoreSpeed.toFloat()
                )
            },
        )
    }

    fun filterWindConditions(
        conditions: WindResponse,
        period: Periods = Periods.EIGHTH,
        days: Int = noDaysEntitlement
    ): List<WindGraphPoints> {
        // The offset shift here only decides day membership; the resulting slices keep their
        // original timestamps.
        val utcCorrectedTimestamps = conditions.data.wind.map { wind ->
            wind
                .timestamp.addUtcOffset(wind.getUtcOffset((conditions.associated.utcOffset)))
        }
        return filter(
            days,
            utcCorrectedTimestamps
        ).fold(mutableListOf<WindGraphPoints?>()) { acc, list ->

            acc.add(
                list?.let {
                    val filteredWindData = WindResponse(
                        data = SpotWind(conditions.data.wind.subList(list.first(), list.last() + 1)),
                        associated = conditions.associated
                    )
                    // period only changes the first selection; windPeriodsThirds always uses THIRD
                    // with the hourly TimeIndexes.
                    transformWindPoints(
                        wind = filteredWindData,
                        windConditionsByPeriod = filterItemsByPeriod(
                            filteredWindData.data.wind,
                            periods = period,
                            timeIndexes = TimeIndexes()
                        ),
                        windPeriodsThirds = filterItemsByPeriod(
                            filteredWindData.data.wind,
                            periods = Periods.THIRD,
                            timeIndexes = TimeIndexes()
                        )
                    )
                }
            )
            acc
        }.filterNotNull()
    }

    fun <T> filterItemsByPeriod(
        items: List<T>,
        periods: Periods = Periods.EIGHTH,
        timeIndexes: TimeIndexes = TimeIndexes()
    ): List<T> {
        val selectedPeriod = when (periods) {
            Periods.THIRD -> timeIndexes.thirdPeriodList
            Periods.QUARTER -> timeIndexes.quarterPeriodList
            Periods.EIGHTH -> timeIndexes.eightPeriodList
        }
        // Keeps items whose position appears in the selected list; positions past the end are
        // simply absent. For example, 24 hourly items with THIRD give three items, while 10 items
        // give only the one at position 6.
        return items.filterIndexed { index, _ ->
            selectedPeriod.contains(index)
        }
    }

    private fun List<Tide>.tidesToPoints(fallbackUTCOffset: Double): List<Point> =
        this.map { it.tideToPoint(fallbackUTCOffset) }

    /**
     * x is the timestamp shifted by the tide's own offset (with the given fallback), and y is the
     * height.
     */
    private fun Tide.tideToPoint(fallbackUTCOffset: Double) =
        Point(
            x = this.timestamp.addUtcOffset(this.getUtcOffset(fallbackUTCOffset)).toFloat(),
            y = this.height.toFloat()
        )

    fun filterTideConditions(tidesResponse: TidesResponse): List<TideGraphOverlapData> {
        return filterTides(tidesResponse)
    }

    fun filterTides(tidesResponse: TidesResponse): List<TideGraphOverlapData> {
        val utcOffset = tidesResponse.associated.utcOffset

        // Holds the original tides in order, plus eleven generated NORMAL points after each NORMAL
        // tide that has a later NORMAL tide. When a non-NORMAL tide lies between the two, the
        // generated points are listed before it.
        val interpolatedTideData = mutableListOf<Tide>()
        val filteredTideData = tidesResponse.data.tides
        filteredTideData?.forEachIndexed { index, tide ->
            interpolatedTideData.add(tide)
            if (tide.type == TideState.NORMAL) {
                getNextNormalTide(filteredTideData, index)?.also { nextNormalTide ->
                    val noTimestampIntervals = 12
                    // For example, two normal tides 3600 apart with heights 1.0 and 2.2 give steps
                    // of 300 and 0.1. The added points then run from +300 at 1.1 to +3300 at 2.1,
                    // so the next normal tide is not duplicated.
                    val timestampInterval =
                        (nextNormalTide.timestamp - tide.timestamp) / noTimestampIntervals

                    val heightInterval =
                        (nextNormalTide.height - tide.height) / noTimestampIntervals

                    (1 until noTimestampIntervals).forEach { i ->
                        interpolatedTideData.add(
                            tide.copy(
                                type = TideState.NORMAL,
                                height = tide.height + i * heightInterval,
                                timestamp = tide.timestamp + i * timestampInterval,
                            )
                        )
                    }
                }
            }
        }

        // mutableMapOf keeps insertion order, so keys follow the order in which each local date
        // first appears. Neighbouring keys stand for previous and next days only when the tides
        // are sorted.
        val groupByDate: MutableMap<String, MutableList<Tide>> = mutableMapOf()

        interpolatedTideData.forEach { tide ->
            val date =
                LocalDateMake.toLocalDateTimeFromTimestamp(tide.timestamp, tide.getUtcOffset(utcOffset))
            // The key combines day of year and year, computed from each tide's local date with its
            // own offset, so entries from different years never share a group.
            val key = "${date.dayOfYear}_${date.year}"
            if (groupByDate[key] == null) {
                groupByDate[key] = mutableListOf()
            }
            groupByDate[key]?.add(tide)
        }

        // prevDay and nextDay come from the neighbouring keys, including days that are later
        // dropped for having too few points. Adjacent keys are not checked to be consecutive
        // calendar days.
        return groupByDate.keys.toList().mapIndexedNotNull { index, key ->
            val prevDay = groupByDate.keys.toList().getOrNull(index - 1)?.let {
                groupByDate[it]
            }
            val nextDay = groupByDate.keys.toList().getOrNull(index + 1)?.let {
                groupByDate[it]
            }
            val selectedTideDateCollection = groupByDate[key] ?: emptyList()
            val selectedTideDatePeakIndexes: MutableList<Int>

            // Days with fewer than 24 entries, interpolated ones included, are skipped by
            // returning null from mapIndexedNotNull.
            val tidePoints =
                selectedTideDateCollection.takeIf { it.size >= 24 }
                    ?.tidesToPoints(utcOffset)?.toMutableList() ?: return@mapIndexedNotNull null

            selectedTideDatePeakIndexes =
                selectedTideDateCollection.getPeakIndexes().toMutableList()
            val prevDayPeakIndexes = prevDay?.getPeakIndexes() ?: mutableListOf()
            val nextDayPeakIndexes = nextDay?.getPeakIndexes() ?: mutableListOf()
            // Only the first key has no previous day; index 0 is then inserted at the front, so
            // its range starts with a marked point.
            prevDay?.let {
                // peak indexes stay as they are when a previous day exists
            } ?: selectedTideDatePeakIndexes.add(0, 0)

            // a next day holding a single tide is appended to the current day's points
            nextDay?.takeIf { it.size == 1 }?.firstOrNull()?.let {
                tidePoints.add(
                    it.tideToPoint(utcOffset)
                )
                // The appended single tide becomes the last point and is recorded as a peak at
                // that index.
                selectedTideDatePeakIndexes.add(tidePoints.lastIndex)
            }

            // Only NORMAL entries are kept here, both the original and the interpolated ones;
            // their timestamps are shifted by each tide's offset.
            val dailyNormalTides = selectedTideDateCollection.filter { it.type == TideState.NORMAL }
            val normalTimestamps =
                dailyNormalTides.map { it.timestamp.addUtcOffset(it.getUtcOffset(utcOffset)) }
            val dailyNormalTidesPoints = dailyNormalTides.map { it.tideToPoint(utcOffset) }

            // The first argument is a fresh peak list without the insertions above; those adjusted
            // indexes go only into the current day's range. The final Point carries the location's
            // min in x and max in y, each 0f when missing.
            TideGraphOverlapData(
                selectedTideDateCollection.getPeakIndexes(),
                utcOffset,
                selectedTideDateCollection.firstOrNull()?.timestamp ?: 0L,
                tidesResponse.associated.tideLocation,
                dailyNormalTides,
                selectedTideDateCollection,
                dailyNormalTidesPoints,
                generateTidePointWithRange(tidePoints, selectedTideDatePeakIndexes),
                generateTidePointWithRange(
                    nextDay?.tidesToPoints(utcOffset), nextDayPeakIndexes
                ),
                generateTidePointWithRange(
                    prevDay?.tidesToPoints(utcOffset), prevDayPeakIndexes
                ),
                normalTimestamps,
                Point(
                    x = tidesResponse.associated.tideLocation?.min?.toFloat() ?: 0f,
                    y = tidesResponse.associated.tideLocation?.max?.toFloat() ?: 0f,
                ),
                tidesResponse.associated.units
            )
        }
    }

    /**
     * Scans forward from the entry after startIndex and returns the first NORMAL tide. It returns
     * null for the last normal tide, so no points are generated after it.
     */
    private fun getNextNormalTide(points: List<Tide>, startIndex: Int): Tide? {
        for (i in startIndex + 1 until points.size) {
            if (points[i].type == TideState.NORMAL) {
                return points[i]
            }
        }
        return null
    }

    /**
     * Positions of every non-NORMAL tide in the list, in ascending order.
     */
    private fun List<Tide>.getPeakIndexes() =
        this.withIndex().filter {
            it.value.type != TideState.NORMAL
        }.map {
            it.index
        }

    private fun generateTidePointWithRange(
        tidesPoints: List<Point>?,
        peakTideIndexes: List<Int>
    ): TidePointWithRange {
        // A null or empty point list falls back to timestamp 0. Otherwise x is the first point's
        // offset-shifted time, converted back to a whole Long.
        val nextDateTimestamp = tidesPoints?.firstOrNull()?.x?.toLong() ?: 0L
        val nextDate = LocalDateMake.toLocalDateTimeFromTimestamp(nextDateTimestamp)
            .plusDays(1)

        val millis: Long = nextDate.toInstant()
            .toEpochMilli()

        // The range end is one calendar day after the first point at the same clock time, in epoch
        // seconds as a Float.
        return TidePointWithRange(tidesPoints, (millis) / 1000f, peakTideIndexes)
    }

    /**
     * Returns noDaysEntitlement + 1 entries, one per day counted from the first timestamp's day.
     * Each entry is that day's indexes, or null when the day has at most one timestamp. For
     * example, days = 2 with hourly data starting at 10:00 gives indexes 0..13, then 14..37, then
     * 38..61 if data reaches that far.
     */
    fun filter(
        noDaysEntitlement: Int, // days needed to render
        utcCorrectedTimestamps: List<Long> // this must be sorted
    ): List<List<Int>?> {
        val daysWithIndex = mutableListOf<List<Int>?>()

        (0..noDaysEntitlement).forEach { daysFromNow ->

            val selectedDay: ZonedDateTime? =
                utcCorrectedTimestamps.firstOrNull()
                    ?.let { LocalDateMake.toLocalDateTimeFromTimestamp(it) }
                    ?.plusDays(daysFromNow.toLong())

            daysWithIndex.add(
                utcCorrectedTimestamps.mapIndexedNotNull { index, timestamp ->
                    val current = LocalDateMake.toLocalDateTimeFromTimestamp(timestamp)
                    // selectedDay is null only when the list is empty, and then this lambda never
                    // runs, so empty input yields only null days. Every timestamp is rescanned for
                    // each day.
                    if (current.isSameDayAs(selectedDay!!)) index else null
                }.takeIf { current ->
                    // a day needs more than one timestamp to be kept
                    current.size > 1
                }?.toList()
            )
        }

        return daysWithIndex
    }

    /**
     * Collects the first point of the first day, then the points at positions 6, 12, 18 and 24 of
     * each day where present, then the last point of the final day. For a one-day list, both the
     * first and last points are added.
     */
    fun transformWavePeakPoints(points: MutableList<WaveGraphPoints>): List<Point> {
        return mutableListOf<Point>().also { allPoints ->
            points.forEachIndexed { index, pointsForSelectedDay ->
                pointsForSelectedDay.waveGraphPoints?.also { dayPoints ->
                    if (index == 0 && dayPoints.isNotEmpty()) {
                        allPoints.add(dayPoints.first())
                    }
                    val peakPoints = listOfNotNull(
                        dayPoints.getOrNull(6),
                        dayPoints.getOrNull(12),
                        dayPoints.getOrNull(18),
                        dayPoints.getOrNull(24)
                    )
                    allPoints.addAll(peakPoints)
                    if (index == points.size - 1) {
                        allPoints.add(dayPoints.last())
                    }
                }
            }
        }
    }

    fun transformConditionsData(
        conditions: ForecastRatingData,
        days: Int = noDaysEntitlement
    ): List<ConditionDayContainer> {
        val groupByDay = getConditionsRatingsGroupedDay(conditions)
        val dayContainers: MutableList<ConditionDayContainer> = mutableListOf()

        // Without any grouped ratings, days + 1 empty placeholders are returned. With ratings
        // there is one container per date group, and days is not used.
        if (groupByDay.isNullOrEmpty()) {
            (0..days).forEach { _ ->
                dayContainers.add(
                    ConditionDayContainer(
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        false
                    )
                )
            }
        } else {
            groupByDay.forEach { _, items ->
                // The interval is one day in seconds divided by the number of ratings in that
                // day. For example, 24 hourly ratings give 3600 s.
                val timestampInterval = 86400 /*1 day in seconds*/ / items.size
                val transformerDays = mutableListOf<ConditionDayItem>()
                var conditionItem: ConditionDayItem? = null
                items.forEach { rating: ForecastRating ->
                    val timestamp = rating.timestamp.addUtcOffset(rating.utcOffset)
                    // Runs are compared by the colour the mapper gives, not the key. Different
                    // keys with one colour join the same run and keep the first rating's key and
                    // value.
                    if (spotConditionMapper.getColor(conditionItem?.ratingType)
                        == spotConditionMapper.getColor(rating.rating.key)
                    ) {
                        conditionItem?.run {
                            noRatings += 1
                        }
                        conditionItem?.run {
                            // The run now ends one interval after this rating's shifted timestamp.
                            timestampEnd = timestamp + timestampInterval
                        }
                    } else {
                        conditionItem = ConditionDayItem(
                            rating = rating.rating.value.toInt(),
                            ratingType = rating.rating.key,
                            noRatings = 1,
                            timestampStart = timestamp,
                            timestampEnd = timestamp + timestampInterval
                        )
                        // The new item is added once and then changed in place by later matching
                        // ratings, so the stored run reflects its final count and end.
                        transformerDays.add(conditionItem!!)
                    }
                }
                // Raw keys in rating order. THIRD and EIGHTH then pick by position, so hourly
                // ratings give the 6/12/18 and three-hourly selections.
                val ratingTypes = items.map { item -> item.rating.key }
                dayContainers.add(
                    ConditionDayContainer(
                        conditionDayItem = transformerDays,
                        ratingTypes = ratingTypes,
                        ratingPeriods = filterItemsByPeriod(ratingTypes, Periods.THIRD),
                        ratingPeriodsEighths = filterItemsByPeriod(ratingTypes, Periods.EIGHTH),
                        hasRatings = true
                    )
                )
            }
        }
        return dayContainers
    }

    fun getConditionsRatingsGroupedDay(conditions: ForecastRatingData): Map<String, List<ForecastRating>>? {
        // Groups by ISO date string of each timestamp with its offset; groups keep
        // first-appearance order, and a null rating list returns null.
        return conditions.data.rating?.groupBy { rating: ForecastRating ->
            DateFormatter.formatIsoDate(rating.timestamp, rating.utcOffset)
        }
    }
}
