/*
 * Address kinds; Gson maps each constant to and from its lowercase JSON string.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class GuestAddressType(val value: String) {
    @SerializedName("business")
    BUSINESS("business"),

    @SerializedName("home")
    HOME("home")
}
