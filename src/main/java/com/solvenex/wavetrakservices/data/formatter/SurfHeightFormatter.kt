package com.solvenex.wavetrakservices.data.formatter

import com.solvenex.utility.extensions.toDecimalPlaces
import com.solvenex.wavetrakservices.core.models.unit.Unit
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SurfHeightFormatter @Inject constructor(private val unitFormatter: UnitFormatter) {

    fun getWaveDescriptor(
        surfHeight: Double,
        surfUnit: Unit?,
        inverseAlpha: Boolean): WaveSizeDescriptor {

        // A missing unit is treated as feet.
        val surfHeightInFeet = unitFormatter.convertToFeet(surfHeight, surfUnit ?: Unit.FEET)

        // Waves of 20 ft or more use the XL alpha range.
        val isXl = isXlWave(surfHeightInFeet)
        val alpha = if (isXl) {
            val (alphaLowerBound, alphaUpperBound) = if (inverseAlpha) {
                DARK_XL_ALPHA_LOWER_BOUND_PERCENT to DARK_ALPHA_UPPER_BOUND_PERCENT
            } else {
                XL_ALPHA_LOWER_BOUND_PERCENT to XL_ALPHA_HIGHER_BOUND_PERCENT
            }
            // Subtract 20 from the wave height but defend against it going below
            // zero. Invert the alpha if inverseAlpha is turned on.
            val invertedSurfHeightInFeet = (
                    invertValue(inverseAlpha,
                            (surfHeightInFeet - SURF_HEIGHT_UPPER_BOUNDS_FEET),
                            SURF_HEIGHT_UPPER_BOUNDS_XL_FEET - SURF_HEIGHT_UPPER_BOUNDS_FEET
                    )
                    ).coerceAtLeast(0.0)
            // Non-inverted XL example: 35 ft gives (0.4 * 15) / 30 + 0.6 = 0.8.
            getAlphaInRange(
                    invertedSurfHeightInFeet,
                    SURF_HEIGHT_UPPER_BOUNDS_XL_FEET - SURF_HEIGHT_UPPER_BOUNDS_FEET,
                    alphaLowerBound,
                    alphaUpperBound)
        } else {
            val (alphaLowerBound, alphaUpperBound) = if (inverseAlpha) {
                DARK_NORMAL_ALPHA_LOWER_BOUND_PERCENT to DARK_ALPHA_UPPER_BOUND_PERCENT
            } else {
                NORMAL_ALPHA_LOWER_BOUND_PERCENT to NORMAL_ALPHA_UPPER_BOUND_PERCENT
            }
            // Normal example: 10 ft gives (0.95 * 10) / 20 + 0.05 = 0.525. Here the height is not
            // inverted, so the dark lower bound still sits at zero height.
            getAlphaInRange(
                    surfHeightInFeet,
                    SURF_HEIGHT_UPPER_BOUNDS_FEET,
                    alphaLowerBound,
                    alphaUpperBound
            )
        }.toDecimalPlaces(3)

        // Heights above 50 ft can push the alpha past its upper bound, so the result is clamped to
        // 0 to 1.
        return WaveSizeDescriptor(surfHeightInFeet, isXl, alpha.coerceAtLeast(0.0).coerceAtMost(1.0))
    }

    /**
     * This method will take in a value between 0 and upper if not inverted, or a value between upper and 0 if invert is true.
     * The value will be normalized to some percent of the way between two given alphas and the alpha a percent between those alphas.
     */
    private fun getAlphaInRange(value: Double, upper: Double, alphaLowerBound: Double, alphaUpperBound: Double = 1.0): Double {
        // Linear interpolation: 0 maps to the lower bound and upper to the upper bound; upper must
        // not be zero.
        return ((alphaUpperBound - alphaLowerBound) * value) / upper + alphaLowerBound
    }

    /**
     * If inverse is enabled, subtract the input value from the input max value, otherwise do nothing.
     */
    private fun invertValue(invert: Boolean, value: Double, maxValue: Double) = if (invert) maxValue - value else value

    private fun isXlWave(surfHeightInFeet: Double) = surfHeightInFeet >= SURF_HEIGHT_UPPER_BOUNDS_FEET

    data class WaveSizeDescriptor(val heightFeet: Double, val isXl: Boolean, val alpha: Double)

    companion object {
        const val XL_ALPHA_LOWER_BOUND_PERCENT = 0.6
        const val XL_ALPHA_HIGHER_BOUND_PERCENT = 1.0
        const val NORMAL_ALPHA_LOWER_BOUND_PERCENT = 0.05
        const val NORMAL_ALPHA_UPPER_BOUND_PERCENT = 1.0
        const val SURF_HEIGHT_UPPER_BOUNDS_FEET = 20.0
        const val SURF_HEIGHT_UPPER_BOUNDS_XL_FEET = 50.0

        /**
         * The dark ranges top out at 0.5, keeping colours dimmer when inverted.
         */
        const val DARK_ALPHA_UPPER_BOUND_PERCENT = 0.5
        const val DARK_NORMAL_ALPHA_LOWER_BOUND_PERCENT = 0.025
        const val DARK_XL_ALPHA_LOWER_BOUND_PERCENT = 0.1
    }
}
