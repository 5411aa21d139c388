/*
 * Turns a cam insights response into chart data for a wave height distribution. Each bucket
 * becomes one item plotted at the bucket's maximum height. maxY is the largest total wave count
 * among the items. The comparison text, availability flag and error message are copied from the
 * response.
 */
package com.solvenex.wavetrakservices.data.transformers

import com.solvenex.wavetrakapi.models.forecast.CamInsightsResponse
import com.solvenex.wavetrakservices.core.models.unit.Unit
import dagger.Reusable
import javax.inject.Inject

@Reusable
class CamInsightsTransformer @Inject constructor(
    val transformers: Transformers
) {

    data class WaveDistributionItem(
        val xPoint: Double,
        val yTotalWaves: Long,
        val yWavesSurfed: Long
    )

    data class WaveDistribution(
        val surfHeightUnit: Unit,
        val maxY: Long,
        val comparison: String,
        val items: List<WaveDistributionItem>,
        val isAvailable: Boolean,
        val errorMessage: String?
    )

    fun transformWaveInsightsData(
        camInsightsResponse: CamInsightsResponse
    ): WaveDistribution {
        val current = camInsightsResponse.current
        val sections = current.waveDistribution.map {

            // Example: 12 unsurfed and 5 surfed waves give yTotalWaves 17 and yWavesSurfed 5.
            WaveDistributionItem(
                xPoint = it.waveHeight.max,
                yTotalWaves = it.waveCountUnsurfed + it.waveCountSurfed,
                yWavesSurfed = it.waveCountSurfed
            )
        }

        /**
         * Feet is used when units, waves or height is null.
         */
        val waveUnit = camInsightsResponse.associated.units?.waves?.height ?: Unit.FEET

        /**
         * An empty distribution yields maxY 0 instead of throwing.
         */
        val maxY = sections.maxOfOrNull { it.yTotalWaves } ?: 0L

        return WaveDistribution(
            surfHeightUnit = waveUnit,
            maxY = maxY,
            comparison = camInsightsResponse.compare.waveDistribution,
            items = sections,
            isAvailable = current.status.waveDistribution.available,
            errorMessage = current.status.waveDistribution.errorMessage
        )
    }

}
