/*
 * Serializable clip that pairs a thumbnail list with its clip item.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkClip(
    val thumbnails: List<SurfParkClipThumbnail>,
    val clip: SurfParkClipItem,
) {
    /**
     * Throws if thumbnails is empty, since first() requires an element.
     */
    val preview: SurfParkClipThumbnail get() = thumbnails.first()

    var downloadId: Long? = null
}
