/*
 * Base for content modules whose setup and destroy only log the concrete subclass's simple name.
 * Overrides add real work, and errorTracking exposes ContentBootstrapperError values as LiveData.
 */
package com.solvenex.wavetrakservices.core.providers.content

import android.content.Context
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

abstract class ContentLoaderBase {
    val errorTracking = MutableLiveData<ContentBootstrapperError>()

    open fun setup(context: Context) {
        Timber.d("ContentLoader - loaded module: " + javaClass.simpleName)
    }

    open fun destroy() {
        Timber.d("ContentLoader - unloaded module: " + javaClass.simpleName)
    }
}
