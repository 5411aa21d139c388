/*
 * Starts as ONLINE until a writer sets the state; isCurrentlyOffline counts OFFLINE and
 * FORCED_OFFLINE as offline.
 */
package com.solvenex.wavetrakservices.core.helpers

import kotlinx.coroutines.flow.MutableStateFlow

class ConnectivityListener: ConnectivityListenerInterface {

    override val connectivityState: MutableStateFlow<ConnectedState> = MutableStateFlow(ConnectedState.ONLINE)

    override fun isCurrentlyOffline(): Boolean {
        return connectivityState.value == ConnectedState.OFFLINE || connectivityState.value == ConnectedState.FORCED_OFFLINE
    }

}
