package com.solvenex.wavetrakservices.core.models

import com.solvenex.wavetrakservices.core.models.unit.FeedSettings
import com.solvenex.wavetrakservices.core.models.unit.FeedUnit
import com.solvenex.wavetrakservices.core.models.unit.RatingsTheme
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

/**
 * Represents the user information we need to send to the user attributes
 * service.
 *
 *
 */
class DomainUserAttribute(
    userId: String?,
    firstName: String?,
    lastName: String?,
    email: String?,
    gender: String?,
    postal: String?,
    brand: String?,
    locale: String?,
    units: UnitCollection,
    feedSettings: FeedSettings,
    ratingsTheme: String,
    preferredForecastView: String,
    waveModel: String,
    isEmailVerified: Boolean,
    isPremium: Boolean,
    var country: String? = null,
    var subdivisionCode: String? = null,
) : DomainUser(
    userId,
    firstName,
    lastName,
    email,
    gender,
    postal,
    brand,
    locale,
    units,
    feedSettings,
    ratingsTheme,
    preferredForecastView,
    waveModel,
    isEmailVerified,
    isPremium,
) {
    /**
     * Creates a new [DomainUserAttribute] object from a [DomainUser]
     */
    constructor(domainUser: DomainUser?) : this(
        domainUser?.userId,
        domainUser?.firstName,
        domainUser?.lastName,
        domainUser?.email,
        domainUser?.gender,
        domainUser?.postal,
        domainUser?.brand,
        domainUser?.locale,
        domainUser?.units ?: UnitCollection.getSystemUnits(),
        domainUser?.feedSettings ?: FeedSettings(FeedUnit.LOCALIZED),
        domainUser?.ratingsTheme ?: RatingsTheme.TRAFFIC_LIGHT.theme,
        domainUser?.preferredForecastView ?: "GRAPH",
        domainUser?.waveModel ?: "",
        domainUser?.isEmailVerified ?: false,
        domainUser?.isPremium ?: false,
    )
}
