package com.solvenex.wavetrakapi.models.session

/** Theme of an image. */
enum class ImageTheme(val value: String) {
    /**
     * value holds lowercase text; the enum name stays uppercase, so they differ.
     */
    LIGHT("light"),
    DARK("dark")
}
