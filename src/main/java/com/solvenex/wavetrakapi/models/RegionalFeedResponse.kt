package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class contains the response for a regional feed request.
 *
 * @property dataRegionalFeed The hold data related to a regional feed of spots.
 * @property regionalAssociated The mapped data related to any information.
 */
@Serializable
data class RegionalFeedResponse(
    @SerialName("data")
    val dataRegionalFeed: RegionalFeed,
    @SerialName("associated")
    val regionalAssociated: RegionalAssociated
)
