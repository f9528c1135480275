/*
 * Form input kinds; Gson maps each constant to its lowercase JSON name, which is also kept in
 * value.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class GuestInputType(val value: String) {
    @SerializedName("checkbox")
    CHECKBOX("checkbox"),

    @SerializedName("radio")
    RADIO("radio"),

    @SerializedName("text")
    TEXT("text")
}
