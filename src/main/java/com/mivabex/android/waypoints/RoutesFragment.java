/*
 * Lists the saved routes, each row with a switch that adds or removes the route's id in a shared
 * list of shown routes. Every switch change writes that whole list back as JSON under
 * "routesToggled" and flags the map for a redraw. onCreateView only inflates the binding. onResume
 * reloads both the routes and the toggled ids each time the fragment shows, so a route deleted in
 * WaypointRouteCommonActivity is gone on return. Tapping a row or its info icon opens that
 * activity with the route's "routeId".
 */
package com.mivabex.android.waypoints;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.databinding.FragmentRoutesBinding;
import com.mivabex.android.databinding.ViewRoutesWaypointsBinding;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.singletons.Utility;

import java.util.ArrayList;

/**
 * The saved routes (FTRoutes), each with a switch that shows it on the map: the ids of the shown
 * routes are kept in FTPrefs "routesToggled" as a JSON array. A row opens the route's details.
 */
public class RoutesFragment extends Fragment {

    private FragmentRoutesBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRoutesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume rather than once, so the list matches what is on disk after a
        // detail screen deleted a route.
        final ArrayList<RoutesModel> routes = Utility.getRoutes(requireContext());
        // One list shared by every row's listener, so each save writes all shown ids, not just the
        // one that changed.
        final ArrayList<Integer> toggled = Utility.getRoutesToggled(requireContext());
        // Resource id 0 is never used because getView inflates its own row; convertView is ignored
        // and each call builds a fresh row.
        binding.lvRoutes.setAdapter(new ArrayAdapter<RoutesModel>(requireContext(), 0, routes) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                final RoutesModel route = routes.get(position);
                ViewRoutesWaypointsBinding row = ViewRoutesWaypointsBinding.inflate(getLayoutInflater(), parent, false);
                row.tvTitle.setText(route.getName() + " (" + route.getDistance() + " NM)");
                // Set before the listener is attached, so filling in the initial state does not
                // trigger a save.
                row.sSwitch.setChecked(toggled.contains(route.getId()));
                row.sSwitch.setOnCheckedChangeListener((button, checked) -> {
                    // Integer.valueOf makes this remove the id value rather than an index.
                    // Removing first and then adding keeps each id at most once: with [3, 7],
                    // switching route 7 on gives [3] then [3, 7].
                    toggled.remove(Integer.valueOf(route.getId()));
                    if (checked) {
                        toggled.add(route.getId());
                    }
                    // Gson writes the ids as a JSON array, for example "[3,7]".
                    StringUtility.saveStringToPrefs("routesToggled", new Gson().toJson(toggled), requireContext());
                    // The map redraws its waypoints and routes when it comes back.
                    InMemoryMapModel.get().setMapWasUpdated(true);
                });
                // Passes the route's id, not its row position, and the detail activity looks the
                // route up by that id.
                View.OnClickListener open = v -> startActivity(new Intent(getContext(), WaypointRouteCommonActivity.class).putExtra("routeId", route.getId()));
                row.ivInfo.setOnClickListener(open);
                row.getRoot().setOnClickListener(open);
                return row.getRoot();
            }
        });
        // Shows the empty placeholder only when there are no routes at all.
        binding.rlNoRoutes.setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
