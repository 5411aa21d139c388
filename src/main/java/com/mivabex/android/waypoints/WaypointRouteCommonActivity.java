/*
 * Shows one saved waypoint or route, picked by intent extras: "routeId" is checked first, and only
 * when it is absent (-1) is "waypoint" used as an index into the freshly loaded waypoints. The
 * activity fills in the title, description and a list of detail lines. Delete removes the item
 * from the list loaded here and saves the whole list back; for a route it also removes the id from
 * "routesToggled". Then deleted() flags the map and closes. An index out of range or an unknown id
 * closes the screen at once.
 */
package com.mivabex.android.waypoints;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mivabex.android.R;
import com.mivabex.android.basemap.service.InMemoryMapModel;
import com.mivabex.android.databinding.ActivityWaypointRouteCommonBinding;
import com.mivabex.android.databinding.ContentWaypointRouteCommonBinding;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.singletons.Utility;

import java.util.ArrayList;

/**
 * One saved waypoint (extra "waypoint", its index in FTWaypoints) or route (extra "routeId"): its
 * name, description and points, and Delete, which removes it from its file (and a route from the
 * routes shown on the map).
 */
public class WaypointRouteCommonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWaypointRouteCommonBinding binding = ActivityWaypointRouteCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ContentWaypointRouteCommonBinding content = ContentWaypointRouteCommonBinding.bind(findViewById(R.id.waypoint_route_common_content));

        ArrayList<String> details = new ArrayList<>();
        // -1 means the extra is absent, so a route whose id is -1 would be handled as a waypoint.
        int routeId = getIntent().getIntExtra("routeId", -1);
        if (routeId == -1) {
            final ArrayList<WaypointsModel> waypoints = Utility.getWaypoints(this);
            final int position = getIntent().getIntExtra("waypoint", -1);
            // Bounds check against the list just loaded: with 3 waypoints, index 3 or -1 closes
            // the screen.
            if (position < 0 || position >= waypoints.size()) {
                finish();
                // finish() does not end onCreate, so the return is what stops the rest from
                // running.
                return;
            }
            WaypointsModel waypoint = waypoints.get(position);
            binding.toolbar.setTitle("Waypoint");
            content.tvTitle.setText(waypoint.getName());
            content.tvDescription.setText(waypoint.getDescription());
            details.add(StringUtility.getLocationDisplayString(waypoint.getLatitude(), waypoint.getLongitude(), true));
            content.btnDelete.setOnClickListener(v -> {
                // remove(int) drops the entry at that index in this screen's copy of the list, and
                // the shortened list is then saved.
                waypoints.remove(position);
                Utility.saveWaypointToDisk(this, waypoints);
                deleted();
            });
        } else {
            final ArrayList<RoutesModel> routes = Utility.getRoutes(this);
            RoutesModel found = null;
            // The loop does not stop at the first match, so if ids repeat, the last matching route
            // is shown.
            for (RoutesModel route : routes) {
                if (route.getId() == routeId) {
                    found = route;
                }
            }
            if (found == null) {
                finish();
                return;
            }
            // A final copy so that the Delete lambda can capture it.
            final RoutesModel route = found;
            binding.toolbar.setTitle("Route");
            content.tvTitle.setText(route.getName());
            content.tvDescription.setText(route.getDescription());
            // Points are numbered from 1 in order: the first stop is shown as "Point 1: …".
            for (int i = 0; i < route.getRoute().size(); i++) {
                WaypointsModel point = route.getRoute().get(i);
                details.add("Point " + (i + 1) + ": " + StringUtility.getLocationDisplayString(point.getLatitude(), point.getLongitude(), false));
            }
            details.add("Total distance: " + route.getDistance() + " NM");
            content.btnDelete.setOnClickListener(v -> {
                // Removes by object, and this works because route is the same instance taken from
                // routes.
                routes.remove(route);
                Utility.saveRouteToDisk(this, routes);
                // Reads the shown-route ids from prefs, drops this route's id and writes them
                // back, so the map no longer lists a deleted route as shown.
                ArrayList<Integer> toggled = Utility.getRoutesToggled(this);
                toggled.remove(Integer.valueOf(route.getId()));
                StringUtility.saveStringToPrefs("routesToggled", new Gson().toJson(toggled), this);
                deleted();
            });
        }
        // Reached only when a waypoint or route was found, since both failure paths return early.
        content.lvDetails.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, details));
    }

    /**
     * Shared ending of both Delete buttons: flag the map, then close the screen.
     */
    private void deleted() {
        // The map redraws its waypoints and routes when it comes back.
        InMemoryMapModel.get().setMapWasUpdated(true);
        finish();
    }
}
