package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * MODIS SST and chlorophyll imagery.
 */
public class ModisHdf {
    /**
     * These bounds hold for both the SST and the chlorophyll images in data.
     */
    public ModisHdfOverlayCoordinates overlayCoordinates;
    public ModisHdfData data;
}
