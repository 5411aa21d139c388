package com.solvenex.wavetrakservices.core.providers.content

import android.content.Context

abstract class ContentBootstrapperInterface {
    /* List<ContentLoaderBase> modules set up by loadEssentialModules. */
    abstract val essentialModules: List<ContentLoaderBase>
    /* List<ContentLoaderBase> modules set up by loadFunctionalModules. */
    abstract val functionalModules: List<ContentLoaderBase>

    /**
     * This function should be called when essential modules should be loaded.
     */
    fun loadEssentialModules(context: Context) {
        // Essential and functional modules load in separate calls, so the caller decides when each
        // group starts.
        loadModules(context, essentialModules)
    }
    /**
     * This function should be called when functional modules should be loaded.
     */
    fun loadFunctionalModules(context: Context) {
        loadModules(context, functionalModules)
    }

    /**
     * Modules are set up one after another in list order, so a module that depends on another must
     * come after it; an empty list does nothing.
     */
    private fun loadModules(context: Context, modules: List<ContentLoaderBase>) {
        modules.forEach { module ->
            module.setup(context)
        }
    }
}
