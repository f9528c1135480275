/*
 * Pairs an outdated flag with a type filter for startup variables.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import androidx.annotation.Keep

@Keep
data class AppStartupVariables(val outdated: Boolean, val filter: AppStartupVariablesFilter)
