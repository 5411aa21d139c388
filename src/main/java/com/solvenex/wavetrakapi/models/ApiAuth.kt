/*
 * Holds an access token with its refresh token, token type and expiry, extending ApiAuthInterface
 * and nesting a user-type enum.
 */
package com.solvenex.wavetrakapi.models

import android.content.Context
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface

data class ApiAuth(
    override var accessToken: String? = null,

    var expiresIn: Int = 0,
    var refreshToken: String? = null,
    var tokenType: String? = null,
): ApiAuthInterface() {

    enum class UserType: UserTypeInterface {
        PREMIUM,
        FORECAST_ONLY,
        REGISTERED,
        ANONYMOUS,
        UNKNOWN
    }

    /**
     * Resets this class's own token fields before handing the context to the base destroy.
     */
    override fun destroy(context: Context) {
        expiresIn = 0
        refreshToken = null
        tokenType = null
        super.destroy(context)
    }
}
