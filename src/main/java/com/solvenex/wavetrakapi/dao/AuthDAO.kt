/*
 * Wraps the auth service for password login, token refresh and token invalidation. Each call takes
 * its client credentials, brand and device details from the shared ClientDetails. Login and
 * refresh use the same service endpoint and differ only in grant_type and in the form fields they
 * send.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.AuthorizationResponse
import com.solvenex.wavetrakapi.models.ClientDetails
import com.solvenex.wavetrakapi.models.InvalidateToken
import com.solvenex.wavetrakapi.models.InvalidateTokenResponse
import com.solvenex.wavetrakapi.services.AuthService
import com.solvenex.wavetrakapi.utilities.extensions.toBase64
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

/**
 * The AuthService is looked up from the ServiceManager once, when the object is built, and kept in
 * the DAO base class.
 */
class AuthDAO(private val clientDetails: ClientDetails, serviceManager: ServiceManager) :
    DAO<AuthService>(serviceManager[AuthService::class]) {
    /**
     * Password grant: the client id and secret go in a Basic header, and the user's credentials,
     * brand and device fields go in the form map. A missing device id or type is sent as an empty
     * string, not left out.
     */
    suspend fun getTrustedToken(username: String, password: String): AuthorizationResponse {
        return service.getTrustedToken(
            basicAuthorizationHeader(
                clientDetails.clientId, clientDetails.clientSecret
            ),
            mapOf(
                "username" to username,
                "password" to password,
                "brand" to clientDetails.brand,
                "device_id" to (clientDetails.deviceId ?: ""),
                "device_type" to (clientDetails.deviceType ?: ""),
                "grant_type" to "password"
            )
        )
    }

    /**
     * Refresh grant: same endpoint and header, with neither the user's credentials nor the brand
     * in the form.
     */
    suspend fun refreshToken(refreshToken: String): AuthorizationResponse =
        service.getTrustedToken(
            basicAuthorizationHeader(clientDetails.clientId, clientDetails.clientSecret),
            mapOf(
                "device_id" to (clientDetails.deviceId ?: ""),
                "device_type" to (clientDetails.deviceType ?: ""),
                "grant_type" to "refresh_token",
                "refresh_token" to refreshToken
            )
        )

    suspend fun invalidateToken(userId: String): InvalidateTokenResponse =
        service.invalidateToken(InvalidateToken(userId, clientDetails.brand))

    private fun basicAuthorizationHeader(username: String, password: String): String {
        // Joins the two values with a colon before encoding, the form HTTP Basic authentication
        // expects.
        return "Basic ${"$username:$password".toBase64()}"
    }
}
