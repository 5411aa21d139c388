/*
 * Builds the imagery sets that a chooser grid shows and hands them to ChooserTaskCallbacks on the
 * calling thread. Both public entry points go through getSets. getSets takes the premium path when
 * the requested count is zero or less, and the non-premium path otherwise. The premium path
 * reports every preview model from ImageryParser.Chooser unchanged. The non-premium path keeps
 * only models at least two days old and calls SimpleBitmapDownloader.synchronouslyDownloadBitmap
 * in a loop, so it returns only after every download attempt has finished.
 */
package com.mivabex.android.fishingcore.service;

import android.graphics.Bitmap;

import com.mivabex.android.basemap.model.ImageryTypeEnum;
import com.mivabex.android.common.SimpleBitmapDownloader;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.service.callbacks.ChooserTaskCallbacks;
import com.mivabex.android.fishingcore.transform.ImageryParser;
import com.mivabex.android.toolbox.view.chooser.ImageryGridElementViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class PrimaryImagerySetChooserGenerationCalls {

    private PrimaryImagerySetChooserGenerationCalls() {

    }

    /**
     * Passes a count of zero, so getSets takes the premium branch and reports through
     * onPremiumSetReady without downloading anything.
     */
    public static void getPremiumPrimaryImageryPreviewSet(FishingCoreRegion fcr,
                                                          ImageryTypeEnum imageryType,
                                                          String overlayType,
                                                          ChooserTaskCallbacks callbacks) {
        getNonPremiumPrimaryImagerySet(fcr,
                imageryType,
                overlayType,
                0,
                callbacks);
    }

    /**
     * Any count above zero selects the non-premium branch; zero or a negative count falls through
     * to the premium branch.
     */
    public static void getNonPremiumPrimaryImagerySet(FishingCoreRegion fcr,
                                                      ImageryTypeEnum imageryType,
                                                      String overlayType,
                                                      int numNonPremiumImages,
                                                      ChooserTaskCallbacks callbacks) {
        getSets(fcr,
                imageryType,
                overlayType,
                numNonPremiumImages,
                callbacks);
    }

    /**
     * Both branches turn a null model list into an empty one before calling back, so the model
     * list handed to either callback is never null. The bitmap array and the list of paired models
     * can still be null. With null callbacks the work still runs and its result is dropped.
     */
    private static void getSets(FishingCoreRegion fcr,
                                ImageryTypeEnum imageryType,
                                String overlayType,
                                int numNonPremiumImages,
                                ChooserTaskCallbacks callbacks) {

        if (numNonPremiumImages > 0) {

            Object[] dataSet = getNonPremiumPrimaryImageryPreviewSet(fcr,
                  imageryType,
                  overlayType,
                  numNonPremiumImages);

            ArrayList<ImageryGridElementViewModel> nonPremiumImageryModels;
            Bitmap[] nonPremiumBitmaps;
            ArrayList<ImageryGridElementViewModel> nonPremiumModelsWithImages;

            if (dataSet == null) {
                nonPremiumImageryModels = new ArrayList<>(0);
                nonPremiumModelsWithImages = new ArrayList<>(0);
                nonPremiumBitmaps = null;
            } else {

                if (dataSet[0] == null) {
                    dataSet[0] = new ArrayList<>(0);
                }

                // The indexes follow the helper's layout: 0 is the model list to show, 1 the
                // bitmaps sized to the requested count, and 2 the models paired one-to-one with
                // those bitmaps.
                nonPremiumImageryModels = (ArrayList<ImageryGridElementViewModel>) dataSet[0];
                nonPremiumBitmaps = (Bitmap[]) dataSet[1];
                nonPremiumModelsWithImages = (ArrayList<ImageryGridElementViewModel>) dataSet[2];
            }

            if (callbacks != null) {
                callbacks.onNonPremiumSetReady(nonPremiumImageryModels,
                        nonPremiumBitmaps,
                        nonPremiumModelsWithImages);
            }

        } else {

            // Premium branch: the full preview set, with no age filter and no downloads.
            ArrayList<ImageryGridElementViewModel> allImageryModels =
                    ImageryParser.Chooser.getPrimaryImageryPreviewSet(fcr, imageryType, overlayType);

            if (allImageryModels == null) {
                allImageryModels = new ArrayList<>(0);
            }

            if (callbacks != null) {
                callbacks.onPremiumSetReady(allImageryModels);
            }
        }
    }

    /**
     * @return Object[] containing 3 items:
     *          0) ArrayList of ImageryGridElementViewModel models to use
     *          1) Array of Bitmaps for storing the images
     *          2) ArrayList of images with paths which were downloaded
     */
    private static Object[] getNonPremiumPrimaryImageryPreviewSet(FishingCoreRegion fcr,
                                                                     ImageryTypeEnum imageryType,
                                                                     String overlayType,
                                                                     int numNonPremiumImages) {

        int numToDownload = numNonPremiumImages;

        ArrayList<ImageryGridElementViewModel> allImageryModels =
                ImageryParser.Chooser.getPrimaryImageryPreviewSet(fcr, imageryType, overlayType);

        int numImages = allImageryModels.size();

        if (numImages > 0) {

            /**
             * Keep only imagery that is at least two days old
             */

            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            // The cutoff is now minus two calendar days in the device time zone, truncated to
            // whole seconds because epochTimeStamp is compared as seconds. A model stamped 172,800
            // seconds before now passes and one stamped 172,799 seconds before does not, except
            // across a daylight-saving change, where two calendar days span 47 or 49 hours.
            calendar.add(Calendar.DAY_OF_MONTH, -2);
            long epochMillisTwoDaysAgo = calendar.getTimeInMillis();
            long epochSecondsTwoDaysAgo = epochMillisTwoDaysAgo / 1000;

            ArrayList<ImageryGridElementViewModel> newSet = new ArrayList<>(numImages);
            for (int i = 0; i < numImages; i++) {
                ImageryGridElementViewModel model = allImageryModels.get(i);
                // Using <= keeps a model stamped exactly at the cutoff. The parser's order is
                // kept, so newSet[0] is the first old-enough model it listed, and that model gets
                // the full-size download.
                if (model.epochTimeStamp <= epochSecondsTwoDaysAgo) {
                    newSet.add(model);
                }
            }

            // The bitmaps and models are those of newSet, the set shown; with none old enough
            // there is nothing to download.
            if (newSet.isEmpty()) {
                return new Object[]{newSet, null, null};
            }
            // From here numImages counts only the filtered models, and that count decides whether
            // the slots after the first download or copy.
            numImages = newSet.size();

            // Both outputs are sized to the requested count, not to newSet. The loop fills one
            // bitmap and adds one model per pass, so each ends with exactly numNonPremiumImages
            // entries.
            Bitmap[] downloadedBitmaps = new Bitmap[numNonPremiumImages];
            ArrayList<ImageryGridElementViewModel> modelsWithImages = new ArrayList<>(numNonPremiumImages);

            for (int i = 0; i < numToDownload; i++) {

                // With fewer images than requested, every slot after the first reuses the previous
                // bitmap and model. For example, 2 images and 4 requested give models 0, 0, 0, 0.
                if (i > 0) {
                    if (numImages < numToDownload) {
                        downloadedBitmaps[i] = downloadedBitmaps[i - 1];
                        modelsWithImages.add(modelsWithImages.get(i - 1));
                    } else {

                        // When there are enough models, slot i fetches model i's thumbPath with
                        // argument 3, while slot 0 uses imagePath with argument 10. If a thumbnail
                        // fails, the slot reuses the previous bitmap but is still paired with
                        // model i. For example, with 5 models and 4 requested, a failure at slot 2
                        // gives bitmap 1 beside model 2.
                        Bitmap downloadedBitmap = SimpleBitmapDownloader.synchronouslyDownloadBitmap(newSet.get(i).thumbPath, 3);

                        if (downloadedBitmap == null) {
                            downloadedBitmap = downloadedBitmaps[i-1];
                        }

                        downloadedBitmaps[i] = downloadedBitmap;
                        modelsWithImages.add(newSet.get(i));
                    }
                } else {

                    // Slot 0 always downloads the full-size imagePath of the first filtered model,
                    // whatever the counts are.
                    Bitmap downloadedBitmap = SimpleBitmapDownloader.synchronouslyDownloadBitmap(newSet.get(i).imagePath, 10);

                    if (downloadedBitmap == null) {
                        // A failed first download becomes a 1x1 RGB_565 placeholder. So slot 0 is
                        // never null, and later slots, which copy the previous slot or fall back
                        // to it, are never null either.
                        downloadedBitmap = Bitmap.createBitmap(1,1, Bitmap.Config.RGB_565);
                    }

                    downloadedBitmaps[i] = downloadedBitmap;
                    modelsWithImages.add(newSet.get(i));
                }
            }

            // Returns newSet rather than allImageryModels, so models younger than two days never
            // reach onNonPremiumSetReady.
            return new Object[]{newSet, downloadedBitmaps, modelsWithImages};

        } else {
            // With no models at all, the empty list goes back with null bitmaps and null paired
            // models, and getSets passes them on as they are.
            return new Object[]{allImageryModels, null, null};
        }
    }

}
