/*
 * Pairs an array of float coordinates with a type string.
 */
package com.telvavel.android.Models.UserModel

class Location(
    val coordinates: Array<Float>,
    val type: String
)
