/*
 * String constants for Chinese Simplified and US English locale tags.
 */
package unnamed

object LocaleTags {
    const val LOCALE_ZH_CN = "zh-CN"
    const val LOCALE_ZH_HANS = "zh-hans"
    const val LOCALE_EN_US = "en-US"
}
