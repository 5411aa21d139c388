package com.solvenex.wavetrakapi.models

/* Model class for the primary spot region response */
@kotlinx.serialization.Serializable
data class PrimarySpotRegionResponse(
    val data: PrimarySpotRegion? = null
)
