/*
 * Lists the two 2FA delivery channels, each with its serialized string value.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class Guest2FADeliveryMethod(val value: String) {
    @SerializedName("email")
    EMAIL("email"),

    @SerializedName("sms")
    SMS("sms");
}
