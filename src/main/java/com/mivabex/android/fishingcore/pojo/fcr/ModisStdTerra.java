package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * Overlay bounds of the MODIS Terra true colour imagery.
 */
public class ModisStdTerra extends OverlayCoordinates {
}
