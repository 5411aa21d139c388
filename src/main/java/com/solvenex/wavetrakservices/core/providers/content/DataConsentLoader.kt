/*
 * Connects a data consent component to the loader lifecycle. Setup passes the storage location,
 * domain, language and optional forced region and country codes to its initialize call, and
 * destroy shuts the component down before the base cleanup runs.
 */
package com.solvenex.wavetrakservices.core.providers.content

import android.content.Context

import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface

class DataConsentLoader(
    private val dataConsentInterface: DataConsentInterface,
    private val storageLocation: String,
    private val domainIdentifier: String,
    private val languageCode: String,
    private val forceRegionCode: String? = null,
    private val forceCountryCode: String?  = null
) : ContentLoaderBase() {

    override fun setup(context: Context) {
        super.setup(context)
        // The forced codes default to null, so callers that omit them pass null through here.
        dataConsentInterface.initialize(storageLocation, domainIdentifier, languageCode, forceRegionCode, forceCountryCode)
    }

    override fun destroy() {
        dataConsentInterface.onDestroy()
        super.destroy()
    }
}
