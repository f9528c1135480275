/*
 * Holds a GeeTest error's code, message and nested description, each null by default.
 */
package cn.syvizo.android.hhonors.lib.geetest

import androidx.annotation.Keep

@Keep
data class GeeTestErrorObj(var code: String? = null,
                           var msg: String? = null,
                           var desc: GeeTestErrorDescObj? = null)
