package com.solvenex.wavetrakservices.core.coreinterfaces

import android.content.Context

import com.solvenex.utility.data.PersistentStorage

/**
 * Interface to persist authentication details
 */

abstract class ApiAuthInterface: PersistentStorage() {

    /**
     * Helper identifier to determine if a api logged in user is processed
     */
    interface UserTypeInterface

    /** Stored access token */
    abstract var accessToken: String?

    /** Existing user account entitlements */
    var entitlements: List<String> = listOf()

    /**
     * Determine if a user if logged in or not
     */
    fun isLoggedIn(): Boolean {
        // An empty token counts as logged out, same as null.
        return !accessToken.isNullOrEmpty()
    }

    /**
     *  Clear access token and entitlements then writes to storage
     *  Note super must still be called
     */
    open fun destroy(context: Context) {
        // Both fields are reset before writing so the stored copy never keeps a stale token.
        accessToken = null
        entitlements = listOf()
        writeToStorage(context)
    }

}
