/*
 * Enumerates the sources a subscription can come from. Each constant's serialized name equals its
 * value string, which Subscriptions matches against incoming type text.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionType(val value: String) {
    @SerialName("stripe")
    STRIPE("stripe"),
    @SerialName("apple")
    APPLE("apple"),
    @SerialName("google")
    GOOGLE("google"),
    @SerialName("gift")
    GIFT("gift"),
    @SerialName("migration")
    MIGRATION("migration")
}
