/*
 * Holds formatted surf, wind and tide values for a spot; every field has a default, so any subset
 * may be passed.
 */
package com.solvenex.wavetrakservices.data.dtomodels

data class SpotCamCurrentConditions(
    val spotName : String? = "",
    val surfHeightFormatted : String? = "",
    val windSpeedFormatted : String? = "",
    val windSpeedDirection : String? = "",
    val windDirectionType : String? = "",
    val windSpeedDirectionDegrees : Float? = 0f,
    val tideHeightFormatted : String? = "",
    val tideType : String? = "",
    val tideHeightDirectionDegrees : Float? = 0f,
    val spotConditionColor : Int? = null,
    val hasCamInsights : Boolean = false
)
