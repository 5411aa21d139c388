package com.mivabex.android.fishingcore.pojo.fcr;

import java.util.List;

/**
 * MODIS SST and chlorophyll images: full and thumbnail URLs with their "MM/dd/yyyy HH:mm" time
 * stamps, index by index.
 */
public class ModisHdfData {
    /**
     * The sst lists index together and the chl lists index together; an index in one set says
     * nothing of the other.
     */
    public List<String> sstFullImageList;
    public List<String> sstThumbImageList;
    public List<String> sstTimestampList;
    public List<String> chlFullImageList;
    public List<String> chlThumbImageList;
    public List<String> chlTimestampList;
}
