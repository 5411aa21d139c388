/*
 * Wraps an optional date-of-birth string; a missing field decodes to null.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import kotlinx.serialization.Serializable

@Serializable
data class DOB (
    val dateOfBirth: String? = null
)
