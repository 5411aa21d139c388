package com.solvenex.utility.extensions

import android.graphics.Matrix

inline fun Matrix.rotate(
    rotation: Float,
    containerWidth: Float,
    containerHeight: Float,
    destinationX: Float,
    destinationY: Float
) {
    // Clears earlier transforms so repeated calls do not accumulate; rotation pivots about the
    // container's centre before translating.
    reset()
    setRotate(rotation, containerWidth / 2f, containerHeight / 2f)
    postTranslate(destinationX, destinationY)
}
