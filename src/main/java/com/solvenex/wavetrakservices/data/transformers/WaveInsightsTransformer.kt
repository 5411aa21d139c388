/*
 * Turns a camera's recordings into two views: a last-hour window of wave insights, and day-by-day
 * lists of fixed 20-minute historical rewinds. The code reads recording lists newest first. For
 * the insights view, getLatestRewindWithData builds an InsightsDateRange, which
 * transformListWaveInsightsData feeds through getFlatWaveData, getWavesInBrackets and
 * getMissingDataBlocks in that order, producing 15-second brackets oldest first, one graph point
 * per bracket, and runs of non-COMPLETE status. The wave objects held by the recordings are
 * mutated in place along the way (ML status, surfed flag), so the same objects seen elsewhere
 * change too.
 */
package com.solvenex.wavetrakservices.data.transformers

import com.solvenex.utility.data.dates.LocalDateToTimestamp
import com.solvenex.utility.extensions.isSameDayAs
import com.solvenex.wavetrakapi.models.CamInsightsWave
import com.solvenex.wavetrakapi.models.CamRecording
import com.solvenex.wavetrakapi.models.MlStatus
import com.solvenex.wavetrakapi.models.WaveStatus
import com.solvenex.wavetrakservices.data.dtomodels.CamInsightsMissingSegment
import com.solvenex.wavetrakservices.data.dtomodels.CamInsightsWaveMeta
import com.solvenex.wavetrakservices.data.dtomodels.HistoricalCamRewind
import com.solvenex.wavetrakservices.data.dtomodels.HistoricalCamRewindDays
import com.solvenex.wavetrakservices.data.dtomodels.HistoricalRewindStatus
import com.solvenex.wavetrakservices.data.dtomodels.Point
import com.solvenex.wavetrakservices.data.dtomodels.WaveInsights
import dagger.Reusable
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * The class keeps no fields, so every result depends only on the arguments, the current clock and
 * the wave objects passed in.
 */
@Reusable
class WaveInsightsTransformer @Inject constructor() {
    /**
     * data holds the brackets oldest first, and graphData holds one Point per bracket at the same
     * index.
     */
    data class WaveInsightsData(
        val data: List<CamInsightsWaveMeta>,
        val graphData: List<Point>,
    )

    /**
     * Filled by getLatestRewindWithData: camRecordings are trimmed to the window,
     * camRecordingStartDate is the first recording's end and camRecordingEndDate is the last
     * recording's start.
     */
    data class InsightsDateRange(
        val startDate: ZonedDateTime,
        val endDate: ZonedDateTime,
        val camRecordings: List<CamRecording>,
        val camRecordingStartDate: ZonedDateTime,
        val camRecordingEndDate: ZonedDateTime,
    )

    /**
     * lastHourRewinds is null when no recording started within the last 60 minutes before the end
     * date.
     */
    data class Rewinds(
        val lastHourRewinds: InsightsDateRange?,
        val allRewinds: List<CamRecording>,
    )

    /**
     * allRewinds is the input list unchanged; only lastHourRewinds is derived, using the default
     * 20-minute window and 60-minute limit.
     */
    fun separateRewindsFromHistorical(
        camRecordings: List<CamRecording>,
        endDate: ZonedDateTime,
    ): Rewinds {
        val latestRewindWithData = getLatestRewindWithData(camRecordings, endDate)
        return Rewinds(
            lastHourRewinds = latestRewindWithData,
            allRewinds = camRecordings,
        )
    }

    /**
     * Builds 20-minute slots backwards from the latest recent recording to just after midnight,
     * several days back when hasAccessRewinds is set and only today otherwise. It may prepend one
     * PENDING slot that runs up to now, then groups the slots by calendar day.
     */
    fun transformListWaveHistorical(
        camAlias: String,
        hasAccessRewinds: Boolean,
        camRecordings: List<CamRecording>,
        historicalEndDate: ZonedDateTime,
    ): List<HistoricalCamRewindDays> {
        val rewinds = mutableListOf<HistoricalCamRewind>()

        // Move the end date to the end of the first recording that ended within the last 60 minutes,
        // so the rewinds are chunked from that recording backwards
        var adjustedEnd = historicalEndDate.withZoneSameInstant(historicalEndDate.zone)
        val firstRewindEndTime =
            camRecordings
                .firstOrNull {
                    // A recording that ends after adjustedEnd gives a negative count, so it also
                    // passes; the first match in list order wins.
                    val minutesBetweenStartDateAndEnd =
                        ChronoUnit.MINUTES.between(it.endDateLocalDate, adjustedEnd)

                    // We won't backfill rewind more than 60 mins before the current date
                    minutesBetweenStartDateAndEnd < REWIND_PERIOD_MAX_MINUTES
                }
        // If no recording ended within the hour, the slots are counted back from historicalEndDate
        // itself.
        adjustedEnd = firstRewindEndTime?.endDateLocalDate ?: adjustedEnd

        // Slots start on whole minutes: an end of 9:47:32 gives slots 9:27–9:47, 9:07–9:27 and so
        // on.
        var startDate = adjustedEnd.truncatedTo(ChronoUnit.MINUTES)
        val noDaysOfRewindData = if (hasAccessRewinds) NO_DAYS_DATA.toLong() else 0L
        // The loop stop is midnight plus 20 minutes, minus the access days. Stepping back from
        // 9:47 with no access, the last slot is 00:07–00:27, so no slot begins before midnight of
        // the last day covered.
        val endDate =
            startDate
                .truncatedTo(ChronoUnit.DAYS)
                .plusMinutes(REWIND_PERIOD_MINUTES)
                .minusDays(noDaysOfRewindData)

        while (startDate > endDate) {
            val nextStartDate = startDate.minusMinutes(REWIND_PERIOD_MINUTES)

            // Only recordings lying wholly inside the slot count, so a recording that crosses a
            // slot boundary belongs to neither slot.
            val rewindCams =
                camRecordings
                    .filter { camRecording: CamRecording ->
                        camRecording.startDateLocalDate >= nextStartDate &&
                            camRecording.endDateLocalDate <= startDate
                    }
            val mlStatusList = rewindCams.map { it.mlStatusValue }

            val rewind =
                HistoricalCamRewind(
                    camAlias,
                    nextStartDate,
                    startDate,
                    HistoricalRewindStatus.READY,
                    rewindCams.firstOrNull()?.thumbLargeUrl,
                )
            // Slots are appended newest first, so rewinds.first() is the latest slot in the block
            // below.
            rewinds.add(rewind)

            // The rewind is already in the list, so this overwrites its status there: READY when
            // any recording fitted, otherwise NO_DATA.
            rewind.status =
                if (mlStatusList.isEmpty()) HistoricalRewindStatus.NO_DATA else HistoricalRewindStatus.READY

            startDate = nextStartDate
        }

        // If the latest rewind ended more than GENERATING_BUFFER seconds ago, add a pending rewind up to now
        val latestRewind = rewinds.firstOrNull()?.endDate
        // latestRewind is null when the loop made no slot, and then no pending slot is added.
        if (latestRewind != null) {
            val now =
                ZonedDateTime
                    .now()
                    .withZoneSameInstant(latestRewind.zone)

            // Example: the latest slot ends at 9:47 and now is 9:50:10, giving 190 s > 120, so a
            // PENDING slot 9:47–9:50:10 goes first and reuses the latest slot's alias and
            // thumbnail.
            if (now.toEpochSecond() - latestRewind.toEpochSecond() > GENERATING_BUFFER) {
                rewinds.add(
                    0,
                    HistoricalCamRewind(rewinds.first().camAlias, latestRewind, now, HistoricalRewindStatus.PENDING, rewinds.first().thumbnail),
                )
            }
        }

        // Returns exactly NO_DAYS_DATA days, counting back from historicalEndDate. Slots whose
        // start falls on an earlier day are left out, and a day with no slots gets an empty list.
        return (0 until NO_DAYS_DATA).map {
            val thisDay = historicalEndDate.minusDays(it.toLong())
            val thisDayRewinds =
                rewinds
                    .filter { rewind ->
                        rewind.startDate.isSameDayAs(thisDay)
                    }.sortedByDescending { rewind -> rewind.startDate }

            HistoricalCamRewindDays(thisDay, thisDayRewinds)
        }
    }

    /**
     * Returns null for a null range or one without recordings. endDate is only written to the log,
     * and the window comes from the range itself.
     */
    fun transformListWaveInsightsData(
        recordingsInPeriod: InsightsDateRange?,
        endDate: ZonedDateTime = ZonedDateTime.now(),
    ): WaveInsights? {
        if (recordingsInPeriod != null && recordingsInPeriod.camRecordings.isNotEmpty()) {
            val recordings = recordingsInPeriod.camRecordings
            Timber
                .tag("recordings")
                .d(
                    "Got ${recordingsInPeriod.camRecordings.size} recordings " +
                        "for period ending: $endDate, new date range: ${recordingsInPeriod.startDate} -> ${recordingsInPeriod.endDate}",
                )
            // Debug logging only; nothing here affects the result.
            for (r in recordingsInPeriod.camRecordings) {
                Timber.tag("recordings").d("\t*** Recording: ${r.startDateLocalDate} -> ${r.startDateLocalDate}")
                Timber
                    .tag("recordings")
                    .d(
                        "\t\tLow Wave Count: ${r.insights?.lowWaveCount}",
                    )
                Timber
                    .tag("recordings")
                    .d(
                        "\t\tBad Visibility: ${r.insights?.isVisibilityBad}",
                    )
                Timber.tag("recordings").d("\t\tML Status: ${r.mlStatusValue}")
                Timber
                    .tag("recordings")
                    .d(
                        "\t\tWaves: ${r.insights?.waves?.size}",
                    )
                Timber
                    .tag("recordings")
                    .d(
                        "\t\tWaves dates: ${r.insights?.waves?.lastOrNull()?.startTimeLocalDate} -> ${r.insights?.waves?.firstOrNull()?.startTimeLocalDate}",
                    )
            }

            // first() and last() cannot throw here because the check above ensures the list is not
            // empty.
            val firstRecording = recordings.first()
            val lastRecording = recordings.last()
            Timber
                .d(
                    "Bracketing waves got recordings for: ${firstRecording.alias} " +
                        "spot time: ${lastRecording.startDateLocalDate} to ${firstRecording.endDateLocalDate}" ,
                )

            // Every recording's waves in one list, each stamped with its recording's ML status, so
            // the brackets can search them all.
            val flatData = getFlatWaveData(recordingsInPeriod.camRecordings)
            val data = transformWaveInsightsData(
                recordings,
                recordingsInPeriod.startDate,
                recordingsInPeriod.endDate,
                flatData,
            )
            // Runs over the brackets in time order, which getWavesInBrackets guarantees.
            val missingDataBlocks = getMissingDataBlocks(data.data)

            return WaveInsights(
                recordingsInPeriod.startDate,
                recordingsInPeriod.endDate,
                recordings,
                data.data,
                data.graphData,
                missingDataBlocks,
            )
        }

        return null
    }

    /**
     * Finds the first recording in list order that started before endDate. It returns null when
     * there is none or when that recording started more than maxDuration earlier. Example: with
     * endDate 10:00 and a 60-minute limit, a start of 8:50 gives null, while 9:30 gives a
     * 9:40–10:00 window.
     */
    fun getLatestRewindWithData(
        camRecordings: List<CamRecording>,
        endDate: ZonedDateTime = ZonedDateTime.now(),
        duration: Duration = Duration.ofMinutes(REWIND_PERIOD_MINUTES),
        maxDuration: Duration = Duration.ofMinutes(REWIND_PERIOD_MAX_MINUTES),
    ): InsightsDateRange? {
        val maxStartDate = endDate.minus(maxDuration)
        val firstRewind =
            camRecordings.firstOrNull { camRecording ->
                camRecording.startDateLocalDate < endDate
            }

        if (firstRewind == null || firstRewind.startDateLocalDate < maxStartDate) return null

        val startDate = endDate.minus(duration)
        val periodEndDate = endDate.minus(duration)
        // The recordings that overlap the window, each keeping only the waves that start inside
        // it.
        val rewindCams = getCamRecordingsBetweenDates(camRecordings, startDate, endDate)
        // Safe because a non-null firstRewind means the list has at least one element.
        val camRecordingStartDate = camRecordings.first().endDateLocalDate
        val camRecordingEndDate = camRecordings.last().startDateLocalDate

        return InsightsDateRange(
            periodEndDate,
            endDate,
            rewindCams,
            camRecordingStartDate,
            camRecordingEndDate,
        )
    }

    /**
     * The filter keeps a recording when the window start or end lies within it (inclusive) or the
     * window covers it. For a window 9:40–10:00, a recording 9:30–9:50 is kept, a recording
     * 9:00–9:40 is kept because the ends touch, and 9:00–9:20 is dropped. Kept recordings get
     * their waves cut to those starting strictly inside the window, sorted ascending. Null waves
     * become an empty list, and null insights stay null.
     */
    fun getCamRecordingsBetweenDates(
        camRecordings: List<CamRecording>,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
    ): List<CamRecording> =
        camRecordings
            .filter { camRecording ->
                // Keep the recording if the rewind's start date or end date lies inside it,
                // or if the recording lies entirely inside the rewind
                !(((startDate < camRecording.startDateLocalDate || startDate > camRecording.endDateLocalDate) &&
                    (endDate < camRecording.startDateLocalDate || endDate > camRecording.endDateLocalDate)) &&
                    (startDate > camRecording.startDateLocalDate || endDate < camRecording.endDateLocalDate))
            }.map { recording: CamRecording ->

                // Update the recording to only include the insights for the this rewind,
                // this maintains the original startDateLocalDate/endDateLocalDate
                recording.copy(
                    insights =
                        recording.insights?.copy(
                            waves =
                                recording.insights?.waves
                                    ?.filter { wave ->
                                        wave.startTimeLocalDate > startDate &&
                                            wave.startTimeLocalDate < endDate
                                    }?.sortedBy { wave ->
                                        wave.startTimeLocalDate
                                    }
                                    ?: listOf(),
                        ),
                )
            }

    /**
     * Walks the brackets in order, opening a segment when the status changes to anything but
     * COMPLETE and closing it at the next change. Example: [COMPLETE, NO_DATA, NO_DATA,
     * PROCESSING, COMPLETE] gives NO_DATA over indices 1 to 3 and PROCESSING over 3 to 4. Each
     * segment's end date is the start of the bracket that ended it. An empty list yields no
     * segments.
     */
    fun getMissingDataBlocks(camInsightsWave: List<CamInsightsWaveMeta>): List<CamInsightsMissingSegment> {
        val missingDataSegments = mutableListOf<CamInsightsMissingSegment>()

        var lastTrackingDateStart: ZonedDateTime? = null
        var lastStatusStart: WaveStatus? = null
        var lastIndexStart: Int = -1
        Timber.tag("recordings").d("Bracketing waves looking for error bands:")
        camInsightsWave.forEach {
            Timber.tag("recordings")
                .d("\tBracketing Error Looking: ${it.waveStatus} : ${it.largestWave}")
        }

        camInsightsWave.forEachIndexed { i, dataPoint: CamInsightsWaveMeta ->
            val status = dataPoint.waveStatus
            // Consecutive brackets with the same status extend the open run, so each run becomes a
            // single segment.
            if (status != lastStatusStart) {
                if (lastTrackingDateStart != null && lastStatusStart != null) {
                    missingDataSegments.add(
                        CamInsightsMissingSegment(lastStatusStart, lastTrackingDateStart, dataPoint.periodStartDate, lastIndexStart, i),
                    )
                }
                if (status == WaveStatus.COMPLETE) {
                    lastTrackingDateStart = null
                    lastStatusStart = null
                    lastIndexStart = -1
                } else {
                    lastTrackingDateStart = dataPoint.periodStartDate
                    lastStatusStart = status
                    lastIndexStart = i
                }
            }
        }

        // if can't find end of missing data to that of end of tracking date
        if (lastTrackingDateStart != null && lastStatusStart != null) {
            // A run still open at the end closes at the bracket count, with the last bracket's end
            // date; for the example without its final COMPLETE, PROCESSING would span 3 to 4.
            missingDataSegments.add(
                CamInsightsMissingSegment(
                    lastStatusStart!!,
                    lastTrackingDateStart!!,
                    camInsightsWave.last().periodEndDate,
                    lastIndexStart,
                    camInsightsWave.size,
                ),
            )
        }


        Timber.tag("recordings").d("Bracketing waves got error bands:")
        missingDataSegments.forEach {
            Timber.tag("recordings")
                .d("\tBracketing Error: ${it.type} : ${it.startIndex} -> ${it.endIndex}")
        }

        // Drop NO_WAVES segments that span less than one bracket
        missingDataSegments.removeAll { it.type == WaveStatus.NO_WAVES && it.endIndex - it.startIndex < 1 }

        return missingDataSegments
    }

    /**
     * Concatenates each recording's waves in reverse order and stamps each wave object with its
     * recording's ML status. A recording with null insights or waves adds nothing.
     */
    fun getFlatWaveData(camRecordings: List<CamRecording>): List<CamInsightsWave> {
        val flatData =
            mutableListOf<CamInsightsWave>()
        camRecordings.forEach {
            val camInsight = it.insights
            val newWaves =
                camInsight
                    ?.waves
                    ?.reversed()
                    ?: emptyList()
            newWaves.forEach { newWave ->
                newWave.mlStatus = it.mlStatusValue
            }
            flatData.addAll(newWaves)
        }
        return flatData
    }

    /**
     * graphData is built from data in the same order, so index i of each list describes the same
     * bracket.
     */
    fun transformWaveInsightsData(
        camRecordings: List<CamRecording>,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        waves: List<CamInsightsWave>,
    ): WaveInsightsData {
        val data = getWavesInBrackets(camRecordings, waves, startDate, endDate)

        val graphData =
            data.map { wave ->
                transformWaveInsightsGraphData(wave.periodStartDate, wave.largestWave)
            }

        return WaveInsightsData(data, graphData)
    }

    /**
     * x is the bracket start in epoch seconds, and y is the wave height, or −1 when the bracket
     * has no largest wave.
     */
    private fun transformWaveInsightsGraphData(
        periodStartDate: ZonedDateTime,
        largestWave: CamInsightsWave?,
    ) = Point(
        dateTimeToSecond(periodStartDate).toFloat(),
        (largestWave?.height?.toFloat() ?: -1.0f),
    )

    companion object {
        // Extend the period of the initial query to guarantee the edges are covered where
        // some waves may have been recorded in the slarger bracket but periodStartDate and hour boundaries mean
        // missed
        const val GROUP_SECONDS: Long = 15
        // The rewind slot and latest window are 20 minutes long, the limit for counting a
        // recording as recent is 60 minutes, the buffer before a pending slot is 120 seconds, and
        // NO_DAYS_DATA days are returned.
        const val REWIND_PERIOD_MINUTES: Long = 20
        const val REWIND_PERIOD_MAX_MINUTES: Long = 60
        const val GENERATING_BUFFER = 2 * 60L // 2 minutes
        const val NO_DAYS_DATA = 5
    }

    /**
     * Steps back from endDate + 15 s in 15-second brackets until a bracket end reaches startDate.
     * For 9:40:00–10:00:00 that gives 81 brackets, from 10:00:00–10:00:15 down to 9:40:00–9:40:15.
     * If startDate is not a multiple of 15 s from endDate, the last bracket begins before it.
     */
    fun getWavesInBrackets(
        camRecordings: List<CamRecording>,
        waves: List<CamInsightsWave>?,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
    ): List<CamInsightsWaveMeta> {
        var bracketEndDate = endDate.plusSeconds(GROUP_SECONDS)
        val waveBrackets = mutableListOf<CamInsightsWaveMeta>()
        Timber.tag("wavebracket").d("Bracketing waves ranging between: $startDate and $endDate")
        while (bracketEndDate.compareTo(startDate) > 0) {
            val bracketStartDate = bracketEndDate.minusSeconds(GROUP_SECONDS)
            val bracketStartDateEpoch = bracketStartDate.toEpochSecond()
            val bracketEndDateEpoch = bracketEndDate.toEpochSecond()
            val wavesInBracket =
                waves?.filter {
                    // A wave belongs to a bracket when its start lies in [bracket start, bracket
                    // end), so a wave at exactly the boundary goes to the later bracket.
                    val waveStartEpoch = LocalDateToTimestamp.toTimestampFromLocalDateTime(it.startTimeLocalDate)
                    (waveStartEpoch >= bracketStartDateEpoch && waveStartEpoch < bracketEndDateEpoch)
                }
            // The bracket's flags come from the first recording overlapping it, with inclusive
            // boundaries. With no recording the status defaults to NOT_RUN, which getWaveStatus
            // turns into NO_WAVES.
            val currentInsight = getCamRecordingsBetweenDates(camRecordings, bracketStartDate, bracketEndDate).firstOrNull()
            val mlStatus = currentInsight?.mlStatusValue ?: MlStatus.NOT_RUN
            val lowWaveCount = currentInsight?.insights?.lowWaveCount ?: false
            val badVisibility = currentInsight?.insights?.isVisibilityBad ?: false

            // A low-wave-count recording hides all waves in its brackets. On equal heights,
            // maxByOrNull keeps the first.
            val largestWave = if (lowWaveCount || wavesInBracket == null) null else wavesInBracket.maxByOrNull { it.height }

            Timber.tag("wavebracket")
                .d("\tBracketing waves largest between: $bracketStartDate and $bracketEndDate = $largestWave under recording: ${currentInsight?.startDateLocalDate}->${currentInsight?.endDateLocalDate}\tWaves: ${wavesInBracket?.size} Surfed? ${largestWave?.surfed}")

            // If any wave in the bracket was surfed, the largest wave is marked surfed with that
            // wave's direction; this changes the shared wave object.
            if (largestWave != null) {
                val foundSurf = wavesInBracket?.firstOrNull { it.surfed }
                if (foundSurf != null) {
                    largestWave.surfedDirection = foundSurf.surfedDirection
                    largestWave.surfed = true
                }
            }
            val waveStatus = getWaveStatus(mlStatus, badVisibility, lowWaveCount)
            waveBrackets.add(
                CamInsightsWaveMeta(
                    bracketStartDate,
                    bracketEndDate,
                    largestWave,
                    waveStatus,
                ),
            )
            bracketEndDate = bracketStartDate
        }
        // Brackets were collected newest first, so reversing them gives the time order that
        // getMissingDataBlocks and the graph depend on.
        return waveBrackets.reversed()
    }

    /**
     * Bad visibility outranks low wave count, and both outrank the ML status. Because the when is
     * an expression over MlStatus, a new enum value will not compile until it is mapped here.
     */
    private fun getWaveStatus(
        mlStatus: MlStatus,
        lowVisibility: Boolean,
        lowWaveCount: Boolean,
    ): WaveStatus =
        if (lowVisibility) {
            WaveStatus.LOW_VISIBILITY
        } else if (lowWaveCount) {
            WaveStatus.LOW_WAVE_COUNT
        } else {
            when (mlStatus) {
                MlStatus.FAILED -> WaveStatus.NO_DATA
                MlStatus.NOT_RUN, MlStatus.NOT_ML_CAM -> WaveStatus.NO_WAVES
                MlStatus.PENDING -> WaveStatus.PROCESSING
                MlStatus.COMPLETE -> WaveStatus.COMPLETE
            }
        }

    private fun dateTimeToSecond(periodStartDate: ZonedDateTime): Long = periodStartDate.toEpochSecond()
}
