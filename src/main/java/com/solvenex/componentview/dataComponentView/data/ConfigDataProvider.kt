/*
 * Contract for loading a DataModuleContainer; implementations may return null or throw
 * IOException.
 */
package com.solvenex.componentview.dataComponentView.data

import com.solvenex.componentview.dataComponentView.models.DataModuleContainer

import java.io.IOException

interface ConfigDataProvider {
    @Throws(IOException::class)
    fun getData(): DataModuleContainer?
}
