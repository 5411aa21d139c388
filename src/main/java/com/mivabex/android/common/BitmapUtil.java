/*
 * Combines two bitmaps into a new ARGB_8888 bitmap whose width is the larger of the two widths and
 * whose height is the larger of the two heights. The smaller image in each axis is centred, and
 * the top image is drawn over the bottom one.
 */
package com.mivabex.android.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapUtil {

    public final static String TAG = "BitmapUtil";

    /**
     * Draws topImageSrc over bottomImageSrc, each centered, into a new ARGB_8888 bitmap.
     *
     * @param bottomImageSrc image drawn first
     * @param topImageSrc image drawn on top
     * @return the combined bitmap, or null on failure
     */
    public static Bitmap overlayOnTopWithFullARGB(Bitmap bottomImageSrc, Bitmap topImageSrc) {
        try {
            int bottomWidth = bottomImageSrc.getWidth();
            int bottomHeight = bottomImageSrc.getHeight();
            int topWidth = topImageSrc.getWidth();
            int topHeight = topImageSrc.getHeight();
            // With a 100x40 bottom and a 60x80 top, the canvas is 100x80.
            int combinedWidth = bottomWidth > topWidth ? bottomWidth : topWidth;
            int combinedHeight = bottomHeight > topHeight ? bottomHeight : topHeight;
            Bitmap result = Bitmap.createBitmap(combinedWidth, combinedHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            float leftTopDeltaX, leftTopDeltaY, bottomImageLeftCoordinate, bottomImageTopCoordinate, topImageLeftCoordinate, topImageTopCoordinate;
            leftTopDeltaX = 0.0f;
            leftTopDeltaY = 0.0f;
            topImageLeftCoordinate = 0.0f;
            topImageTopCoordinate = 0.0f;
            bottomImageLeftCoordinate = 0.0f;
            bottomImageTopCoordinate = 0.0f;
            // For those sizes the width difference is 40, so the top image starts at x 20 and the
            // bottom at x 0; in height the top is taller by 40, so the bottom starts at y 20. When
            // sizes are equal both offsets stay 0.
            if (bottomWidth > topWidth) {
                leftTopDeltaX = bottomWidth - topWidth;
                topImageLeftCoordinate = leftTopDeltaX / 2.0f;
            } else if (topWidth > bottomWidth) {
                leftTopDeltaX = topWidth - bottomWidth;
                bottomImageLeftCoordinate = leftTopDeltaX / 2.0f;
            }
            if (bottomHeight > topHeight) {
                leftTopDeltaY = bottomHeight - topHeight;
                topImageTopCoordinate = leftTopDeltaY / 2.0f;
            } else if (topHeight > bottomHeight) {
                leftTopDeltaY = topHeight - bottomHeight;
                bottomImageTopCoordinate = leftTopDeltaY / 2.0f;
            }
            // The bottom is drawn first so the top covers it where they overlap; a null Paint
            // draws with default settings.
            canvas.drawBitmap(bottomImageSrc, bottomImageLeftCoordinate, bottomImageTopCoordinate, null);
            canvas.drawBitmap(topImageSrc, topImageLeftCoordinate, topImageTopCoordinate, null);
            return result;
        } catch (Exception e) {
        }
        // Reached after any caught Exception, such as a null argument; Errors like
        // OutOfMemoryError are not Exceptions and still propagate.
        return null;
    }
}
