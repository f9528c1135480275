/*
 * Declares how screen density is read, either from a Context or from a Configuration and
 * WindowMetrics, and picks an implementation by SDK level.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.WindowMetrics

interface DensityProvider {

    fun getDensity(context: Context): Float

    fun computeDensity(configuration: Configuration, windowMetrics: WindowMetrics): Float

    companion object{
        fun createProvider(): DensityProvider {
            // SDK 34 and above get Api34DensityProvider, and lower levels get BaseDensityProvider.
            return if (Build.VERSION.SDK_INT >= 34) {
                return Api34DensityProvider
            } else {
                BaseDensityProvider
            }
        }
    }
}
