package com.solvenex.utility.extensions

import android.app.Dialog
import android.content.res.Resources
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Extension function for the [Dialog] class to expand the given [BottomSheetDialog].
 *
 * @param view The expanded state of the [BottomSheetDialog] will be applied to this [View].
 * @param resources The [android.content.res.Resources] object in order to calculate the
 * display's height for the expanded state.
 */
fun Dialog.setBottomSheetExpanded(view: View, resources: Resources) {
    (this as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    // Full screen height, so the expanded sheet covers the whole display; a view with no
    // layoutParams is left as it is.
    view.layoutParams?.height = resources.displayMetrics.heightPixels
}
