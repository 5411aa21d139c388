/*
 * Builds a default MapModel from a FishingCoreRegion, before any viewport or overlay choices have
 * been saved. Center, zoom limits, primary imagery and its timestamp come from MapModelParser.
 * Bounds and IDs are read directly from the region's nested fishing region and subregion objects.
 * Any exception anywhere in this chain is recorded through StringUtility and makes the method
 * return null, so callers must handle a null model.
 */
package com.mivabex.android.basemap.service.transforms;

import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.pojo.fcr.JplOverlayCoordinates;
import com.mivabex.android.fishingcore.transform.MapModelParser;
import com.mivabex.android.singletons.StringUtility;
import com.google.android.gms.maps.model.LatLng;

public class GenerateDefaultMapModelTask {


    public static MapModel synchronouslyGenerateDefaultMapModel(FishingCoreRegion fcrIn){
        try{
            MapModel mapModel = new MapModel();

            LatLng center = MapModelParser.getCenterCoordinates(fcrIn);
            mapModel.fishingRegionCenterLatitude = center.latitude;
            mapModel.fishingRegionCenterLongitude = center.longitude;
            // The saved viewport starts at the region center, so the first view of a new region
            // opens centered on it.
            mapModel.lastSavedViewportCenterLatitude = center.latitude;
            mapModel.lastSavedViewportCenterLongitude = center.longitude;

            mapModel.fishingRegionZoomDefault = MapModelParser.getZoomDefault(fcrIn);
            mapModel.fishingRegionMaximumZoom = MapModelParser.getZoomMax(fcrIn);
            mapModel.fishingRegionMinimumZoom = MapModelParser.getZoomMin(fcrIn);

            // This chain dereferences imagery, jpl and overlayCoordinates without null checks. A
            // missing link throws, and the method then returns null rather than a partly filled
            // model.
            JplOverlayCoordinates coordinates =  fcrIn.getFishingRegion().imagery.jpl.overlayCoordinates;
            mapModel.fishingRegionNorthLatitudeBound = coordinates.northBounds;
            mapModel.fishingRegionSouthLatitudeBound = coordinates.southBounds;
            mapModel.fishingRegionWestLongitudeBound = coordinates.westBounds;
            mapModel.fishingRegionEastLongitudeBound = coordinates.eastBounds;

            mapModel.garriZaId = fcrIn.getFishingRegion().getSubregion().getSecondaryId().getGarrizaId();

            mapModel.regionName = fcrIn.getFishingRegion().getSubregion().getTitle();

            mapModel.avhrrId = fcrIn.getFishingRegion().getSubregion().getSecondaryId().getAvhrrId();
            mapModel.modisId = fcrIn.getFishingRegion().getSubregion().getSecondaryId().getModisId();
            mapModel.subregionId = fcrIn.getFishingRegion().getSubregion().getSecondaryId().getSubregionId();

            mapModel.primaryImageryOverlay = MapModelParser.getCloudFreeSstSansContoursBoundedImagery(fcrIn);

            mapModel.primaryImageryTimeStamp = MapModelParser.getCloudFreeSstTimeStamp(fcrIn);

            // Primary imagery starts at tau 0, and every secondary overlay starts disabled with no
            // data. The default model therefore carries only primary imagery.
            mapModel.primaryImageryTau = 0;

            mapModel.secondaryImagerySeaSurfaceHeightEnabled = false;
            mapModel.secondaryImagerySeaSurfaceHeight = null;

            mapModel.secondaryImageryCurrentsEnabled = false;
            mapModel.secondaryImageryCurrents = null;

            mapModel.secondaryImageryBathymetryEnabled = false;
            mapModel.secondaryImageryBathymetry = null;

            mapModel.secondaryImageryPointsOfInterestEnabled = false;
            mapModel.secondaryImageryPointsOfInterest = null;

            return mapModel;
        }catch (Exception exception){
            StringUtility.recordNewRelicError("MapModel Error",exception.toString(),"GenerateDefaultMapModelTask","synchronouslyGenerateDefaultMapModel");
            return null;
        }
    }
}
