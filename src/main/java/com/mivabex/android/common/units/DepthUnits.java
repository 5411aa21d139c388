/*
 * Lists depth units, each with a suffix and a display name. A static map filled once at class load
 * links each lowercased constant name to its constant. get looks up a name without regard to case
 * and falls back to Feet.
 */
package com.mivabex.android.common.units;

import java.util.HashMap;

/**
 * Container for depth units
 *
 */
public enum DepthUnits {
    Feet(" ft", "Feet"),
    Meters(" m", "Meters"),
    Fathoms(" fath", "Fathoms");

    /**
     * Keys are lowercased constant names only, so "meters" matches, but the suffix " m" does not.
     */
    private static HashMap<String, DepthUnits> nameMap = new HashMap<>();
    private final String unitSuffix;
    private final String displayName;

    static {
        DepthUnits [] values = DepthUnits.values();
        for (DepthUnits enumInstance : values) {
            String name = enumInstance.name().toLowerCase();
            nameMap.put(name, enumInstance);
        }
    }

    public String getDisplayedName() {
        return displayName;
    }

    public String getUnitSuffix() {
        return unitSuffix;
    }

    private DepthUnits(String unitSuffix, String displayName) {
        this.unitSuffix = unitSuffix;
        this.displayName = displayName;
    }

    /**
     *
     * @param name
     * @return Feet | Meters | Fathoms (Feet if name is null or not found in map)
     */
    public static DepthUnits get(String name) {
        DepthUnits units = null;

        if (name != null)
            units = nameMap.get(name.toLowerCase());

        // get("METERS") returns Meters, while get("m") or get(null) returns Feet.
        return units == null ? Feet : units;
    }
}
