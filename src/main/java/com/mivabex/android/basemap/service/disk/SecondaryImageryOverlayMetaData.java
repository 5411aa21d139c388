/*
 * Pairs each zoom level's overlay bitmap with the LatLngBounds used to place it, keyed by the same
 * Integer in two maps. CurrentMapModelDiskCacher writes the bitmaps as <zoom>.png files and
 * restores them with setZoomBitmapMap. getViewModelState joins the two maps into BoundedBitmap
 * entries once their key sets match.
 */
package com.mivabex.android.basemap.service.disk;

import android.graphics.Bitmap;

import com.mivabex.android.basemap.viewmodel.BoundedBitmap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.Set;

/**
 * Used to associate the Secondary Image Overlay Bitmaps with the LatLngBounds used to place them
 * on the GoogleMaps API.
 */
public class SecondaryImageryOverlayMetaData {
    public HashMap<Integer, Bitmap> zoomBitmapMap;
    @Expose
    public HashMap<Integer, LatLngBounds> zoomBoundingBoxesMap;

    public void setZoomBitmapMap(HashMap<Integer, Bitmap> zoomBitmapMap) {
        this.zoomBitmapMap = zoomBitmapMap;
    }
    /**
     * isInvalid is not the negation of isValid. It only rejects null or empty maps, so two
     * non-empty maps with different keys are neither invalid nor valid.
     */
    public boolean isInvalid() {
        return (zoomBoundingBoxesMap == null || zoomBoundingBoxesMap.size() == 0 ||
                zoomBitmapMap == null || zoomBitmapMap.size() == 0);
    }
    /**
     * Valid needs both maps non-null with equal key sets; two empty maps pass.
     */
    public boolean isValid() {
        return zoomBitmapMap != null && zoomBoundingBoxesMap != null &&
                zoomBitmapMap.size() == zoomBoundingBoxesMap.size() &&
                zoomBitmapMap.keySet().equals(zoomBoundingBoxesMap.keySet());
    }
    public SecondaryImageryOverlayMetaData(HashMap<Integer, LatLngBounds> zoomBoundingBoxesMap,
                                           HashMap<Integer,Bitmap> zoomBitmapMap) {
        this.zoomBoundingBoxesMap = zoomBoundingBoxesMap;
        this.zoomBitmapMap = zoomBitmapMap;
    }
    /**
     * Returns null unless isValid holds, so every key gets both a bitmap and bounds. For example,
     * keys {5, 7} in both maps give two BoundedBitmap entries.
     */
    public HashMap<Integer, BoundedBitmap> getViewModelState() {
        if (!isValid())
            return null;

        HashMap<Integer, BoundedBitmap> boundedBitmapHashMap = new HashMap<>();
        Set<Integer> keys = zoomBitmapMap.keySet();
        for(Integer key : keys){
            LatLngBounds latLngBounds = zoomBoundingBoxesMap.get(key);
            Bitmap bitmap = zoomBitmapMap.get(key);
            BoundedBitmap boundedBitmap = new BoundedBitmap(bitmap, latLngBounds);
            boundedBitmapHashMap.put(key, boundedBitmap);
        }

        return boundedBitmapHashMap;
    }
    /**
     * Returns the bitmap map's own key set, so zoomBitmapMap must be non-null.
     */
    public Set<Integer> getKeySet() {
        return zoomBitmapMap.keySet();
    }
}
