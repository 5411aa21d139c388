/*
 * Stand-in for the Google Maps SDK (play-services-maps), which cannot initialise under Robolectric:
 * an image for a marker or ground overlay, given as a Bitmap, a drawable resource or a hue (a
 * plain round pin of that colour). toBitmap gives the image the stand-in map draws.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {

    private Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The image to draw; made once from the resource or the hue. Null without a context to load a resource. */
    public Bitmap toBitmap(Context context) {
        if (bitmap != null || context == null) return bitmap;
        float density = context.getResources().getDisplayMetrics().density;
        if (resourceId != 0) {
            Drawable drawable = context.getResources().getDrawable(resourceId, context.getTheme());
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.round(24 * density);
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.round(24 * density);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        } else {
            // A hue gives a circle 16 dp wide (32 px at density 2), not the SDK's pin-shaped
            // marker.
            int size = Math.round(16 * density);
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
            new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        }
        return bitmap;
    }
}
