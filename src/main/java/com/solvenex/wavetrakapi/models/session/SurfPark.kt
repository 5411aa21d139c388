/*
 * Groups a name, website URL string and nested SurfParkLogo, which kotlinx.serialization requires
 * to be serializable too.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfPark(
    val name: String,
    val websiteUrl: String,
    val logo: SurfParkLogo
)
