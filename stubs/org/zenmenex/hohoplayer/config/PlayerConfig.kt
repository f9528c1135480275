// Stand-in for the hohoplayer video player library (not served): the player's process-wide settings.
package org.zenmenex.hohoplayer.config

import android.content.Context

object PlayerConfig {
    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    var useCache = false
        private set

    @JvmStatic
    var cacheSize = 0L
        private set

    /** Only ExoMediaPlayer can decode here; addThis(true) makes it the default. */
    @JvmStatic
    var defaultDecoder: String? = null

    /** Whether players report network changes themselves. */
    private var networkEventProducer = false

    @JvmStatic
    fun isUseDefaultNetworkEventProducer(): Boolean = networkEventProducer

    @JvmStatic
    fun setUseDefaultNetworkEventProducer(use: Boolean) {
        networkEventProducer = use
    }

    @JvmStatic
    fun init(context: Context, useCache: Boolean, cacheSize: Long) {
        appContext = context.applicationContext
        this.useCache = useCache
        this.cacheSize = cacheSize
    }
}
