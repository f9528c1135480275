/*
 * Request fields for sending an SMS: phone prefix, mobile number and a type string.
 */
package cn.syvizo.android.hhonors.core.api

import androidx.annotation.Keep

@Keep
class SendSmsParameter constructor(
    val prefix: String,
    val mobile: String,
    val type: String,
)
