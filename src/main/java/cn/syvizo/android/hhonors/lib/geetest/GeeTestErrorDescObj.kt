/*
 * Holds one optional description string for a GeeTest error.
 */
package cn.syvizo.android.hhonors.lib.geetest

import androidx.annotation.Keep

@Keep
data class GeeTestErrorDescObj(var description: String? = null)
