package com.mivabex.android.savedimagery;

/**
 * A pixel position on a saved map image.
 */
public class PointXY {
    /**
     * Image pixels, not screen pixels; y grows downward from the image's top edge.
     */
    public double x;
    public double y;

    public PointXY(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
