/*
 * Turns a JSON string into an instance of the reified type using Gson.
 */
package com.solvenex.utility.test

import com.google.gson.Gson

class Stubs {
    companion object {
        inline fun <reified T> get(stub: String): T {
            val gson = Gson()
            return gson.fromJson(stub, T::class.java)
        }
    }
}
