/*
 * Holds optional metadata serialized with kotlinx.serialization; every property has a default, so
 * input may omit any of its keys.
 */
package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakservices.core.models.unit.UnitCollection
import kotlinx.serialization.Serializable

/**
 * A missing utcOffset decodes as 0.0, not null, so callers cannot tell an absent offset from a
 * real zero offset.
 */
@Serializable
data class AssociatedInfo(
    val units: UnitCollection? = null,
    val legacyId: String? = null,
    @Deprecated("This legacy property has been deprecated and will be removed when the API is updated.")
    val advertising: AdvertisingInfo? = null,
    @Deprecated("This legacy property has been deprecated and will be removed when the API is updated.")
    val analytics: AnalyticsInfo? = null,
    val weatherIconPath: String? = null,
    val tideLocation: TideLocation? = null,
    val utcOffset: Double = 0.0,
    val abbrTimezone: String? = "",
    val timezone: String? = null,
    val runInitializationTimestamp: Long? = null,
    val windStation: WindStation? = null
)
