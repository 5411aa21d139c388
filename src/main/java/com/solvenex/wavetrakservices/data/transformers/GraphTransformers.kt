/*
 * Builds values for drawing charts: the stops and colors of a linear gradient over spot condition
 * ratings, and an upper bound for a swell energy axis. In the gradient, each condition's band is
 * proportional to its share of all ratings. A fade of GRADIENT_FADE_PERCENT separates neighbouring
 * bands.
 */
package com.solvenex.wavetrakservices.data.transformers

import com.solvenex.utility.extensions.nextHighest
import com.solvenex.utility.extensions.round
import com.solvenex.wavetrakservices.data.formatter.SpotConditionMapper
import dagger.Reusable
import javax.inject.Inject

@Reusable
class GraphTransformers @Inject constructor(
    val spotConditionMapper: SpotConditionMapper
) {

    data class SpotConditionLinearPaint(
        val conditionColors: List<Int>,
        val percentages: List<Float>
    )

    /**
     * Each stop gets exactly one color, so both lists always have the same length. Example:
     * ratings 3 and 1 (total 4) give stops 0, 0.02, 0.73, 0.75, 0.77 with colors A, A, A, B, B. A
     * null list returns two empty lists.
     */
    fun getLinearGradientPercents(conditionTypes: List<Transformers.ConditionDayItem>?): SpotConditionLinearPaint {
        val percentages = mutableListOf<Float>()
        val conditionColors = mutableListOf<Int>()

        //Calculate total ratings
        var totalRatings = 0
        conditionTypes?.forEach { condition ->
            totalRatings += condition.noRatings
        }

        var previousPercent = 0f
        var previousColor: Int? = null

        conditionTypes?.forEach { condition ->
            val color = spotConditionMapper.getColor(condition.ratingType)
            // Repeats the previous color just before the boundary, so the blend into the new color
            // happens between boundary minus the fade and the boundary.
            if (previousColor != null) {
                percentages.add(previousPercent - GRADIENT_FADE_PERCENT)
                conditionColors.add(previousColor!!)
            }

            //Start point and end of the fade
            percentages.add(previousPercent)
            percentages.add(previousPercent + GRADIENT_FADE_PERCENT)

            conditionColors.add(color)
            conditionColors.add(color)

            // Advances to this condition's end, so the next boundary sits at the running share of
            // ratings.
            previousPercent += (condition.noRatings.toFloat() / totalRatings)
            previousColor = color
        }

        return SpotConditionLinearPaint(
            percentages = percentages,
            conditionColors = conditionColors
        )
    }

    fun maxEnergySwellChart(power: Double): Double {
        // Up to 300 the bound is fixed at 300. Above that, power goes to nextHighest with a step
        // of 120 up to 1000, 600 up to 5000, and 1200 beyond.
        val energy = when {
            power <= 300 -> 300.0
            power <= 1000 -> power.nextHighest(120.0)
            power <= 5000 -> power.nextHighest(600.0)
            else -> power.nextHighest(1200.0)
        }

        return energy
    }

    companion object {
        const val GRADIENT_FADE_PERCENT = 0.02f
    }
}
