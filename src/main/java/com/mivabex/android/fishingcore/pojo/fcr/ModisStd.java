package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * MODIS true-colour imagery from the Aqua and Terra satellites.
 */
public class ModisStd {
    /**
     * Bounds per satellite; the matching modisSatType entry picks aqua or terra.
     */
    public Bounds overlayCoordinates;
    public ModisStdData data;

    public static class Bounds {
        public ModisStdAqua aqua;
        public ModisStdTerra terra;
    }
}
