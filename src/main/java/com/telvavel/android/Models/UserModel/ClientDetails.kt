/*
 * Groups the brand, environment, client credentials and optional device identifiers of a client.
 */
package com.telvavel.android.Models.UserModel

class ClientDetails(
    val brand: String,
    val environment: String,
    val clientId: String,
    val clientSecret: String,
    val deviceId: String?,
    val deviceType: String?
)
