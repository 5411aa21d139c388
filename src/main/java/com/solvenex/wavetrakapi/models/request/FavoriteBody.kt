/*
 * Request body carrying a type string and a list of spot IDs.
 */
package com.solvenex.wavetrakapi.models.request

import kotlinx.serialization.Serializable

/**
 * Generates the kotlinx.serialization serializer used to encode and decode it.
 */
@Serializable
class FavoriteBody(val type: String, val spotIds: List<String>)
