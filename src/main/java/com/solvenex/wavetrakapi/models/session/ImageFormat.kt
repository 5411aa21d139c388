package com.solvenex.wavetrakapi.models.session

/** Format of an image. */
enum class ImageFormat(val value: String) {
    /**
     * value holds lowercase text; the enum name stays uppercase, so they differ.
     */
    SVG("svg"),
    PNG("png")
}
