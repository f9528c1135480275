/*
 * Holds GeeTest captcha result fields, all nullable; only captcha_id can be reassigned after
 * construction.
 */
package cn.syvizo.android.hhonors.lib.geetest

import androidx.annotation.Keep

@Keep
data class GeeTestObj(
    var captcha_id: String? = null,
    val captcha_output: String? = null,
    val gen_time: String? = null,
    val lot_number: String? = null,
    val pass_token: String? = null
)
