/*
 * Sets a TextView's height to fit either a given string or a number of wide "M" characters. The
 * text is laid out with the view's paint and line spacing, at the width of the view that
 * postLayoutIfNeeded passes to its block.
 */
package com.solvenex.utility.extensions.textview

import android.text.StaticLayout
import android.widget.TextView
import com.solvenex.utility.extensions.postLayoutIfNeeded

fun TextView.setHeightToFitCharacters(noCharacters: Int) {
    setHeightForValues(noCharacters = noCharacters)
}

fun TextView.setHeightToFitString(text: String) {
    setHeightForValues(text = text)
}

private fun TextView.setHeightForValues(text: String? = null, noCharacters: Int? = null) {
    this.postLayoutIfNeeded { layoutView ->
        val value = text ?: "M".repeat(noCharacters ?: 0)
        val textLength = noCharacters ?: text?.length ?: 0
        val textHeight =
            StaticLayout.Builder.obtain(value, 0, textLength, paint, layoutView.width)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier).build()

        // The height comes from a full StaticLayout, so text that wraps adds the height of every
        // line.
        this.height = textHeight.height
    }
}
