package com.mivabex.android.waypoints;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.mivabex.android.savedimagery.PointXY;

import java.util.ArrayList;

/**
 * A saved waypoint, or one stop of a route. Name, description and position are what the
 * FTWaypoints and FTRoutes files keep; the map marker and line, and the pixel position, line and
 * stop number on a saved image, belong to the screen that draws it and are not saved.
 */
public class WaypointsModel {
    private String name;
    private String description;
    private double latitude;
    private double longitude;

    /**
     * Gson skips transient fields, so these are never written to the files and come back null or 0
     * after a load.
     */
    private transient Polyline polyline;
    private transient Marker marker;
    private transient PointXY pointXY;
    private transient ArrayList<PointXY> line;
    private transient int position;

    /**
     * Only name, description and position are kept on disk. The marker and polyline passed here
     * are lost once the model is saved and loaded again.
     */
    public WaypointsModel(String name, String description, double latitude, double longitude, Polyline polyline, Marker marker) {
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.polyline = polyline;
        this.marker = marker;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public Marker getMarker() {
        return marker;
    }

    public PointXY getPointXY() {
        return pointXY;
    }

    public void setPointXY(PointXY pointXY) {
        this.pointXY = pointXY;
    }

    public ArrayList<PointXY> getLine() {
        return line;
    }

    public void setLine(ArrayList<PointXY> line) {
        this.line = line;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
