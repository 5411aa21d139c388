/*
 * Holds the unit chosen for each displayed measurement, with imperial defaults, and can be
 * serialized with kotlinx.serialization. The companion factory builds a fresh instance from the
 * device locale's country code, so callers get regional defaults without setting each field.
 * Pressure is always MB and swell period always SEC in every branch.
 */
package com.solvenex.wavetrakservices.core.models.unit

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import java.util.Locale

@Serializable
data class UnitCollection(
    @JsonNames("waveHeight")
    var surfHeight: Unit = Unit.FEET,
    var swellHeight: Unit = Unit.FEET,
    var temperature: Unit = Unit.FAHRENHEIT,
    var windSpeed: Unit = Unit.MPH,
    var tideHeight: Unit = Unit.FEET,
    var pressure: Unit = Unit.MB,
    var swellPeriod: Unit = Unit.SEC,
    val waves: Waves = Waves()
) {
    companion object {
        /**
         * Reads Locale.getDefault() on each call, so a locale change is reflected in the next
         * instance returned.
         */
        fun getSystemUnits(): UnitCollection {
            return when (Locale.getDefault()
                .country) {
                //US, MM & LR are imperial, GB is mixed, rest is metric.
                "US", "LR", "MM" -> {
                    // Matches the constructor defaults field for field, except waves is built with
                    // an explicit FEET argument instead of Waves().
                    UnitCollection(
                        surfHeight = Unit.FEET,
                        swellHeight = Unit.FEET,
                        temperature = Unit.FAHRENHEIT,
                        windSpeed = Unit.MPH,
                        tideHeight = Unit.FEET,
                        pressure = Unit.MB,
                        swellPeriod = Unit.SEC,
                        waves = Waves(Unit.FEET)
                    )
                }

                "GB" -> {
                    // Feet for surf, swell and waves and mph for wind, but Celsius and meters for
                    // tide height.
                    UnitCollection(
                        surfHeight = Unit.FEET,
                        swellHeight = Unit.FEET,
                        temperature = Unit.CELSIUS,
                        windSpeed = Unit.MPH,
                        tideHeight = Unit.METERS,
                        pressure = Unit.MB,
                        swellPeriod = Unit.SEC,
                        waves = Waves(Unit.FEET)
                    )
                }

                else -> {
                    // Reached by every country code not matched above, switching heights to meters
                    // and wind to KPH.
                    UnitCollection(
                        surfHeight = Unit.METERS,
                        swellHeight = Unit.METERS,
                        temperature = Unit.CELSIUS,
                        windSpeed = Unit.KPH,
                        tideHeight = Unit.METERS,
                        pressure = Unit.MB,
                        swellPeriod = Unit.SEC,
                        waves = Waves(Unit.METERS)
                    )
                }
            }
        }
    }
}
