package com.mivabex.android.fishingcore.pojo.fcr;

import java.util.List;

/**
 * Cloud-free SST (JPL): shaded image and its contour layers in Fahrenheit and Celsius, newest
 * first.
 */
public class Jpl {
    public JplOverlayCoordinates overlayCoordinates;
    public Data data;

    public static class Data {
        /**
         * The lists line up by index with sstTimestampList. F and C hold the same contour layer in
         * each scale.
         */
        public List<String> sstShadedFileList;
        public List<String> sstContouredFileListF;
        public List<String> sstContouredFileListC;
        public List<String> sstTimestampList;
    }
}
