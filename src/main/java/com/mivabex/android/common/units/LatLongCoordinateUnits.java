/*
 * Lists latitude/longitude coordinate formats, each with a suffix and a display name. A static map
 * filled at class load links each lowercased constant name to its constant. get matches names
 * without regard to case and falls back to DegMinSec.
 */
package com.mivabex.android.common.units;

import java.util.HashMap;

/**
 * Container for latLong coordinate units
 *
 */
public enum LatLongCoordinateUnits {

    /**
     * All three constants share the suffix "°", so getUnitSuffix cannot tell them apart.
     */
    Decimal("°", "Decimal"),
    DegMinSec("°", "Deg Min Sec"),
    DegMinDec("°", "Deg Min Dec");

    private static HashMap<String, LatLongCoordinateUnits> nameMap = new HashMap<>();
    private final String unitSuffix;
    private final String displayName;

    static {
        LatLongCoordinateUnits [] values = LatLongCoordinateUnits.values();
        for (LatLongCoordinateUnits enumInstance : values) {
            String name = enumInstance.name().toLowerCase();
            // Keys have no spaces, for example "degmindec", because they come from constant names,
            // not display names.
            nameMap.put(name, enumInstance);
        }
    }

    public String getDisplayedName() {
        return displayName;
    }

    public String getUnitSuffix() {
        return unitSuffix;
    }

    private LatLongCoordinateUnits(String unitSuffix, String displayName) {
        this.unitSuffix = unitSuffix;
        this.displayName = displayName;
    }

    /**
     *
     * @param name
     * @return Decimal | DegMinSec | DegMinDec (DegMinSec if name is null or not found in map)
     */
    public static LatLongCoordinateUnits get(String name) {
        LatLongCoordinateUnits units = null;

        if (name != null)
            units = nameMap.get(name.toLowerCase());

        // get("Deg Min Dec") lowercases to "deg min dec", which is not a key, so it returns
        // DegMinSec rather than DegMinDec. get("DEGMINDEC") returns DegMinDec.
        return units == null ? DegMinSec : units;
    }
}
