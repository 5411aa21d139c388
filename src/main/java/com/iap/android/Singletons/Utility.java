/*
 * Static helpers shared by the billing screens. They cover an error alert posted to the main
 * thread, string and boolean reads and writes in one private SharedPreferences file named by
 * IAPConst.IAP_PREFS, a device report string, and a long snackbar with a dismiss action. The class
 * holds no state of its own. Every preference helper opens the same file, so a key written by one
 * helper is read back by the matching getter.
 */
package com.iap.android.Singletons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

public class Utility
{
    // ****************** ALERT DIALOG BOX ******************

    public static void alert(final String message, final Context mContext)
    {
        // Posting to the main looper lets callers on any thread show the dialog, since Android
        // views must be built and shown on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                // Log the error and show it in a dialog
                Log.e(IAPConst.TAG, "**** InAppBilling Error: " + message);

                AlertDialog.Builder bld = new AlertDialog.Builder(mContext);

                bld.setMessage("Error: " + message);

                // A null listener still closes the dialog when OK is pressed.
                bld.setNeutralButton("OK", null);

                Log.d(IAPConst.TAG, "Showing alert dialog: " + message);

                bld.create().show();
            }
        });
    }





    // ****************** CONFIGURE SHARED PREFERENCES ******************

    //Save shared preferences

    //Save a string
    public static void saveSharedPrefs(Context context, String key, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(IAPConst.IAP_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply() updates memory at once and writes to disk in the background, so it returns
        // without waiting and reports no failure.
        editor.apply();
    }


    //Save a boolean
    public static void saveBooleanSharedPrefs(Context context, String key, Boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(IAPConst.IAP_PREFS, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }




    //Access shared preferences

    //Access a string preference
    public static String getSharedPrefs(Context context, String key)
    {
        SharedPreferences prefs = context.getSharedPreferences(IAPConst.IAP_PREFS, Context.MODE_PRIVATE);
        // A missing key returns the empty string, which is also what clearSharedPrefs stores, so a
        // cleared key and an unset key read the same.
        String value = prefs.getString(key, "");

        return value;
    }


    //Access a boolean preference
    public static Boolean getBooleanSharedPrefs(Context context, String key)
    {
        SharedPreferences prefs = context.getSharedPreferences(IAPConst.IAP_PREFS, Context.MODE_PRIVATE);
        // A missing key reads as false.
        Boolean value = prefs.getBoolean(key, false);

        return value;
    }




    //Clear shared preferences
    public static void clearSharedPrefs(Context context, String key)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(IAPConst.IAP_PREFS, Context.MODE_PRIVATE).edit();
        // Overwrites the key with an empty string rather than removing it, so it stays in the
        // file.
        editor.putString(key, "");
        editor.apply();
    }





    //Get device and system build information
    public static String getReportInformation()
    {
        String version = Build.VERSION.RELEASE;

        // Adding a char to a String concatenates, so this joins model, product and brand with
        // single spaces.
        String device = Build.MODEL + ' ' + Build.PRODUCT + ' ' + Build.BRAND;

        return "Android Version: " + version + "\nDevice: " + device;
    }



    //Create a snackbar message
    public static void displayGenericSnackbar(Activity mActivity, String action, String message)
    {
        //Display the snackbar
        Snackbar snackBar = Snackbar.make(mActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);

        // The action only dismisses the snackbar; the listener can use snackBar because it is
        // never reassigned.
        snackBar.setAction(action, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                snackBar.dismiss();
            }
        }).show();


        //Allow a 5-line snackbar
        final TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);

        // R here is the material library's, which defines snackbar_text; raising the limit lets
        // messages show up to five lines.
        tv.setMaxLines(5);
    }
}
