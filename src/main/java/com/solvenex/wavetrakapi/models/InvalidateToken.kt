/*
 * Serializable payload that pairs a user with a brand.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * user_id is read and written under the serialized field name id.
 */
@Serializable
data class InvalidateToken(@SerialName("id") val user_id: String, val brand: String)
