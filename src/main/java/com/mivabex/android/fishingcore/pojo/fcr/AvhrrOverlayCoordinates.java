package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * Overlay bounds of the AVHRR SST imagery.
 */
public class AvhrrOverlayCoordinates extends OverlayCoordinates {
}
