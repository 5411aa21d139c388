/*
 * Holds Braze destination settings decoded with kotlinx.serialization. Only the in-app
 * registration flag maps to an explicit snake_case key.
 */
package com.segment.analytics.kotlin.destinations.braze

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrazeSettings(
    val apiKey: String,
    val customEndpoint: String,
    @SerialName("automatic_in_app_message_registration_enabled")
    val automaticInAppMessageRegistrationEnabled: Boolean,
    val logPurchaseWhenRevenuePresent: Boolean
)
