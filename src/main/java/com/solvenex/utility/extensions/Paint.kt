/*
 * Sets a paint to draw evenly dashed lines.
 */
package com.solvenex.utility.extensions

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint

/**
 * Dash length, then gap, starting at phase zero.
 */
fun Paint.dashEffect(interval0: Float, interval1: Float) {
    pathEffect = DashPathEffect(floatArrayOf(interval0, interval1), 0f)
}

fun Paint.dashEffect(context: Context) {
    with(context.resources.displayMetrics) {
        // Three units, converted by toDp, serve as both dash and gap.
        3f.toDp(this).run { dashEffect(this, this) }
    }
}
