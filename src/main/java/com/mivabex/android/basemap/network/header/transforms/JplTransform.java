/*
 * Turns a JPL point reading into display values and copies them into a header result.
 * transformJplReadOut picks the temperature and depth in the user's units, rounds them, and
 * attaches the unit suffix only when a value exists. It writes these back into the same JplReadOut
 * it returns. transform then copies those display values, plus the task's type and position, into
 * the result and resets chloroConcentration to -999, giving the per-type transforms a common
 * baseline.
 */
package com.mivabex.android.basemap.network.header.transforms;

import com.mivabex.android.basemap.network.header.HeaderRequestResult;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;
import com.mivabex.android.basemap.network.pojo.header.jpl.Depth;
import com.mivabex.android.basemap.network.pojo.header.jpl.JplReadOut;
import com.mivabex.android.basemap.network.pojo.header.jpl.Sst;
import com.mivabex.android.common.units.DepthUnits;
import com.mivabex.android.common.units.MathConstants;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.common.units.UnitsConversion;

public class JplTransform {

    public static void transform(HeaderRequestTask headerRequestTask, HeaderRequestResult requestResult,
                                 JplReadOut cleanedUpJplReadOut) {
        // Reset to the no-data marker, so the concentration reads as missing unless
        // ChloroTransform later overwrites it.
        requestResult.chloroConcentration = -999.0f;
        requestResult.displayType = headerRequestTask.forWhichType;
        requestResult.forLatitude = headerRequestTask.targetLatitude;
        requestResult.forLongitude = headerRequestTask.targetLongitude;

        requestResult.displayDepthSuffix = cleanedUpJplReadOut.displayDepthSuffix;
        requestResult.displayDepthValue = cleanedUpJplReadOut.displayDepthValue;
        requestResult.displayTemperatureSuffix = cleanedUpJplReadOut.displayTemperatureSuffix;
        requestResult.displayTemperatureValue = cleanedUpJplReadOut.displayTemperatureValue;
    }

    /**
     * Clean up according to units of measure and round to the nearest tenths
     * Format for display for temperature and depth.
     */
    public static JplReadOut transformJplReadOut(JplReadOut jplReadOut, TemperatureUnits tempUnits,
                                                 DepthUnits depthUnits) {
        // A null input comes back as null unchanged; run() returns before calling this on null
        // data.
        if (jplReadOut != null) {
            Sst temperatureData = jplReadOut.getJplPointData().getSst();
            float temperature = -999.0f;
            String suffix = null;

            // Both scales are read directly from the reply rather than converted here; with no Sst
            // block the temperature stays -999.
            if (temperatureData != null) switch (tempUnits) {
                case Fahrenheit:
                    temperature = temperatureData.getFahrenheit();
                    break;
                case Celsius:
                    temperature = temperatureData.getCelsius();
                    break;
            }

            // A -999 value keeps a null suffix, so missing data stays distinguishable; a reading
            // of 21.47 instead gets the user's suffix and is rounded to 21.5.
            if (temperature != -999.0f) {
                suffix = tempUnits.getUnitSuffix();
                temperature = MathConstants.DecimalPlaces.aFloatToNearestTenths(temperature);
            }
            jplReadOut.setDisplayTemperatureValue(temperature, suffix);


            Depth depthData = jplReadOut.getJplPointData().getDepth();
            float depth = -999.0f;
            String depthSuffix = null;

            if (depthData != null) switch (depthUnits) {
                case Feet:
                    depth = depthData.getFeet();
                    break;
                case Meters:
                    depth = depthData.getMeters();
                    break;
                case Fathoms:
                    // The reply carries no fathoms, so they are derived from meters; the -999
                    // marker is not converted, so it is still recognised by the check below.
                    depth = depthData.getMeters();
                    if (depth != -999.0f) {
                        depth = MathConstants.DecimalPlaces
                                .aFloatToNearestTenths(UnitsConversion.Distance.metersToFathoms(depth));
                    }
                    break;
            }

            if (depth != -999.0f) {
                depthSuffix = depthUnits.getUnitSuffix();
                depth = MathConstants.DecimalPlaces.aFloatToNearestTenths(depth);
            }
            jplReadOut.setDisplayDepthValue(depth, depthSuffix);
        }
        return jplReadOut;
    }
}
