/*
 * Wave statuses each carry a string resource id, turned into display text by toString(context).
 */
package com.solvenex.wavetrakapi.models

import android.content.Context
import com.solvenex.wavetrakapi.R

enum class WaveStatus(val value : Int) {
    LOW_VISIBILITY(R.string.poor_visibility),
    LOW_WAVE_COUNT(R.string.low_wave_count),
    NO_DATA(R.string.no_data),
    NO_WAVES(R.string.no_waves_tracked),
    PROCESSING(R.string.insights_processing),
    COMPLETE(R.string.complete),
    ;

    /**
     * An overload, not Any.toString, so plain toString still returns the constant's name.
     */
    fun toString(context: Context): String {
        return context.getString(value)
    }
}
