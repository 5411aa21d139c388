/*
 * Serializable wrapper putting a required ChartData under "data"; decoding fails if the key is
 * missing.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class RegionalChartsData (
    val data: ChartData
)
