/*
 * Overwrites a header result's temperature with a MODIS sea-surface reading fetched for the task's
 * position, tau, zoom, region and alias. It converts between Celsius and Fahrenheit when the
 * reply's unit label differs from the user's setting, then rounds the result.
 */
package com.mivabex.android.basemap.network.header.transforms;

import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.basemap.network.header.HeaderRequestResult;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;
import com.mivabex.android.basemap.network.pojo.header.modisSST.ModisSSTReadOut;
import com.mivabex.android.common.units.MathConstants;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.common.units.UnitsConversion;

public class ModisTransform {

    public static void transform(HeaderRequestTask headerRequestTask, HeaderRequestResult requestResult,
                                 TemperatureUnits tempUnits) {
        ModisSSTReadOut requestedModisSSTData =
                MapDataClient.get().getModisSSTReadOutData(
                        headerRequestTask.targetUnits,
                        headerRequestTask.targetLatitude,
                        headerRequestTask.targetLongitude,
                        headerRequestTask.targetTau,
                        headerRequestTask.targetZoom,
                        headerRequestTask.targetRegion,
                        headerRequestTask.targetAlias);

        // With no reply or no point data nothing changes: isValidTemperature keeps its prior
        // value, true by default, and the JPL temperature stays in place.
        if (requestedModisSSTData != null && requestedModisSSTData.getModisSSTPointData() != null) {
            float modisTemp = requestedModisSSTData.getModisSSTPointData().getTemperature();
            String modisUnits = requestedModisSSTData.getModisSSTPointData().getUnits();

            // Judged on the raw reading, so a value that rounds to -999 marks the temperature
            // invalid even though the block below may still write it.
            requestResult.isValidTemperature = Math.round(modisTemp) != -999;

            float cleanedUpTemperatureValue = modisTemp;
            if (modisUnits != null) {
                switch (tempUnits) {
                    case Fahrenheit:
                        // Only a label containing the Celsius query string triggers conversion for
                        // a Fahrenheit user; any other label is taken as Fahrenheit already.
                        if (modisUnits.contains(TemperatureUnits.Celsius.getAsParamQuery())) {
                            cleanedUpTemperatureValue = UnitsConversion.Temperature.toFahrenheit(modisTemp);
                        } else {
                            cleanedUpTemperatureValue = modisTemp;
                        }
                        break;
                    case Celsius:

                        // Mirror of the case above: only a label naming Fahrenheit is converted
                        // for a Celsius user.
                        if (modisUnits.contains(TemperatureUnits.Fahrenheit.getAsParamQuery())) {
                            cleanedUpTemperatureValue = UnitsConversion.Temperature.toCelsius(modisTemp);
                        } else {
                            cleanedUpTemperatureValue = modisTemp;
                        }
                        break;
                }

                // Reached only when a units label is present, and the suffix stays the one
                // JplTransform set.
                requestResult.displayTemperatureValue = MathConstants.DecimalPlaces
                        .aFloatToNearestTenths(cleanedUpTemperatureValue);
            }
        }
    }
}
