/*
 * Result of an SMS send request, where every parameter defaults to an empty string, false or a
 * null error.
 */
package cn.syvizo.android.hhonors.core.api

import androidx.annotation.Keep

@Keep
class SendSmsResponse constructor(
    val formId: String = "",
    val mobile: String = "",
    val prefix: String = "",
    val isSend: Boolean = false,
    val error: ApiError? = null,
)
