/*
 * Rebuilds the given matrix so the bitmap sits centred and uniformly scaled inside this rectangle,
 * then rotates it about the rectangle's centre.
 */
package com.solvenex.utility.extensions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import kotlin.math.min

fun RectF.fitBitmap(
    matrix: Matrix,
    bitmap: Bitmap,
    rotation: Float = 0f,
    extraScale: Float = 1f,
    yOffsetDp: Float = 0f
) {
    matrix.reset()
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()

    // Scale bitmap to fit on screen.
    val scaleX = (width() / bitmapWidth)
    val scaleY = (height() / bitmapHeight)
    // The smaller ratio keeps the whole bitmap visible. For example, a 200x100 rect and a 100x100
    // bitmap give a scale of 1.
    val scale = min(scaleX, scaleY) * extraScale

    // Translate the image into view.
    val deltaX = (width() - (bitmapWidth * scale))
    val deltaY = (height() - (bitmapHeight * scale))

    matrix.postScale(scale, scale)
    // Half the leftover space centres it.
    matrix.postTranslate(left + deltaX / 2, top + deltaY / 2 - yOffsetDp)
    matrix.postRotate(rotation, centerX(), centerY())
}
