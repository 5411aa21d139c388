/*
 * Names wind data sources and parses provider strings into them.
 */
package com.solvenex.wavetrakapi.models

enum class WindProvider {
    DAVIS,
    NOAA,
    MADIS,
    BOM,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or any unlisted string gives UNKNOWN.
         */
        fun fromString(provider: String?): WindProvider = when (provider) {
            "NOAA" -> NOAA
            "MADIS" -> NOAA  // MADIS maps to NOAA
            "BOM" -> BOM
            else -> UNKNOWN
        }
    }
}
