/*
 * Manages waypoint and route editing on a GoogleMap. The waypoint FAB places markers at the camera
 * target. Route stops are collected in routesModelArrayList while red legs are drawn between them
 * and a nautical-mile total builds up in prevDistance. A dialog then saves the waypoint or route
 * through Utility. Every marker created through createMarker is registered in markerDetails with a
 * WaypointsModel whose description acts as a type tag ("waypoint", "buoy", "expand", "routes", or
 * a location string), and onMarkerClick dispatches on that tag. The prev* fields hold the current
 * selection so the last highlighted marker can be restored before another is highlighted, and
 * clearPoints resets all route-building state.
 */
package com.mivabex.android.basemap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mivabex.android.R;
import com.mivabex.android.basemap.model.PointOfInterestModel;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.singletons.UIUtility;
import com.mivabex.android.singletons.Utility;
import com.mivabex.android.singletons.WaypointsUtility;
import com.mivabex.android.user.CustomEditText;
import com.mivabex.android.waypoints.RoutesModel;
import com.mivabex.android.waypoints.WaypointsModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.utility.android.AnalyticApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Serves as the click listener for the FAB and for the container and dialog buttons, as the text
 * watcher for the dialog's two edit fields, and as the map's marker-click listener. The views it
 * drives are looked up from the view passed to the constructor, not inflated by this layout.
 */
public class MappingWaypointHelper extends RelativeLayout implements View.OnClickListener, TextWatcher, GoogleMap.OnMarkerClickListener
{
    private View v;
    private FloatingActionButton fabWaypoint;
    private FloatingActionButton fabLocation;
    /**
     * Shared dismiss action for route-stop snackbars. It reads sb only when clicked, so it
     * dismisses whichever snackbar was assigned last.
     */
    View.OnClickListener sbDismiss = new View.OnClickListener()
    {
        @Override
        public void onClick(View view) {
            sb.dismiss();
        }
    };

    /**
     * Mode flag set by setUpPointView. When true, the FAB, the save button and the dialog save act
     * on single waypoints. When false they build and save a route, and only then does clearPoints
     * reset the route lists.
     */
    private boolean isWaypoint;
    /**
     * Text lengths remembered after each edit so onTextChanged can pass the previous length to
     * UIUtility.animSlide; one value is kept per dialog field.
     */
    private int waypointPrevCount = 0;
    private int notesPrevCount = 0;
    /**
     * Dialog created by the latest savePointOnMap call. The dialog buttons, the text watcher and
     * both save methods all read this field.
     */
    private Dialog dialog;

    /**
     * Bound from the dialog layout in savePointOnMap and null until that has run. saveWaypoint and
     * saveRoute read the name and notes from these.
     */
    private CustomEditText etWaypointName;
    private CustomEditText etDescription;
    private Button btnWaypointSave;
    private RelativeLayout rlWaypointContainer;
    /**
     * Status line in the waypoint container. It shows hints, the placed position, or the running
     * route total.
     */
    private TextView snackbarText;
    private TextView tvDialogTitle;
    /**
     * Running nautical-mile total of the route being built. drawLineBetweenPoints adds each
     * non-preview leg, saveRoute stores it, and clearPoints sets it back to zero.
     */
    private int prevDistance = 0;
    /**
     * Markers from addWaypointToMap and plotWaypointsOnMap. clearPoints removes them from the map
     * only in route mode.
     */
    private ArrayList<Marker> waypointMarkers = new ArrayList<>();
    private Button btnCancel;
    private Button btnSave;
    // markers placed on the current route
    private ArrayList<Marker> routesMarkers =  new ArrayList<>();
    // objects used to store model info for waypoints and routes
    private ArrayList<WaypointsModel> waypointsModelArrayList = new ArrayList<>();
    /**
     * Stops of the route under construction, in the order added. Its last element is the start of
     * each new leg, and saveRoute passes this list to the RoutesModel constructor.
     */
    private ArrayList<WaypointsModel> routesModelArrayList = new ArrayList<>();
    /**
     * Saved routes loaded by setUpPointView in route mode. saveRoute appends the new route and
     * writes the whole list back with Utility.saveRouteToDisk.
     */
    private ArrayList<RoutesModel> allRoutes = new ArrayList<>();
    /**
     * Routes drawn by plotExistingRoute. Each stop carries its map marker and leg, so a tapped
     * route marker can be matched back to its route and position.
     */
    private ArrayList<RoutesModel> userRoutes =  new ArrayList<>();

    /**
     * Every leg polyline drawn by drawLineBetweenPoints and drawSavedRouteLine. It is kept so
     * clearPoints can remove them and onMarkerClick can find a tapped stop's stored leg.
     */
    private ArrayList<Polyline> polylineOptions = new ArrayList<>();
    /**
     * Preview legs from the last stop to the camera target. drawLineToCrosshair removes them from
     * the map before drawing a new one, and they never add to prevDistance.
     */
    private ArrayList<Polyline> polylineCrosshair = new ArrayList<>();

    /**
     * Registry of marker to WaypointsModel, where the model's description is the marker's type
     * tag. onMarkerClick, updateSecondaryImageryPointsOfInterest and clearMarkers all depend on
     * it.
     */
    private Map<Marker, WaypointsModel> markerDetails = new HashMap<>();

    private GoogleMap mMap;
    /**
     * False from the moment a route gets its first stop until it is saved or discarded.
     * isRouteSaved checks it to decide whether to prompt.
     */
    private boolean routeSaved = true;
    /**
     * Position of the latest waypoint or route stop, taken from the camera target or from a tapped
     * marker. saveWaypoint builds its coordinates from it.
     */
    private LatLng waypointCenter = null;
    /**
     * Pending marker placed by addWaypointToMap. saveWaypoint restyles and re-tags it, and
     * clearPoints or removeWaypointOnMap take it off the map.
     */
    private Marker waypointMarker = null;
    /**
     * Snackbar currently shown. Each new display replaces it, and the anonymous dismiss listeners
     * read this field when clicked, not when created.
     */
    private Snackbar sb = null;

    public MappingWaypointHelper(Context context)
    {
        // Sets no views and no map, while most methods here dereference those fields.
        super(context);
    }

    /**
     * Binds the FABs, the snackbar text, the container and the cancel/save buttons by id from v.
     * When mMap is null, no marker-click listener is registered.
     */
    public MappingWaypointHelper(Context context, View v, GoogleMap mMap)
    {
        super(context);

        this.v = v;
        this.mMap = mMap;

        fabWaypoint = (FloatingActionButton) v.findViewById(R.id.fabWaypoint);
        fabLocation = (FloatingActionButton) v.findViewById(R.id.fabLocation);

        snackbarText = (TextView)v.findViewById(R.id.snackbar_text);
        rlWaypointContainer = (RelativeLayout)v.findViewById(R.id.rlWaypointContainer);
        btnCancel = (Button)v.findViewById(R.id.btnCancel);
        btnSave = (Button)v.findViewById(R.id.btnSave);

        if (mMap != null)
        {
            mMap.setOnMarkerClickListener(this);
        }
    }

    // variables used for controlling displayed markers and selected markers
    private Marker prevBuoy = null;
    private Marker prevWaypoint = null;
    private Marker prevRoute = null;
    /**
     * Last highlighted stop of a saved route and its 1-based number. They are used to redraw that
     * stop with its small numbered icon when another stop is tapped.
     */
    private Marker prevActiveRoute = null;
    /**
     * Wide highlight leg drawn over the tapped stop's outgoing segment. It is removed on the next
     * route-marker tap.
     */
    private Polyline prevPolyline = null;
    private int prevActiveRouteNo = -1;
    /**
     * Tag of prevBuoy, either buoy or expand. It is kept because updateMarkerState restores the
     * two kinds with different icons.
     */
    private String prevBuoyType = "";

    /**
     * Resolves the tapped marker's tag and acts on it. POI and waypoint markers are highlighted
     * with a snackbar, saved route stops get a highlight leg, and the route's first stop closes a
     * loop. Any other tagged marker is offered as a new stop. Returning false keeps the map's
     * default marker-tap behaviour, such as showing the info window.
     */
    @Override
    public boolean onMarkerClick(final Marker marker)
    {
        // check if the marker is a new waypoint or on route creation.
        String description;

        WaypointsModel markerModel = markerDetails.get(marker);

        // Markers with no registry entry, and the pending marker named addWaypoint, become the
        // addWaypoint case, so tapping them does nothing here.
        if ((markerModel == null) || markerModel.getName().equals("addWaypoint"))
        {
            description = "addWaypoint";
        }
        else
        {
            description = markerModel.getDescription();
        }

        // Any tag that is not one of the fixed cases reaches the default route-building branch.
        // This includes the location string that createMarker stores when given an empty type.
        switch (description) {
            case "expand":
            case "buoy":
                // set previous buoy and waypoint to static
                updatePrevMarker(null, marker);
                prevBuoy = marker;
                // Recorded so this marker can later be restored with the right icon, because
                // expand and buoy markers look different when inactive.
                prevBuoyType = markerDetails.get(marker).getDescription();

                // update state
                updateMarkerState(markerDetails.get(marker).getDescription(), marker, true);

                // snack bar
                View.OnClickListener listener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // Restores whichever marker prevBuoy holds at click time, using the tag of
                        // the marker that was tapped when this listener was made.
                        updateMarkerState(markerDetails.get(marker).getDescription(), prevBuoy, false);
                        sb.dismiss();
                    }
                };

                // The text is the upper-cased name in bold, then the marker's snippet on a new
                // line. The cast requires the view's context to be an Activity.
                sb = WaypointsUtility.displaySnackbar(Html.fromHtml("<b>" + StringUtility.uppercaseString(markerDetails.get(marker).getName()) + "</b> <br>" + marker.getSnippet()), listener, "DISMISS", getContext(), ((Activity) getContext()).getWindow());
                sb.show();
                break;
            case "waypoint":
                // Passing the tapped marker as the waypoint argument restores both older
                // selections and leaves prevBuoy null. The buoy branch does the same in reverse.
                updatePrevMarker(marker, null);
                prevWaypoint = marker;
                updateMarkerState("waypoint", marker, true);

                // snack bar
                listener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        updateMarkerState("waypoint", prevWaypoint, false);
                        sb.dismiss();
                    }
                };

                sb = WaypointsUtility.displaySnackbar(Html.fromHtml("<b>" + StringUtility.uppercaseString(markerDetails.get(marker).getName()) + "</b> <br>" + marker.getSnippet()), listener, "DISMISS", getContext(), ((Activity) getContext()).getWindow());
                sb.show();
                break;
            case "routes":
                // update previous route if necessary
                if (prevActiveRoute != null)
                {
                    // Redraws the previously highlighted stop with the small black icon, labelled
                    // with its remembered number.
                    Bitmap b = WaypointsUtility.getMutableBitmap(R.drawable.waypoint_static_black, ((int) Utility.convertDpToPixel(22, getContext())), ((int) Utility.convertDpToPixel(7.5f, getContext())), Integer.toString(prevActiveRouteNo), getContext());
                    prevActiveRoute.setIcon(BitmapDescriptorFactory.fromBitmap(b));
                    prevActiveRoute.setAnchor(.5f, 1.0f);
                }

                // update polyline if appropriate
                if (prevPolyline != null)
                {
                    prevPolyline.remove();
                }

                // find correct route
                int route_id = (int) marker.getZIndex();
                // plotExistingRoute stored each route id in its markers' z-index, and the cast
                // above recovers it. If no user route has that id, this list stays empty and the
                // loop below highlights nothing.
                ArrayList<WaypointsModel> tempRoutesModelArrayList = new ArrayList<>();
                for (RoutesModel temp : userRoutes)
                {
                    if (temp.getId() == route_id)
                    {
                        tempRoutesModelArrayList = temp.getRoute();
                    }
                }

                // locate displayed marker in existing route to update style
                int routeNo = 1;
                // routeNo counts from 1 to match the numbers drawn on the icons, so after a match
                // it is also the index of the next stop. For example, tapping stop 2 gives routeNo
                // 2, and get(2) is stop 3, the end of the highlighted leg.
                for (WaypointsModel stop : tempRoutesModelArrayList)
                {
                    if (stop.getMarker().equals(marker))
                    {
                        prevActiveRoute = marker;
                        prevActiveRouteNo = routeNo;

                        // Highlights the tapped stop with the larger active icon, labelled with
                        // its number.
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(WaypointsUtility.getMutableBitmap(R.drawable.mapped_waypoints_active, ((int) Utility.convertDpToPixel(39, getContext())), ((int) Utility.convertDpToPixel(20, getContext())), Integer.toString(routeNo), getContext())));
                        marker.setAnchor(.5f, 1.0f);

                        // The last stop has no outgoing leg, so only earlier stops get a highlight
                        // line. The test compares against the final element by identity.
                        if (stop != tempRoutesModelArrayList.get(tempRoutesModelArrayList.size() - 1))
                        {
                            for (Polyline line : polylineOptions)
                            {
                                // look for the polyline
                                if (line.equals(stop.getPolyline()))
                                {
                                    // Draws a 15-pixel red line from this stop to the next one
                                    // (index routeNo). It is kept in prevPolyline so the next tap
                                    // removes it.
                                    PolylineOptions options = new PolylineOptions()
                                            .add(new LatLng(stop.getLatitude(), stop.getLongitude()), new LatLng(tempRoutesModelArrayList.get(routeNo).getLatitude(), tempRoutesModelArrayList.get(routeNo).getLongitude()))
                                            .width(15.0f)
                                            .color(Color.RED);
                                    prevPolyline = mMap.addPolyline(options);
                                }
                            }
                        }
                        else
                        {
                            // Tapping the final stop leaves no highlight line to remove later.
                            prevPolyline = null;
                        }

                        // snack bar
                        sb = WaypointsUtility.displaySnackbar(Html.fromHtml("<b>" + StringUtility.uppercaseString(markerDetails.get(marker).getName()) + " </b> <br>" + marker.getSnippet()), sbDismiss, "DISMISS", getContext(), ((Activity) getContext()).getWindow());
                        sb.show();
                        // Stops scanning at the matching stop so that routeNo keeps that stop's
                        // number.
                        break;
                    }
                    routeNo++;
                }
                break;
            case "addWaypoint":
                // do nothing
                break;
            default: // could this be the first point to route? or middle of route creation?
                // Tapping the first stop of the route in progress closes it into a loop. A leg is
                // drawn from the last stop back to the first, and the first point is appended
                // again as the final stop.
                if (isFirstMarker(marker))
                {
                    // FIRST PART IS FOR DRAWING A COMPLETE CIRCLE ROUTE
                    // NEEDS TO FIND THE LAT AND LNG VALUES OF PREVIOUS LAST MARKER AND CONNECT TO THIS ONE
                    double destLat = routesModelArrayList.get(routesModelArrayList.size() - 1).getLatitude();
                    double destLng = routesModelArrayList.get(routesModelArrayList.size() - 1).getLongitude();
                    drawLineBetweenPoints(destLat, destLng, routesModelArrayList.get(0).getLatitude(), routesModelArrayList.get(0).getLongitude(), false);
                    // The closing stop copies the first marker's registered name and coordinates
                    // into a new stop with an empty description.
                    routesModelArrayList.add(new WaypointsModel(markerDetails.get(marker).getName(), "", markerDetails.get(marker).getLatitude(), markerDetails.get(marker).getLongitude(), null, null));
                    waypointCenter = new LatLng(markerDetails.get(marker).getLatitude(), markerDetails.get(marker).getLongitude());
                    // change old marker
                    if (prevRoute != null)
                    {
                        updateMarkerState("routes", prevRoute, false);
                    }
                    prevRoute = marker;
                    // The label uses routesMarkers.size() + 1 before the marker is appended again.
                    // A loop over three stops therefore labels the closing point 4.
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(WaypointsUtility.getMutableBitmap(R.drawable.mapped_waypoint_new, (int) Utility.convertDpToPixel(39, getContext()), ((int) Utility.convertDpToPixel(20, getContext())), Integer.toString(routesMarkers.size() + 1), getContext())));
                    marker.setAnchor(.5f, 1.0f);

                    routesMarkers.add(marker);
                }
                else // checks not first point
                {
                    // A marker already in routesMarkers, other than the first, is refused so that
                    // the same stop is not added twice.
                    if (hasMarkerBeenUser(marker))
                    {
                        // do nothing show an error message preventing user to continue
                        Toast.makeText(getContext(), "Cannot add previous markers to route.", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // Any other tagged marker, such as a stored waypoint plotted in route
                        // mode, becomes a candidate stop. It is only added when the snackbar's ADD
                        // action is tapped.
                        createNewRouteMarker(marker, markerModel);
                    }
                }
        }
        return false;
    }

    /**
     * Highlights a tapped marker as a candidate stop and shows a snackbar whose ADD action appends
     * it to the route. ADD draws a leg from the previous last stop when there is one and numbers
     * the icon by its position in routesMarkers.
     */
    private void createNewRouteMarker(final Marker marker, final WaypointsModel markerModel)
    {
        try {
                // update marker
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.mapped_waypoints_active));
                marker.setAnchor(.5f, 1.0f);
                // Holds the candidate until ADD is tapped, at which point it is cleared again.
                tempMarker = marker;

                View.OnClickListener onClickListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // connect line from last point to this point
                        tempMarker = null;

                        // With no stops yet there is nothing to connect, so the first stop added
                        // this way draws no leg.
                        if ((routesModelArrayList.size() > 0) && (waypointCenter != null)) {
                            drawLineBetweenPoints(routesModelArrayList.get(routesModelArrayList.size() - 1).getLatitude(), routesModelArrayList.get(routesModelArrayList.size() - 1).getLongitude(), markerModel.getLatitude(), markerModel.getLongitude(), false);
                        }

                        // update route arraylist to include this stop
                        routesModelArrayList.add(new WaypointsModel(markerModel.getName(), "", markerModel.getLatitude(), markerModel.getLongitude(), null, null));
                        waypointCenter = new LatLng(markerModel.getLatitude(), markerModel.getLongitude());

                        // change text to create route
                        if (routesModelArrayList.size() == 1) {
                            // A single stop marks the route as unsaved and asks for a second
                            // point, the same as addRouteToMap does.
                            routeSaved = false;
                            snackbarText.setText("Add a second point to create a route");
                        }

                        // restore previous route icon and add this marker to route markers
                        if (prevRoute != null) {
                            updateMarkerState("routes", prevRoute, false);
                        }
                        prevRoute = marker;

                        routesMarkers.add(marker);
                        // The number is taken after appending, so the label equals the stop's
                        // position. For example, with two markers already listed the new one reads
                        // 3.
                        Bitmap myBitmap = WaypointsUtility.getMutableBitmap(R.drawable.mapped_waypoint_new, (int) Utility.convertDpToPixel(39, getContext()), ((int) Utility.convertDpToPixel(20, getContext())), Integer.toString(routesMarkers.size()), getContext());
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(myBitmap));
                        marker.setAnchor(.5f, 1.0f);

                    }
                };

                sb = WaypointsUtility.displaySnackbar(Html.fromHtml(StringUtility.uppercaseString(markerModel.getName())), onClickListener, "ADD", getContext(), ((Activity) getContext()).getWindow());
                sb.show();
        }
        catch (Exception e)
        {
            // Exceptions are recorded through StringUtility and not rethrown to the map's click
            // dispatch.
            StringUtility.recordNewRelicError("Creating Route Marker", e.toString(), "MappingWaypointHelper", "createNewRouteMarker");
        }
    }

    /**
     * Restores the highlighted waypoint and POI markers to their inactive icons, then sets each
     * non-null slot to the matching argument. A slot that was already null stays null, so callers
     * assign the new selection themselves afterwards.
     */
    private void updatePrevMarker(Marker waypoint, Marker buoy)
    {
        try{
            // update any current displayed points to restore inactive
            if (prevWaypoint != null)
            {
                // restore icon
                updateMarkerState("waypoint", prevWaypoint, false);
                // update variable
                prevWaypoint = waypoint;
            }

            if (prevBuoy != null)
            {
                // Uses prevBuoyType rather than a fixed tag because buoy and expand markers
                // restore to different icons.
                updateMarkerState(prevBuoyType, prevBuoy, false);
                prevBuoy = buoy;
            }
        } catch (Exception e) {
            StringUtility.recordNewRelicError("Update Previous Marker", e.toString(), "MappingWaypointHelper", "updatePrevMarker");
        }
    }

    /**
     * With add true, it records the mode, loads stored waypoints and shows the FAB. In route mode
     * it also loads saved routes, opens the container with a hint, and plots stored waypoints as
     * candidate stops. With isMapLoaded false, the FAB is greyed out and loses its listener until
     * enableWaypointFab runs.
     */
    public void setUpPointView(boolean add, boolean isWaypoint, boolean isMapLoaded)
    {
        try
        {
            this.isWaypoint = isWaypoint;

            if (add)
            {
                waypointsModelArrayList = Utility.getWaypoints(getContext());
                if (isWaypoint)
                {
                    // show view
                    btnCancel.setVisibility(VISIBLE);
                    btnSave.setVisibility(VISIBLE);

                }
                else
                {
                    allRoutes = Utility.getRoutes(getContext());
                    rlWaypointContainer.setVisibility(VISIBLE);
                    // Save stays hidden in route mode until drawLineBetweenPoints draws the first
                    // real leg and shows it.
                    btnCancel.setVisibility(GONE);
                    btnSave.setVisibility(GONE);
                    snackbarText.setText("Select a waypoint or drop a marker to begin ");
                    btnSave.setOnClickListener(this);

                    // Stored waypoints are plotted with an empty type, so createMarker tags them
                    // with their location string. Their taps then reach the route-building branch
                    // of onMarkerClick.
                    plotWaypointsOnMap();
                }

                if (!isMapLoaded)
                {
                    fabWaypoint.setOnClickListener(null);
                    fabWaypoint.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_gray_60)));
                }

                fabWaypoint.setVisibility(VISIBLE);
            }
            else
            {
                fabWaypoint.setVisibility(GONE);
            }

        }
        catch (Exception e) {
            StringUtility.recordNewRelicError("Add Route Setup", e.toString(), "MappingWaypointHelper", "setUpPointView");
        }

    }

    /**
     * Restores the blue tint and the click handling that setUpPointView removes while the map is
     * not yet loaded.
     */
    public void enableWaypointFab()
    {
        fabWaypoint.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.fab_blue)));
        fabWaypoint.setOnClickListener(this);
    }

    /**
     * Draws stored waypoints when the waypointsToggled preference is set, then draws each stored
     * route whose id appears in the toggled-route list.
     */
    public void displayWaypointRoutes()
    {
       try {

            // Uses the same preference store and flag that the dismiss action in saveWaypoint
            // checks.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("FTPrefs", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("waypointsToggled", false)) {
                ArrayList<WaypointsModel> waypointsModels = Utility.getWaypoints(getContext());
                if (waypointsModels.size() > 0) {
                    for (WaypointsModel waypoint : waypointsModels) {
                        createMarker(waypoint.getName(), "waypoint", StringUtility.getLocationDisplayString(waypoint.getLatitude(), waypoint.getLongitude(), false), waypoint.getLatitude(), waypoint.getLongitude(), false, R.drawable.mapped_waypoint_static, null);
                    }
                }
            }

            // drawing stored routes
            ArrayList<Integer> routeToggle = Utility.getRoutesToggled(getContext());
            ArrayList<RoutesModel> routes = Utility.getRoutes(getContext());
            if (routeToggle.size() > 0) {
                // The outer loop follows the toggle list, so routes are plotted in the order of
                // their ids there, not in storage order.
                for (int x = 0; x < routeToggle.size(); x++) {
                    for (RoutesModel route : routes) {
                        // only draw if model matches toggled number
                        if (route.getId() == routeToggle.get(x)) {
                            plotExistingRoute(route);
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            StringUtility.recordNewRelicError("Display Waypoints and Routes", e.toString(), "MappingWaypointHelper", "displayWaypointRoute");
        }

    }

    /**
     * Single handler for the FAB, the container's cancel and save buttons, and the dialog's cancel
     * and save buttons. It dispatches on view id and then on isWaypoint.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.fabWaypoint)
        {
            if (isWaypoint)
            {
                addWaypointToMap();
            }
            else
            {
                addRouteToMap();
            }
        }
        else if (id == R.id.btnCancel)
        {
            // Discards placed points without reopening route setup, keeping the FAB visible and
            // hiding the container.
            clearPoints(false, VISIBLE, GONE);
        }
        else if (id == R.id.btnSave)
        {
            if (isWaypoint)
            {
                // Waypoint save uses the position captured by addWaypointToMap. Route save passes
                // the running total, which becomes the dialog title.
                savePointOnMap(waypointCenter, -1, true);
            }
            else
            {
                savePointOnMap(null, prevDistance, false);
            }
        }
        else if (id == R.id.btnWaypointCancel)
        {
            // Abandons the route or waypoint entirely. Marking the route saved stops isRouteSaved
            // from prompting, and clearPoints with true reopens route setup in route mode.
            routeSaved = true;
            fabWaypoint.setVisibility(VISIBLE);
            fabLocation.setVisibility(VISIBLE);
            rlWaypointContainer.setVisibility(GONE);
            clearPoints(true, VISIBLE, GONE);
            dialog.cancel();
        }
        else if (id == R.id.btnWaypointSave)
        {
            if (isWaypoint)
            {
                saveWaypoint();
            }
            else
            {
                saveRoute();
            }
        }
    }

    /**
     * Appends a waypoint built from the dialog fields and waypointCenter to the loaded list and
     * writes the list to disk. It then marks the placed marker active and re-tags it, shows a
     * snackbar, and records an analytics event.
     */
    private void saveWaypoint()
    {
        try
        {
            // Create a new waypoint record and add to user waypoints
           WaypointsModel waypoint = new WaypointsModel(etWaypointName.getText().toString(), etDescription.getText().toString(), waypointCenter.latitude, waypointCenter.longitude, null, null);
           waypointsModelArrayList.add(waypoint);

            // save waypoints
            Utility.saveWaypointToDisk(getContext(), waypointsModelArrayList);

            // clean up routes layer
            rlWaypointContainer.setVisibility(View.GONE);

            // mark waypoint active since it was just saved
            waypointMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.mapped_waypoints_active));
            waypointMarker.setAnchor(.5f, 1.0f);
            String loc = StringUtility.getLocationDisplayString(waypointCenter.latitude, waypointCenter.longitude, false);

            WaypointsModel mark = new WaypointsModel(etWaypointName.getText().toString(), "waypoint", waypointCenter.latitude, waypointCenter.longitude, null, null);
            // Re-tagging the marker as a waypoint moves it out of the addWaypoint no-op case, so
            // later taps highlight it.
            markerDetails.put(waypointMarker, mark);
            // Set so that the next highlight elsewhere restores this marker through
            // updatePrevMarker.
            prevWaypoint = waypointMarker;

            dialog.cancel();
            View.OnClickListener listener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    SharedPreferences prefs = getContext().getSharedPreferences("FTPrefs", Context.MODE_PRIVATE);
                    // When waypoints are shown on the map, the marker stays with the static black
                    // icon and the FABs return. Otherwise removeWaypointOnMap takes the marker off
                    // and also shows the FABs.
                    if (prefs.getBoolean("waypointsToggled", false))
                    {
                        waypointMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.waypoint_static_black));
                        waypointMarker.setAnchor(.5f, 1.0f);

                        fabLocation.setVisibility(View.VISIBLE);
                        fabWaypoint.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        removeWaypointOnMap();
                    }
                }
            };
            sb = WaypointsUtility.displaySnackbar(Html.fromHtml("<b>" + StringUtility.uppercaseString(etWaypointName.getText().toString()) + " </b> <br>" + loc), listener, "DISMISS", getContext(), ((Activity) getContext()).getWindow());
            sb.show();

            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("platform", "android");
            eventMap.put("latLng", loc);
            eventMap.put("waypointName", etWaypointName.getText().toString());

            AnalyticApplication.trackEvent(getContext(), "Clicked Save Waypoint", eventMap);
        }
        catch (Exception e)
        {
            StringUtility.recordNewRelicError("Saving a Waypoint", e.toString(), "MAppingWaypointHelper", "saveWaypoint");
        }

    }

    /**
     * Saves the route in progress as a new RoutesModel, named and described from the dialog, with
     * prevDistance as its distance and a random number as its id argument. The route is appended
     * to allRoutes and written to disk.
     */
    private void saveRoute()
    {
        try {

                routeSaved = true;
                // when saving a route, the dialog box has a total distance amount displayed in the title.
                // the user has to enter a route name and optional comments.
                // the routesModelArrayList object is added to allRoutes, which is then saved.

                // Step 1 -- routes record
                Random r = new Random();
                // nextInt(10000) returns 0 to 9999, so the value passed ranges from 1 to 10000.
                int newToggleNumber = r.nextInt(10000) + 1;
                RoutesModel routesModel = new RoutesModel(prevDistance, etDescription.getText().toString(), etWaypointName.getText().toString(), routesModelArrayList, newToggleNumber);
                allRoutes.add(routesModel);

                // Step 2 -- save record
               Utility.saveRouteToDisk(getContext(), allRoutes);

                // Step 3 -- save complete, remove display
                rlWaypointContainer.setVisibility(View.GONE);

                dialog.cancel();
                // snackbar
                View.OnClickListener listener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // Dismissing clears the map and, because displayButton is true, reopens an
                        // empty route setup.
                        clearPoints(true, View.VISIBLE, View.GONE);
                        routesMarkers.clear();
                    }
                };
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("platform", "android");
                eventMap.put("routeName", etWaypointName.getText().toString());

                AnalyticApplication.trackEvent(getContext(), "Clicked Save Route", eventMap);

                // The title view still holds the distance text set by savePointOnMap, so it
                // becomes the snackbar's second line.
                sb = WaypointsUtility.displaySnackbar(Html.fromHtml("<b>" + StringUtility.uppercaseString(etWaypointName.getText().toString()) + "</b> <br>" +
                        tvDialogTitle.getText().toString()), listener, "DISMISS", getContext(), ((Activity) getContext()).getWindow());
                sb.show();
        }
        catch (Exception e)
        {
            StringUtility.recordNewRelicError("Saving a Route", e.toString(), "MappingWaypointHelper", "saveRoute");
        }


    }

    /**
     * Replaces the preview leg from the last route stop to the camera target, removing earlier
     * preview lines first. With no stops, it removes any preview lines and empties the list.
     */
    public void drawLineToCrosshair()
    {
        try
        {
            // There needs to be a line drawn from the last marker to the crosshair
            // whenever the routesModelArrayList has a length > 0
            if (routesModelArrayList.size() > 0)
            {
                // remove existing current location lines
                for (Polyline polyline : polylineCrosshair)
                {
                    polyline.remove();
                }

                // draw line from last point to screen center (new marker location)
                LatLng cameraLoc = mMap.getCameraPosition().target;
                // The true flag keeps this leg out of polylineOptions and out of prevDistance.
                drawLineBetweenPoints(routesModelArrayList.get(routesModelArrayList.size() - 1).getLatitude(), routesModelArrayList.get(routesModelArrayList.size() - 1).getLongitude(), cameraLoc.latitude, cameraLoc.longitude, true);
            }
            else if (polylineCrosshair.size() > 0) // no necessary markers on the map for a polyline
            {
                for (Polyline polyline : polylineCrosshair)
                {
                    polyline.remove();
                }
                polylineCrosshair = new ArrayList<>();
            }
        }
        catch (Exception e)
        {
            StringUtility.recordNewRelicError("Drawing crosshair", e.toString(), "MappingWaypointHelper", "drawLineToCrosshair");
        }
    }

    /**
     * When POIs are hidden or the list is null, it removes buoy and expand markers. Otherwise it
     * adds one marker for each POI whose type is buoy or expand, and other types are skipped.
     */
    public void updateSecondaryImageryPointsOfInterest(boolean displayPoi, ArrayList<PointOfInterestModel> getPoiModels)
    {
        try
        {
            if (!(displayPoi)||(getPoiModels == null))
            {
                if (markerDetails.size() > 0)
                {
                    // Iterating thru HashMap
                    for (Marker key : markerDetails.keySet())
                    {
                        if (markerDetails.get(key).getDescription().equals("expand") || markerDetails.get(key).getDescription().equals("buoy"))
                        {
                            key.remove();
                        }
                    }
                    // The new map also drops the entries of markers that were left on the map,
                    // such as waypoints and route stops. Later taps on those markers fall into the
                    // addWaypoint no-op case.
                    markerDetails = new HashMap<>();
                }
            }
            else
            {
                for (PointOfInterestModel merc : getPoiModels)
                {
                    // Buoys and expand POIs get different icons and tags, which updateMarkerState
                    // later uses to pick their active look.
                    if (merc.type.equals("buoy"))
                    {
                        createMarker(merc.title, "buoy", (StringUtility.getLocationDisplayString(merc.atLatitude, merc.atLongitude, false)), merc.atLatitude, merc.atLongitude, false, R.drawable.map_buoy, null);
                    }
                    else if (merc.type.equals("expand"))
                    {
                        createMarker(merc.title, "expand", (StringUtility.getLocationDisplayString(merc.atLatitude, merc.atLongitude, false)), merc.atLatitude, merc.atLongitude, false, R.drawable.poi_static, null);
                    }
                }
            }
        }
        catch (Exception e)
        {
            StringUtility.recordNewRelicError("Secondary POI", e.toString(), "MappingWaypointHelper", "updateSecondaryImageryPointsOfInterest");
        }

    }

    /**
     * Removes every marker registered in markerDetails from the map and starts a fresh registry.
     * Nothing happens when the registry is empty.
     */
    public void clearMarkers()
    {
        if (markerDetails.size() > 0) {
            // Iterating thru HashMap
            for (Marker key : markerDetails.keySet()) {
                    key.remove();
            }
            markerDetails = new HashMap<>();
        }
    }

    /**
     * Candidate stop waiting for the snackbar's ADD action. createNewRouteMarker sets it, and the
     * ADD action clears it.
     */
    Marker tempMarker = null;

    /**
     * Places a pending marker named addWaypoint at the camera target, hides the FABs, and shows
     * the container with the position and the cancel/save buttons. The addWaypoint name makes
     * onMarkerClick ignore taps on it.
     */
    private void addWaypointToMap()
    {
        waypointCenter = mMap.getCameraPosition().target;
        waypointMarker = createMarker("addWaypoint", "", "", waypointCenter.latitude, waypointCenter.longitude, false, R.drawable.mapped_waypoint_new, null);

        waypointMarkers.add(waypointMarker);
        fabLocation.setVisibility(GONE);
        fabWaypoint.setVisibility(GONE);

        // map container
        rlWaypointContainer.setVisibility(VISIBLE);
        // show alternate view
        snackbarText.setText(StringUtility.getLocationDisplayString(waypointCenter.latitude, waypointCenter.longitude, false));
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // tracking event map creation
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("platform", "android");
        eventMap.put("latLng", (waypointCenter.latitude + "," + waypointCenter.longitude));
        AnalyticApplication.trackEvent(getContext(), "Clicked Add Waypoint", eventMap);
    }

    /**
     * Appends a stop at the camera target. It restores the previous stop's icon, places a numbered
     * marker, draws a leg from the last stop when one exists, and records the stop with an empty
     * name.
     */
    private void addRouteToMap()
    {
        // prevRoute is null for the first stop. updateMarkerState only touches the marker when
        // prevRoute is set, so a null is never dereferenced here.
        updateMarkerState("routes", prevRoute, false); // updates to proper color of waypoint

        // The label is size() + 1, computed before appending. For example, with two stops placed
        // the new marker reads 3.
        Bitmap myBitmap = WaypointsUtility.getMutableBitmap(R.drawable.mapped_waypoint_new, ((int) Utility.convertDpToPixel(39, getContext())), ((int) Utility.convertDpToPixel(20, getContext())), Integer.toString(routesMarkers.size() + 1), getContext());

        // draw waypoint marker at screen center
        waypointCenter = mMap.getCameraPosition().target;
        // The resource argument -1 is not used because a bitmap is supplied. Point N is only the
        // registry name, while the stored stop keeps an empty name that plotExistingRoute later
        // shows as Point N.
        Marker marker = createMarker("Point " + Integer.toString(routesMarkers.size() + 1), "", "", waypointCenter.latitude, waypointCenter.longitude, false, -1, myBitmap);
        routesMarkers.add(marker);
        prevRoute = marker;

        if (routesModelArrayList.size() > 0)
        {
            drawLineBetweenPoints(routesModelArrayList.get(routesModelArrayList.size() - 1).getLatitude(), routesModelArrayList.get(routesModelArrayList.size() - 1).getLongitude(), waypointCenter.latitude, waypointCenter.longitude, false);
        }
        routesModelArrayList.add(new WaypointsModel("", "", waypointCenter.latitude, waypointCenter.longitude, null, null));

        // The first stop marks the route unsaved and asks for a second point. Later stops keep the
        // total text set by drawLineBetweenPoints.
        if (routesModelArrayList.size() == 1)
        {
            routeSaved = false;
            snackbarText.setText("Add a second point to create a route");
        }

        // tracking event map creation
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("platform", "android");
        eventMap.put("latLng", (waypointCenter.latitude + "," + waypointCenter.longitude));
        AnalyticApplication.trackEvent(getContext(), "Clicked Add Route", eventMap);
    }

    /**
     * Sets a marker's active or inactive icon by tag. Waypoints switch between two bitmaps, buoys
     * use the buoy bitmap scaled to 22.5dp when active, and expand markers switch between two
     * resources. Route stops get the small black icon only when restored, and any other tag leaves
     * the marker unchanged.
     */
    private void updateMarkerState(String markerDescription, Marker marker, Boolean isOnMap)
    {
        String description = markerDescription;
        Bitmap displayBitmap = null;
        Bitmap iconToScale = null;

        switch (description)
        {
            case "waypoint":
                Bitmap activeMarker = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.mapped_waypoints_active);
                Bitmap inactiveMarker = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.mapped_waypoint_static);
                if (isOnMap)
                {
                    displayBitmap = activeMarker;
                }
                else
                {
                    displayBitmap = inactiveMarker;
                }

                marker.setIcon(BitmapDescriptorFactory.fromBitmap(displayBitmap));
                marker.setAnchor(.5f, 1.0f);
                break;
            case "buoy":
            case "expand":
                displayBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.map_buoy);
                int switchMarker = R.drawable.poi_static;
                if (isOnMap)
                {
                    switchMarker = R.drawable.poi_active;
                    int markerSizeSM = (int) Utility.convertDpToPixel(22.5f, getContext());
                    iconToScale = displayBitmap;
                    displayBitmap = Bitmap.createScaledBitmap(iconToScale, markerSizeSM, markerSizeSM, false);
                }
                switch (description)
                {
                    case "expand":
                        marker.setIcon(BitmapDescriptorFactory.fromResource(switchMarker));
                        break;
                    case "buoy":
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(displayBitmap));
                        break;
                }
                marker.setAnchor(.5f, 1.0f);
                break;
            case "routes":
                // when displaying on map re-draw marker for route
                    if (prevRoute != null)
                    {
                        // Callers restore prevRoute before appending the next stop, so
                        // routesMarkers.size() is still the restored stop's own number. For
                        // example, with three stops placed, the restored third stop reads 3.
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(WaypointsUtility.getMutableBitmap(R.drawable.waypoint_static_black, ((int) Utility.convertDpToPixel(22, getContext())), ((int) Utility.convertDpToPixel(7.5f, getContext())), Integer.toString(routesMarkers.size()), getContext())));
                        marker.setAnchor(.5f, 1.0f);
                    }
                break;
        }
    }

    /**
     * Reloads stored waypoints into waypointsModelArrayList and draws each with the black static
     * icon. The markers are kept in waypointMarkers so that clearing route mode removes them.
     */
    public void plotWaypointsOnMap()
    {
        // get waypoints to display on map
        waypointsModelArrayList = Utility.getWaypoints(getContext());

        if (waypointsModelArrayList.size() > 0)
        {
            for (WaypointsModel waypoint : waypointsModelArrayList)
            {
                Marker tempMarker = createMarker(waypoint.getName(), "", "", waypoint.getLatitude(), waypoint.getLongitude(), false, R.drawable.waypoint_static_black, null);
                waypointMarkers.add(tempMarker);
            }
        }
    }

    /**
     * Draws a saved route. Each stop gets a numbered black marker tagged routes, whose snippet
     * gives the leg distance and heading or, on the last stop, the total, plus a red leg. The
     * rebuilt stops, carrying their markers and legs, go into userRoutes for onMarkerClick.
     */
    private void plotExistingRoute(RoutesModel route)
    {
        int pairNum = 0;
        ArrayList<WaypointsModel> finalRoute = new ArrayList<>();
        int plotStyle = R.drawable.waypoint_static_black;
        Bitmap myBitmap;
        int markerSize = (int) Utility.convertDpToPixel(22, getContext());
        int markerAnchor = (int) Utility.convertDpToPixel(7.5f, getContext());
        int distance = 0;
        String displayInfo;

        for (int z = 0; z < route.getRoute().size(); z++)
        {
            pairNum = z + 1;
            myBitmap = WaypointsUtility.getMutableBitmap(plotStyle, markerSize, markerAnchor, Integer.toString(pairNum), getContext());
            // display distance between points
            // no distance sub set for last point, display total distance
            if (pairNum == route.getRoute().size())
            {
                // The total sums legs computed in earlier iterations, so it is complete by the
                // last stop. For example, legs of 4 and 6 NM show 10NM.
                displayInfo = "<b>Total Distance:</b> " + distance + "NM";
            }
            else
            {
                // Each leg distance is an int returned by Utility.caluclateDistance, so the total
                // is a sum of those rounded values.
                int nmDistance = Utility.caluclateDistance(route.getRoute().get(z).getLatitude(), route.getRoute().get(z).getLongitude(), route.getRoute().get(z + 1).getLatitude(), route.getRoute().get(z + 1).getLongitude());
                distance += nmDistance;
                displayInfo = "<b>Distance:</b> " + nmDistance + "NM \t\t\t  <b>Heading:</b> " + Utility.calculateHeading(route.getRoute().get(z).getLatitude(), route.getRoute().get(z).getLongitude(),route.getRoute().get(z + 1).getLatitude(), route.getRoute().get(z + 1).getLongitude());
            }

            // Marker names read as From - To, with unnamed stops shown as Point N. For example,
            // unnamed stops 1 and 2 give Point 1 - Point 2, while the last stop shows only its own
            // name.
            String name = "";
            if (route.getRoute().get(z).getName().equals(""))
            {
                name = "Point " + pairNum;
            }
            else
            {
                name = route.getRoute().get(z).getName() ;
            }

            if (pairNum < route.getRoute().size())
            {
                name += " - ";
                if (route.getRoute().get(z + 1).getName().equals(""))
                {
                    name += "Point " + (pairNum + 1);
                }
                else
                {
                    name += route.getRoute().get(z + 1).getName();
                }
            }

            // draw route marker, tagged with the route id
            Marker newRouteMarker = createMarker(name, "routes", displayInfo, route.getRoute().get(z).getLatitude(), route.getRoute().get(z).getLongitude(), false, -1, myBitmap);
            // The route id is stored as the z-index so onMarkerClick can recover it with an int
            // cast. The z-index also sets this marker's drawing order among markers.
            newRouteMarker.setZIndex((float) route.getId());

            // draw line between previous point and this point; the first point uses the line to the next point
            Polyline line = null;
            // Stop z keeps the leg that ends at it, and stop 0 keeps the leg to stop 1, so the
            // first segment is drawn once for each of those two stops. A single-stop route gets no
            // leg.
            if (z > 0)
            {
                line = drawSavedRouteLine(route.getRoute().get(z - 1).getLatitude(), route.getRoute().get(z - 1).getLongitude(), route.getRoute().get(z).getLatitude(), route.getRoute().get(z).getLongitude());
            }
            else if (route.getRoute().size() > 1)
            {
                line = drawSavedRouteLine(route.getRoute().get(z).getLatitude(), route.getRoute().get(z).getLongitude(), route.getRoute().get(z + 1).getLatitude(), route.getRoute().get(z + 1).getLongitude());
            }
            WaypointsModel waypoint = new WaypointsModel(route.getRoute().get(z).getName(), route.getRoute().get(z).getDescription(), route.getRoute().get(z).getLatitude(), route.getRoute().get(z).getLongitude(), line, newRouteMarker);
            finalRoute.add(waypoint);
        }

        // Rebuilds the route with the same distance, description, name and id, but with stops that
        // carry their map objects.
        RoutesModel routesModel = new RoutesModel(route.getDistance(), route.getDescription(), route.getName(), finalRoute, route.getId());
        userRoutes.add(routesModel);
    }

    /**
     * Adds a marker at lat/lng using the bitmap if one is given, otherwise the drawable resource,
     * and registers it in markerDetails under name and type. An empty type or an empty snippet is
     * replaced by the formatted location.
     */
    private Marker createMarker(String name, String type, String snippet, double lat, double lng, boolean isLatLng, int resource, Bitmap myBitmap)
    {
        Marker newMarker = null;
        String loc = StringUtility.getLocationDisplayString(lat, lng, isLatLng);
        if (type.equals(""))
        {
            type = loc;
        }

        newMarker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .snippet((snippet.equals("")) ? loc : snippet));

        if (myBitmap != null) {
            newMarker.setIcon(BitmapDescriptorFactory.fromBitmap(myBitmap));
        }
        else
        {
            newMarker.setIcon(BitmapDescriptorFactory.fromResource(resource));
        }

        // Anchor (0.5, 1.0) puts the icon's bottom centre on the coordinate, and every icon change
        // in this class sets it again.
        newMarker.setAnchor(.5f, 1.0f);

        WaypointsModel mark = new WaypointsModel(name, type, lat, lng, null, null);
        markerDetails.put(newMarker, mark);

        return newMarker;
    }

    /**
     * Draws a 5-pixel red leg. Preview legs are only tracked in polylineCrosshair. Real legs go
     * into polylineOptions, are added to prevDistance, and update the total text and show the save
     * button. Returns the real leg, or null for a preview.
     */
    private Polyline drawLineBetweenPoints(double startLat, double startLng, double endLat, double endLng, boolean toCrosshair)
    {
        Polyline line = null;
        PolylineOptions options = new PolylineOptions().add(new LatLng(startLat, startLng), new LatLng(endLat, endLng)).width(5).color(Color.RED);

        // tracks lines between markers, not to crosshair
        if (toCrosshair)
        {
            polylineCrosshair.add(mMap.addPolyline(options));
        }
        else
        {
            line = mMap.addPolyline(options);
            polylineOptions.add(line);

            // For example, legs of 3 and 5 NM leave prevDistance at 8 and the text reads Total
            // Distance: 8NM.
            prevDistance += Utility.caluclateDistance(startLat, startLng, endLat, endLng);

            // show total distance and save button
            btnSave.setVisibility(View.VISIBLE);
            String disTo = "Total Distance: " + Integer.toString(prevDistance) + "NM";
            snackbarText.setText(disTo);
        }

        return line;
    }

    // Draws a leg of a saved route without touching the running total of the route being built.
    private Polyline drawSavedRouteLine(double startLat, double startLng, double endLat, double endLng)
    {
        // Tracked in polylineOptions so clearPoints removes it and onMarkerClick can match a
        // stop's stored leg.
        Polyline line = mMap.addPolyline(new PolylineOptions().add(new LatLng(startLat, startLng), new LatLng(endLat, endLng)).width(5).color(Color.RED));
        polylineOptions.add(line);
        return line;
    }

    private void removeWaypointOnMap()
    {
        // Also brings both FABs back, since addWaypointToMap hid them.
        waypointMarker.remove();
        fabLocation.setVisibility(View.VISIBLE);
        fabWaypoint.setVisibility(View.VISIBLE);
    }

    private boolean isFirstMarker(Marker marker)
    {
        // True only when the route in progress has stops and this marker is the first one in
        // routesMarkers.
        boolean isRouteFirstStop = false;

        if (routesMarkers.size() > 0)
        {
            if (marker.equals(routesMarkers.get(0))) {
                isRouteFirstStop = true;
            }
        }

        return isRouteFirstStop;
    }

    private boolean hasMarkerBeenUser(Marker marker)
    {
        // Scans every marker of the route in progress and reports whether this one is already in
        // it.
        boolean hasBeenAdded = false;  // assumes it hasn't been unless otherwise.
        if (routesMarkers.size() > 0)
        {
            for (Marker routeMarker : routesMarkers)
            {
                if (routeMarker.equals(marker))
                {
                    hasBeenAdded = true;
                }
            }
        }
        return hasBeenAdded;
    }

    // asks the user to save an unfinished route before leaving
    public boolean isRouteSaved()
    {
        // Returns true when nothing is pending. Otherwise it shows a save-or-exit dialog and
        // returns false before the user answers: SAVE opens the route dialog, and EXIT discards
        // the route.
        if (!routeSaved)
        {
            // alert user to save route
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setTitle("Your route is not saved!");
            builder.setMessage("Would you like to save it now or exit the tool?");
            builder.setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // shows dialog to save route
                    savePointOnMap(null, prevDistance, false);
                }
            });
            builder.setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // exit
                    routeSaved = true;
                    // Clears the route without reopening setup and hides both the FAB and the
                    // container.
                    clearPoints(true, View.GONE, View.GONE);
                }
            });
            builder.show();

            return false;
        }
        else
        {
            return true;
        }
    }

    private void validateWaypointName()
    {
        // The save button gets the highlight colour and a listener only while the name is
        // non-empty. An empty name detaches the listener, so taps do nothing.
        if (etWaypointName.getText().toString().length() > 0)
        {
            btnWaypointSave.setTextColor(ContextCompat.getColor(getContext(), R.color.waypoint));
            btnWaypointSave.setOnClickListener(this);
        }
        else
        {
            btnWaypointSave.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray_20));
            btnWaypointSave.setOnClickListener(null);
        }
    }

    /**
     * Builds a fresh dialog on each call and rebinds the title and edit fields that saveWaypoint,
     * saveRoute and onTextChanged read. The title shows the waypoint's position or the route
     * total. Save stays inactive until a name is typed, because only validateWaypointName attaches
     * its listener.
     */
    private void savePointOnMap(LatLng point, int distance, boolean isWaypoint)
    {
        // dialog creation
        dialog = new Dialog(getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_waypoint);
        tvDialogTitle = (TextView) dialog.findViewById(R.id.tvDialogTitle);
        Button btnWaypointCancel = (Button) dialog.findViewById(R.id.btnWaypointCancel);
        etWaypointName = (CustomEditText) dialog.findViewById(R.id.etWaypointName);
        etDescription = (CustomEditText) dialog.findViewById(R.id.etNotes);
        btnWaypointSave = (Button) dialog.findViewById(R.id.btnWaypointSave);
        TextView tvName = (TextView)dialog.findViewById(R.id.tvWaypointName);

        if (isWaypoint)
        {
            // point is only read in waypoint mode, where the caller passes waypointCenter. Route
            // mode passes null.
            tvDialogTitle.setText(StringUtility.getLocationDisplayString(point.latitude, point.longitude, true));
            dialog.setTitle(StringUtility.getLocationDisplayString(point.latitude, point.longitude, false));
            tvName.setText("Waypoint name");
            etWaypointName.setHint("Waypoint name");
        }
        else
        {
            tvDialogTitle.setText("Total Distance: " + distance + " NM");
            dialog.setTitle("Total Distance: " + distance + " NM");
            tvName.setText("Route name");
            etWaypointName.setHint("Route name");
        }

        btnWaypointCancel.setOnClickListener(this);
        etWaypointName.addTextChangedListener(this);
        etDescription.addTextChangedListener(this);
        dialog.show();
    }

    public void dismissSnackbar()
    {
        // Does nothing before any snackbar has been shown.
        if (sb != null)
        {
            sb.dismiss();
        }

    }

    // What to do when text is changed (Listener implement methods)
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Identifies the edited field by comparing the hash of its text with s. It animates that
        // field's label through UIUtility.animSlide with count and the previous length, stores the
        // new length, then re-checks the name.
        if (etWaypointName.getText().hashCode() == s.hashCode())
        {
            UIUtility.animSlide(R.id.etWaypointName, R.id.tvWaypointName, count, waypointPrevCount, dialog.getWindow().getDecorView().getRootView(), getContext());
            waypointPrevCount = etWaypointName.getText().length();
        }
        else if (etDescription.getText().hashCode() == s.hashCode())
        {
            UIUtility.animSlide(R.id.etNotes, R.id.tvNotes, count, notesPrevCount, dialog.getWindow().getDecorView().getRootView(), getContext());
            notesPrevCount = etDescription.getText().length();
        }

        validateWaypointName();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Resets FAB and container visibility and removes the pending waypoint marker. In route mode
     * it also removes every stop, waypoint marker and line, replaces the lists with empty ones and
     * sets the distance to zero. With displayButton true it then reopens route setup, which
     * reloads routes and plots waypoints again.
     */
    public void clearPoints(boolean displayButton, int addRouteVisibility, int waypointContainerVisibility)
    {
        fabWaypoint.setVisibility(addRouteVisibility);
        fabLocation.setVisibility(View.VISIBLE);
        rlWaypointContainer.setVisibility(waypointContainerVisibility);
        // Cleared first so the next addRouteToMap has no previous stop to restore.
        prevRoute = null;

        if (waypointMarker != null)
        {
            waypointMarker.remove(); // remove current marker
        }

        if (!isWaypoint) // on route screen
        {
            if (routesMarkers.size() > 0)
            {
                for (Marker marker : routesMarkers)
                {
                    marker.remove(); // remove all set markers
                }
            }
            if (waypointMarkers.size() > 0)
            {
                for (Marker marker : waypointMarkers)
                {
                    marker.remove(); // remove all set markers
                }
            }

            if (polylineOptions.size() > 0)
            {
                for (Polyline line : polylineOptions)
                {
                    line.remove(); // remove all route lines
                }
            }
            if (polylineCrosshair.size() > 0)
            {
                for (Polyline line : polylineCrosshair)
                {
                    line.remove(); // remove all crosshair lines
                }
            }

            // New empty lists replace the old ones, so the removed map objects are no longer
            // referenced here.
            routesMarkers = new ArrayList<>();
            routesModelArrayList = new ArrayList<>();
            waypointsModelArrayList = new ArrayList<>();
            polylineOptions = new ArrayList<>();
            polylineCrosshair = new ArrayList<>();
            prevDistance = 0;

            if (displayButton) // return to add a route component
            {
                // isMapLoaded is passed as true, so the FAB keeps its current listener and tint.
                setUpPointView(true, false, true);
            }
        }

    }

}
