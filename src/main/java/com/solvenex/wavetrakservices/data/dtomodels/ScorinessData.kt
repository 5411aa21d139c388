/*
 * Pairs required wave consistency graph data with lineup data that may be null.
 */
package com.solvenex.wavetrakservices.data.dtomodels

data class ScorinessData(
    val waveConsistencyData: GraphDataModel,
    val lineupData: GraphDataModel?,
)
