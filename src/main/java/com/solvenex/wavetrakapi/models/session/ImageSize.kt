package com.solvenex.wavetrakapi.models.session

/** Size of an image. */
enum class ImageSize(val value: String) {
    /**
     * value holds lowercase text; the enum name stays uppercase, so they differ.
     */
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large")
}
