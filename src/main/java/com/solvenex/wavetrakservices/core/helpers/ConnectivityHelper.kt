/*
 * Publishes whether a cellular, Wi-Fi or Ethernet network is usable as a ConnectedState in the
 * listener's flow. It reads the active network on creation and on each resume. While resumed, a
 * ConnectivityManager callback keeps the set of networks and recomputes the state on each gain or
 * loss and on each change to forced offline. The forced-offline flag always takes precedence. Add
 * it as a lifecycle observer so that the callback is registered in onResume and unregistered in
 * onPause.
 */
package com.solvenex.wavetrakservices.core.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ConnectivityHelper(
    val context: Context,
    val connectivityListener : ConnectivityListenerInterface,
    private val forcedOfflineProvider: ForcedOfflineProvider
) : DefaultLifecycleObserver {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager

    //Hold available networks
    private val availableNetworks = HashSet<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            super.onLost(network)
            //remove the network from the available
            availableNetworks.remove(network)
            checkOnlineAvailability()
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            //add the available network
            availableNetworks.add(network)
            checkOnlineAvailability()
        }
    }

    init {
        setNetworkConnectionState(getCurrentNetworkConnection())
    }

    override fun onResume(owner: LifecycleOwner) {
        setNetworkConnectionState(getCurrentNetworkConnection())
        super.onResume(owner)
        // A change to forced offline recomputes from availableNetworks, so switching it off
        // restores ONLINE or OFFLINE.
        forcedOfflineProvider.getForcedOfflineModeObservable().observe(owner){
            checkOnlineAvailability()
        }
        val networkRequestBuilder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        // Registering makes the system report each matching network through onAvailable, which
        // refills the set.
        connectivityManager.registerNetworkCallback(networkRequestBuilder,networkCallback)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun getCurrentNetworkConnection(): Boolean {
        return hasTransport(connectivityManager.activeNetwork)
    }
    private fun checkOnlineAvailability() {
        setNetworkConnectionState(getHasNetworkConnection())
    }


    /**
     * Example: with forced offline on and Wi-Fi up, the state is FORCED_OFFLINE; with it off and
     * no transport, the state is OFFLINE.
     */
    private fun setNetworkConnectionState(hasConnection: Boolean) {
        connectivityListener.connectivityState.value =
            if (forcedOfflineProvider.getForcedOfflineMode()) ConnectedState.FORCED_OFFLINE else if (hasConnection) ConnectedState.ONLINE else ConnectedState.OFFLINE
    }

    private fun getHasNetworkConnection(): Boolean {
        for (available in availableNetworks) {
            if (hasTransport(available)) return true
        }
        return false
    }

    /**
     * A null network or missing capabilities gives false, and so does a network with none of the
     * three transports.
     */
    private fun hasTransport(nw: Network?) : Boolean{
       connectivityManager.getNetworkCapabilities(nw)?.let { nc ->
            return nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    }
}
