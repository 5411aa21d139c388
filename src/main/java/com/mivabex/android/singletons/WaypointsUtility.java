/*
 * Helpers for the waypoint screens: one draws a text label onto a copy of a drawable resource, and
 * one builds an indefinite snackbar with a caller-supplied action. The snackbar is returned
 * unshown, so the caller decides when to show it and keeps it to dismiss later.
 */
package com.mivabex.android.singletons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.mivabex.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

public class WaypointsUtility {

    public static Bitmap getMutableBitmap(int resId, int x, int y, String text, Context context){
        // Decodes the resource through New Relic's BitmapFactory wrapper.
        Bitmap mutableBitmap = Bitmap.createBitmap(BitmapFactoryInstrumentation.decodeResource(context.getResources(), resId));
        // Canvas can draw only on a mutable bitmap, so the decoded image is copied as mutable
        // ARGB_8888 first.
        Bitmap mBitmap = mutableBitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas tempCanvas = new Canvas(mBitmap);

        Paint p = new Paint();
        p.setColor(Color.BLACK);

        //Set text size
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()); //10dp will be the text size
        p.setTextSize(textSize);
        // x and y are in pixels of the bitmap and mark the left end of the text's baseline.
        tempCanvas.drawText(text, x, y, p);
        return mBitmap;
    }

    public static Snackbar displaySnackbar(Spanned message, View.OnClickListener actionListener, String actionTitle, Context context, Window window){
        Snackbar snackBar = Snackbar.make(window.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);

        // The action button's color comes from the app's blue_10 resource.
        snackBar.setAction(actionTitle, actionListener).setActionTextColor(ContextCompat.getColor(context, R.color.blue_10));

        return snackBar;
    }

}
