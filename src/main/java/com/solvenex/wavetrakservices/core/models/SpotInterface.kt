/*
 * Describes a spot with optional subregion and camera data, and derives its camera facts from the
 * first camera in the list.
 */
package com.solvenex.wavetrakservices.core.models

abstract class SpotInterface {
    abstract val spotId: String?
    abstract val spotName: String?
    abstract val subregionId: String?
    abstract val subregionName: String?
    abstract val cameras: List<CameraInterface>?
    abstract val insightsCameraId: String?

    fun getHasCams(): Boolean {
        return !cameras.isNullOrEmpty()
    }

    /**
     * Returns an empty string when the list is null or empty.
     */
    open fun getFirstCameraAlias(): String {
        return cameras?.firstOrNull()?.alias ?: ""
    }

    /**
     * Yields null rather than false when there is no first camera.
     */
    fun isPremiumCam(): Boolean? {
        return cameras?.firstOrNull()?.isPremiumCam
    }
}
