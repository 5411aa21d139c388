/*
 * Toggles app bar scrolling. One function swaps the collapsing toolbar's scroll flags, and the
 * other installs a drag callback on the app bar's coordinator behavior.
 */
package com.solvenex.utility.extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

fun CollapsingToolbarLayout.setExpandingEnabled(
        enabled: Boolean,
        enabledFlags: Int = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
) {
    val params = layoutParams as AppBarLayout.LayoutParams
    // When disabled, only SNAP remains; without SCROLL, the toolbar no longer collapses with
    // scrolling content.
    params.scrollFlags = if (enabled.not()) AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP else {
        enabledFlags
    }
}

fun AppBarLayout.disableDragHide(disabled: Boolean) {
    val params = layoutParams as CoordinatorLayout.LayoutParams
    if (params.behavior == null) {
        // A behavior is created if none is set, so the drag callback always has one to attach to.
        params.behavior = AppBarLayout.Behavior()
    }
    val behavior = params.behavior as AppBarLayout.Behavior
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = disabled.not()
    })
}
