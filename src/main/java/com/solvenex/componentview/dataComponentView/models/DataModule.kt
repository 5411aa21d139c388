/*
 * One module's description; only name is required, other fields have defaults.
 */
package com.solvenex.componentview.dataComponentView.models

import kotlinx.serialization.Serializable

@Serializable
data class DataModule (
    val name: String,
    val location: String = "scroll",
    val priority: Int = 1,
    val params: HashMap<String, String> = HashMap()
)
