/*
 * Pairs an error category, whose only value is FIREBASE, with an optional message.
 */
package com.solvenex.wavetrakservices.core.providers.content

data class ContentBootstrapperError(val errorType: ContentBootstrapperErrorType, val errorMessage: String?) {
    enum class ContentBootstrapperErrorType {
        FIREBASE
    }
}
