/*
 * Serializable holder of optional spot and subregion ids, both null by default.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class AdvertisingInfo(
        val spotId: String? = null,
        val subregionId: String? = null,
)
