/*
 * Carries the message, code and error fields of a forgot-password reply; code defaults to 0.
 */
package com.telvavel.android.Models.UserModel

import com.google.gson.annotations.Expose

class ForgotPasswordResponse(
    @Expose
    val message: String,
    @Expose
    val code: Int = 0,
    @Expose
    val error_description: String?,
    @Expose
    val error: String
)
