/*
 * Converts a MapModel into the MapViewModel used by the map screen, including the overlay bitmaps
 * and the points of interest. Simple fields are copied one at a time, each guarded so that a
 * failure sets a placeholder instead of aborting. Overlay bitmaps are read from
 * CurrentMapModelDiskCacher first. On a cache miss they are fetched through
 * PrimaryImageryOverlayUpdate or SecondaryImageryOverlayUpdate and written back via
 * ImageryCachingTransforms. Points of interest come from MapDataClient and are filtered to the
 * region's bounds.
 */
package com.mivabex.android.basemap.service.transforms;

import android.graphics.Bitmap;

import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.model.PointOfInterestModel;
import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.basemap.network.pojo.overlay.Buoy;
import com.mivabex.android.basemap.network.pojo.overlay.PointsOfInterestDataResponse;
import com.mivabex.android.basemap.network.pojo.overlay.Spot;
import com.mivabex.android.basemap.service.disk.CurrentMapModelDiskCacher;
import com.mivabex.android.basemap.service.disk.SecondaryImageryOverlayMetaData;
import com.mivabex.android.basemap.viewmodel.BoundedBitmap;
import com.mivabex.android.basemap.viewmodel.MapViewModel;
import com.mivabex.android.singletons.StringUtility;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;

public class ModelToViewModelTransform {

    public static MapViewModel synchronouslyGenerateMapViewModel(MapModel mapModelIn){
        MapViewModel mapViewModelOut = new MapViewModel();

        try{
            // With a null mapModelIn, every string field becomes "Error" and the primary type
            // becomes null. The secondary-overlay check below then throws, so the whole method
            // returns null.
            mapViewModelOut.regionNameTitle = mapModelIn.regionName;
        }catch (Exception exception){
            mapViewModelOut.regionNameTitle = "Error";
        }

        try{
            mapViewModelOut.avhrrId = mapModelIn.avhrrId;
        }catch (Exception exception){
            mapViewModelOut.avhrrId = "Error";
        }
        try{
            mapViewModelOut.modisId = mapModelIn.modisId;
        }catch (Exception exception){
            mapViewModelOut.modisId = "Error";
        }

        try{
            mapViewModelOut.subregionId = mapModelIn.subregionId;
        }catch (Exception exception){
            mapViewModelOut.subregionId = "Error";
        }

        try{
            mapViewModelOut.garriZaId = mapModelIn.garriZaId;
        }catch (Exception exception){
            mapViewModelOut.garriZaId = "Error";
        }

        try{
            mapViewModelOut.primaryImageryTau = mapModelIn.primaryImageryTau;
        }catch (Exception exception){
            mapViewModelOut.primaryImageryTau = 0;
        }

        try{
            mapViewModelOut.primaryImageryType = mapModelIn.getPrimaryImageryIteratedType();
        }catch (Exception exception){
            mapViewModelOut.primaryImageryType = null;
        }

        // The label stays "Error" if the primary overlay, its imagery type or the label formatting
        // is missing or throws.
        String primaryImageryNameAndDateLabel = "Error";
        try{
            String title = mapModelIn.primaryImageryOverlay.imageryType.getDisplayTitleTwo();
            long timeStamp = mapModelIn.primaryImageryTimeStamp;
            primaryImageryNameAndDateLabel = PrimaryImageryOverlayUpdate.getPrimaryImageryOverlayLabelDisplayText(title, timeStamp);
        }catch (Exception exception){
            ;
        }
        mapViewModelOut.primaryImageryNameAndDateLabel = primaryImageryNameAndDateLabel;

        BoundedBitmap boundedBitmap = null;

        try{

            // The flag marks a cache miss, and only a bitmap downloaded after a null cache read is
            // written back. If the cache read itself throws, the flag stays false, so a downloaded
            // replacement is not cached.
            boolean shouldWriteToDiskFlag = false;

            try{
                Bitmap bitmap = CurrentMapModelDiskCacher.synclyMaterializePrimaryImageryBitmap();
                if(bitmap != null){
                    // Only the bitmap comes from the cache; it is wrapped together with the
                    // model's current primaryImageryOverlay.
                    boundedBitmap = new BoundedBitmap(bitmap,mapModelIn.primaryImageryOverlay);
                    shouldWriteToDiskFlag = false;
                }else{
                    shouldWriteToDiskFlag = true;
                }
            }catch (Exception exception){
                StringUtility.recordNewRelicError("MapViewModel Error",exception.toString(),"ModelToViewModelTransform","synchronouslyGenerateMapViewModel");
                boundedBitmap = null;
            }

            if(boundedBitmap == null){
                boundedBitmap = PrimaryImageryOverlayUpdate.getPrimaryImageryBoundedBitmap(mapModelIn);
            }

            if(boundedBitmap != null && shouldWriteToDiskFlag){
                ImageryCachingTransforms.writePrimaryOverlayBitmap(boundedBitmap);
            }

        }catch (Exception exception){
            // A failed download or cache write leaves the primary overlay null without failing the
            // whole view model.
            boundedBitmap = null;
        }

        mapViewModelOut.primaryImageryOverlay = boundedBitmap;

        HashMap<Integer,BoundedBitmap> secondaryImageryBoundedBitmaps = null;

        try{

            // When the model reports no secondary overlays, the map stays null and nothing is read
            // or downloaded.
            if(mapModelIn.hasSecondaryImageryOverlays()){

                boolean shouldWriteToDiskFlag = false;

                try{
                    SecondaryImageryOverlayMetaData metaData = CurrentMapModelDiskCacher.synclyMaterializeSecondaryImageryOverlayBitamps();
                    // Cached metadata is used only when isValid() accepts it. Absent or invalid
                    // metadata triggers a fresh download and, if that yields entries, a
                    // write-back.
                    if(metaData != null && metaData.isValid()){
                        secondaryImageryBoundedBitmaps = metaData.getViewModelState();
                    }else{
                        shouldWriteToDiskFlag = true;
                    }
                }catch (Exception exception){
                    secondaryImageryBoundedBitmaps = null;
                }

                if(secondaryImageryBoundedBitmaps == null){
                    try{
                        secondaryImageryBoundedBitmaps = SecondaryImageryOverlayUpdate.getSecondaryImageryOverlayAtZoomLevelBoundedBitmaps(mapModelIn);
                        if(shouldWriteToDiskFlag && secondaryImageryBoundedBitmaps != null && secondaryImageryBoundedBitmaps.size() > 0){
                            ImageryCachingTransforms.writeSecondaryOverlayBitmapsAndData(secondaryImageryBoundedBitmaps);
                        }
                    }catch (Exception exception){
                        secondaryImageryBoundedBitmaps = null;
                    }
                }

            }
            mapViewModelOut.secondaryImageryOverlaysZoomLevelMap = secondaryImageryBoundedBitmaps;

            // Zoom limits are rounded to whole levels, so 5.4 becomes 5 and 8.6 becomes 9. This is
            // the same rounding used to build the secondary overlay's zoom-level keys.
            mapViewModelOut.minimumZoomLevel = Math.round(mapModelIn.fishingRegionMinimumZoom);
            mapViewModelOut.maximumZoomLevel = Math.round(mapModelIn.fishingRegionMaximumZoom);



            ArrayList<PointOfInterestModel> pointOfInterestModels = null;

            try{
                pointOfInterestModels = getSecondaryOverlayPointsOfInterest(mapModelIn);
            }catch (Exception exception){
                pointOfInterestModels = null;
            }

            // A null or empty list is not assigned, so the view model keeps its own initial value
            // for this field.
            if(pointOfInterestModels != null && pointOfInterestModels.size() > 0){
                mapViewModelOut.pointOfInterestModels = pointOfInterestModels;
            }

            return mapViewModelOut;
        }catch (Exception exception){
            // An exception at this level, such as from a null model, is recorded and turns the
            // whole result into null, discarding the fields set above.
            StringUtility.recordNewRelicError("POI Error",exception.toString(),"ModelToViewModelTransform","synchronouslyGenerateMapViewModel");
            return null;
        }
    }



    /**
     * Fetches every point of interest from MapDataClient and keeps the valid buoys and spots that
     * lie inside the region's bounds. It returns null when the layer is disabled, when the
     * response is null, or when anything throws.
     */
    static ArrayList<PointOfInterestModel> getSecondaryOverlayPointsOfInterest(MapModel mapModelIn){
        ArrayList<PointOfInterestModel> pointOfInterestModels = null;

        try{
            boolean enabled = mapModelIn.secondaryImageryPointsOfInterestEnabled();

            if(enabled){
                LatLng northEast = new LatLng(mapModelIn.fishingRegionNorthLatitudeBound,mapModelIn.fishingRegionEastLongitudeBound);
                LatLng southWest = new LatLng(mapModelIn.fishingRegionSouthLatitudeBound,mapModelIn.fishingRegionWestLongitudeBound);
                // LatLngBounds takes the southwest corner first. For example, bounds N 30, S 25, E
                // -78, W -82 give a box from (25,-82) to (30,-78), and a buoy at (27,-80) is kept.
                LatLngBounds latLngBounds = new LatLngBounds(southWest,northEast);

                PointsOfInterestDataResponse pointsOfInterestDataResponse = MapDataClient.get().getAllPointsOfInterest();
                if(pointsOfInterestDataResponse != null){
                    pointOfInterestModels = new ArrayList<>(100);

                    for(Buoy thisBuoy : pointsOfInterestDataResponse.pointsofinterest.buoys){
                        if(thisBuoy.isValid() && latLngBounds.contains(new LatLng(thisBuoy.latitude,thisBuoy.longitude))){
                            // Buoys are tagged "buoy" and spots "expand". Because buoys are added
                            // first, all buoys precede all spots in the list.
                            PointOfInterestModel pointOfInterestModel = new PointOfInterestModel(thisBuoy.latitude,thisBuoy.longitude,"buoy",thisBuoy.title);
                            pointOfInterestModels.add(pointOfInterestModel);
                        }
                    }

                    for(Spot thisSpot : pointsOfInterestDataResponse.pointsofinterest.spots){
                        if(thisSpot.isValid() && latLngBounds.contains(new LatLng(thisSpot.latitude,thisSpot.longitude))){
                            PointOfInterestModel pointOfInterestModel = new PointOfInterestModel(thisSpot.latitude,thisSpot.longitude,"expand",thisSpot.title);
                            pointOfInterestModels.add(pointOfInterestModel);
                        }
                    }
                }
            }
        }catch (Exception exception){
            // A failure partway through, such as a null buoys or spots list, discards any points
            // already collected.
            pointOfInterestModels = null;
            StringUtility.recordNewRelicError("Secondary POI",exception.toString(),"ModelToViewModelTransform","getSecondaryOverlayPointsOfInterest");
        }

        return pointOfInterestModels;
    }


}
