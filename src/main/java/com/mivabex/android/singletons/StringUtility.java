/*
 * Static helpers for screens: input checks for sign-in, registration and password reset, an
 * indefinite snackbar, coordinate text in the user's chosen unit, writes to the "FTPrefs"
 * preferences file, and error reporting. Both coordinate methods read the unit from User.get() on
 * every call and fill a latitude and a longitude builder, either directly for decimal or through
 * UnitsConversion.Coordinates. Both preference writers catch any failure and pass it to
 * recordNewRelicError, which packs the labels into analytics Properties for
 * AnalyticApplication.trackError.
 */
package com.mivabex.android.singletons;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivabex.android.R;
import com.mivabex.android.common.Stringy;
import com.mivabex.android.common.units.LatLongCoordinateUnits;
import com.mivabex.android.common.units.UnitsConversion;
import com.mivabex.android.user.User;
import com.google.android.material.snackbar.Snackbar;
import com.segment.analytics.Properties;
import com.utility.android.AnalyticApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtility {
    public static boolean validateEmail(String email) {
        if(email == null){
            return false;
        }
        return (Pattern.compile("^.+@.+\\..+" ,Pattern.CASE_INSENSITIVE)).matcher(email).matches();
    }

    public static boolean validatePassword(String password,String type){
        if(password == null){
            return false;
        }
        // The required length depends on type: "abcde" passes for "signIn" (at least 4) but fails
        // for "register" (at least 6).
        if(password.length() >= 4 && type.equals("signIn")){
            return true;
        }
        else if(password.length() >= 6 && type.equals("register")){
            return true;
        }
        else if(type.equals("forgotPassword")){
            return true;
        }
        return false;
    }

    public static void displayGenericSnackbar(final Activity activity, String actionTitle, String message) {
        // LENGTH_INDEFINITE keeps the bar on screen until something dismisses it, here the action
        // button.
        final Snackbar snackBar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(actionTitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBar.dismiss();
            }
        }).setActionTextColor(ContextCompat.getColor(activity, R.color.blue_10)).show();
        View snackbarView = snackBar.getView();
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        // Lets a long message wrap onto up to five lines in the snackbar text view.
        textView.setMaxLines(5);
    }

    /**
     * Builds one line of text for a position; customMarkerDrop is unboxed, so null throws, and
     * true adds "Lat: "/"Lon: " labels.
     */
    public static String getLocationDisplayString(Double latitude, Double longitude, Boolean customMarkerDrop) {

        //Coordinates
        StringBuilder latString = new StringBuilder();
        StringBuilder lonString = new StringBuilder();
        // The builders must already be in this array, because the conversion fills them through it.
        StringBuilder[] latLon = {latString, lonString}; //Pass the builders by reference so the conversion can fill both
        latString.setLength(0);
        lonString.setLength(0);

        //Prep with Labels?
        if(customMarkerDrop){
            // Labels go in before the conversion step, so the coordinates follow them in the same
            // builders.
            latString.append("Lat: ");
            lonString.append("Lon: ");
        }


        //Conversion
        LatLongCoordinateUnits unitState = User.get().getCoordinateUnits();
        switch (unitState){
            case Decimal:
                latString.append(latitude);
                // Trims the appended value's decimal places through Stringy, with 3 passed as the
                // limit.
                Stringy.limitSignificantDecimalDigits(latString, 3);
                lonString.append(longitude);
                Stringy.limitSignificantDecimalDigits(lonString, 3);
                break;
            case DegMinSec:
                UnitsConversion.Coordinates.toDMS(latLon, latitude, longitude);
                break;
            case DegMinDec:
                UnitsConversion.Coordinates.toDMD(latLon, latitude, longitude);
                break;
        }

        //Concatenate
        if (customMarkerDrop){
            //add spaces
            return latString.toString() + " " + lonString.toString();
        }
        else{
            //add divider
            return latString.toString() + " | " + lonString.toString();
        }

    }


    /**
     * Same conversion as getLocationDisplayString but with no labels, returning the two texts
     * under the keys "lat" and "lon" so callers can place them separately.
     */
    public static Map<String, String> updateCoordinateDisplay (double latitude, double longitude){
        LatLongCoordinateUnits unitState = User.get().getCoordinateUnits();
        Map<String, String> coordinateMap = new HashMap<>();

        StringBuilder latString = new StringBuilder();
        StringBuilder lonString = new StringBuilder();
        StringBuilder[] latLon = {latString, lonString}; //Pass the builders by reference so the conversion can fill both
        latString.setLength(0);
        lonString.setLength(0);

        switch (unitState){
            case Decimal:
                latString.append(latitude);
                Stringy.limitSignificantDecimalDigits(latString, 3);
                lonString.append(longitude);
                Stringy.limitSignificantDecimalDigits(lonString, 3);
                break;
            case DegMinSec:
                UnitsConversion.Coordinates.toDMS(latLon, latitude, longitude);
                break;
            case DegMinDec:
                UnitsConversion.Coordinates.toDMD(latLon, latitude, longitude);
                break;
        }
        coordinateMap.put("lat", latString.toString());
        coordinateMap.put("lon", lonString.toString());

        return coordinateMap;
    }

    public static void saveStringToPrefs(String key, String value, Context context){
            try {
                // Writes to the same "FTPrefs" file that Utility.saveToPrefs and getRoutesToggled
                // use, so keys are shared across both classes.
                SharedPreferences prefs = context.getSharedPreferences("FTPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                // apply() saves in the background and returns at once, so a write failure there
                // does not reach this catch.
                editor.apply();
            } catch(Exception e){
                recordNewRelicError("Save String Prefs Error", e.toString(), "StringUtility", "saveStringToPrefs");
            }
    }

    public static void saveBoolToPrefs(String key, boolean value, Context context){
        try {
            SharedPreferences prefs = context.getSharedPreferences("FTPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch(Exception e){
            recordNewRelicError("Save Bool Prefs Error", e.toString(), "StringUtility", "saveBoolToPrefs");
        }
    }

    public static String uppercaseString(String string){
        // A null string throws here; an empty one returns "" and any other is upper-cased with the
        // default locale.
        return !string.equals("") ? string.toUpperCase() : "";
    }

    /**
     * The key/value pair carries the error text, and the activity and method labels identify where
     * it was caught.
     */
    public static void recordNewRelicError(String key, String value, String errorActivity, String errorMethod){
        Properties properties = new Properties();
        properties.put(key, value);
        properties.put("Error Activity", errorActivity);
        properties.put("Error Method", errorMethod);
        AnalyticApplication.trackError(properties);
    }
}
