/*
 * Holds profile data: id and email accept JSON null, but dateOfBirth must be a string.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    @SerialName("_id")
    val id: String?,
    val email: String?,
    val dateOfBirth: String
)
