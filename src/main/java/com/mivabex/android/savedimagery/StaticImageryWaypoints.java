/*
 * Draws the user's saved waypoints and the toggled routes onto a zoomable static map image and
 * answers taps on them. enableAddWaypoints reads the toggles, converts every latitude/longitude to
 * image pixels through StaticImageryActivity.calculateLatLngToPx, builds one line segment per
 * route point and hands the results to the ZoomImageView. On a touch, checkIfMarkerWasClicked maps
 * the touch back to unzoomed image coordinates and tests each waypoint and route point against a
 * marker-sized box. A hit goes to displayActivePoint, which highlights the point and shows a
 * Snackbar: name and position for a waypoint, or distance and heading for a route point. The
 * current Snackbar is kept in sb so that its own dismiss button and dismissSnackbar can close it.
 */
package com.mivabex.android.savedimagery;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Debug;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.mivabex.android.R;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.singletons.Utility;
import com.mivabex.android.singletons.WaypointsUtility;
import com.mivabex.android.waypoints.RoutesModel;
import com.mivabex.android.waypoints.WaypointsModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Map;

public class StaticImageryWaypoints {

    private ArrayList<WaypointsModel> waypointsModelArrayList = new ArrayList<>();
    private ZoomImageView ivStaticMapImg;
    private Context context;
    private Snackbar sb = null;
    private Window window;
    /**
     * Rebuilt on each enableAddWaypoints call; convertRouteLatLngToPixels and
     * calculateRoutePolylines write into its last element, so they rely on the route just added
     * being last.
     */
    ArrayList<RoutesModel> toggledRoutes;
    private int totalDist = 0;
    /**
     * Stays null until checkIfMarkerWasClicked creates it, so itemWasSelected must only run after
     * that call has started.
     */
    private ArrayList<Rect> debugRects;

    public StaticImageryWaypoints(Context context, ZoomImageView ivStaticMapImg, Window window) {
        this.context = context;
        this.ivStaticMapImg = ivStaticMapImg;
        this.window = window;
        waypointsModelArrayList = Utility.getWaypoints(context);
    }

    public void enableAddWaypoints(StaticImageryActivity staticImageryActivity) {
        SharedPreferences preferences = context.getSharedPreferences("FTPrefs", Context.MODE_PRIVATE);
        boolean waypointsToggled = preferences.getBoolean("waypointsToggled", false);

        if (waypointsToggled) {
            // Reloaded on each call so waypoints saved since construction are drawn too.
            waypointsModelArrayList = Utility.getWaypoints(context);

            for (WaypointsModel model : waypointsModelArrayList) {
                // The pixel position is stored on each model, and the tap hit test later reads it
                // back through getPointXY.
                model.setPointXY(staticImageryActivity.calculateLatLngToPx(new LatLng(model.getLatitude(), model.getLongitude())));
            }
            ivStaticMapImg.drawWaypoints(waypointsModelArrayList);
        } else {
            // The active marker is cleared as well, so a hidden waypoint is not left highlighted.
            ivStaticMapImg.activatedMarker(null);
            ivStaticMapImg.clearWaypoints();
        }

        // toggling routes
        ArrayList<Integer> routesIds = Utility.getRoutesToggled(context);
        ArrayList<RoutesModel> allRoutes = Utility.getRoutes(context);
        toggledRoutes = new ArrayList<>();

        // With no toggled routes, route drawing and any active marker are cleared and the view is
        // redrawn.
        if (routesIds.size() == 0) {
            ivStaticMapImg.activatedMarker(null);
            ivStaticMapImg.clearRoutes();
            ivStaticMapImg.invalidate();
        } else {
            // The outer loop follows the saved toggle order, so toggledRoutes keeps that order;
            // each matched route is converted right after it is appended, while it is still the
            // last element.
            for (Integer id : routesIds) {
                for (RoutesModel route : allRoutes) {
                    if (route.getId() == id) {
                        // add the item to the list
                        toggledRoutes.add(route);
                        // This must run before calculateRoutePolylines, which reads the pixel
                        // positions set here.
                        convertRouteLatLngToPixels(route, staticImageryActivity);
                        calculateRoutePolylines(route, staticImageryActivity);
                    }
                }
            }
            ivStaticMapImg.drawRoutes(toggledRoutes);
            ivStaticMapImg.invalidate();
        }
    }


    private void convertRouteLatLngToPixels(RoutesModel currentRoute, StaticImageryActivity staticImageryActivity) {

            // currentRoute is the same object as the last toggledRoutes entry, so writing through
            // toggledRoutes also updates currentRoute.
            for (int i = 0; i < currentRoute.getRoute().size(); i++) {
                // Update the pixels
                PointXY pointPx = staticImageryActivity.calculateLatLngToPx(new LatLng(currentRoute.getRoute().get(i).getLatitude(), currentRoute.getRoute().get(i).getLongitude()));
                toggledRoutes.get(toggledRoutes.size() - 1).getRoute().get(i).setPointXY(pointPx);

            }

    }

    /**
     * Gives each route point a two-point line from itself to the next point, plus a 1-based
     * position. For points A, B and C: A gets [A,B] and position 1, B gets [B,C] and 2, and C gets
     * [C,C] and 3.
     */
    private void calculateRoutePolylines(RoutesModel currentRoute, StaticImageryActivity staticImageryActivity) {
            int i = 0;
            while (i < currentRoute.getRoute().size()) {
                if ((i + 1) < currentRoute.getRoute().size()) {
                    ArrayList<PointXY> coordinates = new ArrayList<>();

                    // create polyline for PointXY
                    PointXY pointXY1 = new PointXY(currentRoute.getRoute().get(i).getPointXY().x, currentRoute.getRoute().get(i).getPointXY().y);
                    PointXY pointXY2 = new PointXY(currentRoute.getRoute().get(i + 1).getPointXY().x, currentRoute.getRoute().get(i + 1).getPointXY().y);

                    coordinates.add(pointXY1);
                    coordinates.add(pointXY2);

                    toggledRoutes.get(toggledRoutes.size() - 1).getRoute().get(i).setLine(coordinates);
                    toggledRoutes.get(toggledRoutes.size() - 1).getRoute().get(i).setPosition(i + 1);
                } else {
                    ArrayList<PointXY> coordinates = new ArrayList<>();

                    // create polyline for PointXY
                    PointXY pointXY1 = new PointXY(currentRoute.getRoute().get(i).getPointXY().x, currentRoute.getRoute().get(i).getPointXY().y);

                    coordinates.add(pointXY1);

                    // The last point repeats its own coordinates, so every line holds exactly two
                    // points even though the final one has zero length.
                    coordinates.add(new PointXY(currentRoute.getRoute().get(i).getPointXY().x, currentRoute.getRoute().get(i).getPointXY().y));

                    toggledRoutes.get(toggledRoutes.size() - 1).getRoute().get(i).setLine(coordinates);
                    toggledRoutes.get(toggledRoutes.size() - 1).getRoute().get(i).setPosition(i + 1);
                }
                i++;
            }
    }

    public void saveNewWaypoint(WaypointsModel model) {
        // The whole list is written back to disk on each addition, not just the new entry.
        waypointsModelArrayList.add(model);
        Utility.saveWaypointToDisk(context, waypointsModelArrayList);
    }

    /**
     * Converts the touch to unzoomed image coordinates and tests it against a box the size of the
     * marker bitmap. Example: the offsets are 30 and 40, the scale is 0.5, and the touch is at
     * (20,30). That gives ((20+30)/0.5, (30+40)/0.5) = (100,140). A 40x60 marker at (100,200)
     * spans left 80, top 140, right 120, bottom 200, and Rect.contains counts the top edge, so
     * this is a hit.
     */
    public boolean itemWasSelected(MotionEvent event, PointXY markerLatLng, Map<String, Double> uncropped2Cropped, PointF scaleFactor) {
        BitmapDrawable markerBitmap = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.mapped_waypoint_static));
        float ht = markerBitmap.getBitmap().getHeight();
        float wd = markerBitmap.getBitmap().getWidth();

        // uncropped image coordinates = cropped image coordinates + offset from top/left of image
        // this is to account for zoom level, we need to be able to find the XY on the image without zoom taken into account
        // since latlng to xy gives us coordinates based on the image without accounting for zoom levels
        double x1 = event.getX() + uncropped2Cropped.get("offsetx");
        double y1 = event.getY() + uncropped2Cropped.get("offsety");

        // account for scale factor
        // uncropped image coordinates are given as if image has not been scaled
        // here we get the coordinates on the scaled image we now see
        x1 = (x1) / scaleFactor.x;
        y1 = (y1) / scaleFactor.y;


        // create a rect frame of the point on image
        double wdDiv2 = (wd * 0.5);
        // The point sits at the bottom centre of the box, so the marker image is treated as
        // standing above its location with its tip on the point.
        Rect rect = new Rect((int) (markerLatLng.x - (wdDiv2)), (int) (markerLatLng.y - (ht)), (int) (markerLatLng.x + (wdDiv2)), (int) (markerLatLng.y));

        // add to debugging list
        debugRects.add(rect);

        // check if event coords are within rectangle
        return rect.contains((int) (x1), (int) (y1));

    }

    public void checkIfMarkerWasClicked(MotionEvent event, ArrayList<WaypointsModel> waypoints, ArrayList<RoutesModel> routes, Map<String, Double> uncropped2Cropped, PointF scaleFactor) {

        // The list is reset on each tap, so the debug overlay only shows the boxes tested by this
        // tap.
        debugRects = new ArrayList<>();

        // For each marker in user waypoints
        if (waypoints != null && waypoints.size() > 0) {

            // Each hit calls displayActivePoint, so when boxes overlap the last hit wins, and
            // route points, being checked after waypoints, win over waypoints.
            for (WaypointsModel marker : waypoints) {
                PointXY markerLatLng = marker.getPointXY();

                boolean clicked = itemWasSelected(event, markerLatLng, uncropped2Cropped, scaleFactor);
                if (clicked) {
                    displayActivePoint(marker, null, 0, true);
                }
            }
        }
        // For each point in the toggled routes
        if (routes != null && routes.size() > 0) {

            for (RoutesModel route : routes) {

                // i is the marker's index within its own route, which getRouteSnackbar needs in
                // order to find the next point.
                int i = 0;
                for (WaypointsModel marker : route.getRoute()) {
                    PointXY markerLatLng = marker.getPointXY();

                    boolean clicked = itemWasSelected(event, markerLatLng, uncropped2Cropped, scaleFactor);
                    if (clicked) {
                        displayActivePoint(marker, route, i, false);
                    }
                    i++;
                }
            }
        }

        // The hit boxes are only drawn while a debugger is attached.
        if (Debug.isDebuggerConnected()) {
            ivStaticMapImg.debugClickableRect(debugRects);
        }
    }

    private void displayActivePoint(WaypointsModel marker, RoutesModel route, int i, Boolean isWaypoint) {

        ivStaticMapImg.activatedMarker(marker);
        ivStaticMapImg.isWaypointActivated(isWaypoint);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss button clears the highlight before closing the Snackbar and
                // redrawing.
                ivStaticMapImg.activatedMarker(null);
                ivStaticMapImg.isWaypointActivated(isWaypoint);
                sb.dismiss();
                ivStaticMapImg.invalidate();
            }
        };

        if (isWaypoint) {
            sb = WaypointsUtility.displaySnackbar(Html.fromHtml("<b>" + StringUtility.uppercaseString(marker.getName()) + "</b> <br>" + StringUtility.getLocationDisplayString(marker.getLatitude(), marker.getLongitude(), true)), clickListener, "DISMISS", context, window);
        } else {
            sb = getRouteSnackbar(route, marker, i, clickListener, context, window);
        }
        sb.show();
        ivStaticMapImg.invalidate();
    }

    /**
     * i is the tapped point's index and j = i + 1 is the next one. Tapping the last point sums
     * every leg of the route. For 3 points, tapping index 2 gives j = 3, which equals the size, so
     * the total is d(0,1)+d(1,2). Tapping index 0 shows the distance and heading to point 1.
     */
    private Snackbar getRouteSnackbar(RoutesModel route, WaypointsModel marker, int i, View.OnClickListener clickListener, Context context, Window window) {

        totalDist = 0;
        String title;
        String subtitle;
        int j = i + 1;

        // check if at the end
        if (j == route.getRoute().size()) {

            // sum the distance over the whole route
            i = 0;
            // This reuses i as the loop index; the title code below only reads i when j is inside
            // the route, which is never the case in this branch.
            while (i < route.getRoute().size()) {
                if ((i + 1) < route.getRoute().size()) {
                    totalDist += Utility.caluclateDistance(route.getRoute().get(i).getLatitude(),
                            route.getRoute().get(i).getLongitude(),
                            route.getRoute().get(i + 1).getLatitude(),
                            route.getRoute().get(i + 1).getLongitude());
                }
                i++;
            }

            subtitle = "Total Distance: " + (totalDist);
        } else {

            // caluclateDistance yields an int here, so distances are whole numbers.
            int distance = Utility.caluclateDistance(marker.getLatitude(),
                    marker.getLongitude(),
                    route.getRoute().get(j).getLatitude(),
                    route.getRoute().get(j).getLongitude());

            totalDist += distance;
            subtitle = "<b>Distance</b> " + distance + "NM" + " \t\t\t  " + "<b>Heading:</b> " + Utility.calculateHeading(marker.getLatitude(),
                    marker.getLongitude(),
                    route.getRoute().get(j).getLatitude(),
                    route.getRoute().get(j).getLongitude());
        }
        // An unnamed tapped point is labelled by its 1-based index. If both points are unnamed,
        // tapping index 0 gives "Point 1 - Point 2", since i + 2 equals j + 1.
        title = marker.getName().equals("") ? "Point " + j : marker.getName();
        title += j < route.getRoute().size() ? " - " + (route.getRoute().get(j).getName().equals("") ? "Point " + (i + 2) : route.getRoute().get(j).getName()) : "";
        Snackbar sb = WaypointsUtility.displaySnackbar(Html.fromHtml("<b>" + StringUtility.uppercaseString(title) + "</b> <br>" + subtitle), clickListener, "DISMISS", context, window);
        return sb;
    }

    public ArrayList<WaypointsModel> getUserWaypoints() {
        // Returns the live list, so callers see and share later additions.
        return waypointsModelArrayList;
    }

    public void dismissSnackbar() {
        // sb is null until the first Snackbar is shown.
        if (sb != null) sb.dismiss();
    }
}
