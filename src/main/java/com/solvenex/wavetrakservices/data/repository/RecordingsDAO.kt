package com.solvenex.wavetrakservices.data.repository

import com.solvenex.wavetrakapi.dao.DAO
import com.solvenex.wavetrakapi.models.CamRecording
import com.solvenex.wavetrakapi.models.CameraManifestStills
import com.solvenex.wavetrakapi.services.RewindService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager
import com.solvenex.wavetrakservices.data.dtomodels.HistoricalCamRewind
import com.solvenex.wavetrakservices.data.dtomodels.HistoricalCamRewindDays
import com.solvenex.wavetrakservices.data.dtomodels.WaveInsights
import com.solvenex.wavetrakservices.data.transformers.StillImageTransformer
import com.solvenex.wavetrakservices.data.transformers.WaveInsightsTransformer

import java.time.ZonedDateTime

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Class is the DAO (Data Access Object) for the recordings.
 * it has methods which connect to the rewind services via retrofit2.
 * @property service [RewindService] The rewind service from Solvenex API,
 * @property waveInsightsTransformer [WaveInsightsTransformer] Transformer class which transforms the data.
 * @property stillImageTransformer [StillImageTransformer] Transformer class which transforms the still images.
 *
 * @constructor Generates an instance.
 */
class RecordingsDAO(
    serviceManager: ServiceManager,
    private val waveInsightsTransformer: WaveInsightsTransformer,
    private val stillImageTransformer: StillImageTransformer,
) : DAO<RewindService>(
    (serviceManager.serviceMap[RewindService::class] as RewindService?) ?: serviceManager.retrofit.create(
        RewindService::class.java
    ).also { serviceManager.serviceMap[RewindService::class] = it }
) {

    /**
     * Method will fetch cam recordings.
     *
     * @param cameraId The cams id.
     * @param hasAccessRewinds Do we have access to rewinds.
     * @param startDate The time of the oldest wave.
     * @param endDate The time of the most recent wave.
     * @param transformEndDate The time of to be used for the last hour
     * @param zoneId The current time zone.
     *
     */
    suspend fun getCamRecordings(
        cameraId: String,
        hasAccessRewinds: Boolean,
        startDate: Long,
        endDate: Long,
        transformEndDate: ZonedDateTime = ZonedDateTime.now(),
        zoneId: String,
        forceDisableCache: Boolean = false,
    ): HistoricalRewinds {
        val rawRewinds =
            service.getCamRecordings(
                cameraId,
                startDate,
                endDate,
                forceDisableCache,
            )
        // The service response has no zone, so each recording and each of its waves is tagged with
        // the caller's zone before the transformers read local times from it.
        rawRewinds.forEach { recording ->
            recording.zoneId = zoneId
            // map is used only for its side effect; the resulting list is discarded.
            recording.insights?.waves?.map { it.zoneId = zoneId }
        }
        // Only allRewinds from the split is used here; lastHourRewinds is taken in
        // getPlayerCamRecordings instead.
        val splitRewinds = waveInsightsTransformer.separateRewindsFromHistorical(
            rawRewinds,
            transformEndDate,
        )
        // The untransformed recordings are returned too, so a caller can later build player
        // insights from them without fetching again.
        return HistoricalRewinds(
            rawRewinds,
            waveInsightsTransformer.transformListWaveHistorical(
                cameraId,
                hasAccessRewinds,
                splitRewinds.allRewinds,
                transformEndDate,
            ),
        )
    }

    /**
     * Fetches the stills manifests of the given recordings in parallel and builds the storyboard grid from them.
     */
    suspend fun getCamRecordingManifests(
        rewind: HistoricalCamRewind,
        filteredRecordings: WaveInsights?,
    ): StillImageTransformer.StoryboardGrid {
        // Each manifest fetch is started as a deferred here and collected after the scope closes,
        // so the order of results follows the order of the recordings.
        val scrubberStill = mutableListOf<Deferred<CameraManifestStills>>()
        // The scope returns only once every async fetch has finished, and if any fetch fails the
        // others are cancelled and the exception is rethrown from here.
        coroutineScope {
            filteredRecordings?.recordings?.forEach {
                // Recordings without a stills manifest are skipped, so the grid can hold fewer
                // entries than there are recordings, and none when the list is null or empty.
                it.playerStillsManifest?.let { manifest ->
                    scrubberStill.add(
                        async {
                            val scrubberStills = (
                                service.getCamRecordingManifests(
                                    manifest,
                                ).also { still ->
                                    still.startDate = it.startDateLocalDate
                                    // The manifest itself does not carry the recording's time
                                    // range, so it is copied from the recording so the grid can
                                    // place each still.
                                    still.endDate = it.endDateLocalDate
                                }
                                )
                            scrubberStills
                        },
                    )
                }
            }
        }
        // By this point every deferred has already completed, so awaitAll does not suspend again.
        return stillImageTransformer.populateStoryboardGrid(scrubberStill.awaitAll(), rewind)
    }

    /**
     * Builds the player insights from the recordings of the last hour before [endDate].
     */
    fun getPlayerCamRecordings(
        camRecordings: List<CamRecording>,
        endDate: ZonedDateTime,
    ): WaveInsights? {
        // Uses the same split as getCamRecordings, keeping only the recordings in the last hour
        // before endDate.
        val splitRewinds = waveInsightsTransformer.separateRewindsFromHistorical(
            camRecordings,
            endDate,
        )
        return waveInsightsTransformer.transformListWaveInsightsData(
            splitRewinds.lastHourRewinds,
            endDate,
        )
    }

    data class HistoricalRewinds(
        val rawRewinds: List<CamRecording>,
        val historicalRewinds: List<HistoricalCamRewindDays>,
    )
}
