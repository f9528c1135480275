/*
 * Holds a replaceable ConfigProvider that starts as primaryProvider. It also builds secondary and
 * tertiary providers on top of primaryProvider.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DefaultConfigModule : ConfigModule(ConfigModuleIds.DEFAULT, false, { false }, false) {
    val primaryProvider = PrimaryConfigProvider(this)
    // setConfig replaces only this value. The secondary and tertiary providers keep
    // primaryProvider.
    private var sharedConfig: ConfigProvider = primaryProvider
    val secondaryProvider = SecondaryConfigProvider(primaryProvider)
    val tertiaryProvider = TertiaryConfigProvider(primaryProvider)

    override fun setConfig(config: ConfigProvider) {
        sharedConfig = config
    }

    override fun getConfig(): ConfigProvider {
        return sharedConfig
    }

    // Returns false for every name.
    fun isEnabled(name: String): Boolean {
        return false
    }
}
