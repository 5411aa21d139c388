package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * Overlay bounds of the MODIS SST and chlorophyll imagery.
 */
public class ModisHdfOverlayCoordinates extends OverlayCoordinates {
}
