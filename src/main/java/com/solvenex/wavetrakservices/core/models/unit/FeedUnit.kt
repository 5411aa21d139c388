/*
 * Lists the feed unit choices, each with a serialized value string, and maps each to and from its
 * display string resource.
 */
package com.solvenex.wavetrakservices.core.models.unit

import android.content.Context

import com.solvenex.wavetrakservices.core.R

import kotlinx.serialization.Serializable

@Serializable
enum class FeedUnit(val value: String) {
    LOCALIZED("LOCALIZED"),
    US("US"),
    EU("EU"),
    NZ("NZ"),
    AU("AU");

    /**
     * Because the when is exhaustive, a new constant won't compile until it is mapped to a string
     * here.
     */
    fun localizedStringRes(): Int {
        return when (this) {
            LOCALIZED -> R.string.localised_item_localized
            US -> R.string.localised_item_us
            EU -> R.string.localised_item_eu
            NZ -> R.string.localised_item_nz
            AU -> R.string.localised_item_au
        }
    }

    companion object {
        /**
         * Reverses localizedStringRes by comparing the text with each resolved string in turn, so
         * a match depends on the context's current locale. Unmatched text, such as a value saved
         * under another language, falls back to LOCALIZED.
         */
        fun name(context: Context, unitValue: String): FeedUnit{

            return if (unitValue == context.getString(R.string.localised_item_localized))
                LOCALIZED
            else if (unitValue == context.getString(R.string.localised_item_us))
                US
            else if (unitValue == context.getString(R.string.localised_item_eu))
                EU
            else if (unitValue == context.getString(R.string.localised_item_nz))
                NZ
            else if (unitValue == context.getString(R.string.localised_item_au))
                AU
            else LOCALIZED
        }
    }
}
