/*
 * Holds shared string constants for the API client: authentication keys, header names, base URLs
 * for sandbox, staging and production, and a message for deprecated legacy properties, all
 * compile-time constants grouped in nested objects.
 */
package com.solvenex.wavetrakapi

object Constants {
    object Auth {
        const val SIGN_IN = "signIn"
        const val PASSWORD = "password"
        const val REFRESH_TOKEN = "refresh_token"
    }

    object Header {
        const val INCLUDE_UNITS = "include_units"
        const val FORCE_DISABLE_CACHE = "force_disable_cache"
    }

    object EndPoint {
        const val SANDBOX_ENDPOINT = "https://services.sandbox.api.example"
        const val STAGING_ENDPOINT = "https://services.staging.api.example"
        const val PRODUCTION_ENDPOINT = "https://services.api.example"
    }

    const val legacyPropertyMessage = "This legacy property has been deprecated and will be removed when the API is updated."
}
