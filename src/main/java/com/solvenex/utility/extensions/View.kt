package com.solvenex.utility.extensions

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import kotlin.reflect.KClass

val View.activity: AppCompatActivity?
    get() {
        var context = this.context
        // Unwraps wrapper contexts until an activity is found; a context that is not a wrapper
        // ends the search with null.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

val View.parentViewGroup: ViewGroup get() = parent as ViewGroup

/**
 * Can be used, for example, to retrieve the width/height of a view before being drawn.
 * Useful in situations such as post() being called before a view is laid out, so causing the width/height of
 * a view to be zero.
 */
fun View.postLayout(onPostLayout: (View) -> Unit) {
    val myViewTreeObserver = viewTreeObserver

    myViewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself so the callback runs at most once per call; a dead
            // observer is swapped out, so removal goes through the view's current observer.
            if (myViewTreeObserver.isAlive) {
                myViewTreeObserver.removeOnGlobalLayoutListener(this)
                onPostLayout(this@postLayout)
            } else {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

/**
 * Calls onPostLayout immediately if the view is already laid out.
 * Otherwise, defers to [postLayout].
 */
fun View.postLayoutIfNeeded(onPostLayout: (View) -> Unit) = when {
    // When already laid out the callback runs synchronously, before this returns.
    ViewCompat.isLaidOut(this) -> onPostLayout(this)
    else -> postLayout(onPostLayout)
}

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findUpwardsRecursive(clazz: KClass<T>): T? {
    val parent = this.parent

    return when {
        clazz.isInstance(parent) -> parent as T
        // Climbs only while the parent and grandparent are views, so the root ViewParent is never
        // checked as a grandparent.
        parent?.parent != null && parent is View && parent.parent is View -> (parent as View).findUpwardsRecursive(clazz)
        else -> null
    }
}

var View.isHidden
    get() = visibility == View.INVISIBLE
    set(value) {
        // Setting false always makes the view VISIBLE, even if it was GONE.
        visibility = if (value == true) View.INVISIBLE else View.VISIBLE
    }
