package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * Data of a scoriness reply: the forecast points, and the observed ones and the crowd comparison
 * when the server has them.
 */
@Serializable
data class ScorinessItems(
    val scoriness: List<Scoriness>,
    val observed: List<ScorinessObserved>? = null,
    val compare: ScorinessCompare? = null
)
