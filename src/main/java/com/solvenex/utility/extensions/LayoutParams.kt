/*
 * Resizes a ViewGroup by changing its current layout params and setting them back, which triggers
 * a new layout; a null dimension keeps its value.
 */
package com.solvenex.utility.extensions

import android.view.ViewGroup

fun ViewGroup.setLayoutParamsHeight(newHeight: Int) = setLayoutParamsSize(newHeight = newHeight)

fun ViewGroup.setLayoutParamsWidth(newWidth: Int) = setLayoutParamsSize(newWidth = newWidth)

fun ViewGroup.setLayoutParamsSize(newWidth: Int? = null, newHeight: Int? = null) = layoutParams.apply {
    width = newWidth ?: width
    height = newHeight ?: height
}.run { layoutParams = this }
