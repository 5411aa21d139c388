package com.solvenex.utility.extensions

import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Converts the int to an equivalent pixel value for the provided [DisplayMetrics]
 *
 * @param displayMetrics The display metrics for the screen to convert to.
 */
fun Int.toDp(displayMetrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics).toInt()
