/*
 * Describes a failed API call.
 */
package com.solvenex.wavetrakservices.core.api.models

import retrofit2.HttpException

class ApiErrorResponse(val responseType: BaseResponseType, val exception:Exception? = null, customMessage:String? = null) {
    /**
     * Status code from a Retrofit HttpException; -1 for any other exception or none.
     */
    val errorCode: Int =
        if (exception is HttpException) {
            exception.code()
        } else {
            -1
        }

    /**
     * A custom message wins, else the exception's message.
     */
    val message: String? = customMessage ?: exception?.message
}
