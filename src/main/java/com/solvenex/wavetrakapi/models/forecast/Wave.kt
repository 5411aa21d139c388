/*
 * One timestamped surf reading, with an optional UTC offset.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.utilities.interfaces.Timestamped
import kotlinx.serialization.Serializable

@Serializable
data class Wave(
    val surf: Surf,
    val timestamp: Long,
    val utcOffset: Double? = null
) : Timestamped {
    /**
     * Uses the caller's default when the decoded offset is null.
     */
    override fun getUtcOffset(defaultOffset: Double): Double = utcOffset ?: defaultOffset
}
