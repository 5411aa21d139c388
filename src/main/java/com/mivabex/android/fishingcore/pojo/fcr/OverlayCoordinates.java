package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * The bounds, in degrees, of an imagery source's overlay.
 */
public class OverlayCoordinates {
    /**
     * All four are 0 when the answer omits them.
     */
    public double northBounds;
    public double southBounds;
    public double eastBounds;
    public double westBounds;
}
