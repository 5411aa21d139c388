/*
 * Turns raw forecast numbers into display strings for swell, swell energy, swell window, wind
 * gusts and chart y-axis labels by filling string resources from the given Context. Unit
 * conversion and compass naming go to the injected UnitFormatter, and no other state is held, so
 * the methods can be called in any order.
 */
package com.solvenex.wavetrakservices.data.formatter

import android.content.Context
import com.solvenex.utility.extensions.toDecimalPlaces
import com.solvenex.wavetrakservices.R
import com.solvenex.wavetrakservices.core.models.unit.Unit
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection
import dagger.Reusable
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt

@Reusable
class UnitStringFormatter
@Inject
constructor(
    private val unitFormatter: UnitFormatter
) {

    fun swellDetails(context: Context, swellHeight: Double, swellPeriod: Int, swellDirection: Double, unit: UnitCollection?): String {
        // An exact zero height is shown as a bare dash, skipping the formatter, the period and the
        // direction entirely.
        return if (swellHeight == 0.0) {
            "-"
        } else {
            val height = unitFormatter.formatSwellHeight(context, swellHeight, unit)
            val direction = unitFormatter.formatDegreesToDirectionAndDegrees(context, swellDirection)
            context.getString(R.string.swell_description, height, swellPeriod.toString(), direction)
        }
    }

    fun formatSwellEnergy(context: Context, power: Double, includeSymbol: Boolean = true): String {
        val powerValue =
            if (power >= 10.0) {
                // From 10 up, power is rounded half up to a whole number, e.g. 12.5 gives
                // floor(13.0) = 13.
                kotlin.math.floor(power + 0.5).toInt()
            } else {
                val rounded = power.toDecimalPlaces(1)
                // Below 10, one decimal is kept, but a whole result such as 4.0 is passed as the
                // Int 4 so no trailing .0 appears; powerValue is therefore either an Int or a
                // Double.
                if (rounded % 1.0 == 0.0) rounded.toInt() else rounded
            }

        return if (includeSymbol) {
            context.getString(R.string.swell_energy_formatted, powerValue)
        } else {
            powerValue.toString()
        }
    }

    fun formatSwellWindow(context: Context, direction: Double, directionMin: Double): String {
        // The difference is rounded before its magnitude is taken, e.g. direction 10.4 and minimum
        // 30 give -19.6, then -20, then 20.
        return context.getString(R.string.swell_window_formatted, abs((direction - directionMin).roundToInt()))
    }

    fun windGustsAndDirection(context: Context, windGusts: Double, degrees: Double, unit: UnitCollection?): String {
        return context.getString(
            R.string.wind_gusts_and_direction,
            unitFormatter.formatWindSpeed(context, windGusts, unit),
            unitFormatter.formatDegreesToDirection(context, degrees)
        )
    }

    fun formatSwellUnitYAxis(context: Context, isPower: Boolean, swellUnit: Unit?, swellValue: Number): String {
        return if (isPower) {
            context.getString(R.string.swell_energy_formatted, swellValue)
        } else {
            val unitAbbreviation = swellUnit?.abbreviation(context, false)
            context.getString(R.string.swell_height, swellValue, unitAbbreviation)
        }
    }
}
