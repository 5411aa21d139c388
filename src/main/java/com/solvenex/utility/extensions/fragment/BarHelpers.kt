/*
 * Extension functions that let a fragment change its host activity's chrome: the support action
 * bar, a bottom navigation view inside the content view, and the window's status and system bars.
 * Each one reaches the activity through null-checking calls, so a detached fragment makes it do
 * nothing, apart from the pre-R branch of setStatusBarDark, which force-unwraps the decor view.
 * Bar appearance and visibility branch on API level: Android R and later use insets controllers,
 * while earlier versions rewrite decor view flags and window flags.
 */
package com.solvenex.utility.extensions.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvenex.utility.extensions.find

/**
 * Calls show only when the bar is currently hidden, and does nothing when the activity has no
 * support action bar.
 */
fun Fragment.showActionBar() {
    (activity as AppCompatActivity?)?.supportActionBar?.let { actionBar ->
        if (!actionBar.isShowing) {
            actionBar.show()
        }
    }
}

fun Fragment.hideActionBar() {
    (activity as AppCompatActivity?)?.supportActionBar?.let { actionBar ->
        if (actionBar.isShowing) {
            actionBar.hide()
        }
    }
}

fun Fragment.hideBottomBar() {
    // Looks up the activity's content view and passes the BottomNavigationView class to find; any
    // view returned is set to GONE, so it also gives up its layout space.
    activity?.findViewById<ViewGroup>(android.R.id.content)
        ?.find(BottomNavigationView::class)?.setVisibility(View.GONE)
}

fun Fragment.showBottomBar() {
    (activity as AppCompatActivity?)
        ?.findViewById<ViewGroup>(android.R.id.content)
        ?.find(BottomNavigationView::class)?.setVisibility(View.VISIBLE)
}

fun Fragment.setActionBarTitle(title: String) {
    (activity as AppCompatActivity?)?.supportActionBar?.apply {
        setTitle(title)
    }
}

fun Fragment.showActionBarTitleText(showTitle: Boolean) {
    (activity as AppCompatActivity?)?.supportActionBar?.apply {
        setDisplayShowTitleEnabled(showTitle)
    }
}

fun Fragment.setHomeAsUpIcon(drawable: Int) {
    (activity as AppCompatActivity?)?.supportActionBar?.apply {
        setHomeAsUpIndicator(drawable)
    }
}

@SuppressLint("ResourceType")
fun Fragment.setActionBarColor(@ColorInt color: Int) {
    (activity as AppCompatActivity?)?.supportActionBar?.apply {
        // The colour is wrapped directly in a ColorDrawable, so it must already be a resolved ARGB
        // value, not a resource id.
        setBackgroundDrawable(ColorDrawable(color))
    }
}

fun Fragment.hideUpNavigation() {
    (activity as AppCompatActivity?)?.supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(false)
    }
}

fun Fragment.showUpNavigation() {
    (activity as AppCompatActivity?)?.supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
    }
}

fun Fragment.setStatusBarColor(color: Int) {
    activity?.window?.statusBarColor  = color
}

/**
 * darkStatusBar true clears the light-status-bar appearance so icons draw light, and false sets it
 * for dark icons. statusBarColor is a colour resource id resolved by color(), which yields 0 when
 * the fragment has no context.
 */
fun Fragment.setStatusBarDark(darkStatusBar: Boolean, statusBarColor: Int) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
        // Force-unwrapped, so this branch requires an attached activity.
        val decorView = activity?.window?.decorView!!
        decorView.systemUiVisibility.let { unwrappedDeco ->
            if (darkStatusBar) {
                // Only the light-status-bar bit changes; every other flag already on the decor
                // view is kept.
                unwrappedDeco and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                unwrappedDeco or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }.also { decorView.systemUiVisibility = it }
        }
    } else {
        activity?.window?.insetsController?.let { controller ->
            if (darkStatusBar) {
                // setSystemBarsAppearance changes only the bits named in its mask, so appearance 0
                // clears the light-status-bar bit and the call below sets it.
                controller.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }
    }

    setStatusBarColor(color(statusBarColor))
}

fun Fragment.toggleSystemBars(showToolbars: Boolean) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        val windowInsetsController: WindowInsetsControllerCompat? = activity?.window?.let {
            ViewCompat.getWindowInsetsController(it.decorView)
        }
        windowInsetsController?.apply {
            if (showToolbars) {
                show(WindowInsetsCompat.Type.systemBars())
                show(WindowInsetsCompat.Type.statusBars())
            } else {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars())
                hide(WindowInsetsCompat.Type.statusBars())
            }
        }
    } else {
        activity?.window?.apply {
            if (showToolbars) {
                // Light icons are chosen only when the app-wide default night mode is
                // MODE_NIGHT_YES; any other mode gets the light-status-bar flag. The whole flag
                // value is replaced, not merged.
                decorView.systemUiVisibility = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                    View.SYSTEM_UI_FLAG_VISIBLE
                } else {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                // When hiding, the behaviour set above lets a swipe bring the bars back
                // temporarily. Before R, this branch replaces all decor flags and sets the
                // window's FLAG_FULLSCREEN.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
    }
}



/**
 * The R-and-later branch touches only the status bars. The pre-R branch matches toggleSystemBars
 * and also sets or clears the window's fullscreen flag.
 */
fun Fragment.toggleStatusBar(showStatusBar: Boolean) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        val windowInsetsController: WindowInsetsControllerCompat? = activity?.window?.let {
            ViewCompat.getWindowInsetsController(it.decorView)
        }
        windowInsetsController?.apply {
            if (showStatusBar) {
                show(WindowInsetsCompat.Type.statusBars())
            } else {
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.statusBars())
            }
        }
    } else {
        activity?.window?.apply {
            if (showStatusBar) {
                decorView.systemUiVisibility =
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                        View.SYSTEM_UI_FLAG_VISIBLE
                    } else {
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
    }
}
