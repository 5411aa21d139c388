package com.solvenex.utility.extensions

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes

/**
 * Set the color of the image view.
 *
 * @receiver The [ImageView] that will receive the [color].
 * @param context The [Context] that has the [color] resource.
 * @param color The color to apply to the [ImageView].
 */
fun ImageView.setColor(context: Context, @ColorRes color: Int) {
    // Uses the tint mode's default SRC_ATOP, so the whole drawable is tinted to this colour.
    setColorFilter(context.getColor(color))
}
