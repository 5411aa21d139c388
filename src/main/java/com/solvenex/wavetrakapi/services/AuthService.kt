/*
 * Declares the Retrofit endpoints for getting a trusted token and invalidating a token. Each call
 * suspends and returns a parsed response model.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.AuthorizationResponse
import com.solvenex.wavetrakapi.models.InvalidateToken
import com.solvenex.wavetrakapi.models.InvalidateTokenResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService : Service {

  /**
   * Sends the Authorization header as given, and each map entry as a form field in the POST body.
   */
  @FormUrlEncoded
  @POST(PATH_TRUSTED_TOKEN)
  suspend fun getTrustedToken(
    @Header("Authorization") credentials: String,
    @FieldMap urlParams: Map<String, String>
  ): AuthorizationResponse

  /**
   * Unlike the token call, this one sends a serialized object body rather than form fields.
   */
  @POST(PATH_INVALIDATE_TOKEN)
  suspend fun invalidateToken(@Body body: InvalidateToken): InvalidateTokenResponse

  companion object {
    const val PATH_TRUSTED_TOKEN = "/trusted/token"
    const val PATH_INVALIDATE_TOKEN = "/auth/invalidate-token"
  }
}
