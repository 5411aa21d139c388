/*
 * Replaces the JPL temperature in a header result with an AVHRR sea-surface reading for the task's
 * position. transform() picks the Americas or Oceania query from the task's type, reads the point
 * temperature and its unit label, and sets isValidTemperature from the -999 marker. When the label
 * names the other scale than the user's, it converts between Celsius and Fahrenheit, then stores
 * the rounded value. HeaderRequestTask.run() calls it after JplTransform.transform has filled the
 * result.
 */
package com.mivabex.android.basemap.network.header.transforms;

import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.network.MapDataClient;
import com.mivabex.android.basemap.network.header.HeaderRequestResult;
import com.mivabex.android.basemap.network.header.HeaderRequestTask;
import com.mivabex.android.basemap.network.pojo.header.avhrr.AvhrrAmericasReadOut;
import com.mivabex.android.basemap.network.pojo.header.avhrr.AvhrrOceaniaReadOut;
import com.mivabex.android.common.units.MathConstants;
import com.mivabex.android.common.units.TemperatureUnits;
import com.mivabex.android.common.units.UnitsConversion;

public class AvhrrTransform {

    public static void transform(HeaderRequestTask headerRequestTask, HeaderRequestResult requestResult,
                                 TemperatureUnits tempUnits) {
        // -999 is the no-data marker; it survives when the type is neither AVHRR type, the reply
        // is null, or the reply has no point data.
        float avhrrTemp = -999.0f;
        String avhrrUnits = null;
        if (headerRequestTask.forWhichType == IteratedImageryTypeEnum.SstAvhrrAmericas) {
            AvhrrAmericasReadOut requestedAvhrrDataAmericas =
                    MapDataClient.get().getAvhrrAmericasReadOutData(
                            headerRequestTask.targetUnits,
                            headerRequestTask.targetLatitude,
                            headerRequestTask.targetLongitude,
                            headerRequestTask.targetTau,
                            headerRequestTask.targetRegion,
                            headerRequestTask.targetAlias,
                            headerRequestTask.garriZaId);

            if (requestedAvhrrDataAmericas != null && requestedAvhrrDataAmericas.getAvhrrAmericasPointData() != null) {
                avhrrTemp = requestedAvhrrDataAmericas.getAvhrrAmericasPointData().getTemperature();
                avhrrUnits = requestedAvhrrDataAmericas.getAvhrrAmericasPointData().getUnits();
            }
        } else if (headerRequestTask.forWhichType == IteratedImageryTypeEnum.SstAvhrrOceania) {
            AvhrrOceaniaReadOut requestedAvhrrDataOceania =
                    MapDataClient.get().getAvhrrOceaniaReadOutData(
                            headerRequestTask.targetUnits,
                            headerRequestTask.targetLatitude,
                            headerRequestTask.targetLongitude,
                            headerRequestTask.targetTau,
                            headerRequestTask.targetRegion,
                            headerRequestTask.targetAlias,
                            headerRequestTask.garriZaId);
            if (requestedAvhrrDataOceania != null && requestedAvhrrDataOceania.getAvhrrOceaniaPointData() != null) {
                avhrrTemp = requestedAvhrrDataOceania.getAvhrrOceaniaPointData().getTemperature();
                avhrrUnits = requestedAvhrrDataOceania.getAvhrrOceaniaPointData().getUnits();
            }
        }

        // Computed from the raw reading, before any conversion, so a missing reading gives false
        // here whatever happens below.
        requestResult.isValidTemperature = Math.round(avhrrTemp) != -999;

        float cleanedUpTemperatureValue = avhrrTemp;
        // With no units label, including when there was no reply at all, this block is skipped and
        // displayTemperatureValue keeps the JPL value set earlier.
        if (avhrrUnits != null) {
            switch (tempUnits) {
                case Fahrenheit:
                    // A label containing the Celsius query string marks a Celsius reading, which
                    // is converted for a Fahrenheit user; any other label is taken as already
                    // Fahrenheit.
                    if (avhrrUnits.contains(TemperatureUnits.Celsius.getAsParamQuery())) {
                        cleanedUpTemperatureValue = UnitsConversion.Temperature.toFahrenheit(avhrrTemp);
                    } else {
                        cleanedUpTemperatureValue = avhrrTemp;
                    }
                    break;
                case Celsius:
                    // Mirror of the case above: only a label containing the Fahrenheit query
                    // string triggers conversion for a Celsius user.
                    if (avhrrUnits.contains(TemperatureUnits.Fahrenheit.getAsParamQuery())) {
                        cleanedUpTemperatureValue = UnitsConversion.Temperature.toCelsius(avhrrTemp);
                    } else {
                        cleanedUpTemperatureValue = avhrrTemp;
                    }
                    break;
            }

            // displayTemperatureSuffix is not touched, so the shown suffix is the one JplTransform
            // derived from the user's units.
            requestResult.displayTemperatureValue = MathConstants.DecimalPlaces
                    .aFloatToNearestTenths(cleanedUpTemperatureValue);
        }
    }
}
