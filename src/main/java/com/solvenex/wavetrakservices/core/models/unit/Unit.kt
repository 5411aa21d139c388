/*
 * Lists the measurement units used by the models, each serialized under its own value code. The
 * companion parses a localized label back into a unit and converts Fahrenheit to Celsius. The
 * instance methods choose the label resource or the abbreviation text used for display.
 */
package com.solvenex.wavetrakservices.core.models.unit

import android.content.Context
import androidx.annotation.StringRes
import com.solvenex.wavetrakservices.core.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Unit(val value: String) {
    /**
     * Every SerialName repeats its constructor code, so the serialized name and value match for
     * each unit.
     */
    @SerialName("FT")
    FEET("FT"),

    @SerialName("M")
    METERS("M"),

    @SerialName("C")
    CELSIUS("C"),

    @SerialName("F")
    FAHRENHEIT("F"),

    @SerialName("HI")
    HAWAIIAN("HI"),

    @SerialName("MPH")
    MPH("MPH"),

    @SerialName("KTS")
    KTS("KTS"),

    @SerialName("KPH")
    KPH("KPH"),

    @SerialName("MI")
    MILES("MI"),

    @SerialName("MB")
    MB("MB"),

    @SerialName("SEC")
    SEC("SEC");

    companion object {
        /**
         * Matches the text against localized labels from top to bottom, and the first equal
         * resource wins. MB and SEC have no branch here. Any unmatched text returns FEET,
         * including the ft label that localizedStringRes gives FEET outside SURF.
         */
        fun name(context: Context, unitValue: String): Unit {
            return when (unitValue) {
                context.getString(R.string.ft_std) -> FEET
                context.getString(R.string.m) -> METERS
                context.getString(R.string.c) -> CELSIUS
                context.getString(R.string.f) -> FAHRENHEIT
                context.getString(R.string.mph) -> MPH
                context.getString(R.string.kts) -> KTS
                context.getString(R.string.kph) -> KPH
                context.getString(R.string.ft_hi) -> HAWAIIAN
                context.getString(R.string.mi) -> MILES
                else -> FEET
            }
        }

        /**
         * For example, 212 °F gives (212 - 32) / 1.8 = 100 °C, and 32 °F gives 0.
         */
        fun fahrenheitToCelsius(fahrenheit: Double): Double {
            return (fahrenheit - 32) / 1.8
        }
    }

    @StringRes
    fun localizedStringRes(unitOption: UnitOption): Int {
        return when (this) {
            // Only FEET depends on the option. SURF uses ft_std, the label that name matches, and
            // every other option uses ft.
            FEET -> if (unitOption == UnitOption.SURF) R.string.ft_std else R.string.ft
            METERS -> R.string.m
            CELSIUS -> R.string.c
            FAHRENHEIT -> R.string.f
            MPH -> R.string.mph
            KTS -> R.string.kts
            KPH -> R.string.kph
            HAWAIIAN -> R.string.ft_hi
            MILES -> R.string.mi
            MB -> R.string.mb
            SEC -> R.string.sp
        }
    }

    /**
     * plusSign changes the text only for FEET, METERS and HAWAIIAN, which have plus variants.
     * Every other unit ignores it and returns its single abbreviation.
     */
    fun abbreviation(context: Context, plusSign: Boolean = false): String {
        return when (this) {
            FEET -> {
                if (plusSign) {
                    context.getString(R.string.abr_ft_plus)
                } else {
                    context.getString(R.string.abr_ft)
                }
            }
            METERS -> {
                if (plusSign) {
                    context.getString(R.string.abr_m_plus)
                } else {
                    context.getString(R.string.abr_m)
                }
            }
            CELSIUS -> context.getString(R.string.abr_c)
            FAHRENHEIT -> context.getString(R.string.abr_f)
            MPH -> context.getString(R.string.abr_mph)
            KTS -> context.getString(R.string.abr_kts)
            KPH -> context.getString(R.string.abr_kph)
            HAWAIIAN -> {
                if (plusSign) {
                    context.getString(R.string.abr_hi_plus)
                } else {
                    context.getString(R.string.abr_hi)
                }
            }
            MILES -> context.getString(R.string.abr_miles)
            MB -> context.getString(R.string.abr_mb)
            SEC -> context.getString(R.string.abr_sp)
        }
    }
}
