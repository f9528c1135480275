/*
 * Bundles a GeeTest result with provider and version labels, defaulting to GEETEST version 4.
 */
package cn.syvizo.android.hhonors.lib.geetest

import androidx.annotation.Keep

@Keep
data class CaptchaWrapper(var provider: String = "GEETEST",
                          var version: String = "4",
                          var data: GeeTestObj? = null)
