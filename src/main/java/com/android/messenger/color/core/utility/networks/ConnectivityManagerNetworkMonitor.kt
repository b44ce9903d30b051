/*
 * Reports whether the device has an internet-capable network, both as a stream and as a one-time
 * check. Each collector of isOnline registers its own network callback. That callback keeps the
 * set of currently available networks and emits true or false as networks appear and disappear.
 * The callback is unregistered when collection ends. conflate means a slow collector sees only the
 * latest state.
 */
package com.android.messenger.color.core.utility.networks

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class ConnectivityManagerNetworkMonitor(
    private val context: Context
) : NetworkMonitor {

    @SuppressLint("MissingPermission")
    override fun isOnline(): Flow<Boolean> = callbackFlow {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // Without a ConnectivityManager, the flow emits false once and completes.
        if (connectivityManager == null) {
            trySend(false)
            close()
            return@callbackFlow
        }

        val callback = object : ConnectivityManager.NetworkCallback() {
            // Keeping the set means that losing one of two networks still reports online. For
            // example, with Wi-Fi and cellular both up, losing Wi-Fi leaves one network, so true
            // is emitted.
            private val networks = LinkedHashSet<Network>()

            override fun onAvailable(network: Network) {
                networks += network
                trySend(true)
            }

            override fun onLost(network: Network) {
                networks -= network
                trySend(networks.isNotEmpty())
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // Emitting the current state after registering gives collectors a value right away, even
        // if no callback fires yet.
        trySend(connectivityManager.isCurrentlyConnected())

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.conflate()

    override fun isCurrentlyConnected(): Boolean = ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.isCurrentlyConnected() ?: false

    /**
     * Returns false when there is no active network or its capabilities can't be read.
     */
    private fun ConnectivityManager.isCurrentlyConnected(): Boolean = activeNetwork?.let(::getNetworkCapabilities)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
}
