/*
 * A serializable wind station with a name and a grid location.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class WindStation(
    val name: String,
    val location: GridCoordinates,
    val provider: String?,
) {
    /**
     * Parses the stored string again on every call, since nothing is cached.
     */
    fun getProviderEnum(): WindProvider = WindProvider.fromString(provider)
}
