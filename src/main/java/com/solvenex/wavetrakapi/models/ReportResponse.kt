package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakapi.models.forecast.SpotCondition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class contains the response for a spot conditions request.
 *
 * @property associated The mapped data related to a specific feature, data type and/or unit/
 * @property spot The data mapped about a specific spot.
 * @property spotConditions The forecast data of a specific spot.
 * @property writtenReport The report data of a specific spot.
 * @property live The live data of a specific spot.
 */
@Serializable
data class ReportResponse(
    val associated: AssociatedInfo,
    val spot: SpotMeta,
    @SerialName("forecast")
    val spotConditions: SpotCondition,
    @SerialName("report")
    val writtenReport: WrittenReport? = null,
    val live: SpotReportLiveWind?
)
