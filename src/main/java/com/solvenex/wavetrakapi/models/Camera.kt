/*
 * Holds one camera record decoded from JSON and exposes it through CameraInterface, with a title
 * trimmed for display.
 */
package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakservices.core.models.CameraInterface
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input; all others must be present.
 */
@Serializable
data class Camera(
    @SerialName("_id")
    override val id: String,
    val title: String,
    override val streamUrl: String,
    override val stillUrl: String,
    val rewindBaseUrl: String? = null,
    val rewindClip: String? = null,
    override val alias: String? = null,
    val status: Status,
    @SerialName("isPremium")
    override val isPremiumCam: Boolean,
    val supportsHighlights: Boolean = false,
    val supportsSmartRewinds: Boolean = false,
    val supportsInsights: Boolean = false,
) : CameraInterface() {
    override val formattedTitle: String
        get() {
            val delimiter = "- "
            // Keeps only the text after the last "- ", so "A - B - C" gives "C", and a title
            // without "- " comes back whole.
            return title.substringAfterLast(delimiter)
        }
}
