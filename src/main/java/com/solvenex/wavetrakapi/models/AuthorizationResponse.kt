package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Token reply of /trusted/token (password and refresh_token grants), in the OAuth field names.
 */
@Serializable
data class AuthorizationResponse(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("expires_in")
    val expirationDate: Int = 0,
    @SerialName("token_type")
    val tokenType: String? = null
)
