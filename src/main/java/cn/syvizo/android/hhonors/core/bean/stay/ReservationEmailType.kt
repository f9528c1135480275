/*
 * Names four kinds of email address. Gson reads and writes each one by its SerializedName text,
 * and value holds the same string.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ReservationEmailType(val value: String) {
    @SerializedName("business")
    BUSINESS("business"),
    @SerializedName("home")
    HOME("home"),
    @SerializedName("other")
    OTHER("other"),
    @SerializedName("travel")
    TRAVEL("travel");
}
