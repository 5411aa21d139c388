/*
 * Groups a list of WindModels with a LiveWindUnit and a WindStation into one value that
 * kotlinx.serialization can encode and decode.
 */
package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakservices.core.models.unit.LiveWindUnit
import kotlinx.serialization.Serializable

@Serializable
data class AssociatedWindInfo(
    val windModels: List<WindModels>,
    val units: LiveWindUnit,
    val windStation: WindStation,
)
