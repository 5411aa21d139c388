/*
 * Maps a spot condition rating to its display label and color. Labels are the same for every
 * theme, while colors come from either a legacy or a traffic-light palette, chosen by the ratings
 * theme saved through RatingThemeStorage. In all three mappings FLAT shares the VERY_POOR entry,
 * and null or any other value falls back to the no-rating entry.
 */
package com.solvenex.wavetrakservices.data.formatter

import android.content.Context
import androidx.annotation.ColorRes
import com.solvenex.utility.extensions.color
import com.solvenex.wavetrakapi.R
import com.solvenex.wavetrakapi.models.SpotConditionType
import com.solvenex.wavetrakservices.core.models.unit.RatingsTheme
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SpotConditionMapper @Inject constructor(val context: Context) {

    /**
     * Read from storage once, on first use, and kept for the life of this instance, so a theme
     * saved later is not seen here. If nothing is stored, a fresh RatingThemeStorage with a null
     * theme is used.
     */
    val persistentRatingsTheme by lazy {
        (RatingThemeStorage().getFromStorage(context) as RatingThemeStorage?) ?: RatingThemeStorage()
    }

    fun getDescription(spotConditionType: SpotConditionType?): String {

        return when (spotConditionType) {
            SpotConditionType.VERY_POOR, SpotConditionType.FLAT -> R.string.very_poor
            SpotConditionType.POOR -> R.string.poor
            SpotConditionType.POOR_TO_FAIR -> R.string.poor_to_fair
            SpotConditionType.FAIR -> R.string.fair
            SpotConditionType.FAIR_TO_GOOD -> R.string.fair_to_good
            SpotConditionType.GOOD -> R.string.good
            SpotConditionType.EPIC -> R.string.epic
            //always return no rating to be safe
            else -> R.string.no_rating
        }.let { context.getString(it) }
    }

    fun getColor(spotConditionType: SpotConditionType?): Int {
        // Only LEGACY selects the legacy palette; a null or any other theme gets the traffic-light
        // colors.
        val resourceId = if (persistentRatingsTheme.ratingTheme == RatingsTheme.LEGACY) {
            getLegacyTheme(spotConditionType)
        } else {
            getTrafficLightTheme(spotConditionType)
        }
        return context.color(resourceId)
    }

    @ColorRes
    private fun getLegacyTheme(spotConditionType: SpotConditionType?) = when (spotConditionType) {
        SpotConditionType.VERY_POOR, SpotConditionType.FLAT -> R.color.condition_very_poor
        SpotConditionType.POOR -> R.color.condition_poor
        SpotConditionType.POOR_TO_FAIR -> R.color.condition_poor_to_fair
        SpotConditionType.FAIR -> R.color.condition_fair
        SpotConditionType.FAIR_TO_GOOD -> R.color.condition_fair_to_good
        SpotConditionType.GOOD -> R.color.condition_good
        SpotConditionType.EPIC -> R.color.condition_epic
        //always return no rating to be safe
        else -> R.color.condition_no_rating
    }

    @ColorRes
    private fun getTrafficLightTheme(spotConditionType: SpotConditionType?) = when (spotConditionType) {
        SpotConditionType.VERY_POOR, SpotConditionType.FLAT -> R.color.traffic_light_very_poor
        SpotConditionType.POOR -> R.color.traffic_light_poor
        SpotConditionType.POOR_TO_FAIR -> R.color.traffic_light_poor_to_fair
        SpotConditionType.FAIR -> R.color.traffic_light_fair
        SpotConditionType.FAIR_TO_GOOD -> R.color.traffic_light_fair_to_good
        SpotConditionType.GOOD -> R.color.traffic_light_good
        SpotConditionType.EPIC -> R.color.traffic_light_epic
        //always return no rating to be safe
        else -> R.color.condition_no_rating
    }

    /**
     * True for any non-null type, including values that the mappings above turn into no rating.
     */
    fun hasRating(spotConditionType: SpotConditionType?): Boolean {
        return spotConditionType != null
    }
}
