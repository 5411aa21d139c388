/*
 * Parses an HttpException's error body into a GenericError with Gson, reading the body as text
 * through getErrorBodyString.
 */
package com.solvenex.wavetrakapi.utilities.converters

import com.google.gson.Gson
import com.solvenex.wavetrakapi.models.GenericError
import com.solvenex.wavetrakapi.utilities.extensions.getErrorBodyString
import retrofit2.HttpException

class NetworkException {

    companion object {
        fun extractError(ex: HttpException): GenericError? {
            val errorBody = ex.response().getErrorBodyString()
            return errorBody?.let {
                // A parse failure returns null, as a missing body does, so callers never see a
                // throw.
                return try {
                    Gson().fromJson(it, GenericError::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
