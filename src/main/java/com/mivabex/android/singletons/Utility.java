/*
 * Static helpers for connectivity, permissions, screen metrics, distance and bearing between two
 * points, and persistence. Waypoints, routes and saved imagery are each stored as one Gson JSON
 * array in a private app file ("FTWaypoints", "FTRoutes", "fTSavedImagery"); each save rewrites
 * the whole file, and each get reads it back through readFile and the matching parse method. The
 * parse methods walk the array with org.json and let Gson map each element, report any failure
 * through StringUtility.recordNewRelicError, and return whatever was parsed before it. Plain
 * strings and the toggled-route list live in the "FTPrefs" preferences file that StringUtility
 * also writes.
 */
package com.mivabex.android.singletons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivabex.android.savedimagery.SavedImageryActivity;
import com.mivabex.android.savedimagery.SavedImageryModel;
import com.mivabex.android.waypoints.RoutesModel;
import com.mivabex.android.waypoints.WaypointsModel;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utility {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null check comes
        // before isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void updateStatusBarColor(int color, Window window, Context context) {

        window.setStatusBarColor(ContextCompat.getColor(context , color));
    }

    public static void saveToPrefs(String key, String value, Context context){
        SharedPreferences prefs = context.getSharedPreferences("FTPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns the straight-line distance between the two points, scaled and rounded to a whole
     * number.
     */
    public static int caluclateDistance(double userLat, double userLon, double wLat, double wLon){
        Location userCoodinateLocation = new Location("");
        userCoodinateLocation.setLatitude(userLat);
        userCoodinateLocation.setLongitude(userLon);

        Location waypointCoordinateLocation = new Location("");
        waypointCoordinateLocation.setLatitude(wLat);
        waypointCoordinateLocation.setLongitude(wLon);

        float waypointDistance = userCoodinateLocation.distanceTo(waypointCoordinateLocation); //Distance in meters
        // Worked example: 10,000 m times 0.000539957 is about 5.40, which rounds to 5.
        int distanceInMiles = (int) Math.round(waypointDistance * 0.000539957);

        return distanceInMiles;
    }

    public static int calculateHeading(double userLat, double userLon, double wLat, double wLon){
        Location userCoodinateLocation = new Location("");
        userCoodinateLocation.setLatitude(userLat);
        userCoodinateLocation.setLongitude(userLon);

        Location waypointCoordinateLocation = new Location("");
        waypointCoordinateLocation.setLatitude(wLat);
        waypointCoordinateLocation.setLongitude(wLon);

        // Measured from the waypoint toward the user; bearingTo gives degrees from -180 to 180.
        float waypointBearing = waypointCoordinateLocation.bearingTo(userCoodinateLocation);
        // Adding 180 turns the bearing to point from the user back toward the waypoint and moves
        // it into 0 to 360: -90 becomes 90.
        int bearing = Math.round(waypointBearing + 180);

        return bearing;
    }

    public static void saveWaypointToDisk(Context context, ArrayList<WaypointsModel> waypointArray){
        Gson gsonWaypoint = new Gson();
        String jsonWaypoint = gsonWaypoint.toJson(waypointArray);
        try {
            // MODE_PRIVATE replaces the file's contents, so the list passed in must be the full
            // set of waypoints, not only new ones.
            FileOutputStream stream = context.openFileOutput("FTWaypoints", Context.MODE_PRIVATE);
            stream.write(jsonWaypoint.getBytes());
            stream.close();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public static void saveRouteToDisk(Context context, ArrayList<RoutesModel> routesArray){
        Gson gsonRoutes = new Gson();
        String jsonRoutes = gsonRoutes.toJson(routesArray);

        try {
            FileOutputStream stream = context.openFileOutput("FTRoutes", Context.MODE_PRIVATE);
            stream.write(jsonRoutes.getBytes());
            stream.close();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public static void saveImageryToDisk(Context context, ArrayList<SavedImageryModel> savedImageryArray){
        Gson gsonImagery = new Gson();
        String jsonIImagery = gsonImagery.toJson(savedImageryArray);

        try {
            FileOutputStream stream = context.openFileOutput("fTSavedImagery", Context.MODE_PRIVATE);
            stream.write(jsonIImagery.getBytes());
            stream.close();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public static ArrayList<SavedImageryModel> getSavedImagery(Context context){
        // A missing or empty file yields "", which parseSavedImagery cannot read as an array, so
        // the result is an empty list after an error report.
        return parseSavedImagery(readFile("fTSavedImagery", context).toString());
    }

    public static ArrayList<SavedImageryModel> parseSavedImagery(String jsonString){

        ArrayList<SavedImageryModel> results = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(jsonString);

            // Each element is turned back into JSON text so Gson can map it; a bad element ends
            // the loop, keeping the items before it.
            for(int i = 0; i < jsonArray.length(); i++){
                String waypointObject = jsonArray.get(i).toString();
                SavedImageryModel savedImageryModel = gson.fromJson(waypointObject, SavedImageryModel.class);

                results.add(savedImageryModel);
            }
        }catch(Exception ex){
            StringUtility.recordNewRelicError("Get Saved Imagery", ex.toString(), "Utility", "getSavedImagery");
        }

        return results;
    }

    /**
     * Reads a single JSON object, not an array, and returns null when the text is not a valid
     * object or cannot be mapped.
     */
    public static SavedImageryModel parseStaticImg(String item){
        SavedImageryModel savedImagery = null;
        try{
            Gson gson = new Gson();
            JSONObject jsonString = new JSONObject(item);
            savedImagery = gson.fromJson(jsonString.toString(), SavedImageryModel.class);
        } catch(Exception ex){
            return null;
        }

        return savedImagery;

    }

    public static ArrayList<WaypointsModel> getWaypoints(Context context){
        return parseWaypoints(readFile("FTWaypoints", context).toString());
    }

    public static ArrayList<WaypointsModel> parseWaypoints(String jsonString) {

        ArrayList<WaypointsModel> results = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(jsonString);

            for(int i = 0; i < jsonArray.length(); i++){
                String waypointObject = jsonArray.get(i).toString();
                WaypointsModel waypointsModel = gson.fromJson(waypointObject, WaypointsModel.class);
                results.add(waypointsModel);
            }
        }catch(Exception ex) {
            StringUtility.recordNewRelicError("Parse Waypoints", ex.toString(), "Utility", "parseWaypoints");
        }

        return results;
    }

    public static ArrayList<Integer> getRoutesToggled(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("FTPrefs", Context.MODE_PRIVATE);

        ArrayList<Integer> results = new ArrayList<>();
        // An empty value means nothing was saved, and the parse step is skipped so no error is
        // reported; "[3,7]" yields 3 and 7.
        String routes = sharedPreferences.getString("routesToggled", "");
        if(!routes.equals("")) {
            try {
                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(routes);

                for (int i = 0; i < jsonArray.length(); i++) {
                    String intList = jsonArray.get(i).toString();
                    Integer waypointsModel = gson.fromJson(intList, Integer.class);
                    results.add(waypointsModel);
                }
            } catch (Exception ex) {
                StringUtility.recordNewRelicError("Toggle Routes", ex.toString(), "Utility", "getRoutesToggled");
            }
        }
        return results;
    }

    public static ArrayList<RoutesModel> getRoutes(Context context){
        return parseRoutes(readFile( "FTRoutes", context));
    }

    public static ArrayList<RoutesModel> parseRoutes(String jsonString){

        ArrayList<RoutesModel> results = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(jsonString);

            for(int i = 0; i < jsonArray.length(); i++){
                String waypointObject = jsonArray.get(i).toString();
                RoutesModel routesModel = gson.fromJson(waypointObject, RoutesModel.class);

                results.add(routesModel);
            }
        }catch(Exception ex){
            StringUtility.recordNewRelicError("Parse Routes", ex.toString(), "Utility", "parseRoutes");
        }

        return results;
    }

    /**
     * Joins every line of the private file into one string; readLine drops the line breaks, which
     * the compact JSON from the save methods does not rely on.
     */
    private static String readFile(String fileName, Context context) {
        StringBuilder returnString = new StringBuilder();
        try {
            FileInputStream fis = context.openFileInput(fileName);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);

            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                returnString.append(line);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return returnString.toString();
    }

    public static void showPermissionDialog(String permission1, String permission2, Context context) {
        if (!checkPermission(context, permission1, permission2)) {
            // Asks for both permissions together with request code 1 unless both are already
            // granted; context must be an Activity or the cast throws.
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission1, permission2}, 1);
        }
    }

    public static boolean checkPermission(Context context,String permission1, String permission2) {
        int result1 = ContextCompat.checkSelfPermission(context, permission1);
        int result2 = ContextCompat.checkSelfPermission(context, permission2);
        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    //Lock to portrait when the screen diagonal is below 6.5 inches.
    public static void lockScreen(Window window, Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dots per inch gives inches along each axis.
        float yInches = dm.heightPixels/dm.ydpi;
        float xInches = dm.widthPixels/dm.xdpi;
        // Worked example: 1080x1920 at 400 dpi gives 2.7 and 4.8 inches, a diagonal of about 5.5,
        // so the screen locks to portrait.
        double diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);
        if (diagonalInches < 6.5){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static float convertDpToPixel(float dp, Context context) {
        // The float cast keeps the density ratio fractional: at 420 dpi it is 2.625, where integer
        // division would give 2; 10 dp at 480 dpi gives 30 px.
        float pixel = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return pixel;
    }

    public static float convertPixelsToDp(float px, Context context){
        // Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
        float dp = px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }

    //Offline
    public static void isOffline(Context context){
        // Opens the saved imagery screen, which works from files already on the device.
        Intent intent = new Intent(context, SavedImageryActivity.class);
        context.startActivity(intent);

    }

}
