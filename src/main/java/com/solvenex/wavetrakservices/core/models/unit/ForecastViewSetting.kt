/*
 * Two forecast view modes.
 */
package com.solvenex.wavetrakservices.core.models.unit

import kotlinx.serialization.Serializable

@Serializable
enum class ForecastViewSetting {
    GRAPH,
    TABLE;

    companion object {
        /**
         * Only an exact, case-sensitive "GRAPH" gives GRAPH, and any other text, even "graph",
         * gives TABLE.
         */
        fun name(unitValue: String): ForecastViewSetting {
            return if (unitValue == "GRAPH") GRAPH
            else TABLE
        }
    }
}
