/*
 * Serializable latitude and longitude pair, stored as given with no range check.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class GeoCodeCoordinates(val latitude: Double, val longitude: Double)
