package com.solvenex.wavetrakapi.models.forecast

import android.content.Context
import com.solvenex.wavetrakapi.R
import kotlinx.serialization.Serializable

/**
 * State of a tide point; the JSON values are the constant names.
 */
@Serializable
enum class TideState {
    NORMAL,
    LOW,
    HIGH;

    /**
     * The when is exhaustive with no else, so a new constant must get a string here.
     */
    fun getDescription(context: Context): String = context.getString(
        when (this) {
            NORMAL -> R.string.tide_state_normal
            LOW -> R.string.tide_state_low
            HIGH -> R.string.tide_state_high
        }
    )
}
