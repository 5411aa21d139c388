package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * Overlay bounds of the MODIS Aqua true colour imagery.
 */
public class ModisStdAqua extends OverlayCoordinates {
}
