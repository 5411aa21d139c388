package com.solvenex.wavetrakservices.core.models

import com.solvenex.wavetrakservices.core.models.unit.FeedSettings
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

/**
 * Represents a user. This is part of the domain layer of each product.
 *
 * @property [userId] user Id
 * @property [firstName] user first name. Can be null
 * @property [lastName] user last name. Can be null
 * @property [email]  user email
 * @property [gender]  user gender. Can be null
 * @property [postal]  user postal code. Can be null
 * @property [brand]  brand of the user
 * @property [locale]  Locale configured for the user. Can be null
 * @property [units] Units configured for the user. [UnitCollection]
 * @property [feedSettings] Metadata about the feed source. [FeedSettings]
 * @property [ratingsTheme] The new Ratings display settings
 * @property [preferredForecastView] The user preferred Forecast View
 * @property [waveModel] the name of the localized wave model
 * @property [isEmailVerified]  If the user email is verified
 * @property [isPremium] If the user is premium
 * @property [premiumPerksDate] the date that the user's premium perks activate
 * @property [isNewlyRegisteredUser] new registration or not
 *
 */

open class DomainUser(
    val userId: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val gender: String?,
    val postal: String?,
    val brand: String?,
    val locale: String?,
    var units: UnitCollection,
    var feedSettings: FeedSettings,
    var ratingsTheme: String,
    var preferredForecastView: String,
    val waveModel: String = "",
    val isEmailVerified: Boolean,
    var isPremium: Boolean,
    var premiumPerksDate: String? = null,
    var isNewlyRegisteredUser: Boolean = false,
) {
    /**
     * Null names are interpolated as the text "null", so a user with only a first name yields
     * "Jane null"; an empty last name leaves a trailing space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Equality compares only userId, names, email, units and isPremium, so users differing in
     * locale, feed settings or ratings theme still compare equal. hashCode is not overridden, so
     * equal users can hash differently and misbehave as map keys or set members.
     */
    override fun equals(other: Any?): Boolean {
        return other is DomainUser &&
            userId == other.userId &&
            firstName == other.firstName &&
            lastName == other.lastName &&
            email == other.email &&
            units == other.units &&
            isPremium == other.isPremium
    }
}
