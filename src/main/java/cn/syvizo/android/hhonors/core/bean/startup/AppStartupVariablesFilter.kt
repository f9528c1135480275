/*
 * Holds the single type string that AppStartupVariables uses as its filter.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import androidx.annotation.Keep

@Keep
class AppStartupVariablesFilter(val type: String)
