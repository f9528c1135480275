/*
 * Request fields for a first-time login, where code, formId and mobile may be null.
 */
package cn.syvizo.android.hhonors.core.api

import androidx.annotation.Keep

@Keep
open class FirstTimeLogInReqData constructor(
    val username: String,
    val password: String,

    val code: String?,
    val prefix: String,
    val formId: String?,
    val mobile: String?,
)
