/*
 * Phone kinds for a stay, read by Gson through SerializedName and also exposing the same text as
 * value.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ReservationStayPhoneType(val value: String) {

    @SerializedName("business")
    BUSINESS("business"),

    @SerializedName("fax")
    FAX("fax"),

    @SerializedName("home")
    HOME("home"),

    @SerializedName("mobile")
    MOBILE("mobile"),

    @SerializedName("travel")
    TRAVEL("travel")
}
