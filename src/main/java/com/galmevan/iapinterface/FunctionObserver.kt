/*
 * Adapts a plain Kotlin function to a lifecycle Observer, forwarding each value to it unchanged.
 */
package com.galmevan.iapinterface

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Two observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * Hashes the wrapped function, so observers that are equal also hash equal.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
