/*
 * Returns the activity's ViewModelStore on each call, so view models share the activity's scope.
 */
package com.galmevan.iapinterface

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
