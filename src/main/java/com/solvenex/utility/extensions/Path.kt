package com.solvenex.utility.extensions

import android.graphics.Path
import android.graphics.RectF

/** Adds a rounded rect to the receiver by allowing us to target any specific corner. */
fun Path.addRoundedRect(
    topLeft: Boolean = false,
    topRight: Boolean = false,
    bottomLeft: Boolean = false,
    bottomRight: Boolean = false,
    radius: Float = 0f,
    into: RectF
) {
    // Each corner takes an x and y radius pair in clockwise order from top left; unflagged corners
    // stay zero, meaning square.
    FloatArray(8).also { radii ->
        if (topLeft) radii[0] = radius.also { radii[1] = radius }
        if (topRight) radii[2] = radius.also { radii[3] = radius }
        if (bottomRight) radii[4] = radius.also { radii[5] = radius }
        if (bottomLeft) radii[6] = radius.also { radii[7] = radius }
    }.run { addRoundRect(into, this, Path.Direction.CW) }
}
