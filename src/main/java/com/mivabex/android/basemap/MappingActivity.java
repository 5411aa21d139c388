/*
 * Hosts the map screen. onCreate sets up the imagery helper and the Google map, and once the map
 * is ready it asks MappingService to load the model, which reports back through the callbacks
 * here. Those callbacks post their work to the main thread, where showViewModel records the
 * current view model and updates the title, subtitle and header. The menu saves a capture,
 * switches between waypoint and route mode, or starts one of the screens listed in parallel
 * arrays. The lifecycle methods check for model changes on resume, save the model on pause and
 * release the helper on destroy.
 */
package com.mivabex.android.basemap;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galmevan.iapinterface.viewmodels.BillingViewModel;
import com.galmevan.iapinterface.viewmodels.BillingViewModelFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.mivabex.android.R;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.basemap.viewmodel.MapViewModel;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.dagger.helpers.AppComponentHelper;
import com.mivabex.android.region.RegionsActivity;
import com.mivabex.android.savedimagery.SavedImageryActivity;
import com.mivabex.android.settings.SettingsActivity;
import com.mivabex.android.singletons.Utility;
import com.mivabex.android.toolbox.ToolboxActivity;
import com.mivabex.android.waypoints.WaypointsActivity;
import com.solvenex.iap.IapEventLogger;
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface;

/**
 * The map screen, the app's launcher: the region's imagery and overlays on the map, the header
 * readout, my location, waypoints and routes, and saving the map as an image. Its menu opens the
 * screens it hosts.
 */
public class MappingActivity extends AppCompatActivity implements MappingImageryHelper.MivaBexMapViewReadyCallback,
        MappingService.InstantiateModels, MappingService.MapModelChanged {
    /**
     * Screen items get MENU_SCREEN plus their index, which is 4 to 8 for the five screens, so the
     * fixed ids must stay below 4 to avoid clashing.
     */
    private static final int MENU_SAVE_IMAGE = 1, MENU_ROUTE = 2, MENU_WAYPOINT = 3, MENU_SCREEN = 4;
    /**
     * SCREEN_TITLES and SCREENS are matched by index; the menu loop takes its count from SCREENS,
     * so a shorter title array would throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] SCREEN_TITLES = {"Toolbox", "Regions", "Saved imagery", "Waypoints & routes", "Settings"};
    private static final Class<?>[] SCREENS = {ToolboxActivity.class, RegionsActivity.class, SavedImageryActivity.class,
            WaypointsActivity.class, SettingsActivity.class};

    /**
     * These are read when the billing view model and the IAP observer are built in onCreate, after
     * the component's inject call.
     */
    BillingViewModelFactory billingViewModelFactory;
    EntitlementsManagerInterface entitlementsManager;
    IapEventLogger iapEventLogger;

    private MappingImageryHelper mappingImageryHelper;
    private MapViewModel currentViewModel;
    /**
     * True for waypoint mode and false for route mode; starts as waypoint and is passed to
     * setUpWaypoints both when the map becomes ready and on each menu switch.
     */
    private boolean isWaypoint = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate but comes before any injected field is read below.
        AppComponentHelper.getAppComponent(getApplication()).inject(this);
        setContentView(R.layout.activity_mapping);

        mappingImageryHelper = findViewById(R.id.mappingImageryHelper);
        mappingImageryHelper.setMivaBexMapViewReadyCallback(this);
        mappingImageryHelper.setUpGoogleMaps(this);
        // Handed the map after the helper's own onMapReady: the waypoint helper needs the map, and
        // the model is loaded only once there is a map to draw it on.
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
            mappingImageryHelper.instantiateMappingWaypointHelper(findViewById(R.id.mappingRoot));
            // Uses isWaypoint as it stands when the map becomes ready, so a mode chosen from the
            // menu earlier is kept.
            mappingImageryHelper.setUpWaypoints(true, isWaypoint);
            MappingService.onInstantiateMapModelAndViewModel(this, this);
        });

        // The view model is kept in this activity's ViewModelStore, so a configuration change gets
        // the same instance back; the injected factory must be set by this point.
        BillingViewModel billingViewModel = new ViewModelProvider(this, billingViewModelFactory).get(BillingViewModel.class);
        // The observer is built and attached in one step and is not kept in a field.
        new MappingActivityIapObserver(this, this, findViewById(android.R.id.content), getLifecycle(), billingViewModel,
                this, entitlementsManager, iapEventLogger, false).setupObservers();

        // Without a network the saved imagery is what still works; the dialog left on the map offers the device's settings.
        if (!Utility.isNetworkAvailable(this)) {
            MappingImageryHelper.alertDialog("No network connection", "Turn on mobile data or Wi-Fi to load the map?",
                    "Open Setting", "networkConnection", this);
            Utility.isOffline(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // currentViewModel stays null until the first view model is shown, so a resume before the
        // model has loaded runs no change check.
        if (currentViewModel != null) {
            MappingService.onCheckMapModelHasChanged(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The model is saved on every pause, including when a menu screen is started on top of
        // this one.
        MappingService.saveCurrentMapModel();
        mappingImageryHelper.dismissSnackbar();
    }

    @Override
    protected void onDestroy() {
        mappingImageryHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is consumed and ignored while isRouteSaved is false; the default finish happens
        // only once the route is saved.
        if (mappingImageryHelper.isRouteSaved()) {
            super.onBackPressed();
        }
    }

    /** Runs on the background thread that loaded the model, before its view model is built. */
    @Override
    public void onMapModelInstantiated(final MapModel model) {
        if (model == null) {
            return;
        }
        // The current position is reset to the fishing region's centre before the helper draws the
        // model.
        model.setCurrentLat(model.fishingRegionCenterLatitude);
        model.setCurrentLon(model.fishingRegionCenterLongitude);
        runOnUiThread(() -> mappingImageryHelper.initialize(model, MappingActivity.this, -1, -1, 0));
    }

    @Override
    public void onMapViewModelReady(final MapViewModel viewModel) {
        runOnUiThread(() -> showViewModel(viewModel));
    }

    @Override
    public void onMapModelChanged(boolean wasThereAChange) {
    }

    @Override
    public boolean onNewViewModelAvailable(final MapViewModel viewModel) {
        runOnUiThread(() -> {
            // Releasing the old resources and showing the new view model run in this order within
            // one main-thread task.
            mappingImageryHelper.releaseCurrentModelViewResources();
            showViewModel(viewModel);
        });
        // Returns true whatever happens, because the work has only been posted, not done.
        return true;
    }

    private void showViewModel(MapViewModel viewModel) {
        // A null view model, or a callback arriving while the activity is finishing, is ignored,
        // and currentViewModel keeps its previous value.
        if (viewModel == null || isFinishing()) {
            return;
        }
        currentViewModel = viewModel;
        setTitle(viewModel.regionNameTitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(viewModel.primaryImageryNameAndDateLabel);
        }
        mappingImageryHelper.updateViewModel(viewModel);
        // The flag is true only for chlorophyll imagery and false for every other type.
        mappingImageryHelper.setHeader(viewModel.primaryImageryType == IteratedImageryTypeEnum.Chlorophyll);
    }

    @Override
    public void onMivaBexMapViewReady() {
        mappingImageryHelper.enableWaypointFAB();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE_IMAGE, Menu.NONE, "Save image");
        menu.add(Menu.NONE, MENU_WAYPOINT, Menu.NONE, "Waypoint");
        menu.add(Menu.NONE, MENU_ROUTE, Menu.NONE, "Route");
        for (int i = 0; i < SCREENS.length; i++) {
            menu.add(Menu.NONE, MENU_SCREEN + i, Menu.NONE, SCREEN_TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // With no view model shown, Save image (id 1) matches none of the branches and falls
        // through to super.
        if (item.getItemId() == MENU_SAVE_IMAGE && currentViewModel != null) {
            mappingImageryHelper.prepMapForScreenCapture(currentViewModel.regionNameTitle);
            return true;
        } else if (item.getItemId() == MENU_WAYPOINT || item.getItemId() == MENU_ROUTE) {
            // Route (id 2) sets isWaypoint to false and Waypoint (id 3) sets it to true; existing
            // waypoints are cleared before setup in the new mode, and the button is enabled only
            // once a view model is shown.
            isWaypoint = item.getItemId() == MENU_WAYPOINT;
            mappingImageryHelper.clearWaypoints();
            mappingImageryHelper.setUpWaypoints(true, isWaypoint);
            if (currentViewModel != null) {
                mappingImageryHelper.enableWaypointFAB();
            }
            return true;
        } else if (item.getItemId() >= MENU_SCREEN && item.getItemId() < MENU_SCREEN + SCREENS.length) {
            // The id minus MENU_SCREEN indexes SCREENS; for example, id 6 gives index 2, which is
            // SavedImageryActivity.
            startActivity(new Intent(this, SCREENS[item.getItemId() - MENU_SCREEN]));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1 with the first permission granted, the fabLocation click is replayed
        // through the helper; an empty result, as from a cancelled request, is ignored.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            mappingImageryHelper.onClick(findViewById(R.id.fabLocation));
        }
    }
}
