/*
 * Lists temperature units, each with a suffix, a display name and a query-parameter code. A static
 * map filled at class load links each lowercased constant name to its constant. get matches names
 * without regard to case and falls back to Fahrenheit.
 */
package com.mivabex.android.common.units;

import java.util.HashMap;

/**
 * Container for temp units.
 *
 */
public enum TemperatureUnits {
    Celsius("° C", "Celsius", "m"),
    Fahrenheit("° F", "Fahrenheit", "e");

    private static HashMap<String, TemperatureUnits> nameMap = new HashMap<>();
    private final String unitSuffix;
    private final String displayName;
    /**
     * The value getAsParamQuery returns: "m" for Celsius, "e" for Fahrenheit.
     */
    private final String paramQuery;

    static {
        TemperatureUnits [] values = TemperatureUnits.values();
        for (TemperatureUnits enumInstance : values) {
            String name = enumInstance.name().toLowerCase();
            // Keys are "celsius" and "fahrenheit"; suffixes and codes such as "m" are not keys.
            nameMap.put(name, enumInstance);
        }
    }

    /**
     * Query parameter value for this unit type
     *
     * @return
     */
    public String getAsParamQuery() { return paramQuery; }

    public String getDisplayedName() {
        return displayName;
    }

    public String getUnitSuffix() {
        return unitSuffix;
    }

    private TemperatureUnits(String unitSuffix, String displayName, String paramQuery) {
        this.unitSuffix = unitSuffix;
        this.displayName = displayName;
        this.paramQuery = paramQuery;
    }

    /**
     *
     * @param name
     * @return Celsius | Fahrenheit (Fahrenheit if name is null or not found in map)
     */
    public static TemperatureUnits get(String name) {
        TemperatureUnits units = null;

        if (name != null)
            units = nameMap.get(name.toLowerCase());

        // get("CELSIUS") returns Celsius, while get("C"), get("m") or get(null) returns
        // Fahrenheit.
        return units == null ? Fahrenheit : units;
    }
}
