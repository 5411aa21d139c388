/*
 * Downloads the primary imagery bitmap for a MapModel and builds the label text shown with it.
 * ModelToViewModelTransform calls the label method on every build, and the bitmap method only when
 * the disk cache has no bitmap.
 */
package com.mivabex.android.basemap.service.transforms;

import android.graphics.Bitmap;

import com.mivabex.android.basemap.model.BoundedImagery;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.basemap.viewmodel.BoundedBitmap;
import com.mivabex.android.common.BitmapUtil;
import com.mivabex.android.common.SimpleBitmapDownloader;
import com.mivabex.android.common.units.TimeOperations;

class PrimaryImageryOverlayUpdate {

    static BoundedBitmap getPrimaryImageryBoundedBitmap(MapModel mapModel){
        BoundedImagery boundedImagery = mapModel.primaryImageryOverlay;

        Bitmap bitmap = null;
        // With two or more URLs, only the first two are used, combined with
        // BitmapUtil.overlayOnTopWithFullARGB. Otherwise the first URL alone is downloaded, and an
        // empty list throws.
        if(boundedImagery.imageUrls.size() > 1){
            Bitmap contours = SimpleBitmapDownloader.synchronouslyDownloadBitmap(boundedImagery.imageUrls.get(0),5);
            Bitmap imagery = SimpleBitmapDownloader.synchronouslyDownloadBitmap(boundedImagery.imageUrls.get(1),5);
            bitmap = BitmapUtil.overlayOnTopWithFullARGB(contours,imagery);
        }else{
            bitmap = SimpleBitmapDownloader.synchronouslyDownloadBitmap(boundedImagery.imageUrls.get(0),5);
        }

        double northBounds = boundedImagery.northBounds;
        double eastBounds = boundedImagery.eastBounds;
        double southBounds = boundedImagery.southBounds;
        double westBounds = boundedImagery.westBounds;

        BoundedBitmap boundedBitmap = new BoundedBitmap(bitmap,northBounds,eastBounds,southBounds,westBounds);
        return boundedBitmap;
    }


    static String getPrimaryImageryOverlayLabelDisplayText(String title, long timeStamp) {
        String timeStampDisplay = "";
        // A timestamp of -1 means no date: for title "SST" the result is "SST  -  " with an empty
        // date part. Any other value is formatted as M/d/yy in local time.
        if(timeStamp != -1){
            timeStampDisplay = TimeOperations.getLocalTimeFromEpochTime("M/d/yy",timeStamp,true);
        }
        String imageryDateTitleTwo = title + "  -  " + timeStampDisplay;
        return imageryDateTitleTwo;
    }
}
