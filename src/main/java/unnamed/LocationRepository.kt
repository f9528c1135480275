package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

/**
 * The device's current location for the search screens. A request first publishes the newest
 * last-known fix, then asks each enabled provider for one fresh fix and publishes it when it comes.
 * Without a location permission a request does nothing.
 */
class LocationRepository private constructor() {

    val currentLocation: MutableLiveData<Location?> = MutableLiveData(null)

    /** The same value as [currentLocation]. */
    val location: MutableLiveData<Location?>
        get() = currentLocation

    /** The same value as [currentLocation]. */
    val locationData: MutableLiveData<Location?>
        get() = currentLocation

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            currentLocation.value = location
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context) {
        if (!hasPermission(context)) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val providers = manager.getProviders(true)
        providers.mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
            ?.let { if (currentLocation.value == null || it.time > currentLocation.value!!.time) currentLocation.value = it }
        for (provider in providers) {
            if (provider == LocationManager.PASSIVE_PROVIDER) continue
            @Suppress("DEPRECATION")
            runCatching { manager.requestSingleUpdate(provider, listener, Looper.getMainLooper()) }
        }
    }

    fun startLocating(context: Context) = requestLocation(context)

    private fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    companion object {
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocationRepository() }

        @JvmStatic
        fun getInstance(): LocationRepository = single
    }
}

typealias LocationProvider = LocationRepository
