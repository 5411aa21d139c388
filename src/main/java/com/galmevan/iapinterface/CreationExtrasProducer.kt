/*
 * Supplies view-model CreationExtras on demand, preferring a caller's producer over the activity
 * defaults.
 */
package com.galmevan.iapinterface

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall back.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
