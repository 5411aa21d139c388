/*
 * Gathers a user's details, authorization token and entitlements from one JSON reply. Each is
 * optional and mapped from the keys "user", "token" and "entitlements".
 */
package com.telvavel.android.Models.UserModel

import com.telvavel.android.Models.AuthorizationModel.AuthorizationResponse
import com.telvavel.android.Models.SubscriptionModel.EntitlementsResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class User {
    @Expose
    @SerializedName("user")
    var userDetails: UserDetailsResponse? = null

    @Expose
    @SerializedName("token")
    var authorization: AuthorizationResponse? = null

    @Expose
    var entitlements: EntitlementsResponse? = null
}
