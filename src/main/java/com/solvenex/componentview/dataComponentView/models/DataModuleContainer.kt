/*
 * Top-level config: a background color, read by Gson from background_color, plus the module list.
 */
package com.solvenex.componentview.dataComponentView.models

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class DataModuleContainer (
    @SerializedName("background_color") val backgroundColor : String,
    val modules : List<DataModule>
)
