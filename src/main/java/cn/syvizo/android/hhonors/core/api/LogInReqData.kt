package cn.syvizo.android.hhonors.core.api

import androidx.annotation.Keep

/**
 * The sign-in request: the member's number, e-mail or phone, and the password. Both are required.
 */
@Keep
open class LogInReqData constructor(
    val username: String,
    val password: String,
)
