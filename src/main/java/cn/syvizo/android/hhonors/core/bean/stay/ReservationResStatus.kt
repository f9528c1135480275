/*
 * Reservation states read by Gson, each mapped from the string in its SerializedName, so inHouse
 * becomes INHOUSE.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ReservationResStatus {

    @SerializedName("cancelled")
    CANCELLED,

    @SerializedName("checkout")
    CHECKOUT,

    @SerializedName("confirmed")
    CONFIRMED,

    @SerializedName("inHouse")
    INHOUSE
}
