/*
 * Holds a deserialized subscription record and turns its raw type text into a SubscriptionType,
 * which then drives the Google check.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Subscriptions(
    private val type: String? = null,
    val entitlement: String? = null,
) {
    // Derived from the raw type string; unknown or missing types fall back to STRIPE
    val subscriptionType: SubscriptionType = when (type) {
        SubscriptionType.STRIPE.value -> SubscriptionType.STRIPE
        SubscriptionType.APPLE.value -> SubscriptionType.APPLE
        SubscriptionType.GIFT.value -> SubscriptionType.GIFT
        SubscriptionType.GOOGLE.value -> SubscriptionType.GOOGLE
        SubscriptionType.MIGRATION.value -> SubscriptionType.MIGRATION
        else -> SubscriptionType.STRIPE
    }

    /**
     * True only when type was exactly "google". The match is case-sensitive, so "Google" falls
     * back to STRIPE and gives false.
     */
    val hasGoogleSubscription: Boolean
        get() = subscriptionType == SubscriptionType.GOOGLE
}
