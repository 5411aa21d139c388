/*
 * Resolves a colour resource to an ARGB int, returning 0 without a context.
 */
package com.solvenex.utility.extensions.fragment

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.color(@ColorRes resourceId: Int): Int {
    return context?.let { ContextCompat.getColor(it, resourceId) } ?: 0
}
