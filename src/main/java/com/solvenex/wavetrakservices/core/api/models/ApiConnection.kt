/*
 * Holds the base URL, debug flag and client credentials; the secret is optional.
 */
package com.solvenex.wavetrakservices.core.api.models

data class ApiConnection(
    val baseUrl:String,
    val debugBuild:Boolean,
    val clientId:String,
    val clientSecret: String? = null
)
