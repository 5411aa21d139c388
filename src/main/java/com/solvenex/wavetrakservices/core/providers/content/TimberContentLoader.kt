/*
 * When isDebug is true, setup plants Timber's debug tree so Timber log calls produce output.
 * Otherwise no tree is planted here.
 */
package com.solvenex.wavetrakservices.core.providers.content

import android.content.Context

import timber.log.Timber

class TimberContentLoader(private val isDebug: Boolean) : ContentLoaderBase() {
    override fun setup(context: Context) {
        super.setup(context)
        if(isDebug) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
