/*
 * A mutable coordinate pair in which latitude or longitude may be null.
 */
package com.solvenex.wavetrakservices.core.models

data class MapArea (

    var lat: Double? = null,
    var lon: Double? = null,
)
