/*
 * Fragment extensions that set the status bar style, either following the activity's dark mode or
 * always dark with a chosen colour.
 */
package galdatra.extensions

import androidx.fragment.app.Fragment
import com.solvenex.galdatra.R
import com.solvenex.utility.extensions.fragment.setStatusBarDark
import com.solvenex.utility.extensions.isDarkMode

fun Fragment.resetStatusBar() {
    // A null activity counts as not dark, so the light style is used.
    setStatusBarDark(activity?.isDarkMode == true, R.color.toolbar_primary)
}

fun Fragment.forceDarkStatusBar(backgroundColor: Int = R.color.brand_funnel_header) {
    setStatusBarDark(true, backgroundColor)
}
