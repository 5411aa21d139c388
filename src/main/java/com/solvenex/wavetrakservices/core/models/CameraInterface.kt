package com.solvenex.wavetrakservices.core.models

/**
 * Represents an interface of a camera. This class serves as the base
 * for all cams.
 */
abstract class CameraInterface {
    /**
     * Id and URLs may be null, so callers must handle cams without a stream or still.
     */
    abstract val id: String?
    abstract val streamUrl: String?
    abstract val stillUrl: String?
    open val alias: String? = null
    /**
     * Subclasses override these; defaults mean no title and a free cam.
     */
    open val formattedTitle: String? = null
    open val isPremiumCam: Boolean = false
}
