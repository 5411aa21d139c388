/*
 * Models an error body from the server and builds it from a raw OkHttp response body with Gson.
 * Parsing reads the body as UTF-8 JSON. When a code is passed, it then overwrites the parsed code,
 * so callers can attach the HTTP status. Any failure while reading or parsing yields null rather
 * than an exception.
 */
package com.telvavel.android.Models.ErrorModel

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.ResponseBody
import kotlin.text.Charsets

class GenericErrorResponse {
    /**
     * Bound to the capitalized key "Error", separate from the lowercase "error" field below.
     */
    @Expose
    @SerializedName("Error")
    var invalidateError: String? = null

    @Expose
    var code = 0

    @Expose
    @SerializedName("error")
    var error: String? = null

    @Expose
    @SerializedName("error_description")
    var errorDescription: String? = null

    @Expose
    var message: String? = null

    @Expose
    var errorHandler: String? = null

    @SuppressWarnings("unused")
    constructor()

    constructor(
        code: Int,
        error: String,
        errorDescription: String,
        message: String,
        errorHandler: String
    ) {
        this.code = code
        this.error = error
        this.errorDescription = errorDescription
        this.message = message
        this.errorHandler = errorHandler
    }

    /**
     * A null code is stored as 0, the same value as ERROR_CODE_NO_CONNECTION.
     */
    constructor(code: Int?) {
        this.code = code ?: 0
    }

    companion object {
        const val ERROR_CODE_NO_CONNECTION = 0
        fun parseRetrofitError(response: ResponseBody): GenericErrorResponse? =
            parseRetrofitError(response, null)

        fun parseRetrofitError(response: ResponseBody, code: Int?): GenericErrorResponse? {
            return try {
                val bodyString = String(response.bytes(), Charsets.UTF_8)
                val gson = Gson()
                val response = gson.fromJson(bodyString, GenericErrorResponse::class.java)
                code?.let {
                    response.code = it
                }
                response
            } catch (exception: Exception) {
                null
            }
        }
    }
}
