/*
 * Lists the two rating color themes and converts between them and localized labels. name turns a
 * displayed label back into a theme, and stringResource picks the label resource to show for a
 * theme.
 */
package com.solvenex.wavetrakservices.core.models.unit

import android.content.Context
import androidx.annotation.StringRes
import com.solvenex.wavetrakservices.core.R
import kotlinx.serialization.Serializable

@Serializable
enum class RatingsTheme(val theme: String) {
    TRAFFIC_LIGHT("Traffic Light"),
    LEGACY("Legacy");

    companion object {
        /**
         * Compares the text against localized labels in order. Both the classic and legacy labels
         * give LEGACY, and null or any unmatched text falls back to TRAFFIC_LIGHT.
         */
        fun name(context: Context, unitValue: String?): RatingsTheme {
            return when (unitValue) {
                context.getString(R.string.traffic_light) -> TRAFFIC_LIGHT
                context.getString(R.string.classic), context.getString(R.string.legacy) -> LEGACY
                else -> TRAFFIC_LIGHT
            }
        }
    }

    @StringRes
    fun stringResource(): Int {
        return when (this) {
            TRAFFIC_LIGHT -> R.string.traffic_light
            // LEGACY is shown with the classic label, which name maps back to LEGACY.
            LEGACY -> R.string.classic
        }
    }
}
