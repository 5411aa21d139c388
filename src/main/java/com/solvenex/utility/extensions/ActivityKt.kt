/*
 * Window-level helpers for an Activity: make the status bar transparent or tint it from a color
 * resource, recolor a toolbar title, and toggle the keep-screen-on flag.
 */
package com.solvenex.utility.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar

/**
 * Extensions functions for the [Activity] class
 */
  fun Activity.setStatusBarTransparent() {
    this.window.apply {
        // This assignment replaces every other system UI flag, and it lets content lay out behind
        // the now transparent status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        statusBarColor = Color.TRANSPARENT
    }
}

internal fun Activity.setStatusBarColor(@ColorRes color: Int) {
    this.window.apply {
        val nightMode = context.isNightMode
        // Outside night mode, the light-bar flag turns the status bar icons dark so they stay
        // visible on a light color.
        val barVisibility = if (nightMode) View.SYSTEM_UI_FLAG_VISIBLE else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = barVisibility
        statusBarColor = context.color(color)
    }
}

internal fun Activity.setToolBarTitleColor(resourceId: Int, @ColorRes color: Int) {
    val toolBar: Toolbar? = findViewById(resourceId)
    // If no toolbar has this id, the lookup gives null and the call is skipped.
    toolBar?.setTitleTextColor(this.color(color))
}

//If enable is true, then keep the screen awake
internal fun Activity.keepAwake(enable: Boolean) {
    if (enable) window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    else window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
