/*
 * Writes overlay bitmaps to the disk cache through CurrentMapModelDiskCacher, so later view-model
 * builds can read them back instead of fetching them again. The primary overlay is stored as a
 * single bitmap. Secondary overlays are split into two parallel maps, one of bitmaps and one of
 * bounding boxes, keyed by the same integer; that integer is the zoom level when the maps come
 * from SecondaryImageryOverlayUpdate.
 */
package com.mivabex.android.basemap.service.transforms;

import android.graphics.Bitmap;

import com.mivabex.android.basemap.service.disk.CurrentMapModelDiskCacher;
import com.mivabex.android.basemap.service.disk.SecondaryImageryOverlayMetaData;
import com.mivabex.android.basemap.viewmodel.BoundedBitmap;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ImageryCachingTransforms {

    public static void writePrimaryOverlayBitmap(BoundedBitmap boundedBitmap){
        Bitmap bitmap = null;
        // A null boundedBitmap throws here and the exception is swallowed, leaving bitmap null so
        // nothing is written.
        try{
            bitmap = boundedBitmap.src;
        }catch (Exception exception){
            ;
        }

        if(bitmap != null){
            CurrentMapModelDiskCacher.synclyCachePrimaryImageryBitmap(bitmap);
        }
    }

    public static void writeSecondaryOverlayBitmapsAndData(HashMap<Integer,BoundedBitmap> boundedBitmaps){
        HashMap<Integer, Bitmap> bitmaps = null;
        HashMap<Integer, LatLngBounds> boundingBoxes = null;

        if(boundedBitmaps != null){
            bitmaps = new HashMap<>();
            boundingBoxes = new HashMap<>();

            Set<Integer> keys = boundedBitmaps.keySet();
            Iterator<Integer> iterator = keys.iterator();

            while(iterator.hasNext()){
                Integer iInteger = iterator.next();
                BoundedBitmap boundedBitmap = boundedBitmaps.get(iInteger);
                boundingBoxes.put(iInteger, boundedBitmap.getBoundingBox());
                bitmaps.put(iInteger, boundedBitmap.src);
            }

        }

        // Writing happens only when at least one entry exists, so a null or empty input map writes
        // nothing. The loop does one put into each map per key, so the two sizes always match.
        if(bitmaps != null && bitmaps.size() > 0 && boundingBoxes != null && boundingBoxes.size() > 0 && bitmaps.size() == boundingBoxes.size()){
            SecondaryImageryOverlayMetaData metaData = new SecondaryImageryOverlayMetaData(boundingBoxes, bitmaps);
            CurrentMapModelDiskCacher.synclyCacheSecondaryImageryOverlayBitamps(metaData);
        }
    }
}
