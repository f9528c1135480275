/*
 * Exception that carries the UpcomingStay plus share and delivery details, defaulting to sms, zero
 * deliveryId and empty strings; exceptionMessage becomes the Exception message.
 */
package cn.syvizo.android.hhonors.core.dk.share

import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay

@Keep
class DkShareCreateException(
    val stay: UpcomingStay,
    val shareName: String = "",
    val fromRetry: Boolean = false,
    val method: String = "sms",
    val deliveryId: Int = 0,
    val addressMasked: String = "",
    val exceptionMessage: String = ""
) : Exception(exceptionMessage){
    /**
     * Type constants whose string values equal their own names.
     */
    companion object {
        const val TYPE_DEFAULT = "TYPE_DEFAULT"
        const val TYPE_2FA = "TYPE_2FA"
        const val TYPE_2FA_NO_VALIDATE_PHONE = "TYPE_2FA_NO_VALIDATE_PHONE"
        const val TYPE_LIMIT = "TYPE_LIMIT"
    }
}
