package com.solvenex.utility.extensions

import android.graphics.Color
import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

/**
 * The Hue of the 0 - 255 AF_RGB values.
 *
 * @see [Color.colorToHSV]
 */
fun Int.toHue(): Float {
    // HSV array order is hue, saturation, value; hue is in degrees, 0 to 360.
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    return hsv.first()
}

/**
 * Creates a Blendmode color filter using [BlendModeCompat.SRC_ATOP].
 *
 * @see BlendModeColorFilterCompat.createBlendModeColorFilterCompat
 */
fun @receiver:ColorInt Int.blendModeColorFilter(): ColorFilter? =
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this, BlendModeCompat.SRC_ATOP)
