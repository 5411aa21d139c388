package com.solvenex.utility.extensions

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts the float to an equivalent raw pixel value for the provided [DisplayMetrics]
 *
 * @param displayMetrics The display metrics for the screen to convert to.
 */
fun Float.toDp(displayMetrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)

/**
 * Converts the float to an equivalent raw pixel value for the provided [DisplayMetrics]
 *
 * @param displayMetrics The display metrics for the screen to convert to.
 */
fun Float.toSp(displayMetrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)

/**
 * Rounds the float to the nearest provided precision.
 *
 * @param toNearest Precision to be rounded to. ie. 0.5 will round 4.7 to 4.5.
 */
fun Float.round(toNearest: Float): Float = Math.rint((this / toNearest).toDouble()).toFloat() * toNearest

/**
 * Returns the float value as an even whole number away from zero.
 *
 * ie. 0.5 -> 2, 2.0 -> 2, 3.0 -> 4, etc.
 *
 * @see [roundToInt]
 */
fun Float.roundToEvenWholeNumberAwayFromZero(): Int =
    (coerceAtLeast(1.0F) / 2).roundToInt() * 2
