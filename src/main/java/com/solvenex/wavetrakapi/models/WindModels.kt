/*
 * Serializable record holding an agency, a model, a run value and grid coordinates.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class WindModels(
    val agency: String,
    val model: String,
    val run: Long,
    val grid: GridCoordinates
)
