/*
 * Names the two reservation bases, per guest or per room, each tied by Gson to its JSON string.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ReservationBasisType(val value: String) {
    @SerializedName("perGuest")
    PERGUEST("perGuest"),
    @SerializedName("perRoom")
    PERROOM("perRoom");
}
