/*
 * Serializable pair of a Country and its coordinates; Country needs its own serializer.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocation(
	val country: Country,
	val location: GeoCodeCoordinates
)
