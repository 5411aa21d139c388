/*
 * Groups three optional nested objects, each defaulting to null, so a response missing any of
 * their keys still decodes.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("user")
    val userDetails: UserDetailsResponse? = null,
    val entitlements: EntitlementsResponse? = null,
    @SerialName("token")
    val authorization: AuthorizationResponse? = null
)
