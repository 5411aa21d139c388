/*
 * Pairs a bitmap with a latitude/longitude rectangle given as north, east, south and west edges in
 * degrees, so the image can be placed on a map. The constructors take raw edges, a LatLngBounds or
 * a BoundedOverlay, and all of them end in the four-value constructor. getBoundingBox turns the
 * stored edges back into a LatLngBounds, and a static helper formats a zoom-level map of these
 * objects for debug output.
 */
package com.mivabex.android.basemap.viewmodel;

import android.graphics.Bitmap;

import com.mivabex.android.basemap.model.BoundedOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.HashMap;

public class BoundedBitmap {
    public Bitmap src;
    public double northBound, eastBound, southBound, westBound;
    public Bitmap getSrc() {
        return src;
    }

    public BoundedBitmap(Bitmap src, double northBound, double eastBound, double southBound, double westBound) {
        this.src = src;
        this.northBound = northBound;
        this.eastBound = eastBound;
        this.southBound = southBound;
        this.westBound = westBound;
    }

    public BoundedBitmap(Bitmap src, LatLngBounds latLngBounds) {
        // North and east come from the north-east corner and south and west from the south-west
        // corner, so the round trip through getBoundingBox gives back the same rectangle.
        this(src, latLngBounds.northeast.latitude, latLngBounds.northeast.longitude, latLngBounds.southwest.latitude, latLngBounds.southwest.longitude);
    }

    public BoundedBitmap(Bitmap src, BoundedOverlay boundedOverlay) {
        this(src, boundedOverlay.northBounds, boundedOverlay.eastBounds, boundedOverlay.southBounds, boundedOverlay.westBounds);
    }

    public boolean isValid() {
        return true;
    }

    /**
     * A new LatLngBounds is built on every call, with the south-west corner first as that
     * constructor expects; the Maps library rejects a south latitude greater than the north one.
     */
    public LatLngBounds getBoundingBox() {
        LatLng northEast = new LatLng(northBound, eastBound);
        LatLng southWest = new LatLng(southBound, westBound);
        return new LatLngBounds(southWest, northEast);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Only whether the bitmap is null is printed, not its size or pixels.
        stringBuilder.append("srcBitmapNull[ ").append(src==null).append(" ]\n");
        stringBuilder.append("    nB[ ").append(northBound).append(" ]");
        stringBuilder.append(" eB[ ").append(eastBound).append(" ]\n");
        stringBuilder.append("    sB[ ").append(southBound).append(" ]");
        stringBuilder.append(" wB[ ").append(westBound).append(" ]");
        return stringBuilder.toString();
    }

    /**
     * HashMap key order is unspecified, so zoom levels may print out of order; a null value gets a
     * marker line, while a null map throws at keySet.
     */
    public static String boundingBoxZoomMapToString(HashMap<Integer, BoundedBitmap> bbzm) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\tPrinting BoundedBitmap.toString for each zoomLevel\n");
        for (Integer zoomLevelInteger : bbzm.keySet()) {
            stringBuilder.append("\t{ at zoomLevel[ ").append(zoomLevelInteger).append(" ]\n");
            BoundedBitmap boundedBitmap = bbzm.get(zoomLevelInteger);
            if (boundedBitmap == null) {
                stringBuilder.append("\t\t Bounding Bitmap null!\n");
            } else {
                stringBuilder.append("\t\t nb[ ").append(boundedBitmap.northBound);
                stringBuilder.append(" ]\n");

                stringBuilder.append("\t\t eb[ ").append(boundedBitmap.eastBound);
                stringBuilder.append(" ]\n");

                stringBuilder.append("\t\t sb[ ").append(boundedBitmap.southBound);
                stringBuilder.append(" ]\n");

                stringBuilder.append("\t\t wb[ ").append(boundedBitmap.westBound);
                stringBuilder.append(" ]\n");
            }
            stringBuilder.append("\t}\n");
        }
        stringBuilder.append("Done printing boundingboxzoommap\n");
        return stringBuilder.toString();
    }
}
