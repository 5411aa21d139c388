/*
 * Serializable model of alias, company, type and active; the alias and type properties read the
 * JSON keys userType_alias and userType_name, and active falls back to true when its key is absent
 * from the input.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LegacyEntitlements(
    @SerialName("userType_alias")
    public val userAlias: String,
    public val company: String,
    @SerialName("userType_name")
    public val userType: String,
    public val active: Boolean = true
)
