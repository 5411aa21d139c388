/*
 * Holds a token id and its optional list of scope strings.
 */
package com.telvavel.android.Models.AuthorizationModel

class AuthorizeTokenResponse(
    val id: String,
    val scopes: Array<String>?
)
