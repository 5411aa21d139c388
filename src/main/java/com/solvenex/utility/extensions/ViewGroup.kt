package com.solvenex.utility.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.reflect.KClass

/**
 * Finds and returns the first descendant view matching the passed in KClass.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.find(viewClass: KClass<T>): T? {
    // Depth first: a match inside an earlier child wins over a later sibling.
    for (view in children) {
        if (viewClass.isInstance(view))
            return view as T

        if (view is ViewGroup) {
            view.find(viewClass)?.let { return it }
        }
    }

    return null
}

/**
 * Returns a list of all descendant views matching the passed in KClass.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.findAll(viewClass: KClass<T>, results: MutableList<T> = mutableListOf()): List<T> {
    for (view in children) {
        if (viewClass.isInstance(view))
            results.add(view as T)

        if (view is ViewGroup) {
            // Shares the one results list through the recursion, so a caller-supplied list is
            // appended to.
            view.findAll(viewClass, results)
        }
    }

    return results
}
