/*
 * Shows user messages: a long toast, or a snackbar on the window's content view that stays up
 * until its DISMISS action is tapped.
 */
package com.telvavel.android.Singletons;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class Utility {

    // *********************** Utility method  ***********************

    public static void displayToast(Context activity, String message){
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    // Displays a Snackbar notification with provided message on window
    public static void displaySnackbar(String message, Window window){
        // android.R.id.content is the frame that holds the window's content, so the snackbar
        // attaches there.
        View contentView = window.findViewById(android.R.id.content);
        // LENGTH_INDEFINITE means no timeout. The variable is final so that the click listener
        // below can dismiss it.
        final Snackbar snackBar = Snackbar.make(contentView, message, Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction("DISMISS", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBar.dismiss();
            }
        }).show();
    }
}
