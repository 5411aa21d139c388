/*
 * Mutable holder for one tapped point's header values: depth and temperature with their suffixes,
 * chlorophyll concentration, imagery type and position, plus a temperature-validity flag.
 */
package com.mivabex.android.basemap.network.header;

import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;

public class HeaderRequestResult {
    public static final String CHLOROPHYLL_CONCENTRATION_SUFFIX = "mg/m³";
    public static final String LITERAL_VALUE_NOT_AVAILABLE = "N/A";
    public float displayDepthValue;
    public float displayTemperatureValue;
    public String displayDepthSuffix, displayTemperatureSuffix;
    public IteratedImageryTypeEnum displayType;
    public double forLatitude, forLongitude;
    public float chloroConcentration;
    public boolean isValidTemperature = true;
}
