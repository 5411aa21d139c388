package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Billing address of a migrated account; no field of it is read.
 */
@Serializable
class BillingAddress
