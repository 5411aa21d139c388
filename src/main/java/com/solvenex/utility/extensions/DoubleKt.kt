package com.solvenex.utility.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil

/**
 * Rounds the double to the nearest provided precision.
 *
 * @param toNearest Precision to be rounded to. ie. 0.5 will round 4.7 to 4.5.
 */
fun Double.round(toNearest: Double): Double = (Math.round(this / toNearest) * toNearest)
/**
 * Int step gives a Long, e.g. 17.0.round(5) gives 3 times 5, which is 15.
 */
fun Double.round(toNearest: Int): Long = (Math.round(this / toNearest) * toNearest)
/**
 * Rounds the double to provided number of decimal places. ie. 4.756 to 2 decimal places: 4.76
 * Uses half-even rounding. ie. 5.5 --> 6, -5.5 --> -6
 *
 * @param decimalPlaces Length out decimal digits will be. ie. 2 with 1.2345 will make 1.23.
 */
fun Double.toDecimalPlaces(decimalPlaces: Int): Double = BigDecimal.valueOf(this)
    .setScale(decimalPlaces, RoundingMode.HALF_EVEN)
    .toDouble()

/**
 * Compares the two values as if they were rounded to the [decimalPlacesValue] value.
 *
 * @param valueTwo Value being compared to.
 * @param decimalPlacesValue Value will be rounded to this precision when compared.
 */
fun Double.roundedValuesEqual(valueTwo: Double, decimalPlacesValue: Int): Boolean =
    this.toDecimalPlaces(decimalPlacesValue) == valueTwo.toDecimalPlaces(decimalPlacesValue)

/**
 * Rounds up to a multiple of the step, e.g. 7.2 with step 5 gives 10.0; negatives move toward
 * zero.
 */
fun Double.nextHighest(nextHighest: Double): Double = (ceil(this / nextHighest) * nextHighest)
