/*
 * Contract for a writable connectivity state flow plus an offline check.
 */
package com.solvenex.wavetrakservices.core.helpers

import kotlinx.coroutines.flow.MutableStateFlow

interface ConnectivityListenerInterface {
    val connectivityState : MutableStateFlow<ConnectedState>

    fun isCurrentlyOffline() : Boolean
}
