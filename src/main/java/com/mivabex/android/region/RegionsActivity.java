package com.mivabex.android.region;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivabex.android.R;
import com.mivabex.android.basemap.LocationHelper;
import com.mivabex.android.basemap.MappingActivity;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.region.network.RegionsLocationClient;
import com.mivabex.android.region.viewmodel.RegionViewModel;
import com.mivabex.android.user.User;

import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * The region picker: the parent regions from the map-data server and, after a tap on one, its
 * fishing regions; or the region nearest the device's location. The chosen region is kept where
 * User.getFishingRegionCoreId() reads it, the current map model is dropped and the map reopens on
 * the new region.
 */
public class RegionsActivity extends AppCompatActivity implements RegionListHelper.RegionListCallback,
        RegionListHelper.NearestRegionSucceededCallback, View.OnClickListener {
    /**
     * Restored when back leaves a parent's list of fishing regions.
     */
    private static final String TITLE = "Regions";

    private ListView listView;
    private RegionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regions);
        setTitle(TITLE);
        listView = findViewById(R.id.regions_list);
        findViewById(R.id.regions_nearest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null when there is no fix; then no request is sent.
                Location position = LocationHelper.getPureGeoLocation(RegionsActivity.this);
                if (position == null) {
                    Toast.makeText(RegionsActivity.this, "Location not available", Toast.LENGTH_LONG).show();
                    return;
                }
                RegionsLocationClient.get().getClosestRegion(position.getLatitude(), position.getLongitude(),
                        RegionListHelper.useLocationToGetFishingRegion(RegionsActivity.this));
            }
        });

        // The region list is requested again on every onCreate, including after recreation.
        RegionsLocationClient.get().getAllLocations(RegionListHelper.getRegionList(this));
    }

    // Retrofit calls back on the main thread on a device, on its own thread elsewhere.
    @Override
    public void onRegionListSucceeded(final ArrayList<RegionViewModel> regionViewModels) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter = new RegionsAdapter(regionViewModels, RegionsActivity.this);
                listView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onRegionListFailed(ResponseBody errorBody) {
        // showMessage posts to the UI thread, so this callback may come from any thread.
        showMessage("Unable to fetch regions. Please try again.");
    }

    @Override
    public void ondNearestRegionSucceeded(final String regionId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the UI thread because chooseRegion starts an activity and finishes this one.
                chooseRegion(regionId);
            }
        });
    }

    @Override
    public void ondNearestRegionFailed(ResponseBody errorBody) {
        // A null body throws here too, and falls to the generic message.
        try {
            showMessage(errorBody.string());
        } catch (Exception e) {
            showMessage("Unable to fetch region details");
        }
    }

    /** A parent row opens its fishing regions; a fishing-region row is the choice. */
    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View row) {
        // Comparing with Integer.valueOf(...).equals means a null or non-Integer tag counts as a
        // parent row.
        if (Integer.valueOf(RegionViewModel.VIEW_MODEL_TYPE_REGION_FISHING).equals(row.getTag(R.id.tag_row_type))) {
            chooseRegion((String) row.getTag(R.id.tag_fishing_region_core_id));
        } else {
            // The row's list is copied, so the adapter never holds the tag's list itself.
            adapter.updateList(new ArrayList<RegionViewModel>((ArrayList<? extends RegionViewModel>) row.getTag(R.id.tag_fishing_regions_list)));
            setTitle((String) row.getTag(R.id.tag_navigation_main));
        }
    }

    @Override
    public void onBackPressed() {
        // When the adapter takes the back press, only the title resets; otherwise the screen
        // closes.
        if (adapter != null && adapter.onBack()) {
            setTitle(TITLE);
        } else {
            super.onBackPressed();
        }
    }

    private void chooseRegion(String fishingRegionCoreId) {
        // Set and saved before the map restarts, so the new map reads this region.
        User.get().setFishingRegionCoreId(fishingRegionCoreId);
        User.get().saveUser(this);
        // The map builds its model from the user's region only when no model is held.
        MappingService.clearCurrentMapModel();
        // CLEAR_TOP removes the screens above an existing map in the task. With the standard
        // launch mode that map is recreated, so it builds its model from the new region.
        startActivity(new Intent(this, MappingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishing here keeps this screen out of the stack even when no map was below it.
        finish();
    }

    private void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RegionsActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
