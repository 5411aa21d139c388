/*
 * Builds, without showing, an alert dialog for a failed network request; the caller must show the
 * returned builder.
 */
package com.solvenex.wavetrakservices.data.handler

import android.app.AlertDialog
import android.content.Context
import com.solvenex.wavetrakapi.models.GenericError

object ErrorHandler {
    fun handleError(errorCode: Int, error: GenericError?, context: Context): AlertDialog.Builder {
        // A server-supplied message wins; otherwise codes 0 and 504 give the no-connection text
        // and any other code gives the generic one.
        val errorMessage =
            error?.message
                ?: when (errorCode) {
                    0, 504 -> context.getString(com.solvenex.utility.R.string.network_error_message_no_connection)
                    else -> context.getString(com.solvenex.utility.R.string.generic_network_error_message)
                }

        return AlertDialog.Builder(context)
            .setTitle(com.solvenex.utility.R.string.generic_network_error_title)
            .setMessage(errorMessage)
            .setPositiveButton(com.solvenex.utility.R.string.generic_network_error_ok) { _, _ ->
            }
    }
}
