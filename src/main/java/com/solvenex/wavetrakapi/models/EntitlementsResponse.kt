package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Represents the entitlements response.
 *
 * @property hasNewAccount Whether the user has a new account
 * @property legacyEntitlements A list of legacy entitlements
 * @property entitlements A list of entitlements
 */
@Serializable
data class EntitlementsResponse(
    val hasNewAccount: Boolean = false,
    val legacyEntitlements: List<LegacyEntitlements> = listOf(),
    val entitlements: List<String> = listOf(),
)
