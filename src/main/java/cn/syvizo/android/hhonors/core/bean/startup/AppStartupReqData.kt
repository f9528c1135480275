/*
 * Carries an operation name and query text for the app-startup request.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import androidx.annotation.Keep

@Keep
data class AppStartupReqData(val operationName: String, val query: String)
