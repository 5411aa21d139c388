package com.mivabex.android.fishingcore.pojo.fcr;

import java.util.List;

/**
 * MODIS true-colour images: full and thumbnail URLs, their "MM/dd/yyyy HH:mm" time stamps and the
 * satellite of each ("aqua" or "terra"), index by index.
 */
public class ModisStdData {
    public List<String> sstFullImageList;
    public List<String> sstThumbImageList;
    public List<String> sstTimestampList;
    /**
     * Entry i, "aqua" or "terra", picks which bounds image i is drawn within.
     */
    public List<String> modisSatType;
}
