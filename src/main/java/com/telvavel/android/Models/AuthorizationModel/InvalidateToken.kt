package com.telvavel.android.Models.AuthorizationModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of POST /auth/invalidate-token, JSON {"id": token, "brand": brand}.
 */
class InvalidateToken(
    @Expose
    @SerializedName("id")
    val token: String,
    @Expose
    val brand: String
)
