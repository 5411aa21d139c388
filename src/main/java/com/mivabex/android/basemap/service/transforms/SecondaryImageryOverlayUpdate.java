/*
 * Builds one composite bitmap of the enabled secondary overlays (sea surface height, currents,
 * bathymetry) for every whole zoom level from the model's rounded minimum to its rounded maximum,
 * keyed by zoom level. Each level's bounds come from MappingImageryHelper around the model's
 * current position. Each enabled overlay's URL for that level comes from MapDataClient, and the
 * downloads are stacked in a fixed order. An exception is recorded through StringUtility and
 * yields null, and with no overlay enabled the result is null without any record.
 */
package com.mivabex.android.basemap.service.transforms;

import android.graphics.Bitmap;

import com.mivabex.android.basemap.MappingImageryHelper;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.model.OverlayTypeEnum;
import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.basemap.viewmodel.BoundedBitmap;
import com.mivabex.android.common.BitmapUtil;
import com.mivabex.android.common.SimpleBitmapDownloader;
import com.mivabex.android.singletons.StringUtility;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;

class SecondaryImageryOverlayUpdate {


    static HashMap<Integer,BoundedBitmap> getSecondaryImageryOverlayAtZoomLevelBoundedBitmaps(MapModel mapModelIn){
        HashMap<Integer,BoundedBitmap> secondaryImageryBoundedBitmaps = null;

        try{
            ArrayList<OverlayTypeEnum> overlayTypeEnums = new ArrayList<>(3);
            if(mapModelIn.secondaryImagerySeaSurfaceHeightEnabled()){
                overlayTypeEnums.add(OverlayTypeEnum.SeaSurfaceHeight);
            }
            if(mapModelIn.secondaryImageryCurrentsEnabled()){
                overlayTypeEnums.add(OverlayTypeEnum.Currents);
            }
            if(mapModelIn.secondaryImageryBathymetryEnabled()){
                overlayTypeEnums.add(OverlayTypeEnum.Bathymetry);
            }

            if(overlayTypeEnums.size() > 0){

                int minZoomLevel = Math.round(mapModelIn.fishingRegionMinimumZoom);
                int maxZoomLevel = Math.round(mapModelIn.fishingRegionMaximumZoom);

                // The range is inclusive: min 5.4 and max 8.6 round to 5 and 9, giving 9 - 5 + 1 =
                // 5 levels. If max rounds more than one level below min, the size is negative, the
                // array allocation throws, and the result is null.
                int zoomLevelArraySize = maxZoomLevel - minZoomLevel + 1;

                // Every zoom level uses the same current position as its center.
                double currentLat = mapModelIn.getCurrentLat();
                double currentLon = mapModelIn.getCurrentLon();

                LatLngBounds[] zoomLevelBounds = new LatLngBounds[zoomLevelArraySize];
                Bitmap[] zoomLevelBitamps = new Bitmap[zoomLevelArraySize];

                ///Populate the LatLngBounds array
                for(int itr = 0; itr < zoomLevelArraySize; itr++){
                    int zoomLevel = minZoomLevel + itr;
                    LatLngBounds latLngBounds = MappingImageryHelper.getSecondaryImageryZoomLevel(currentLat,currentLon,zoomLevel);
                    zoomLevelBounds[itr] = latLngBounds;
                }

                ///Populate the bitmap array
                ArrayList<Bitmap> thisBitmapArray = new ArrayList<>(zoomLevelArraySize);
                for(int itr = 0; itr < zoomLevelArraySize; itr++){

                    // The list is reused across levels, so it must be cleared before collecting
                    // this level's downloads.
                    thisBitmapArray.clear();

                    int zoomLevel = minZoomLevel + itr;

                    // Downloads that return null are skipped, so the list holds zero to three
                    // bitmaps in the order sea surface height, currents, bathymetry.
                    if(mapModelIn.secondaryImagerySeaSurfaceHeightEnabled()){
                        Bitmap bitmap = SimpleBitmapDownloader.synchronouslyDownloadBitmap(MapDataClient.get().getSeaSurfaceHeightOverlayUrlData(zoomLevel,currentLat,currentLon).getUrl(),5);
                        if(bitmap != null){
                            thisBitmapArray.add(bitmap);
                        }
                    }
                    if(mapModelIn.secondaryImageryCurrentsEnabled()){
                        Bitmap bitmap = SimpleBitmapDownloader.synchronouslyDownloadBitmap(MapDataClient.get().getCurrentsOverlayUrlData(zoomLevel,currentLat,currentLon).getUrl(),5);
                        if(bitmap != null){
                            thisBitmapArray.add(bitmap);
                        }
                    }
                    if(mapModelIn.secondaryImageryBathymetryEnabled()){
                        Bitmap bitmap = SimpleBitmapDownloader.synchronouslyDownloadBitmap(MapDataClient.get().getBathymetryOverlayUrlData(zoomLevel,currentLat,currentLon).getUrl(),5);
                        if(bitmap != null){
                            thisBitmapArray.add(bitmap);
                        }
                    }

                    ///Create composite bitmap
                    Bitmap bitmap = null;
                    // Two layers are combined directly, and three are combined pairwise: the first
                    // two, then that result with the third. With zero bitmaps the level's slot
                    // stays null.
                    if(thisBitmapArray.size() == 1){
                        bitmap = thisBitmapArray.get(0);
                    }else if (thisBitmapArray.size() == 2){
                        bitmap = BitmapUtil.overlayOnTopWithFullARGB(thisBitmapArray.get(0),thisBitmapArray.get(1));
                    }else if (thisBitmapArray.size() == 3){
                        Bitmap bb1 = BitmapUtil.overlayOnTopWithFullARGB(thisBitmapArray.get(0),thisBitmapArray.get(1));
                        bitmap = BitmapUtil.overlayOnTopWithFullARGB(bb1,thisBitmapArray.get(2));
                    }

                    ///Insert bitmap
                    if(bitmap != null){
                        zoomLevelBitamps[itr] = bitmap;
                    }

                }

                secondaryImageryBoundedBitmaps = new HashMap<>(zoomLevelBitamps.length);

                for(int itr = 0; itr < zoomLevelArraySize; itr++){
                    LatLngBounds bounds = zoomLevelBounds[itr];
                    Bitmap bitmap = zoomLevelBitamps[itr];
                    BoundedBitmap boundedBitmap = new BoundedBitmap(bitmap,bounds);
                    // The key is minZoomLevel itself, advanced on each pass, so slot itr lands
                    // under the original minimum plus itr; for example slot 0 goes under 5 and
                    // slot 4 under 9. Levels with no bitmap are still put into the map, with a
                    // null bitmap.
                    secondaryImageryBoundedBitmaps.put(minZoomLevel,boundedBitmap);
                    minZoomLevel++;
                }

            }
        }catch (Exception exception){
            StringUtility.recordNewRelicError("ZoomLevelBounds Error",exception.toString(),"SecondaryImageryOverlayUpdate","getSecondaryImageryOverlayAtZoomLevelBoundedBitmaps");
            secondaryImageryBoundedBitmaps = null;
        }

        return secondaryImageryBoundedBitmaps;
    }
}
