/*
 * Hooks billing into content loading: setup runs the base setup first and then creates the billing
 * lifecycle instance for the given SKUs.
 */
package com.solvenex.iap.contentloaders

import android.app.Application
import android.content.Context
import com.solvenex.iap.BillingClientLifecycle
import com.solvenex.wavetrakservices.core.providers.content.ContentLoaderBase

public class BillingContentLoader(private val skus: List<String>) : ContentLoaderBase() {

    override fun setup(context: Context) {
        super.setup(context)

        // The `as Application` cast throws ClassCastException if the application context is not an
        // Application.
        BillingClientLifecycle.createInstance(
            skus,
            context.applicationContext as Application
        )
    }
}
