/*
 * Serializable record whose telephone and billing address are both optional and default to null
 * when absent.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Migrated(
    val telephone: String? = null,
    val billingAddress: BillingAddress? = null
)
