package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * AVHRR SST imagery of one area (Americas or Oceania).
 */
public class Avhrr {
    /**
     * Either field is null when the answer leaves it out.
     */
    public AvhrrOverlayCoordinates overlayCoordinates;
    public AvhrrData data;
}
