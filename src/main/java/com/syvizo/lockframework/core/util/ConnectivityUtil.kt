package com.syvizo.lockframework.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network checks for the lock framework. */
object ConnectivityUtil {

    /** True when the active network can reach the internet; false without a context or network. */
    @JvmStatic
    fun deviceHasNetworkCapability(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
