/*
 * An IOException for a captcha challenge, carrying an optional URL type.
 */
package cn.syvizo.android.hhonors.lib.aigertally

import java.io.IOException

class AliTigerCaptchaException(val urlType: String? = null) : IOException()
