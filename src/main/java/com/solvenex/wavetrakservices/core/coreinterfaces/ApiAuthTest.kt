package com.solvenex.wavetrakservices.core.coreinterfaces

/**
 * Auth holder used by the test entitlement manager; it starts with no access token.
 */
class ApiAuthTest : ApiAuthInterface() {
    /**
     * null until something assigns it. It is var so tests can set it.
     */
    override var accessToken: String? = null
}
