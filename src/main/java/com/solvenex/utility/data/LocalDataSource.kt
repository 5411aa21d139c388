/*
 * Reads a resource bundled with the app through the context's class loader and returns its whole
 * text, or null when it is missing or unreadable.
 */
package com.solvenex.utility.data

import android.content.Context
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

class LocalDataSource(val context: Context, private val dataFile: String) : ConfigDataSource {

    @Throws(IOException::class)
    override fun getString(): String? {
        var dataFileStream : InputStream? = null
        var result : String?

        try {
            // A missing resource is turned into an IOException so the catch below logs it and
            // returns null.
            dataFileStream = context.classLoader.getResourceAsStream(this.dataFile) ?: throw IOException("Unable to find resource file: $dataFile")
            result  = dataFileStream.bufferedReader().use{it.readText()}
        } catch (ioException: IOException) {
            Timber.d("Unable to load configuration file: $dataFile")
            result = null
        } finally {
            dataFileStream?.close()
        }
        return result
    }
}
