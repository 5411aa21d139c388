/*
 * Reads a JSON string from a ConfigDataSource and deserializes it into a DataModuleContainer with
 * Gson, routed through the New Relic instrumentation wrapper.
 */
package com.solvenex.componentview.dataComponentView.data

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.solvenex.componentview.dataComponentView.models.DataModuleContainer
import com.solvenex.utility.data.ConfigDataSource

import java.io.IOException

class JsonConfigDataProvider(private val dataSource: ConfigDataSource) : ConfigDataProvider  {
    /**
     * Returns null when the data source has no data.
     */
    @Throws(IOException::class)
    override fun getData(): DataModuleContainer? {
        val jsonString = dataSource.getString()

        // A null source string skips parsing and yields null; malformed JSON makes Gson throw
        // rather than return null.
        return jsonString?.let { it ->
            deserializeData(it)
        }
    }

    private fun deserializeData(jsonString: String): DataModuleContainer? {
        val gson = Gson()
        return GsonInstrumentation.fromJson(gson, jsonString, DataModuleContainer::class.java)
    }
}
