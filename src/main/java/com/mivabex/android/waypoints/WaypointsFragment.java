/*
 * Lists the saved waypoints with a single switch that shows or hides all of them on the map. The
 * switch's state is the boolean "waypointsToggled" in FTPrefs, and every change saves it and flags
 * the map for a redraw. onResume reloads the waypoints each time, so a deletion made in
 * WaypointRouteCommonActivity shows on return. A row tap opens that activity with the row's index
 * as "waypoint".
 */
package com.mivabex.android.waypoints;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.databinding.FragmentWaypointsBinding;
import com.mivabex.android.databinding.ViewRoutesWaypointsBinding;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.singletons.Utility;

import java.util.ArrayList;

/**
 * The saved waypoints (FTWaypoints), with the switch that shows them all on the map
 * (FTPrefs "waypointsToggled"). A row opens the waypoint's details.
 */
public class WaypointsFragment extends Fragment {

    private FragmentWaypointsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWaypointsBinding.inflate(inflater, container, false);

        // Read before the listener is attached, so the initial setChecked does not write back.
        // Without a saved value the switch starts off.
        binding.sMyWaypoints.setChecked(requireContext().getSharedPreferences("FTPrefs", Context.MODE_PRIVATE).getBoolean("waypointsToggled", false));
        binding.sMyWaypoints.setOnCheckedChangeListener((button, checked) -> {
            StringUtility.saveBoolToPrefs("waypointsToggled", checked, requireContext());
            // The map redraws its waypoints and routes when it comes back.
            InMemoryMapModel.get().setMapWasUpdated(true);
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so the indexes handed out below match the list that the detail
        // screen loads.
        final ArrayList<WaypointsModel> waypoints = Utility.getWaypoints(requireContext());
        // Resource id 0 is unused because getView inflates its own row each time.
        binding.lvWaypoints.setAdapter(new ArrayAdapter<WaypointsModel>(requireContext(), 0, waypoints) {
            @NonNull
            @Override
            public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
                ViewRoutesWaypointsBinding row = ViewRoutesWaypointsBinding.inflate(getLayoutInflater(), parent, false);
                row.tvTitle.setText(waypoints.get(position).getName());
                // Hidden because waypoints are toggled all together, not one by one.
                row.sSwitch.setVisibility(View.GONE);
                // Passes the list position, and the detail activity indexes into its own fresh
                // load of the waypoints with it, so both rely on getWaypoints returning the same
                // order.
                View.OnClickListener open = v -> startActivity(new Intent(getContext(), WaypointRouteCommonActivity.class).putExtra("waypoint", position));
                row.ivInfo.setOnClickListener(open);
                row.getRoot().setOnClickListener(open);
                return row.getRoot();
            }
        });
        // The empty placeholder shows only when there are no waypoints.
        binding.rlNoWaypoints.setVisibility(waypoints.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
