/*
 * Serializable client credentials, base URL and optional device identity.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * shouldLogNewRelic defaults to the opposite of debugBuild; baseUrl alone can be reassigned.
 */
@Serializable
data class ClientDetails(
    val brand: String = "SL",
    val environment: String = "",
    var baseUrl: String,
    val clientId: String,
    val clientSecret: String,
    val deviceId: String? = null,
    val deviceType: String? = null,
    val debugBuild: Boolean = false,
    val shouldLogNewRelic: Boolean = !debugBuild
)
