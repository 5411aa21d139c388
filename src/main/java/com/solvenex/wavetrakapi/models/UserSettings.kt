/*
 * Models a settings record for kotlinx serialization, where the JSON key "feed" binds to
 * feedSettings.
 */
package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakservices.core.models.unit.FeedSettings
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any key still decodes, and an absent
 * key then looks the same as an explicit null.
 */
@Serializable
data class UserSettings(
    val units: UnitCollection? = null,
    @SerialName("feed") val feedSettings: FeedSettings? = null,
    val ratingsTheme: String? = null,
    val preferredForecastView: String? = null,
    val homeRegions: List<String>? = null,
    val abilityLevel: String? = null,
    val surfFrequency: String? = null,
    val yearsSurfing: String? = null,
    val premiumPerkDate: String? = null
)
