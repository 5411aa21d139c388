package com.solvenex.wavetrakapi.models.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Body of POST /user; property names become the JSON keys.
 */
@Serializable
data class RegistrationBody(
    val brand: String,
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val deviceId: String,
    val deviceType: String,
    val clientId: String,
    val receivePromotions: JsonObject,
    val acceptedTermsVersion: Int? = null
)
