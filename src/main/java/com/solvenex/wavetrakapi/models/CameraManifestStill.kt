/*
 * Serializable data holding one still's numeric time value from a camera manifest.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class CameraManifestStill(
    val time: Double
)
