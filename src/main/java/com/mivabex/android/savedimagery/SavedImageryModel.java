package com.mivabex.android.savedimagery;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * One saved map image, as listed in the fTSavedImagery file: the region, when it was taken, the
 * map's zoom, bounds and centre, the imagery shown, and the image file's name in the app's files.
 */
public class SavedImageryModel {
    private String regionName;
    private String date;
    private String time;
    private int zoom;
    /**
     * A file name in the app's own files directory. It is opened with openFileInput, removed with
     * deleteFile, and is the key a delete matches entries by.
     */
    private String imgSrc;
    private String type;
    /**
     * The image's corners, which every pixel and position conversion needs. An entry whose bounds
     * are null is not opened by the viewer.
     */
    private LatLngBounds bounds;
    private LatLng center;
    private Boolean isPortrait;

    public SavedImageryModel(String regionName, String date, String time, int zoom, String imgSrc, String type, LatLngBounds bounds, LatLng center, Boolean isPortrait) {
        this.regionName = regionName;
        this.date = date;
        this.time = time;
        this.zoom = zoom;
        this.imgSrc = imgSrc;
        this.type = type;
        this.bounds = bounds;
        this.center = center;
        this.isPortrait = isPortrait;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
