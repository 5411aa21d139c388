/*
 * Bundles the unit labels for temperature, wind, tide, swell and surf, and picks a set for a user.
 * Settings without units fall back to a set chosen from the device locale's country. The
 * temperature label alone decides the generic and distance types.
 */
package com.telvavel.android.Models.UserModel

import java.util.Locale

class Unit(
    val temperature: String,
    val windSpeed: String,
    val tideHeight: String,
    val swellHeight: String,
    val surfHeight: String
) {
    companion object {
        /**
         * Yields "e" only when the temperature label is "F" in any case; "C" or a null label gives
         * "m".
         */
        fun getGenericType(account: UserSettings?): String {
            return if (getUnit(account).equals("F", ignoreCase = true)) "e" else "m"
        }

        fun getDistanceType(account: UserSettings): String {
            return if (getUnit(account).equals("F", ignoreCase = true)) "miles" else "kilometers"
        }

        private fun getUnit(account: UserSettings?): String? {
            return if (account == null || account.units == null) systemUnits.temperature else account.units.temperature
        }

        // Countries that use english units; everything else gets metric
        @Suppress("ReturnCount")
        val systemUnits: Unit
            get() {
                val country: String = Locale.getDefault().getCountry()
                when (country) {
                    "US", "LR", "MM", "UK" -> return englishUnits()
                    else -> return metricUnits()
                }
            }

        fun englishUnits(): Unit {
            return Unit("F", "KTS", "FT", "FT", "FT")
        }

        fun metricUnits(): Unit {
            return Unit("C", "KPH", "M", "M", "M")
        }
    }
}
