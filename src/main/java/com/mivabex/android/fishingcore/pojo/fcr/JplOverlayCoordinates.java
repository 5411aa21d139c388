package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * Overlay bounds of the cloud-free SST (JPL) imagery.
 */
public class JplOverlayCoordinates extends OverlayCoordinates {
}
