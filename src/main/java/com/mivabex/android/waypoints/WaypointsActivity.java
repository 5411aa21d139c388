package com.mivabex.android.waypoints;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivabex.android.R;
import com.mivabex.android.databinding.ActivityWaypointsBinding;
import com.mivabex.android.databinding.ContentWaypointsBinding;
import com.mivabex.android.toolbox.ImageryOverlay.ViewPagerAdapter;

/**
 * The saved waypoints and routes, one tab each (WaypointsFragment, RoutesFragment): what the map
 * shows of them is toggled there, and a row opens WaypointRouteCommonActivity to delete it.
 */
public class WaypointsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWaypointsBinding binding = ActivityWaypointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("Waypoints & Routes");
        ContentWaypointsBinding content = ContentWaypointsBinding.bind(findViewById(R.id.waypoints_content));

        // Titles, the count of 2 and the fragment class names go in the same order. Changing one
        // of them means changing all three.
        content.viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), new String[]{"Waypoints", "Routes"}, 2, this,
                new String[]{WaypointsFragment.class.getName(), RoutesFragment.class.getName()}, null, null));
        // The tabs take their titles from the pager adapter.
        content.slidingTabs.setupWithViewPager(content.viewpager);
    }
}
