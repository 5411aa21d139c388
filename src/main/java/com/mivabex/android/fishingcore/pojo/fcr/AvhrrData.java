package com.mivabex.android.fishingcore.pojo.fcr;

import java.util.List;

/**
 * AVHRR images: full and thumbnail URLs with their "MM/dd/yyyy HH:mm" time stamps, index by index.
 */
public class AvhrrData {
    /**
     * Entry i of each list describes the same image.
     */
    public List<String> sstFullImageList;
    public List<String> sstThumbImageList;
    public List<String> sstTimestampList;
}
