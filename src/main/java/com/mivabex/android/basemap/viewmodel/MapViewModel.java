/*
 * Holds what the map needs to redraw its imagery: labels, the primary imagery type and tau, one
 * primary overlay, zoom-keyed secondary overlays, source ids, the viewport centre and the zoom
 * limits. getClosestSecondaryImageryBoundedBitmapForZoomLevel clamps a requested zoom into the
 * minimum..maximum range, stores the result as the active zoom and looks it up in the secondary
 * map. getHeaderRequestTask records the camera centre and builds a header request from the imagery
 * type, tau and ids. releaseBitmapResources recycles the overlay bitmaps, after which they can no
 * longer be drawn.
 */
package com.mivabex.android.basemap.viewmodel;

import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.model.PointOfInterestModel;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * MapViewModel that describes the state of the map
 * for the purpose of the rendering imagery. It should be
 * a complete description of the data needed for the map to reproduce itself.
 */
public class MapViewModel {
    public String regionNameTitle, primaryImageryNameAndDateLabel;
    public int primaryImageryTau;
    public IteratedImageryTypeEnum primaryImageryType;
    public ArrayList<PointOfInterestModel> pointOfInterestModels;
    public BoundedBitmap primaryImageryOverlay;
    /**
     * Looked up only by the clamped zoom level, so a level in range that has no key yields null.
     */
    public HashMap<Integer, BoundedBitmap> secondaryImageryOverlaysZoomLevelMap;
    public String garriZaId, subregionId, modisId, avhrrId;
    /**
     * Overwritten on each getHeaderRequestTask call with the camera position it was given.
     */
    public double viewportCenterLatitude, viewportCenterLongitude;
    /**
     * The active level is rewritten by every closest-bitmap lookup and always lies within the
     * minimum..maximum range when minimum <= maximum.
     */
    public int minimumZoomLevel, maximumZoomLevel, activeZoomLevelForSecondaryImageryOverlay;

    /**
     * True for any non-null list, including an empty one.
     */
    public boolean hasSecondaryImageryPointsOfInterest() {
        return pointOfInterestModels != null;
    }

    /**
     * Returns the bounded bitmap for the given zoom level, clamped to the
     * minimum and maximum zoom levels.
     *
     * @param zoomLevelForSecondaryImageryOverlay requested zoom level
     * @return null, if there is no zoom level map or none found at that zoom level
     */
    public BoundedBitmap getClosestSecondaryImageryBoundedBitmapForZoomLevel(
            final int zoomLevelForSecondaryImageryOverlay) {
        // With no zoom map the active level is left unchanged.
        if (secondaryImageryOverlaysZoomLevelMap == null) {
            return null;
        }
        int useZoomLevelForSecondaryImageryOverlay;
        // With minimum 3 and maximum 8, a request of 2 uses 3, a request of 5 uses 5 and a request
        // of 11 uses 8.
        if (zoomLevelForSecondaryImageryOverlay < minimumZoomLevel) {
            //If it goes lower than our minimum overlay, pick the minimum
            useZoomLevelForSecondaryImageryOverlay = minimumZoomLevel;
        } else if (zoomLevelForSecondaryImageryOverlay <= maximumZoomLevel) {
            //If it is inside the range, that exists, just use it
            useZoomLevelForSecondaryImageryOverlay = zoomLevelForSecondaryImageryOverlay;
        } else {
            //It is > maximumZoomLevel so use the maximum
            useZoomLevelForSecondaryImageryOverlay = maximumZoomLevel;
        }
        //overwrite the instance var with the picked value
        activeZoomLevelForSecondaryImageryOverlay = useZoomLevelForSecondaryImageryOverlay;
        // The active level is stored before the lookup, so it changes even when the map has no
        // entry there and null is returned.
        return secondaryImageryOverlaysZoomLevelMap.get(activeZoomLevelForSecondaryImageryOverlay);
    }

    /**
     * Stores the camera centre as the viewport centre as a side effect, then passes the fixed "e"
     * argument and the ids to the factory.
     */
    public HeaderRequestTask getHeaderRequestTask(double cameraLatitude, double cameraLongitude,
                                                  float zoomLevel) {
        viewportCenterLatitude = cameraLatitude;
        viewportCenterLongitude = cameraLongitude;
        // The float zoom is rounded to the nearest int, so 6.5 becomes 7 and 6.49 becomes 6.
        return HeaderRequestTask.StaticFactory.getCurrent(primaryImageryType,
                "e", cameraLatitude, cameraLongitude, primaryImageryTau,
                Math.round(zoomLevel), avhrrId, modisId, subregionId, garriZaId);
    }

    /**
     * Any exception, such as a null primary overlay or a null zoom map, stops the method silently,
     * and the bitmaps not yet reached stay unrecycled.
     */
    public void releaseBitmapResources() {
        try {
            primaryImageryOverlay.src.recycle();
            for (BoundedBitmap secondaryBitmaps : secondaryImageryOverlaysZoomLevelMap.values()) {
                secondaryBitmaps.src.recycle();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" " + "\n");
        stringBuilder.append("mvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmmvmvmvmvmvmvmvmvm" + "\n");
        // The hash code tells instances apart when several printouts appear in one log.
        stringBuilder.append("MapModelView prinout for MapViewModel with hashcode" + this.hashCode());
        stringBuilder.append("\n");
        stringBuilder.append("regionNameTitle[ ").append(this.regionNameTitle).append(" ]\n");
        stringBuilder.append("primaryImageryNameAndDateLabel[ ").append(this.primaryImageryNameAndDateLabel).append(" ]\n");
        // Unlike the other fields, a null imagery type throws here instead of printing null.
        stringBuilder.append("primaryImageryType[ ").append(this.primaryImageryType.name()).append(" ]\n");
        stringBuilder.append("primaryImageryTau[ ").append(this.primaryImageryTau).append(" ]\n");
        stringBuilder.append("garriZaId[ ").append(this.garriZaId).append(" ]\n");
        stringBuilder.append("avhrrId[ ").append(this.avhrrId).append(" ]\n");
        stringBuilder.append("modisId[ ").append(this.modisId).append(" ]\n");
        stringBuilder.append("subregionId[ ").append(this.subregionId).append(" ]\n");
        if (primaryImageryOverlay != null) {
            stringBuilder.append("primaryImageryOverlay\n");
            stringBuilder.append("{\n");
            stringBuilder.append(primaryImageryOverlay.toString());
            stringBuilder.append("\n");
            stringBuilder.append("}\n");
        } else {
            stringBuilder.append("primaryImageryOverlay was null\n");
        }
        if (secondaryImageryOverlaysZoomLevelMap != null) {
            stringBuilder.append("secondaryImageryOverlaysZoomLevelMap\n");
            stringBuilder.append("{\n");
            stringBuilder.append(BoundedBitmap.boundingBoxZoomMapToString(secondaryImageryOverlaysZoomLevelMap));
            stringBuilder.append("\n");
            stringBuilder.append("}\n");
        } else {
            stringBuilder.append("secondaryImageryOverlaysZoomLevelMap was null\n");
        }
        stringBuilder.append("vpLat[ " + this.viewportCenterLatitude).append(" ]");
        stringBuilder.append("vpLong[ " + this.viewportCenterLongitude).append(" ]\n");
        stringBuilder.append("activeZoomLevelForSecondaryImageryOverlay[ " +
                this.activeZoomLevelForSecondaryImageryOverlay).append(" ]\n");
        // Points of interest are left out of the printout.
        stringBuilder.append("Skiping points of INTEREST\n" + "DONE!\n");
        stringBuilder.append("mvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmvmmvmvmvmvmvmvmvmvm" + "\n");
        stringBuilder.append(" " + "\n");
        return stringBuilder.toString();
    }
}
