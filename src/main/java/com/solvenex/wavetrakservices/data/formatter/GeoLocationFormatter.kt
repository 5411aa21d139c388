/*
 * Builds region targeting codes for a GeoLocation. The country code is taken as-is from its
 * country, while the subdivision comes from reverse-geocoding the coordinates with the platform
 * Geocoder in the device locale. The first address supplies adminArea, which stateMap turns into a
 * two-letter US state or Canadian province code when the name matches; otherwise the name passes
 * through unchanged. A missing address or region ends up as an empty subdivision code rather than
 * null.
 */
package com.solvenex.wavetrakservices.data.formatter

import android.content.Context
import android.location.Geocoder
import com.solvenex.wavetrakapi.models.GeoLocation
import dagger.Reusable
import java.util.Locale
import javax.inject.Inject

@Reusable
class GeoLocationFormatter @Inject constructor(val context: Context) {

    /**
     * Keys must equal the geocoder's adminArea text exactly, case included, so only these
     * spellings get abbreviated. For example, "Quebec" becomes "PQ" and "Newfoundland" becomes
     * "NF".
     */
    private val stateMap =
        hashMapOf(
            "Alabama" to "AL",
            "Alaska" to "AK",
            "Alberta" to "AB",
            "American Samoa" to "AS",
            "Arizona" to "AZ",
            "Arkansas" to "AR",
            "Armed Forces (AE)" to "AE",
            "Armed Forces Americas" to "AA",
            "Armed Forces Pacific" to "AP",
            "British Columbia" to "BC",
            "California" to "CA",
            "Colorado" to "CO",
            "Connecticut" to "CT",
            "Delaware" to "DE",
            "District Of Columbia" to "DC",
            "Florida" to "FL",
            "Georgia" to "GA",
            "Guam" to "GU",
            "Hawaii" to "HI",
            "Idaho" to "ID",
            "Illinois" to "IL",
            "Indiana" to "IN",
            "Iowa" to "IA",
            "Kansas" to "KS",
            "Kentucky" to "KY",
            "Louisiana" to "LA",
            "Maine" to "ME",
            "Manitoba" to "MB",
            "Maryland" to "MD",
            "Massachusetts" to "MA",
            "Michigan" to "MI",
            "Minnesota" to "MN",
            "Mississippi" to "MS",
            "Missouri" to "MO",
            "Montana" to "MT",
            "Nebraska" to "NE",
            "Nevada" to "NV",
            "New Brunswick" to "NB",
            "New Hampshire" to "NH",
            "New Jersey" to "NJ",
            "New Mexico" to "NM",
            "New York" to "NY",
            "Newfoundland" to "NF",
            "North Carolina" to "NC",
            "North Dakota" to "ND",
            "Northwest Territories" to "NT",
            "Nova Scotia" to "NS",
            "Nunavut" to "NU",
            "Ohio" to "OH",
            "Oklahoma" to "OK",
            "Ontario" to "ON",
            "Oregon" to "OR",
            "Pennsylvania" to "PA",
            "Prince Edward Island" to "PE",
            "Puerto Rico" to "PR",
            "Quebec" to "PQ",
            "Rhode Island" to "RI",
            "Saskatchewan" to "SK",
            "South Carolina" to "SC",
            "South Dakota" to "SD",
            "Tennessee" to "TN",
            "Texas" to "TX",
            "Utah" to "UT",
            "Vermont" to "VT",
            "Virgin Islands" to "VI",
            "Virginia" to "VA",
            "Washington" to "WA",
            "West Virginia" to "WV",
            "Wisconsin" to "WI",
            "Wyoming" to "WY",
            "Yukon Territory" to "YT"
        )

    suspend fun getRegionCodes(geoLocation: GeoLocation): RegionTargetCodes {
        val geoCoder = Geocoder(context, Locale.getDefault())

        // Asks for at most one result, and a null or empty list leaves address and subdivisionCode
        // null. The call declares IOException, which is not caught here and reaches the caller.
        val addresses = geoCoder.getFromLocation(geoLocation.location.latitude, geoLocation.location.longitude, 1)
            val address = addresses?.firstOrNull()
            var subdivisionCode: String? = address?.adminArea

        // A null or unknown name is returned as its own default, so the value is either the
        // abbreviation or the original adminArea.
        subdivisionCode = stateMap.getOrDefault(subdivisionCode, subdivisionCode)

        return RegionTargetCodes(
            countryCode = geoLocation.country.isoCode,
            subdivisionCode = subdivisionCode ?: ""
        )
    }

    data class RegionTargetCodes(val countryCode: String, val subdivisionCode: String)
}
