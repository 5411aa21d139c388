/*
 * Turns a distance in meters into a formatted string resource: meters or kilometers for metric,
 * feet or miles for imperial, switching units at 1000 m and at 1320 ft. Every number goes through
 * format, which keeps no decimals for whole values and rounds the rest half-even.
 */
package com.solvenex.wavetrakservices.data.formatter

import android.content.Context
import com.solvenex.wavetrakservices.R
import dagger.Reusable
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

@Reusable
class DistanceConverter @Inject constructor() {

    /**
     * A value of exactly 1000 already switches to kilometers, while 999.5 stays "999.50" meters.
     */
    fun distanceMeter(context: Context, distance: Float): String =
            if (distance >= ONE_THOUSAND) {
                meterToKilometer(context, distance)
            } else {
                context.getString(R.string.distance_meters, format(distance.toDouble(), 2))
            }

    fun meterToFeet(context: Context, distance: Float): String {
        val toFeet = format(distance * FEET_IN_METER, 0)
        // The cutoff uses the rounded foot count, but the miles branch is given the original
        // meters. For example, 500 m gives 1640 ft, which is past 1320, so the result is 0.31
        // miles.
        return if (toFeet.toInt() >= QUARTER_MILE) convertFeetToMiles(context, distance)
        else context.getString(R.string.distance_feet, toFeet)
    }

    fun meterToKilometer(context: Context, distance: Float): String =
    //convert meters to kilometers
            context.getString(R.string.distance_km, format(distance * METER_IN_KM, 2))

    fun convertFeetToMiles(context: Context, distance: Float): String =
            context.getString(R.string.distance_miles, format(distance * FEET_IN_METER / MILE, 2))

    private fun format(value: Double, decimalPlaces: Int): BigDecimal {
        val scale = if (value % 1 == 0.0) 0 else decimalPlaces
        val result = BigDecimal(value.toString())
                .setScale(scale, RoundingMode.HALF_EVEN)
        return result
    }

    companion object {
        const val FEET_IN_METER = 3.28084
        const val METER_IN_KM = 0.001
        const val MILE = 5280.0
        const val ONE_THOUSAND = 1000
        const val QUARTER_MILE = 1320
    }
}
