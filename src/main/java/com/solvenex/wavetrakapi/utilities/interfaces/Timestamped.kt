/*
 * Declares one method that returns a UTC offset as a Double, given a default offset.
 */
package com.solvenex.wavetrakapi.utilities.interfaces

public interface Timestamped {
    public fun getUtcOffset(defaultOffset: Double): Double
}
