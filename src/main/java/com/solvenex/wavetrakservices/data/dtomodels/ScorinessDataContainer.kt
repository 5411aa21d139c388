/*
 * Groups predicted graph series, a comparison string, per-entry ScorinessData and optional
 * observed data.
 */
package com.solvenex.wavetrakservices.data.dtomodels

data class ScorinessDataContainer(
    val predicted: List<GraphDataModel>,
    val comparison: String,
    val scorinessData: List<ScorinessData>,
    val observed: GraphDataModel?
)
