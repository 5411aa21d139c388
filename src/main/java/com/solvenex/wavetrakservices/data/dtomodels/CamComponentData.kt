/*
 * Holds what a camera view needs for one cam: spot and cam identity, image and stream URLs,
 * playback flags, and an optional report, highlights and insights. The derived properties read
 * through the nullable report and insights, so they give null or false until those are set. Fields
 * are mutable so they can be updated in place.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import com.solvenex.wavetrakapi.models.CamHighlights
import com.solvenex.wavetrakapi.models.Camera
import com.solvenex.wavetrakapi.models.HighlightsTime
import com.solvenex.wavetrakapi.models.ReportResponse
import com.solvenex.wavetrakapi.models.Status
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

data class CamComponentData(
    var spotId: String,
    var camId: String,
    var camTitle: String,
    var camAlias: String?,
    var stillUrl: String,
    var livestreamUrl: String,
    var subregionId: String,
    var spotName: String,
    var subregionName: String?,
    var isFavorited: Boolean = false,
    var isPremiumCam: Boolean = false,
    var isTwilightTime: Boolean = false,
    var report: ReportResponse? = null,
    var highlights: CamHighlights? = null,
    var highlightsTime: HighlightsTime? = null,
    var insights: WaveInsights? = null,
    var supportsHighlights: Boolean = false,
    var supportsSmartRewinds: Boolean = false,
    var autoPlay: Boolean = false,
    var playLiveStream: Boolean = true,
    var resumeCurrentTime: Boolean = false,
    val status: Status
) {
    val units: UnitCollection?
        get() {
            // Null when either the report or its associated part is absent.
            return report?.associated?.units
        }

    val mainCamera: Camera?
        get() {
            return report?.spot?.mainCamera
        }

    val hasInsights: Boolean
        get() {
            // Needs both the flag and loaded insights; loaded insights with supportsSmartRewinds
            // false gives false.
            return supportsSmartRewinds &&
                    insights?.hasLoadedInsights == true
        }

    val hasRewinds: Boolean
        get() {
            // Unlike hasInsights, ignores supportsSmartRewinds.
            return insights?.hasLoadedRewinds == true
        }
}
