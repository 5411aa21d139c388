/*
 * Serializable envelope holding a StormAlert under a required data key.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class StormAlertResponse(
    val data: StormAlert
)
