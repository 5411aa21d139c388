/*
 * Decodes a wind station with kotlinx.serialization, holding its position and an optional latest
 * reading whose absence marks it offline.
 */
package com.solvenex.wavetrakapi.models.map

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key _id fills id; every other property uses its own name as the key.
 */
@Serializable
data class WindStation(
    @SerialName("_id") val id: String,
    val stationName: String,
    val location: Location,
    val lastObserved: WindObject?
) {

    /**
     * Derived on each read and not a constructor property.
     */
    val isOffline: Boolean
        get() = lastObserved == null

    @Serializable
    data class Location(val lat: Double, val lon: Double)

    @Serializable
    data class WindObject(
        val timestamp: Long,
        val wind: Data,
        val utcOffset: Double
    ) {
        @Serializable
        data class Data(val direction: Double, val speed: Double, val gust: Double, val directionType: String?)
    }
}
