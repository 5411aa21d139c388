/*
 * Names the coarse primary imagery categories and resolves one from a case-insensitive name or
 * from a checkmark view id. The title constants are shared with IteratedImageryTypeEnum for the
 * SST tab titles.
 */
package com.mivabex.android.basemap.model;

import com.mivabex.android.R;

import java.util.HashMap;

public enum ImageryTypeEnum {

    Cloud, Satellite, Chlorophyll, TrueColor, UserAPI;

    public static final String SATELLITE_TYPE_TITLE_MODIS = "MODIS";
    public static final String SATELLITE_TYPE_TITLE_VIIRS = "VIIRS";
    public static final String SATELLITE_TYPE_TITLE_AVHRR = "AVHRR";

    //Lookup by lowercase name.
    private static HashMap<String, ImageryTypeEnum> nameMap = new HashMap<>();

    static {
        for (ImageryTypeEnum type : ImageryTypeEnum.values()) {
            nameMap.put(type.name().toLowerCase(), type);
        }
    }

    /**
     * Returns null for a null name or for one that matches no constant; "CLOUD" and "cloud" both
     * give Cloud.
     */
    public static ImageryTypeEnum get(final String name) {
        return (name != null) ? nameMap.get(name.toLowerCase()) : null;
    }

    /**
     * Only four view ids are mapped. UserAPI is never returned, and any other id gives null.
     */
    public static ImageryTypeEnum getEnum(final int checkbox) {
        ImageryTypeEnum overlayTypeEnum = null;

        if (checkbox == R.id.ivCloudfreeCheckmark) {
            overlayTypeEnum = Cloud;
        } else if (checkbox == R.id.ivSstCheckmark) {
            overlayTypeEnum = Satellite;
        } else if (checkbox == R.id.ivChlorophyllCheckmark) {
            overlayTypeEnum = Chlorophyll;
        } else if (checkbox == R.id.ivTrueColorCheckmark) {
            overlayTypeEnum = TrueColor;
        }

        return overlayTypeEnum;
    }
}
