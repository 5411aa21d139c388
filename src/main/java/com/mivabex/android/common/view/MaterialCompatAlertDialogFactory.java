/*
 * Builds AppCompat AlertDialogs themed with MaterialCompatAlertDialogStyle; dialogs are created
 * but not shown. The getCustomContentViewDialog overloads funnel into the seven-argument version,
 * passing null for the buttons they omit. A null button text means that button is not added, so
 * the three-argument overload yields a dialog with no buttons. SimpleTitleMessage does the same
 * for plain text, wrapping it in a scrolling view and adding an OK button when no button text is
 * given. One listener is attached to every added button, and its which argument reports the button
 * pressed.
 */
package com.mivabex.android.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mivabex.android.R;

public class MaterialCompatAlertDialogFactory {

    /**
     * POSITIVE supplies the fallback button label in SimpleTitleMessage.getDialog.
     */
    public static class DEFAULT_LITERALS {
        public static final String POSITIVE = "OK";
        public static final String NEUTRAL = "CANCEL";
        public static final String NEGATIVE = "NO";
    }

    public static AlertDialog getCustomContentViewDialog(
            Context context,
            String title,
            View contentView ) {

        return getCustomContentViewDialog( context, title, contentView, null, null, null, null );
    }

    public static AlertDialog getCustomContentViewDialog(
            Context context,
            String title,
            View contentView,
            String positiveButtonText,
            DialogInterface.OnClickListener listener ) {

        return getCustomContentViewDialog( context, title, contentView, positiveButtonText, null, null, listener );
    }

    public static AlertDialog getCustomContentViewDialog(
            Context context,
            String title,
            View contentView,
            String positiveButtonText,
            String negativeButtonText,
            DialogInterface.OnClickListener listener ) {

        return getCustomContentViewDialog( context, title, contentView, positiveButtonText, negativeButtonText, null, listener );
    }

    /**
     * Custom content view texts (not buttons) supply their own text properties.
     *
     */
    public static AlertDialog getCustomContentViewDialog(
            Context context,
            String title,
            View contentView,
            String positiveButtonText,
            String negativeButtonText,
            String neutralButtonText,
            DialogInterface.OnClickListener listener ) {

        // A null title is replaced by a fixed placeholder, so setTitle always receives text.
        if ( title == null ) title = "Ici Est L\u00e0-Bas";

        // Themed with the library's dialog style, so title and button styling come from that style
        // rather than the context's default theme.
        AlertDialog.Builder builder = new AlertDialog.Builder( context, R.style.MaterialCompatAlertDialogStyle );
        builder.setTitle( title );
        builder.setView( contentView );

        // Each button is added only when its text is non-null; an empty string still adds a
        // button.
        if ( positiveButtonText != null ) {
            builder.setPositiveButton( positiveButtonText, listener );
        }
        if ( negativeButtonText != null ) {
            builder.setNegativeButton( negativeButtonText, listener );
        }
        if ( neutralButtonText != null ) {
            builder.setNeutralButton( neutralButtonText, listener );
        }
        return builder.create();
    }

    /**
     * Convenience method for returning a TextView with the correct attributes to be added to
     *  a custom content view.
     *
     */
    public static TextView getMaterialDialogContentTextView( Context context ) {
        // Uses the same style attribute as the message TextView in SimpleTitleMessage, so custom
        // content text matches plain message dialogs.
        return new TextView( context, null, R.attr.MaterialCompatAlertDialogContentTextStyle );
    }



    public static class SimpleTitleMessage {

        public static AlertDialog getDialog( Context context, String title, String content ) {
            return getDialog( context, title, content, null, null, null, null );
        }

        public static AlertDialog getDialog(
                Context context,
                String title,
                String content,
                DialogInterface.OnClickListener listener ) {

            // With no button text, the full overload falls back to a single OK button wired to
            // this listener.
            return getDialog( context, title, content, null, null, null, listener );
        }

        public static AlertDialog getDialog(
                Context context,
                String title,
                String content,
                String positiveButtonText,
                DialogInterface.OnClickListener listener ) {

            return getDialog( context, title, content, positiveButtonText, null, null, listener );
        }

        public static AlertDialog getDialog(
                Context context,
                String title,
                String content,
                String positiveButtonText,
                String negativeButtonText,
                String neutralButtonText,
                DialogInterface.OnClickListener listener ) {

            // A null title or content becomes placeholder text rather than leaving the view empty.
            if ( title == null ) title = "No Title! Hmm...";
            if ( content == null ) content = "No Message! Hmm...";

            AlertDialog.Builder builder = new AlertDialog.Builder( context, R.style.MaterialCompatAlertDialogStyle );
            builder.setTitle( title );
            ScrollView wrapper = new ScrollView( context );
            // fillViewport stretches the TextView to the ScrollView's height when the message is
            // short, while a long message scrolls inside the dialog.
            wrapper.setFillViewport( true );
            TextView tv = new TextView( context, null, R.attr.MaterialCompatAlertDialogContentTextStyle );
            tv.setText( content );
            wrapper.addView( tv );
            builder.setView( wrapper );
            // The OK button is added only when all three texts are null; supplying any one text
            // suppresses it.
            if ( positiveButtonText == null && negativeButtonText == null && neutralButtonText == null ) {
                //default to a single button (positive) labeled "OK"
                builder.setPositiveButton( DEFAULT_LITERALS.POSITIVE, listener );
            }
            else {
                //add any custom buttons that are supplied
                if ( positiveButtonText != null ) {
                    builder.setPositiveButton( positiveButtonText, listener );
                }
                if ( negativeButtonText != null ) {
                    builder.setNegativeButton( negativeButtonText, listener );
                }
                if ( neutralButtonText != null ) {
                    builder.setNeutralButton( neutralButtonText, listener );
                }
            }
            return builder.create();
        }
    }

}
