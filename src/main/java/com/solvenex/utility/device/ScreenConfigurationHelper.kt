/*
 * Converts the display's pixel size to dp and sorts width and height into compact, medium or
 * expanded classes. The init block computes them, so the lateinit currentSizeClass is set before
 * any getter reads it. computeWindowSizeClasses must be called again for the values to follow new
 * metrics.
 */
package com.solvenex.utility.device

import android.util.DisplayMetrics
import kotlinx.coroutines.flow.MutableStateFlow

class ScreenConfigurationHelper(val displayMetrics: DisplayMetrics) {

    val deviceConfigurationFlow = MutableStateFlow(false)

    val currentSizeClassWidth: SizeClass
        get() = currentSizeClass.widthSizeClass

    lateinit var currentSizeClass: DeviceSizeClass

    init {
        computeWindowSizeClasses()
    }

    /**
     * Only EXPANDED width counts as a tablet, so a MEDIUM width is treated as a phone.
     */
    fun isTablet(): Boolean = currentSizeClass.widthSizeClass == SizeClass.EXPANDED

    val isCompact: Boolean
        get() = currentSizeClass.widthSizeClass == SizeClass.COMPACT

    val isPhone: Boolean
        get() = !isTablet()

    fun computeWindowSizeClasses() {
        // Example: 1080 px at density 2.625 is about 411 dp, which gives a COMPACT width.
        val widthDp = displayMetrics.widthPixels / displayMetrics.density
        val heightDp = displayMetrics.heightPixels / displayMetrics.density

        val widthSizeClass = when {
            widthDp < 600f -> SizeClass.COMPACT
            widthDp < 840f -> SizeClass.MEDIUM
            else -> SizeClass.EXPANDED
        }
        val heightSizeClass = when {
            heightDp < 480f -> SizeClass.COMPACT
            heightDp < 900f -> SizeClass.MEDIUM
            else -> SizeClass.EXPANDED
        }

        currentSizeClass = DeviceSizeClass(widthSizeClass, heightSizeClass)
    }

    enum class SizeClass {
        COMPACT,
        MEDIUM,
        EXPANDED
    }

    data class DeviceSizeClass(
        val widthSizeClass: SizeClass,
        val heightSizeClass: SizeClass
    )
}
