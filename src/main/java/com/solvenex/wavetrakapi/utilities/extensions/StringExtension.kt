/*
 * Helpers for Base64 encoding, unwrapped by default, and for reading a Retrofit error body as
 * text.
 */
package com.solvenex.wavetrakapi.utilities.extensions

import android.util.Base64
import java.nio.charset.Charset
import retrofit2.Response

fun String.toBase64(flag: Int = Base64.NO_WRAP): String = Base64.encodeToString(this.toByteArray(), flag)

fun Response<*>?.getErrorBodyString(): String? {
    this?.errorBody()?.let { body ->
        return try {
            val source = body.source()
            source.buffer.run {
                val contentType = body.contentType()
                val charset = contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                // Reading a clone leaves the buffered bytes unconsumed, and the charset falls back
                // to UTF-8.
                return this.clone().readString(charset)
            }
        } catch (e: Exception) {
            null
        }
    }
    return null
}
