/*
 * Lists the address kinds, each carrying a lowercase string value equal to the name Gson uses when
 * serializing it.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class ReservationStayAddressType(val value: String) {
    @SerializedName("business")
    BUSINESS("business"),

    @SerializedName("home")
    HOME("home"),

    @SerializedName("travel")
    TRAVEL("travel")
}
