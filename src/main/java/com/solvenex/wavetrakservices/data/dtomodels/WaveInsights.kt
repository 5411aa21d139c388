/*
 * Gathers a date window's cam recordings, wave metadata, graph points and missing segments, with
 * flags for which data loaded; only the storyboard can be reassigned.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.CamRecording
import com.solvenex.wavetrakapi.models.MlStatus
import com.solvenex.wavetrakservices.data.transformers.StillImageTransformer
import java.time.ZonedDateTime

data class WaveInsights(
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val recordings: List<CamRecording>,
    val data: List<CamInsightsWaveMeta>,
    val graphData: List<Point>,
    val camInsightsMissingSegment: List<CamInsightsMissingSegment>,
    var storyboard: StillImageTransformer.StoryboardGrid? = null,
) {
    // Computed once when the instance is created.
    val hasData: Boolean = graphData.any { it.y > 0.0f }

    /**
     * True when any recording has an ML status other than NOT_ML_CAM; an empty list gives false.
     */
    val hasLoadedInsights: Boolean
        get() = recordings.any { it.mlStatusValue != MlStatus.NOT_ML_CAM }

    /**
     * Evaluated on each read, unlike hasData.
     */
    val hasLoadedRewinds: Boolean
        get() = recordings.isNotEmpty()
}
