package com.solvenex.utility.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.solvenex.utility.R

/**
 * [Context] extension function to show an [AlertDialog] to select a unit.
 *
 * @param title The title of the alert dialog.
 * @param unitItems The selectable items to choose between.
 * @param selectedIndex The default selected index of the [unitItems] list.
 * @param onIndex A callback to receive the items index.
 */
internal fun Context.alertSelectionDialog(title: String, unitItems: Array<String>, selectedIndex: Int, onIndex: (Int) -> Unit) {
    // No positive button: picking an item dismisses the dialog and reports the index at once, and
    // the negative button only closes it.
    AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(unitItems, selectedIndex) { dialog, index ->
                dialog.dismiss()
                // Called after dismiss, so the callback runs with the dialog already closing.
                onIndex(index)
            }
            .setNegativeButton(R.string.text_negative_button, null)
            .create()
            .show()
}
