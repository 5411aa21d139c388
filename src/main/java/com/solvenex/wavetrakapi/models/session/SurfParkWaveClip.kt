package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkWaveClip(
    val clipId: String,
    val clipUrl: String,
    val preview: SurfParkClip,
    val name: String
) {
    // File name taken from the last path segment of the clip URL
    val downloadName: String = clipUrl.substring(clipUrl.lastIndexOf('/') + 1)
    /**
     * Starts null. It sits outside the constructor, so equals(), hashCode() and copy() ignore it.
     */
    var downloadId: Long? = null
}
