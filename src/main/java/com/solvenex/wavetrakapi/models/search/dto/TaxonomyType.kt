/*
 * Lists the kinds of node a taxonomy search result can be.
 */
package com.solvenex.wavetrakapi.models.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TaxonomyType(val value: String) {

    /**
     * Each SerialName fixes the JSON string; value holds the same text.
     */
    @SerialName("geoname")
    GEONAME("geoname"),
    @SerialName("spot")
    SPOT("spot"),
    @SerialName("subregion")
    SUBREGION("subregion"),
    @SerialName("taxonomy")
    TAXONOMY("taxonomy"),
}
