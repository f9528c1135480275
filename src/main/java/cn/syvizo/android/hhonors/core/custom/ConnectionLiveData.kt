/*
 * Reports whether the device has a network connection, as a LiveData value that is only tracked
 * while it has active observers. On activation it posts the current state from the active network
 * info and then registers a default-network callback that posts true when a network becomes
 * available and false when one is lost. On deactivation it unregisters that callback. Every value
 * goes out through postValue, so it reaches observers on the main thread.
 */
package cn.syvizo.android.hhonors.core.custom

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class ConnectionLiveData constructor(val context: Context) :
    LiveData<Boolean>() {
    var connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Set only by createNetworkCallback, so onInactive can read it only after onActive has created
     * a callback.
     */
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    /**
     * Each call builds a new callback and overwrites the field, so the field always holds the most
     * recently created one, which is the one onInactive unregisters.
     */
    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        this.connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                postAvailability(true)
            }

            override fun onLost(network: Network) {
                postAvailability(false)
            }
        }
        return this.connectivityManagerCallback
    }

    private fun postAvailability(availability: Boolean) {
        postValue(availability)
    }

    private fun registerCallback() {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
            createNetworkCallback()
        )
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun updateConnectivity() {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null active network posts false, as does one that exists but is not connected.
        postValue(activeNetwork != null && activeNetwork.isConnected)
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnectivity()
        }
    }

    override fun onActive() {
        super.onActive()
        updateConnectivity()
        // The initial state is posted before registering, and later changes come from the
        // callback.
        connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

}
