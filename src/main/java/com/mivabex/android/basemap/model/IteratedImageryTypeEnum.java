/*
 * Lists each concrete imagery product, primary and secondary, with a display title, and sorts them
 * into groups through static predicates. The four group checks combine in isPrimaryImageryType,
 * and MapModel switches on these constants to derive its coarse ImageryTypeEnum. Lookup by name
 * ignores case, through a map filled once when the class loads.
 */
package com.mivabex.android.basemap.model;

import com.mivabex.android.common.units.TemperatureUnits;

import java.util.HashMap;

public enum IteratedImageryTypeEnum {

    CloudsFreeShaded("Cloud Free Shaded"),
    /**
     * The contoured titles are built at class load by appending the suffix that the temperature
     * unit supplies.
     */
    CloudsFreeShadedFahrenheitContours("Cloud Free Contoured ".concat(TemperatureUnits.Fahrenheit.getUnitSuffix())),
    CloudsFreeShadedCelsiusContours("Cloud Free Contoured ".concat(TemperatureUnits.Celsius.getUnitSuffix())),
    /**
     * Both AVHRR regions share one title, so the title alone cannot tell them apart.
     */
    SstAvhrrAmericas("AVHRR"),
    SstAvhrrOceania("AVHRR"),
    SstModis("MODIS"),
    SstViirs("VIIRS"),
    Chlorophyll("Chlorophyll"),
    TrueColorAqua("True Color"),
    TrueColorTerra("True Color"),

    //Secondary overlays have no display title.
    SeaSurfaceHeight(null),
    Currents(null),
    Bathymetry(null),
    PointsOfInterest(null);
    private final String displayTitleTwo;

    public String getDisplayTitleTwo() {
        return displayTitleTwo;
    }

    IteratedImageryTypeEnum(final String displayTitleTwo) {
        this.displayTitleTwo = displayTitleTwo;
    }

    //Lookup by lowercase name.
    private static HashMap<String, IteratedImageryTypeEnum> nameMap = new HashMap<>();

    static {
        for (IteratedImageryTypeEnum type : IteratedImageryTypeEnum.values()) {
            nameMap.put(type.name().toLowerCase(), type);
        }
    }

    /**
     * Returns null for null or unknown names. Matching ignores case because both the keys and the
     * query are lowercased.
     */
    public static IteratedImageryTypeEnum get(final String name) {
        return (name != null) ? nameMap.get(name.toLowerCase()) : null;
    }

    /**
     * Each group check compares by identity, so a null argument gives false rather than an
     * exception.
     */
    public static boolean isCloudFreeSST(IteratedImageryTypeEnum imageryTypeEnum) {
        return imageryTypeEnum == CloudsFreeShaded ||
                imageryTypeEnum == CloudsFreeShadedCelsiusContours ||
                imageryTypeEnum == CloudsFreeShadedFahrenheitContours;
    }

    public static boolean isLatestSST(IteratedImageryTypeEnum imageryTypeEnum) {
        return imageryTypeEnum == SstAvhrrAmericas ||
                imageryTypeEnum == SstAvhrrOceania ||
                imageryTypeEnum == SstModis ||
                imageryTypeEnum == SstViirs;
    }

    public static boolean isLatestChlorophyll(IteratedImageryTypeEnum imageryTypeEnum) {
        return imageryTypeEnum == Chlorophyll;
    }

    public static boolean isLatestTrueColor(IteratedImageryTypeEnum iteratedImageryTypeEnum) {
        return iteratedImageryTypeEnum == TrueColorAqua ||
                iteratedImageryTypeEnum == TrueColorTerra;
    }

    /**
     * True for the ten constants that have a display title. False for the four secondary ones and
     * for null.
     */
    public static boolean isPrimaryImageryType(IteratedImageryTypeEnum imageryTypeEnum) {
        return isCloudFreeSST(imageryTypeEnum) || isLatestChlorophyll(imageryTypeEnum) ||
                isLatestSST(imageryTypeEnum) || isLatestTrueColor(imageryTypeEnum);
    }

    @SuppressWarnings("unused")
    public static String getLatestSSTTabTitle(IteratedImageryTypeEnum imageryType) {
        // A null argument throws NullPointerException at the switch. Constants outside the SST
        // group reach default and give null.
        switch (imageryType) {
            case SstAvhrrAmericas:
            case SstAvhrrOceania:
                return ImageryTypeEnum.SATELLITE_TYPE_TITLE_AVHRR;
            case SstModis:
                return ImageryTypeEnum.SATELLITE_TYPE_TITLE_MODIS;
            case SstViirs:
                return ImageryTypeEnum.SATELLITE_TYPE_TITLE_VIIRS;
            default:
                return null;
        }
    }
}
