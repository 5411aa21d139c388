/*
 * Turns forecast numbers (surf, swell and tide heights, wind, temperature, pressure, swell period,
 * direction and distance) into display strings in the units the caller passes. Most public
 * formatters pick one Unit from the given UnitCollection, falling back to the system units when it
 * is null. They then hand off to the private format, which chooses decimal places, drops a
 * fraction that rounds away and appends a unit abbreviation or plus sign. Surf ranges first test
 * isFlat, then snap small feet or Hawaiian heights to half units. Chart axis labels, compass
 * points and a gust test sit alongside, and all text comes from Context string resources.
 */
package com.solvenex.wavetrakservices.data.formatter

import android.content.Context
import com.solvenex.utility.extensions.roundedValuesEqual
import com.solvenex.utility.extensions.round
import com.solvenex.utility.extensions.toDecimalPlaces
import com.solvenex.utility.extensions.toTitleCase
import com.solvenex.wavetrakapi.models.forecast.TideState
import com.solvenex.wavetrakservices.R
import com.solvenex.wavetrakservices.core.models.unit.Unit
import com.solvenex.wavetrakservices.core.models.unit.Unit.FEET
import com.solvenex.wavetrakservices.core.models.unit.Unit.HAWAIIAN
import com.solvenex.wavetrakservices.core.models.unit.Unit.KPH
import com.solvenex.wavetrakservices.core.models.unit.Unit.KTS
import com.solvenex.wavetrakservices.core.models.unit.Unit.METERS
import com.solvenex.wavetrakservices.core.models.unit.Unit.MPH
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection
import dagger.Reusable
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Has no fields of its own; the fallback units are read through defaultUnits on every call.
 */
@Reusable
class UnitFormatter @Inject constructor() {

    /**
     * Returns the height unchanged for any unit other than meters or Hawaiian, for example feet.
     * Meters are multiplied by FEET_IN_METER, so 2 m becomes 6.56168 ft. Hawaiian heights are
     * doubled, so 3 becomes 6.0.
     */
    fun convertToFeet(surfHeight: Double, unit: Unit): Double {
        var defaultHeight = surfHeight
        when (unit) {
            METERS -> defaultHeight *= FEET_IN_METER
            HAWAIIAN -> defaultHeight *= FEET_IN_HAWAIIAN
            else -> {}
        }
        return defaultHeight
    }

    fun formatDistance(
            context: Context,
            distance: Double,
            decimalPlaces: Int = 2,
            includeSymbol: Boolean = true
    ): String {
        // Always uses Unit.MILES, whatever the user's unit settings are.
        return format(context, distance, Unit.MILES, decimalPlaces, includeSymbol)
    }

    fun formatSwellHeight(
            context: Context,
            swellHeight: Double,
            unit: UnitCollection?,
            decimalPlaces: Int? = 1,
            includeSymbol: Boolean = true
    ): String {
        return format(
                context,
                swellHeight,
                unit?.swellHeight ?: defaultUnits.swellHeight,
                decimalPlaces,
                includeSymbol
        )
    }

    fun formatSurfHeightRange(
            context: Context,
            heightMin: Double,
            heightMax: Double,
            unit: UnitCollection?,
            decimalPlaces: Int? = null,
            includeSymbol: Boolean = true,
            includePlus: Boolean = false
    ): String {
        // The flat test uses only the top of the range, so a range whose maximum is under the
        // threshold shows the flat text even if the minimum is larger.
        if (isFlat(heightMax, unit)) {
            return context.getString(R.string.format_height_flat)
        }
        var minHeight = heightMin
        var maxHeight = heightMax
        val surfUnit = unit?.surfHeight ?: defaultUnits.surfHeight
        // Only feet and Hawaiian heights get half-unit snapping. Meters keep their raw values.
        val roundToClosestHalfUnit = surfUnit == FEET || surfUnit == HAWAIIAN
        // Each end is snapped only when it is below 1. For example, a feet range of 0.7 to 2.0
        // becomes 0.5 to 2.0.
        if (heightMin < 1 && roundToClosestHalfUnit) {
            minHeight = roundToClosestHalfUnit(heightMin)
        }
        if (heightMax < 1 && roundToClosestHalfUnit) {
            maxHeight = roundToClosestHalfUnit(heightMax)
        }
        // This test uses the raw heightMin rather than the snapped one. It forces one decimal
        // place so that a snapped 0.5 can still show its half.
        val places = if (roundToClosestHalfUnit && heightMin < 1) {
            1
        } else {
            decimalPlaces ?: getDefaultDecimalPlacesForUnit(surfUnit)
        }
        // When both ends compare equal at the chosen precision, one height is shown, with the
        // symbol and plus handling applied to it.
        return if (minHeight.roundedValuesEqual(maxHeight, places)) {
            formatSurfHeight(context, minHeight, unit, places, includeSymbol, includePlus)
        } else {
            // The lower end carries no symbol and no plus. The unit appears only once, on the
            // upper end, which the format_height_range resource joins to the lower end.
            val lo = formatSurfHeight(context, minHeight, unit, places, false)
            val hi = formatSurfHeight(context, maxHeight, unit, places, includeSymbol, includePlus)
            context.getString(R.string.format_height_range, lo, hi)
        }
    }

    fun formatSurfHeight(
            context: Context,
            surfHeight: Double?,
            unit: UnitCollection?,
            decimalPlaces: Int? = null,
            includeSymbol: Boolean = true,
            includePlus: Boolean = false
    ): String {
        // The fallback is applied to the collection as a whole, and that collection also supplies
        // the default decimal places. Meters default to one place and other units to zero.
        val selectedUnit = unit ?: defaultUnits
        return format(context, surfHeight, selectedUnit.surfHeight, decimalPlaces
                ?: getDefaultDecimalPlacesForUnit(selectedUnit.surfHeight), includeSymbol, includePlus)
    }

    /**
     * Returns the tick labels together with the value to use as the axis top. A null max is
     * treated as 0. A null unit, or any unit other than meters, feet or Hawaiian, gives a single
     * "0" label and a top of 0.0.
     */
    fun getYAxisLabels(max: Double?, units: Unit?): Pair<List<String>, Double> {
        return when {
            units === METERS -> {
                // Round up to the next tenth of a meter
                val maxHeight = 0.1 * ceil((max ?: 0.0) / 0.1)
                listOf(maxHeight / 3, (maxHeight / 3) * 2, maxHeight)
                        .map { "%.1f".format(Locale.getDefault(), it) } to maxHeight
            }
            units === HAWAIIAN || units === FEET -> { // Labels are displayed as whole numbers
                // The maximum is rounded up to a whole number, and the table below maps it to a
                // small set of even ticks. A maximum of 0 still gets a top of 6.0, so the chart
                // keeps some height.
                val maxHeight = ceil(max ?: 0.0)
                when (maxHeight) {
                    0.0 -> listOf("0") to 6.0
                    1.0 -> listOf("1") to 1.0
                    2.0 -> listOf("1", "2") to 2.0
                    3.0 -> listOf("1", "2", "3") to 3.0
                    4.0 -> listOf("2", "4") to 4.0
                    in 5.0..6.0 -> listOf("2", "4", "6") to 6.0
                    in 7.0..9.0 -> listOf("3", "6", "9") to 9.0
                    in 10.0..12.0 -> listOf("4", "8", "12") to 12.0
                    in 14.0..15.0 -> listOf("5", "10", "15") to 15.0
                    in 16.0..18.0 -> listOf("6", "12", "18") to 18.0
                    in 20.0..21.0 -> listOf("7", "14", "21") to 21.0
                    in 22.0..24.0 -> listOf("8", "16", "24") to 24.0
                    in 25.0..27.0 -> listOf("9", "18", "27") to 27.0
                    in 28.0..30.0 -> listOf("10", "20", "30") to 30.0
                    in 31.0..36.0 -> listOf("12", "24", "36") to 36.0
                    in 37.0..40.0 -> listOf("14", "28", "42") to 42.0
                    else -> listOf((
                            maxHeight / 3).toInt().toString(),
                            ((maxHeight / 3) * 2).toInt().toString(),
                            maxHeight.toInt().toString()) to maxHeight
                }
            }
            else -> listOf("0") to 0.0
        }
    }

    fun isFlat(heightMax: Double, unit: UnitCollection?): Boolean {
        // The thresholds are in the display unit. A null unit uses the system default unit.
        return heightMax < when (unit?.surfHeight ?: defaultUnits.surfHeight) {
            METERS -> 0.3
            HAWAIIAN -> 0.5
            else -> 1.0
        }
    }

    fun formatTide(
            context: Context,
            tideState: TideState,
            height: Double,
            unit: UnitCollection?,
            timestamp: Long,
            utcOffset: Double
    ): String {
        // This can be negative when the tide time is already past.
        val tideDiffSeconds = timestamp - Instant.now().epochSecond
        // TimeUnit conversions truncate toward zero, so 59 seconds becomes 0 minutes and -90
        // seconds becomes -1 minute.
        val tideDiffMinutes = TimeUnit.SECONDS.toMinutes(tideDiffSeconds)
        val tideDiffHours = TimeUnit.MINUTES.toHours(tideDiffMinutes)
        val tideDiffMinutesLeftOver = tideDiffMinutes - TimeUnit.HOURS.toMinutes(tideDiffHours)

        val formattedTime = DateFormatter.formatTimeHourMinutes(timestamp, utcOffset)

        // Because hours and the leftover minutes share the sign of the total minutes, this branch
        // is taken whenever the tide time is less than one minute ahead, and that includes every
        // past time. Only this branch title-cases the description.
        return if (tideDiffHours <= 0 && tideDiffMinutesLeftOver <= 0) {
            context.getString(R.string.tide_state_now, tideState
                    .getDescription(context)
                    .toTitleCase())
        } else {
            // A future tide shows its height, the tide state and the clock time at the given UTC
            // offset.
            context.getString(R.string.tide_state_descriptor,
                    formatTideHeight(context, height, unit),
                    tideState.getDescription(context),
                    formattedTime
            )
        }
    }

    fun formatTideHeight(
            context: Context,
            tideHeight: Double,
            unit: UnitCollection?,
            decimalPlaces: Int? = 1,
            includeSymbol: Boolean = true
    ): String {
        // The default is one decimal place, and a null collection uses the system tide unit.
        return format(
                context,
                tideHeight,
                unit?.tideHeight ?: defaultUnits.tideHeight,
                decimalPlaces,
                includeSymbol
        )
    }

    fun formatWindSpeed(
            context: Context,
            windSpeed: Double,
            unit: UnitCollection?,
            decimalPlaces: Int = 0,
            includeSymbol: Boolean = true
    ): String {
        return format(
                context,
                windSpeed,
                unit?.windSpeed ?: defaultUnits.windSpeed,
                decimalPlaces,
                includeSymbol
        )
    }

    fun formatWindGust(
            context: Context,
            windSpeed: Double,
            unit: UnitCollection?,
            decimalPlaces: Int = 0,
            includeSymbol: Boolean = true
    ): String {
        // Gusts are formatted with the wind speed unit and the same defaults as formatWindSpeed.
        return format(
                context,
                windSpeed,
                unit?.windSpeed ?: defaultUnits.windSpeed,
                decimalPlaces,
                includeSymbol
        )
    }

    fun formatTemperature(
            context: Context,
            temperature: Double,
            unit: UnitCollection?,
            decimalPlaces: Int = 0,
            includeSymbol: Boolean = true
    ): String {
        return format(
                context,
                temperature,
                unit?.temperature ?: defaultUnits.temperature,
                decimalPlaces,
                includeSymbol
        )
    }

    fun formatPressure(
            context: Context,
            pressure: Double,
            unit: UnitCollection?,
            decimalPlaces: Int = 0,
            includeSymbol: Boolean = false
    ): String {
        // Unlike the other formatters, the unit symbol is off by default.
        return format(
                context,
                pressure,
                 unit?.pressure ?: defaultUnits.pressure,
                decimalPlaces,
                includeSymbol
        )
    }

    fun formatSwellPeriod(
            context: Context,
            period: Double?,
            unit: UnitCollection? = defaultUnits,
            decimalPlaces: Int = 0,
            includeSymbol: Boolean = false
    ): String {
        // This is the only public numeric formatter that sets showEmptyDashes. A null period
        // therefore shows a dash, plus the unit symbol when one is requested, instead of an empty
        // string.
        return format(
                context,
                period,
                 unit?.swellPeriod ?: defaultUnits.swellPeriod,
                decimalPlaces,
                includeSymbol,
                showEmptyDashes = true
        )
    }

    fun formatProbability(probability: Double): String {
        return probability.toDecimalPlaces(5).toString()
    }

    fun formatWaveConsistency(waveConsistency: Double): String {
        // roundToInt rounds halves up, so 2.5 becomes "3". It throws for NaN.
        return waveConsistency.roundToInt().toString()
    }

    fun formatTemperatureRange(context: Context,
                               tempMin: Double,
                               tempMax: Double,
                               unit: UnitCollection?,
                               decimalPlaces: Int = 0,
    ): String {
        // The minimum and maximum are always shown as a range, even when they are equal, and only
        // the maximum carries the unit symbol.
        val lo = formatTemperature(context, tempMin, unit, decimalPlaces, false)
        val hi = formatTemperature(context, tempMax, unit, decimalPlaces, true)
        return context.getString(R.string.format_temp_range, lo, hi)
    }

    fun formatTemperatureRangeSymbol(context: Context,
                               tempMin: Double,
                               tempMax: Double,
                               unit: UnitCollection?,
                               decimalPlaces: Int = 0,
    ): String {
        // Equal rounded values collapse to one temperature. Neither this path nor the range path
        // below adds the unit symbol to the numbers; only the wrapping resource string is applied.
        if (tempMin.roundedValuesEqual(tempMax, decimalPlaces)) {
            val temp = formatTemperature(context, tempMax, unit, decimalPlaces, false)
            return context.getString(R.string.format_temp_symbol, temp)
        }
        val lo = formatTemperature(context, tempMin, unit, decimalPlaces, false)
        val hi = formatTemperature(context, tempMax, unit, decimalPlaces, false)
        return context.getString(R.string.format_temp_range_symbol, lo, hi)
    }

    fun formatDegreesToDirection(
            context: Context,
            degrees: Double?,
            showEmptyDashes: Boolean = false
    ): String {
        if (degrees == null) {
            return getEmptyString(context, showEmptyDashes)
        }
        val directionStringResIds = intArrayOf(
                R.string.direction_n,
                R.string.direction_nne,
                R.string.direction_ne,
                R.string.direction_ene,
                R.string.direction_e,
                R.string.direction_ese,
                R.string.direction_se,
                R.string.direction_sse,
                R.string.direction_s,
                R.string.direction_ssw,
                R.string.direction_sw,
                R.string.direction_wsw,
                R.string.direction_w,
                R.string.direction_wnw,
                R.string.direction_nw,
                R.string.direction_nnw
        ).toList()
        // The compass is split into 16 sectors of 22.5 degrees, and adding 0.5 rounds to the
        // nearest one. For example, 100 gives 4.94, which truncates to 4 and so to E. 350 gives
        // 16.06, so index 16, which the modulo wraps back to N.
        val index = (degrees / 22.5 + 0.5).toInt()
        return context.getString(directionStringResIds[index % 16])
    }

    fun formatDirectionDegrees(
            context: Context,
            degrees: Double?,
            includeSymbol: Boolean = true,
            showEmptyDashes: Boolean = false
    ): String {
        // The number is formatted with no decimals in the default locale. The degree sign is
        // passed to the standard_unit resource only when includeSymbol is set.
        return context.getString(R.string.standard_unit,
                if (degrees == null) {
                    // A null value becomes a dash when showEmptyDashes is set, and is empty
                    // otherwise.
                    getEmptyString(context, showEmptyDashes)
                } else {
                    "%.0f".format(degrees)
                },
                if (includeSymbol) {
                    "\u00b0"
                } else {
                    ""
                }
        )
    }

    fun formatDegreesToDirectionAndDegrees(
            context: Context,
            degrees: Double?,
            includeSymbol: Boolean = true,
            showEmptyDashes: Boolean = false
    ): String {
        // A null degrees value makes both parts empty, or both dashes when showEmptyDashes is set.
        return context.getString(R.string.direction_and_degrees_format,
                formatDegreesToDirection(context, degrees, showEmptyDashes),
                formatDirectionDegrees(context, degrees, includeSymbol, showEmptyDashes)
        )
    }

    fun getTemperatureSymbol(context: Context, unit: UnitCollection?): String {
        // Like the getters below, this returns only the abbreviation of the chosen unit, taking
        // the system unit when the collection is null.
        return (unit?.temperature ?: defaultUnits.temperature).abbreviation(context)
    }

    fun getWindSpeedSymbol(context: Context, unit: UnitCollection?): String {
        return (unit?.windSpeed ?: defaultUnits.windSpeed).abbreviation(context)
    }

    fun getTideHeightSymbol(context: Context, unit: UnitCollection?): String {
        return (unit?.tideHeight ?: defaultUnits.tideHeight).abbreviation(context)
    }

    fun getSwellHeightSymbol(context: Context, unit: UnitCollection?): String {
        return (unit?.swellHeight ?: defaultUnits.swellHeight).abbreviation(context)
    }

    fun getSurfHeightSymbol(context: Context,
                            unit: UnitCollection?,
                            plusSign: Boolean = false
    ): String {
        // plusSign is passed to the unit's abbreviation.
        return (unit?.surfHeight ?: defaultUnits.surfHeight).abbreviation(context, plusSign)
    }

    fun getPressureSymbol(context: Context, unit: UnitCollection?): String {
        return (unit?.pressure ?: defaultUnits.pressure).abbreviation(context)
    }

    fun getSwellPeriodSymbol(context: Context, unit: UnitCollection?): String {
        return (unit?.swellPeriod ?: defaultUnits.swellPeriod).abbreviation(context)
    }
    // Gusts count as high above 1.5x the wind speed and a minimum speed per unit
    fun hasHighGusts(gust: Double, speed: Double, units: UnitCollection?): Boolean {
        // Both conditions must hold. For example, in knots a speed of 10 with a gust of 16 is
        // high, because 16 > 15 and 16 > 8.6. Units other than knots, km/h and mph never report
        // high gusts.
        return when (units?.windSpeed ?: defaultUnits.windSpeed) {
            KTS -> gust > speed * 1.5 && gust > 8.6
            KPH -> gust > speed * 1.5 && gust > 16.0
            MPH -> gust > speed * 1.5 && gust > 10.0
            else -> false
        }
    }

    private fun getEmptyString(context: Context, showEmptyDashes: Boolean): String {
        return if (showEmptyDashes) {
            // The dash comes from a different module's resources than the other strings here.
            context.getString(com.solvenex.galdatra.R.string.empty_dash)
        } else {
            ""
        }
    }

    /**
     * A getter with no backing field, so getSystemUnits is called again on every access instead of
     * being cached.
     */
    private val defaultUnits: UnitCollection
        get() = UnitCollection.getSystemUnits()

    private fun roundToClosestHalfUnit(value: Double): Double {
        // round rounds exact halves to even, so 0.25 becomes 0.0 and 0.75 becomes 1.0.
        return round(value * 2) / 2
    }

    private fun getDefaultDecimalPlacesForUnit(unit: Unit): Int {
        // The decision compares the unit's value string with "M": a match gets one decimal place,
        // and any other unit gets zero.
        if (unit.value == "M") {
            return 1
        }
        return 0
    }

    private fun format(
            context: Context,
            value: Double?,
            unit: Unit,
            decimalPlaces: Int? = 0,
            includeSymbol: Boolean = true,
            includePlus: Boolean = false,
            showEmptyDashes: Boolean = false
    ): String {
        if (value == null) {
            // A null value with showEmptyDashes becomes a dash, plus the abbreviation when
            // includeSymbol is set. Without showEmptyDashes it is an empty string, and the symbol
            // is dropped too.
            return if (showEmptyDashes) {
                context.getString(R.string.standard_unit, context.getString(com.solvenex.galdatra.R.string.empty_dash),
                        if (includeSymbol) {unit.abbreviation(context)} else {""}
                )
            } else {
                ""
            }
        }
        val places = decimalPlaces ?: getDefaultDecimalPlacesForUnit(unit)
        // The rounded value only decides how many decimals to print; the original value is what
        // gets formatted.
        val rounded = value.toDecimalPlaces(places)
        // For example, 3.0 with one place prints as "3" rather than "3.0", while 2.5 keeps "2.5".
        val noFractionalPart = rounded % 1 == 0.0
        val format = "%." + (if (noFractionalPart) 0 else places) + "f%s"
        // When includeSymbol is set, the unit's abbreviation is told about the plus. If only
        // includePlus is set, a bare plus sign is appended.
        val symbol = if (includeSymbol) {
            unit.abbreviation(context, includePlus)
        } else if (includePlus) {
            context.getString(R.string.plus_sign)
        } else {
            ""
        }
        // Uses the default locale, so the decimal separator follows the device settings.
        return String.format(format, value, symbol)
    }

    companion object {
        // Factors for surf height conversions
        const val FEET_IN_METER = 3.28084
        /**
         * This is an Int, and multiplying a Double by it in convertToFeet still gives a Double.
         */
        const val FEET_IN_HAWAIIAN = 2
    }
}
