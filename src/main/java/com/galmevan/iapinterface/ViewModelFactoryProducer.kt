/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for lazy
 * view-model creation.
 */
package com.galmevan.iapinterface

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
