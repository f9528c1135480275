/*
 * Lists the three stay permission kinds, each tied to the lowercase string Gson reads and writes
 * for it.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class StayPermType(val value: String) {
    @SerializedName("primary")
    PRIMARY("primary"),

    @SerializedName("secondary")
    SECONDARY("secondary"),

    @SerializedName("share")
    SHARE("share")
}
