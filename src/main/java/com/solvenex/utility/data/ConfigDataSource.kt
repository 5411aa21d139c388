package com.solvenex.utility.data

import java.io.IOException

/**
 * Source of configuration as one string, which may be null, or an IOException on failure.
 */
interface ConfigDataSource {
    @Throws(IOException::class)
    fun getString(): String?
}
