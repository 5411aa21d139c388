package com.telvavel.android.Models.AuthorizationModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of POST /trusted/token (the user's "token" object); accessToken is sent back in the
 * X-Auth-AccessToken header; refreshToken renews it.
 */
class AuthorizationResponse {
    @Expose
    @SerializedName("access_token")
    var accessToken: String? = null

    @Expose
    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
