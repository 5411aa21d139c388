package com.mivabex.android.waypoints;

import java.util.ArrayList;

/**
 * A saved route: its stops in order, its length in whole nautical miles, and the id that the
 * routesToggled preference lists.
 */
public class RoutesModel {
    /**
     * Length in whole nautical miles, shown with an " NM" suffix.
     */
    private int distance;
    private String description;
    private String name;
    private ArrayList<WaypointsModel> route;
    /**
     * Matched against the ids in routesToggled and against the "routeId" extra.
     */
    private int id;

    public RoutesModel(int distance, String description, String name, ArrayList<WaypointsModel> route, int id) {
        this.distance = distance;
        this.description = description;
        this.name = name;
        this.route = route;
        this.id = id;
    }

    public int getDistance() {
        return distance;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public ArrayList<WaypointsModel> getRoute() {
        return route;
    }

    public int getId() {
        return id;
    }
}
