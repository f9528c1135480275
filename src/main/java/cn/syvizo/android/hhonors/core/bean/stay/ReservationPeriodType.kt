/*
 * Reservation period units, where each constant's SerializedName and value carry the same JSON
 * string, such as perNight.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ReservationPeriodType(val value: String) {
    @SerializedName("perNight")
    PERNIGHT("perNight"),

    @SerializedName("perStay")
    PERSTAY("perStay"),

    @SerializedName("perDay")
    PERDAY("perDay")
}
