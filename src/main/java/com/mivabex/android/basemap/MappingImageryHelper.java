/*
 * Hosts a Google map inside a custom FrameLayout and lays the app's imagery on it: a primary
 * bitmap as one ground overlay and, when valid, a secondary bitmap chosen for the current zoom
 * level. onMapReady stores the map, and initialize, updateViewModel and
 * instantiateMappingWaypointHelper all rely on that map being present. updateViewModel redraws
 * overlays and waypoints on a cleared map, then fires the ready callback. Camera changes and
 * redraws feed a header view with coordinates and a HeaderRequestTask from the current view model.
 * A floating button toggles the user's location with delayed retries, and a two-step save flow
 * frames the primary imagery, snapshots the map and stores it with metadata.
 */
package com.mivabex.android.basemap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.mivabex.android.R;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.basemap.viewmodel.BoundedBitmap;
import com.mivabex.android.basemap.viewmodel.MapViewModel;
import com.mivabex.android.savedimagery.SavedImageryModel;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.singletons.Utility;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.utility.android.AnalyticApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Acts as the map's ready callback, its camera listener and the click listener for the location
 * button, so all three kinds of event arrive here.
 */
public class MappingImageryHelper extends FrameLayout implements OnMapReadyCallback, GoogleMap.OnCameraChangeListener, View.OnClickListener {

    /**
     * Set by updateViewModel; read by the header request, resource release and screen capture,
     * which all fail or do nothing while it is null.
     */
    private MapViewModel currentViewModel;
    /**
     * Assigned in onMapReady and nulled in onDestroy; most methods either guard against null or
     * depend on a try block to catch its absence.
     */
    private GoogleMap mMap;
    private MappingHeaderHelper headerView;

    /**
     * Overlay handles are kept so the next update or release can remove the previous bitmap from
     * the map.
     */
    private GroundOverlay primaryGroundOverlay;
    private GroundOverlay secondaryGroundOverlay;
    private MivaBexMapViewReadyCallback readyCallback;
    /**
     * Last camera centre seen by the draw listener, starting at (0, 0); the first draw whose
     * centre differs from it updates the header.
     */
    private Double prevLat=0.0, prevLon=0.0;
    private FloatingActionButton fabLocation;
    /**
     * Location toggle state: true while the my-location layer is on after a successful fix.
     */
    private Boolean usersGPSTurnedOn = false;
    /**
     * Counts delayed location retries; each run that sees a value below 10 retries, and the run
     * that sees 10 gives up.
     */
    private int retryCount=0;
    /**
     * Created with the looper of the thread that builds this view, so retry runnables run on that
     * thread.
     */
    private final Handler retryHandler = new Handler();
    /**
     * True shows saved waypoint routes; false plots individual waypoints and draws a line to the
     * crosshair on camera moves.
     */
    private boolean isWaypoint=true;
    /**
     * Replaced with the stored list on each capture, then appended to and written back.
     */
    private ArrayList<SavedImageryModel> savedImageryModels = new ArrayList<>();
    /**
     * Rounded default zoom from the map model, used to choose which secondary bitmap to show.
     */
    int currentIntZoomLevel;
    /**
     * Created by instantiateMappingWaypointHelper; every use except enableWaypointFAB checks it
     * for null first.
     */
    MappingWaypointHelper mappingWaypointHelper;

    public interface MivaBexMapViewReadyCallback {
        void onMivaBexMapViewReady();
    }

    /**
     * Inflates the layout attached to this view and wires the location button to onClick; the map
     * itself arrives later through setUpGoogleMaps.
     */
    public MappingImageryHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_fish_track_map, this, true);

        headerView = (MappingHeaderHelper) findViewById(R.id.map_view_header);
        fabLocation = (FloatingActionButton) findViewById(R.id.fabLocation);
        fabLocation.setOnClickListener(this);
    }

    public void setMivaBexMapViewReadyCallback(MivaBexMapViewReadyCallback callback) {
        readyCallback = callback;
    }

    /**
     * Expects onMapReady to have set mMap first. Otherwise the call below throws, the failure is
     * logged and a snackbar tells the user.
     */
    public void initialize(MapModel model, final MappingActivity mActivity, final double neededLat, final double neededLon, final int userSelectedZoom) {
        try {
            MapsInitializer.initialize(mActivity.getApplicationContext());
            // Math.round on the model's float zoom gives the nearest int, so a default of 6.5
            // becomes 7.
            currentIntZoomLevel = Math.round(model.fishingRegionZoomDefault);
            // -1 in either coordinate counts as no requested point: (30.2, -1) falls back to the
            // region centre, and only a pair with neither value at -1 is used.
            LatLng cameraTarget = (neededLat != -1 && neededLon != -1) ?
                    new LatLng(neededLat, neededLon) :
                    new LatLng(model.fishingRegionCenterLatitude, model.fishingRegionCenterLongitude);

            // Any positive zoom the user picked wins; 0 or less uses the rounded model default.
            float zoomConfig = (userSelectedZoom > 0) ? userSelectedZoom : currentIntZoomLevel;

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget, zoomConfig));

            // The loading container is hidden only after the camera call succeeds; on failure it
            // stays visible behind the snackbar.
            LinearLayout progressContainer = (LinearLayout) findViewById(R.id.llLoadingContainer);
            progressContainer.setVisibility(GONE);

        } catch (Exception e) {
            String errorClass = "Map initialization";
            String error = e.toString();
            String className = "MappingImageryHelper";
            String function = "initialize";
            StringUtility.recordNewRelicError(errorClass, error, className, function);
            Snackbar.make(getRootView().findViewById(android.R.id.content), "Unable to initialize map. Please try again later.", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the map only while none is held; until onMapReady fires, each call asks the
     * fragment again. The activity layout must contain a SupportMapFragment with id map.
     */
    public void setUpGoogleMaps(MappingActivity mActivity) {
        if (mMap == null) {
            final SupportMapFragment mapFragment = (SupportMapFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
    }

    private boolean checkPermission() {
        return Utility.checkPermission(getContext(), ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // The map is stored before the draw listener is registered, because that listener
            // reads mMap on every frame.
            mMap = googleMap;
            // Hybrid is the normal display type; screen capture switches to satellite and then
            // back to this.
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setCompassEnabled(false);
            mMap.getUiSettings().setRotateGesturesEnabled(false);
            mMap.getUiSettings().setTiltGesturesEnabled(false);

            // Runs on every draw of the map container, but the header is touched only when the
            // camera centre has actually moved.
            ViewTreeObserver vto = ((FrameLayout) findViewById(R.id.map_view_map_container)).getViewTreeObserver();
            vto.addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                public void onDraw() {

                    LatLng center = mMap.getCameraPosition().target;

                    // prevLat and prevLon are boxed Doubles, so this comparison unboxes them and
                    // compares numeric values, not references.
                    if (prevLat != center.latitude || prevLon != center.longitude) {
                        headerView.updateCoordinateDisplay(center.latitude, center.longitude);
                        prevLat = center.latitude;
                        prevLon = center.longitude;

                        // Only in waypoint-plotting mode does moving the map redraw the line to
                        // the crosshair.
                        if(!isWaypoint){
                            if (mappingWaypointHelper != null){
                                //draw line to crosshair
                                mappingWaypointHelper.drawLineToCrosshair();
                            }
                        }
                    }
                }
            });

            headerView.headerLoading();
            // Called with false because no view model has arrived yet; if getHeaderRequestTask
            // fails for that reason, the inner catch in updateHeaderView absorbs the exception.
            updateHeaderView(false);
            mMap.setOnCameraChangeListener(this);


        } catch (Exception e) {
            String errorClass = "Initialize Map";
            String error = e.toString();
            String className = "MappingImageryHelper";
            String function = "onMapReady";
            StringUtility.recordNewRelicError(errorClass, error, className, function);
            Snackbar.make(getRootView().findViewById(android.R.id.content), "Unable to initialize map. Please try again later.", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds everything from a new view model: the primary overlay, waypoint content, and the
     * secondary overlay for currentIntZoomLevel. Any exception is recorded and leaves the map in
     * whatever state it had reached.
     */
    public void updateViewModel(MapViewModel viewModel) {
        try {
            currentViewModel = viewModel;
            // Clearing removes all overlays and markers, so waypoints and both imagery layers are
            // drawn again afterwards in this method.
            mMap.clear();
            updatePrimaryImagery(viewModel.primaryImageryOverlay);

            if (mappingWaypointHelper != null){
                mappingWaypointHelper.updateSecondaryImageryPointsOfInterest(viewModel.hasSecondaryImageryPointsOfInterest(), viewModel.pointOfInterestModels);
                // The waypoint mode picks the drawing: individual points when false, saved routes
                // when true.
                if(!isWaypoint){
                   mappingWaypointHelper.plotWaypointsOnMap();
                }else{
                    mappingWaypointHelper.displayWaypointRoutes();
                }
            }

            // Uses the zoom stored by initialize rather than the live camera zoom.
            BoundedBitmap boundedBitmap = viewModel.getClosestSecondaryImageryBoundedBitmapForZoomLevel(currentIntZoomLevel);
            updateSecondaryImagery(boundedBitmap);
            // The header refresh with imagery and the ready notification happen only once a
            // callback has been registered.
            if (readyCallback != null) {
                updateHeaderView(true);
                readyCallback.onMivaBexMapViewReady();
            }
        } catch (Exception e) {
            String errorClass = "MapViewModel Error";
            String error = e.toString();
            String className = "MappingImageryHelper";
            String function = "updateViewModel";
            StringUtility.recordNewRelicError(errorClass, error, className, function);
        }
    }

    /**
     * A null bitmap throws here, and the exception is caught in updateViewModel.
     */
    private void updatePrimaryImagery(BoundedBitmap boundedBitmap) {
        if (mMap != null) {
            mMap.clear();
            LatLngBounds latLngBounds = boundedBitmap.getBoundingBox();
            removePrimaryImagery();
            // Transparency 0 draws the bitmap fully opaque over the base map.
            primaryGroundOverlay = mMap.addGroundOverlay(new GroundOverlayOptions()
                    .image(BitmapDescriptorFactory.fromBitmap(boundedBitmap.getSrc()))
                    .positionFromBounds(latLngBounds)
                    .transparency(0));
        }
    }

    private void updateSecondaryImagery(BoundedBitmap boundedBitmap) {
        // The old overlay is removed first, so a null or invalid bitmap leaves no secondary
        // overlay on the map.
        removeSecondaryImageryOverlays();
        if (boundedBitmap != null) {
            LatLngBounds latLngBounds = boundedBitmap.getBoundingBox();
            if (boundedBitmap.isValid()) {
                secondaryGroundOverlay = mMap.addGroundOverlay(new GroundOverlayOptions()
                        .image(BitmapDescriptorFactory.fromBitmap(boundedBitmap.getSrc()))
                        .positionFromBounds(latLngBounds)
                        .transparency(0));
            }
        }
    }

    private void removePrimaryImagery() {
        if (primaryGroundOverlay != null) {
            primaryGroundOverlay.remove();
        }
    }

    private void removeSecondaryImageryOverlays() {
        if (secondaryGroundOverlay != null) {
            secondaryGroundOverlay.remove();
        }
    }

    /**
     * Shows the loading state and, when a map, a camera target and a request task are all
     * available, hands the header a task for the current centre and rounded zoom.
     */
    private void updateHeaderView(boolean hasPrimaryImagery) {
        try {
            headerView.headerLoading();
            // The unit consistency check runs only when called after primary imagery has loaded.
            if (hasPrimaryImagery) {
                headerView.checkTargetUnitsAreConsistent();
            }

            if (mMap == null) {
                return;
            }

            LatLng target = mMap.getCameraPosition().target;
            if (target == null) {
                return;
            }

            HeaderRequestTask headerRequestTask = null;

            // Failures here, including a null currentViewModel before the first updateViewModel,
            // are dropped silently and leave the task null, so the header keeps its loading state.
            try{
                // Zoom is rounded before the request, so a camera zoom of 7.4 asks for level 7.
                headerRequestTask = currentViewModel.getHeaderRequestTask(target.latitude, target.longitude, Math.round(mMap.getCameraPosition().zoom));
            }catch (Exception e){

            }

            // The callback is set before update so the task can report back to this header.
            if (headerRequestTask != null) {
                headerRequestTask.setHeaderCallback(headerView);
                headerView.update(target, headerRequestTask);
            }
        } catch (Exception e) {
            String errorClass = "HeaderRequestTask Null";
            String error = e.toString();
            String className = "MappingImageryHelper";
            String function = "updateHeaderView";
            StringUtility.recordNewRelicError(errorClass, error, className, function);
        }
    }

    /**
     * Removes both overlays from the map before the view model frees its bitmaps; nothing happens
     * when no model has been set.
     */
    public void releaseCurrentModelViewResources() {
        if (currentViewModel != null) {
            removePrimaryImagery();
            removeSecondaryImageryOverlays();
            currentViewModel.releaseBitmapResources();
        }
    }

    public void dismissSnackbar(){

        try {
            if(mappingWaypointHelper != null) mappingWaypointHelper.dismissSnackbar();

        } catch (Exception e) {
            String errorClass = "Dismissing Snackbar";
            String error = e.toString();
            String className = "MappingImageryHelpber";
            String function = "dismissSnackbar";
            StringUtility.recordNewRelicError(errorClass, error, className, function);
        }
    }

    /**
     * Builds a box around a point whose half-height in degrees is (12 - rounded zoom) / 2, with a
     * longitude half-width 1.58 times that. For example, zoom 8 gives factor 2, so latitude ±2 and
     * longitude ±3.16. Zoom 12 and above give a zero-size box.
     */
    public static LatLngBounds getSecondaryImageryZoomLevel(double latitude, double longitude, float zoomLevel) {
        // Dividing by 2f keeps half steps: zoom 9 gives 3 / 2f = 1.5 rather than an integer 1.
        float factor = Math.max(12 - Math.round(zoomLevel), 0) / 2f;
        // The float product is widened to double; with factor 1.5 the longitude half-width is
        // about 2.37.
        double deltaLon = 1.58f * factor;

        LatLng northeast = new LatLng((latitude + factor), (longitude + deltaLon));
        LatLng southwest = new LatLng((latitude - factor), (longitude - deltaLon));
        // Corners are passed southwest first, as the LatLngBounds constructor expects.
        return new LatLngBounds(southwest, northeast);
    }

    public void setHeader(boolean show) {
        headerView.setHeader(show);
    }

    /**
     * Each camera change refreshes the header without the unit check.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        updateHeaderView(false);
    }

    @Override
    public void onClick(View v) {

        // An analytics event is sent on every press, before any permission or GPS check.
        if(v.getId() == R.id.fabLocation){
            Map<String, String> extraParams = new HashMap<>();
            extraParams.put("platform", "android");
            AnalyticApplication.trackEvent(getContext(), "Clicked Choose Location", extraParams);

            // From Android M, location permission is granted at run time, so it is checked first
            // and a permission dialog is shown when it is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermission()) {
                    getUserGeoLocation();
                } else {
                    //ask for location permissions
                    Utility.showPermissionDialog(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, getContext());
                }
            } else {
                // Before M, permission is granted at install time, so the lookup runs directly,
                // with failures recorded.
                try {
                    getUserGeoLocation();
                } catch (Exception e) {
                    String errorClass = "Fab Location";
                    String error = e.toString();
                    String className = "MappingImageryHelper";
                    String function = "onClick";
                    StringUtility.recordNewRelicError(errorClass, error, className, function);
                }
            }
        }
    }

    /**
     * Toggles the location display: on a second press it turns off; otherwise it checks GPS, then
     * takes a fix or schedules a retry two seconds later.
     */
    private void getUserGeoLocation(){
        new LocationHelper(getContext().getApplicationContext());
        final ImageView ivCrosshair = (ImageView) findViewById(R.id.ivCrosshair);
        final ProgressBar pbLoading = (ProgressBar) findViewById(R.id.pbLoading);

        // A press while location is on switches it off and restores the static icon.
        if (usersGPSTurnedOn) {
            //disable users location
            if (checkPermission()) mMap.setMyLocationEnabled(false);
            setFabBitmap(R.drawable.location_static);
            usersGPSTurnedOn = false;
            return;
        }

        // With GPS off, the crosshair stays visible and a dialog offers the location settings
        // screen.
        if (!LocationHelper.gpsEnabled()) {
            //ask user to turn on location sevices
            ivCrosshair.setVisibility(VISIBLE);
            pbLoading.setVisibility(GONE);
            alertDialog("Location not available", "Turn on GPS to use use location services?", "Open Setting", "gpsConnection", getContext());
            usersGPSTurnedOn = false;
            return;
        }

        LatLng latLng = LocationHelper.getUsersGeoLocation(getContext());
        // (-90, 160) means no location fix is available yet
        if (latLng.latitude == -90 && latLng.longitude == 160){

            // While waiting, the spinner replaces the crosshair.
            ivCrosshair.setVisibility(GONE);
            pbLoading.setVisibility(VISIBLE);
            // Keeping the flag false lets each retry get past the toggle-off check above instead
            // of switching location off.
            usersGPSTurnedOn = false;

            retryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Starting from 0, runs that see 0 through 9 call getUserGeoLocation again,
                    // and each still-missing fix posts the next run.
                    if (retryCount < 10) {
                        //retry getting the users geo location
                        getUserGeoLocation();
                    } else {
                        //too many retries display a error message
                        retryCount = 0;
                        ivCrosshair.setVisibility(VISIBLE);
                        pbLoading.setVisibility(GONE);
                        // The view's context must be an Activity for this cast to succeed.
                        StringUtility.displayGenericSnackbar((Activity)getContext(), "DISMISS", "Unable to get your location.");
                        usersGPSTurnedOn = false;
                    }
                    retryCount++;
                }
            }, 2000);
        }else{
            // A real fix turns the toggle on, shows the activated icon and centres the map on the
            // user.
            usersGPSTurnedOn = true;
            setFabBitmap(R.drawable.location_activated);
            ivCrosshair.setVisibility(VISIBLE);
            pbLoading.setVisibility(GONE);

            moveCameraToPosition(latLng.latitude, latLng.longitude, true);
        }
    }

    /**
     * Decodes the drawable into a new bitmap on each call and sets it as the button image.
     */
    private void setFabBitmap(int resource){
        Bitmap resourceBitmap = BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resource);
        fabLocation.setImageBitmap(resourceBitmap);
    }

    /**
     * Jumps to the point, then animates to zoom 7 around it; the my-location layer is enabled only
     * when asked and permitted.
     */
    private void moveCameraToPosition(Double lat, Double lng, Boolean showMyLocation){

        LatLng latLng = new LatLng(lat, lng);

        if (showMyLocation && mMap != null && checkPermission()) {
            mMap.setMyLocationEnabled(true);
        }

        if(mMap != null){
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(7));
        }
    }

    /**
     * Records the waypoint mode before delegating, so later view model updates and camera moves
     * use the same mode.
     */
    public void setUpWaypoints(boolean showSnackbar, boolean isROW){
        isWaypoint = isROW;
      if (mappingWaypointHelper != null){
          mappingWaypointHelper.setUpPointView(showSnackbar, isROW, false);
      }

    }

    /**
     * Has no null check, so instantiateMappingWaypointHelper must have run first.
     */
    public void enableWaypointFAB(){
        mappingWaypointHelper.enableWaypointFab();
    }

    /**
     * Passes mMap as it is at this moment, so calling this before onMapReady gives the helper a
     * null map.
     */
    public void instantiateMappingWaypointHelper(View containerCoordinatorView){
        mappingWaypointHelper = new MappingWaypointHelper(getContext(), containerCoordinatorView, mMap);
    }

    /**
     * Returns to route mode and clears points with both visibility arguments set to GONE.
     */
    public void clearWaypoints(){
        isWaypoint = true;
        if (mappingWaypointHelper != null){
            mappingWaypointHelper.clearPoints(false, View.GONE, View.GONE);
        }
    }

    public boolean isRouteSaved(){
        if (mappingWaypointHelper != null){
            return mappingWaypointHelper.isRouteSaved();
        }
        return true; //no route is available to be saved
    }

    /**
     * Shows a two-button dialog whose positive action depends on errorType: location settings for
     * "gpsConnection", general settings for "networkConnection", and only closing for any other
     * value. A null context shows nothing.
     */
    public static void alertDialog(String title, String message, String positiveButton, final String errorType, final Context context){

        if (context != null){

            AlertDialog.Builder alert = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);

            alert.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (errorType) {
                                case "gpsConnection":
                                    Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    context.startActivity(gpsOptionsIntent);
                                    break;

                                case "networkConnection":
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    context.startActivity(intent);
                                    break;

                                default: break;
                            }

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

            // The context must be an Activity; the dialog is not shown while that activity is
            // finishing, since its window is going away.
            if (!((Activity) context).isFinishing()) {
                //show dialog
                alert.show();
            }
        }
    }

    /**
     * First step of saving: frames the primary imagery, switches to satellite, hides markers and
     * the location dot, then offers a 6000 ms snackbar whose SAVE action runs captureScreen.
     * Nothing here restores the map; captureScreen does that after saving.
     */
    public void prepMapForScreenCapture(final String regionName){
        try {


            final LatLngBounds latLngBounds = currentViewModel.primaryImageryOverlay.getBoundingBox();

            // A 30-pixel padding keeps the overlay edges inside the visible frame.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 30));
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            if (mappingWaypointHelper !=null) mappingWaypointHelper.clearMarkers();
            if (checkPermission()) mMap.setMyLocationEnabled(false);

            Snackbar.make(getRootView().findViewById(android.R.id.content), "Are you sure you want to save this image?", 6000)
                    .setAction("SAVE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            captureScreen(regionName, latLngBounds);
                        }
                    })
                    .setActionTextColor(ContextCompat.getColor(getContext(), R.color.blue_10))
                    .show();

        } catch (Exception e) {
            String errorClass = "Prepping Screen";
            String error = e.toString();
            String className = "MappingImageryHelpber";
            String function = "prepMapForScreenCapture";
            StringUtility.recordNewRelicError(errorClass, error, className, function);
            Snackbar.make(getRootView().findViewById(android.R.id.content), "Something went wrong. Please try again.", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Second step of saving: frames the bounds again, then in the snapshot callback records
     * metadata, writes the image to app-private storage and restores the normal map.
     */
    public void captureScreen(final String imageName, LatLngBounds latLngBounds){

        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 30));

        // The snapshot is delivered asynchronously, so everything below runs later, in the
        // callback.
        mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {

                MapModel mapModel = InMemoryMapModel.get().getCurrentMapModel();

                // The stored list is reloaded so the new entry is appended to the latest saved
                // data.
                savedImageryModels = Utility.getSavedImagery(getContext());

                // Milliseconds since the epoch make the file name unique for each save.
                String imageFileName = System.currentTimeMillis()+".png";
                // Cast to int later, which truncates, so zoom 7.9 is stored as 7.
                float currentZoomLevel = mMap.getCameraPosition().zoom;

                Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so 1 is added; values are not zero-padded.
                String date = (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE) + "-" + c.get(Calendar.YEAR);
                // Follows the device's 12- or 24-hour setting.
                String time = DateFormat.is24HourFormat(getContext()) ? DateFormat.format("HH:mm", c).toString() : DateFormat.format("hh:mm a", c).toString();

                // Stores the bounds actually visible, which can be wider than the requested
                // overlay bounds because of padding and aspect ratio.
                LatLngBounds mapBounds = mMap.getProjection().getVisibleRegion().latLngBounds;
                Boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                SavedImageryModel savedImageryModel = new SavedImageryModel(imageName, date, time, (int)currentZoomLevel, imageFileName, mapModel.secondaryImageryOverlayType(), mapBounds, mMap.getCameraPosition().target, isPortrait);
                savedImageryModels.add(savedImageryModel);

                Utility.saveImageryToDisk(getContext(), savedImageryModels);

                // Try to write the bitmap to a file
                try {
                    OutputStream outputStream = getContext().openFileOutput(imageFileName, Context.MODE_PRIVATE);
                    // JPEG at quality 90 into the private file opened above.
                    snapshot.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    saveImage("Image Saved.");
                    // Redraws the overlays and waypoints cleared by prepMapForScreenCapture.
                    updateViewModel(currentViewModel);
                    // The flag is reset before the call so getUserGeoLocation turns location back
                    // on instead of switching it off.
                    if(usersGPSTurnedOn){
                        usersGPSTurnedOn = false;
                        getUserGeoLocation();
                    }
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                } catch (IOException e) {
                    String errorClass = "Saving Bitmap To File";
                    String error = e.toString();
                    String className = "MappingImageryHelpber";
                    String function = "captureScreen";
                    StringUtility.recordNewRelicError(errorClass, error, className, function);
                    // On a write failure the map is restored the same way, without the success
                    // snackbar.
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    updateViewModel(currentViewModel);
                    if(usersGPSTurnedOn){
                        usersGPSTurnedOn = false;
                        getUserGeoLocation();
                    }
                }
            }
        });
    }

    private void saveImage(String message){
        Snackbar.make(getRootView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Returns the camera target, or (-90, 160), the same pair getUserGeoLocation treats as no fix,
     * when reading the map throws.
     */
    public LatLng getCenterPoint(){
        LatLng centerPoint = new LatLng(-90.0, 160.0);
        try {
            centerPoint  = mMap.getCameraPosition().target;
        } catch (Exception e) {
            String errorClass = "Getting Center Point";
            String error = e.toString();
            String className = "MappingImageryHelper";
            String function = "getCenterPoint";
            StringUtility.recordNewRelicError(errorClass, error, className, function);
        }
        return centerPoint;
    }

    // releases the map and held view references
    public void onDestroy() {
        // Pending retries are removed first so no delayed location lookup runs after the
        // references below are nulled.
        retryHandler.removeCallbacksAndMessages(null);
        if (mMap != null) {
            mMap.clear();
        }
        mMap = null;
        readyCallback = null;
        headerView = null;
        currentViewModel = null;
        primaryGroundOverlay = null;
        secondaryGroundOverlay = null;
        mappingWaypointHelper = null;
        savedImageryModels = null;
        fabLocation = null;
    }
}
