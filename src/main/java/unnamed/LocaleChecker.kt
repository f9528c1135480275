package unnamed

import android.content.Context

/** Whether the device is set to mainland China (simplified Chinese, region CN). */
object LocaleChecker {
    @JvmStatic
    fun isMainland(context: Context): Boolean {
        val locale = context.resources.configuration.locales[0]
        return locale.language == "zh" && (locale.country == "CN" || locale.script == "Hans" && locale.country.isEmpty())
    }
}
