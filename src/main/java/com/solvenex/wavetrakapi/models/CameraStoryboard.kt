package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * One storyboard of a stills manifest: sheet images of rows x columns thumbnails each.
 */
@Serializable
data class CameraStoryboard(
    val images: List<String>,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val totalImages: Int,
    val rows: Int,
    val columns: Int
)
