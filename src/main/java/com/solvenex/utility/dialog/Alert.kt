/*
 * Builds and immediately shows AppCompat alert dialogs from string resource IDs, and returns the
 * shown dialog so callers can dismiss it later. present is the general builder, and
 * presentLoginPrompt routes through it with a fixed title and sign-in label but no message or
 * cancel callback.
 */
package com.solvenex.utility.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.solvenex.utility.R

object Alert {
    fun present(context: Context,
                @StringRes title: Int,
                @StringRes message: Int? = null,
                @StringRes positiveButtonText: Int = R.string.text_positive_button,
                @StringRes negativeButtonText: Int? = R.string.text_negative_button,
                onNegative: (() -> Unit)? = null,
                onPositive: (() -> Unit)? = null): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        if (message != null) {
            builder.setMessage(message)
        }
        // The positive button is always added, and a null onPositive gives a button that only
        // closes the dialog.
        builder.setPositiveButton(positiveButtonText, { dialog, which ->
            if (onPositive != null) {
                onPositive()
            }
        })
        // Passing null for negativeButtonText leaves the dialog with no negative button at all.
        negativeButtonText?.let {
            builder.setNegativeButton(it, { dialog, which ->
                if (onNegative != null) {
                    onNegative()
                }
            })
        }
        val dialog: AlertDialog = builder.show()
        return dialog
    }

    fun presentLoginPrompt(context: Context, onPositive: () -> Unit): AlertDialog {
        val result = present(context = context,
            title = R.string.search_login_prompt_title,
            positiveButtonText = R.string.text_sign_in,
            negativeButtonText = R.string.text_negative_button,
            onPositive = onPositive)
        return result
    }
}
