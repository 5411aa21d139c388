/*
 * Holds the saved map state serialized through Gson: viewport and fishing-region geometry, the
 * selected primary imagery overlay with its time stamp and tau, and an enable flag beside each
 * secondary overlay, point, waypoint and route list. Query methods derive the coarse primary
 * category and its label from primaryImageryOverlay, and list the enabled secondary overlays in a
 * fixed order. getPrimaryImageryType and secondaryImageryOverlayType read primaryImageryOverlay
 * without a null check. deepCopy returns a new model whose overlay objects are separate but whose
 * lists are shared.
 */
package com.mivabex.android.basemap.model;

import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.waypoints.RoutesModel;
import com.mivabex.android.waypoints.WaypointsModel;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MapModel {

    /**
     * The current position sits outside deepCopy, so a copy starts at 0.0, 0.0 until setCurrentLat
     * and setCurrentLon are called.
     */
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public double currentLat;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public double currentLon;

    ////////
    //	Fishing region
    ////////

    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public double lastSavedViewportCenterLatitude;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public double lastSavedViewportCenterLongitude;
    @Expose
    public double fishingRegionCenterLatitude;
    @Expose
    public double fishingRegionCenterLongitude;
    //Default max and min zoom levels for regions
    @Expose
    public float fishingRegionZoomDefault;
    @Expose
    public float fishingRegionMaximumZoom;
    @Expose
    public float fishingRegionMinimumZoom;
    //North, south, east and west bounds
    @Expose
    public double fishingRegionNorthLatitudeBound;
    @Expose
    public double fishingRegionSouthLatitudeBound;
    @Expose
    public double fishingRegionEastLongitudeBound;
    @Expose
    public double fishingRegionWestLongitudeBound;
    @Expose
    public String garriZaId;
    @Expose
    public String regionName;
    @Expose
    public String avhrrId;
    @Expose
    public String modisId;
    @Expose
    public String subregionId;

    //
    //	Primary imagery service
    //

    @Expose
    public BoundedImagery primaryImageryOverlay;
    /**
     * primaryImageryTau is stored apart from primaryImageryOverlay.tauTimeStep. deepCopy copies
     * both, and no method in this class keeps them in step.
     */
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public long primaryImageryTimeStamp;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public int primaryImageryTau;

    //
    //	Secondary imagery service
    //
    //	Secondary imagery (overlays)
    //	-Sea surface height
    //	-Currents
    //	-Depth bathymetry
    //	-Points of Interest

    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public long secondaryImageryUpdateTimeStamp;

    /**
     * Each enabled flag is independent of whether its overlay object is null.
     * getEnabledSecondaryImageryOverlays and hasSecondaryImageryOverlays read only the flags.
     */
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public boolean secondaryImagerySeaSurfaceHeightEnabled;
    @Expose
    public BoundedOverlay secondaryImagerySeaSurfaceHeight;

    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public boolean secondaryImageryCurrentsEnabled;
    @Expose
    public BoundedOverlay secondaryImageryCurrents;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public boolean secondaryImageryBathymetryEnabled;
    @Expose
    public BoundedOverlay secondaryImageryBathymetry;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public boolean secondaryImageryPointsOfInterestEnabled;
    @Expose
    public List<PointOfInterestModel> secondaryImageryPointsOfInterest;
    @Expose
    public List<WaypointsModel> secondaryImageryMyWaypoints;

    @Expose
    public boolean secondaryMyWaypointsEnabled;
    @SuppressWarnings({"WeakerAccess"})
    @Expose
    public boolean secondaryMyRoutesEnabled;
    @Expose
    public List<RoutesModel> secondaryMyRoutes;

    /**
     * True only for the two contoured cloud-free types. A null overlay, a null type or any other
     * type gives false, and any exception inside is swallowed and also yields false.
     */
    public boolean cloudFreeSstContoursEnabled() {
        try {
            if (primaryImageryOverlay != null) {
                return primaryImageryOverlay.imageryType == IteratedImageryTypeEnum.CloudsFreeShadedCelsiusContours
                        || primaryImageryOverlay.imageryType == IteratedImageryTypeEnum.CloudsFreeShadedFahrenheitContours;
            }
        } catch (Exception e) {
            //ignored
        }
        return false;
    }

    public ImageryTypeEnum getPrimaryImageryType() {
        // Three cloud-free types give Cloud and four SST types give Satellite, while Chlorophyll
        // and the two true color types get their own category. Secondary types fall to default and
        // give Cloud. A null overlay or null type throws NullPointerException, since a switch on a
        // null enum throws.
        switch (primaryImageryOverlay.imageryType) {
            case CloudsFreeShaded:
            case CloudsFreeShadedCelsiusContours:
            case CloudsFreeShadedFahrenheitContours:
                return ImageryTypeEnum.Cloud;
            case SstAvhrrAmericas:
            case SstAvhrrOceania:
            case SstModis:
            case SstViirs:
                return ImageryTypeEnum.Satellite;
            case Chlorophyll:
                return ImageryTypeEnum.Chlorophyll;
            case TrueColorAqua:
            case TrueColorTerra:
                return ImageryTypeEnum.TrueColor;
            default:
                return ImageryTypeEnum.Cloud;
        }
    }

    public IteratedImageryTypeEnum getPrimaryImageryIteratedType() {
        // Unlike getPrimaryImageryType, this checks for null first and throws
        // IllegalStateException with a message rather than NullPointerException.
        if (primaryImageryOverlay == null || primaryImageryOverlay.imageryType == null) {
            throw new IllegalStateException("Map model does not have non-null primary imagery iterated overlay type!");
        }
        return primaryImageryOverlay.imageryType;
    }

    public ArrayList<OverlayTypeEnum> getEnabledSecondaryImageryOverlays() {
        // Capacity 4 is only the starting size; with all six flags set, the list grows to six
        // entries.
        ArrayList<OverlayTypeEnum> overlays = new ArrayList<>(4);
        // Entries come in the order bathymetry, sea surface height, currents, points of interest,
        // waypoints, routes, not in the enum's declaration order.
        if (secondaryImageryBathymetryEnabled) {
            overlays.add(OverlayTypeEnum.Bathymetry);
        }
        if (secondaryImagerySeaSurfaceHeightEnabled) {
            overlays.add(OverlayTypeEnum.SeaSurfaceHeight);
        }
        if (secondaryImageryCurrentsEnabled) {
            overlays.add(OverlayTypeEnum.Currents);
        }
        if (secondaryImageryPointsOfInterestEnabled) {
            overlays.add(OverlayTypeEnum.PointsOfInterest);
        }
        if (secondaryMyWaypointsEnabled) {
            overlays.add(OverlayTypeEnum.MyWaypoints);
        }
        if (secondaryMyRoutesEnabled) {
            overlays.add(OverlayTypeEnum.MyRoutes);
        }
        return overlays;
    }

    public String secondaryImageryOverlayType() {
        // The label comes from the primary category through getPrimaryImageryType, so it throws
        // under the same null conditions. The Cloud category, including secondary types mapped to
        // Cloud, gives "Cloudfree SST".
        switch (getPrimaryImageryType()) {
            case Satellite:
                return "Satellite SST";
            case Chlorophyll:
                return "Chlorophyll";
            case TrueColor:
                return "True Color";
            default:
                return "Cloudfree SST";
        }
    }

    public boolean hasSecondaryImageryOverlays() {
        // Only five flags are checked; the points of interest flag is not among them. With only
        // that flag set, this returns false while getEnabledSecondaryImageryOverlays returns one
        // entry.
        return secondaryImagerySeaSurfaceHeightEnabled || secondaryImageryCurrentsEnabled
                || secondaryImageryBathymetryEnabled || secondaryMyRoutesEnabled || secondaryMyWaypointsEnabled;
    }

    public boolean secondaryImagerySeaSurfaceHeightEnabled() {
        return secondaryImagerySeaSurfaceHeightEnabled;
    }

    public boolean secondaryImageryCurrentsEnabled() {
        return secondaryImageryCurrentsEnabled;
    }

    public boolean secondaryImageryBathymetryEnabled() {
        return secondaryImageryBathymetryEnabled;
    }

    public boolean secondaryImageryPointsOfInterestEnabled() {
        return secondaryImageryPointsOfInterestEnabled;
    }

    public boolean secondaryMyWaypointsEnabled() {
        return secondaryMyWaypointsEnabled;
    }

    public boolean secondaryMyRoutesEnabled() {
        return secondaryMyRoutesEnabled;
    }

    //Overlays are copied deeply, point and waypoint lists are shared.
    public static MapModel deepCopy(MapModel toCopy) {
        MapModel copy = new MapModel();
        // A null toCopy throws at the first field read. The catch reports the exception text
        // through StringUtility, and the method returns the fresh model with all defaults. An
        // exception partway through leaves the earlier fields copied and the later ones at their
        // defaults.
        try {
            // currentLat and currentLon are not copied, so the copy starts with default values
            // for these.
            copy.lastSavedViewportCenterLatitude = toCopy.lastSavedViewportCenterLatitude;
            copy.lastSavedViewportCenterLongitude = toCopy.lastSavedViewportCenterLongitude;
            copy.fishingRegionCenterLatitude = toCopy.fishingRegionCenterLatitude;
            copy.fishingRegionCenterLongitude = toCopy.fishingRegionCenterLongitude;
            copy.fishingRegionZoomDefault = toCopy.fishingRegionZoomDefault;
            copy.fishingRegionMaximumZoom = toCopy.fishingRegionMaximumZoom;
            copy.fishingRegionMinimumZoom = toCopy.fishingRegionMinimumZoom;
            copy.fishingRegionNorthLatitudeBound = toCopy.fishingRegionNorthLatitudeBound;
            copy.fishingRegionSouthLatitudeBound = toCopy.fishingRegionSouthLatitudeBound;
            copy.fishingRegionEastLongitudeBound = toCopy.fishingRegionEastLongitudeBound;
            copy.fishingRegionWestLongitudeBound = toCopy.fishingRegionWestLongitudeBound;
            copy.garriZaId = toCopy.garriZaId;
            copy.regionName = toCopy.regionName;
            copy.avhrrId = toCopy.avhrrId;
            copy.modisId = toCopy.modisId;
            copy.subregionId = toCopy.subregionId;
            // BoundedImagery.deepCopy keeps imageryType and tauTimeStep, which
            // BoundedOverlay.deepCopy would drop.
            copy.primaryImageryOverlay = BoundedImagery.deepCopy(toCopy.primaryImageryOverlay);
            copy.primaryImageryTimeStamp = toCopy.primaryImageryTimeStamp;
            copy.primaryImageryTau = toCopy.primaryImageryTau;
            copy.secondaryImageryUpdateTimeStamp = toCopy.secondaryImageryUpdateTimeStamp;
            copy.secondaryImagerySeaSurfaceHeightEnabled = toCopy.secondaryImagerySeaSurfaceHeightEnabled;
            copy.secondaryImagerySeaSurfaceHeight = BoundedOverlay.deepCopy(toCopy.secondaryImagerySeaSurfaceHeight);
            copy.secondaryImageryCurrentsEnabled = toCopy.secondaryImageryCurrentsEnabled;
            copy.secondaryImageryCurrents = BoundedOverlay.deepCopy(toCopy.secondaryImageryCurrents);
            copy.secondaryImageryBathymetryEnabled = toCopy.secondaryImageryBathymetryEnabled;
            copy.secondaryImageryBathymetry = BoundedOverlay.deepCopy(toCopy.secondaryImageryBathymetry);
            copy.secondaryImageryPointsOfInterestEnabled = toCopy.secondaryImageryPointsOfInterestEnabled;
            // Because these list references are shared, adding a point, waypoint or route through
            // either model changes both.
            copy.secondaryImageryPointsOfInterest = toCopy.secondaryImageryPointsOfInterest;
            copy.secondaryImageryMyWaypoints = toCopy.secondaryImageryMyWaypoints;
            copy.secondaryMyWaypointsEnabled = toCopy.secondaryMyWaypointsEnabled;
            copy.secondaryMyRoutesEnabled = toCopy.secondaryMyRoutesEnabled;
            copy.secondaryMyRoutes = toCopy.secondaryMyRoutes;
        } catch (Exception e) {
            StringUtility.recordNewRelicError("Map Model", e.toString(), "MapModel", "deepCopy");
        }
        return copy;
    }

    public double getCurrentLat() {
        return currentLat;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public double getCurrentLon() {
        return currentLon;
    }

    public void setCurrentLon(double currentLon) {
        this.currentLon = currentLon;
    }
}
