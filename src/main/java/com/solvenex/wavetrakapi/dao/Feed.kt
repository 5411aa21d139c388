/*
 * Compile-time length constants for the large, small, promo, regional and curated feed kinds.
 */
package com.solvenex.wavetrakapi.dao

object Feed {
    const val LARGE_LENGTH = 6
    const val SMALL_LENGTH = 4
    const val PROMO_LENGTH = 10
    const val REGIONAL_LENGTH = 10
    const val CURATED_LENGTH = 18
}
