package com.mivabex.android.fishingcore.pojo.fcr;

/**
 * The imagery sources of a fishing region.
 */
public class Imagery {
    /**
     * Each source is null when the answer leaves it out.
     */
    public Jpl jpl;
    public Avhrr avhrrAmericas;
    public Avhrr avhrrOceania;
    public ModisHdf modisHdf;
    public ModisStd modisStd;
}
