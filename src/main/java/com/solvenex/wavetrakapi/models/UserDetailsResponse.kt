package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UserDetailsResponse is the response returned by Solvenex when requesting user information
 */
@Serializable
data class UserDetailsResponse(
    @SerialName("_id") val userId: String? = null,
    @SerialName("usID") val deprecatedID: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val postal: String? = null,
    val modifiedDate: String? = null,
    val brand: String? = null,
    val locale: String? = null,
    val active: Boolean? = null,
    val migrated: Migrated? = null,
    val isEmailVerified: Boolean? = null
)
