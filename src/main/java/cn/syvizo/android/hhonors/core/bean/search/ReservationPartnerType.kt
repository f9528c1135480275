package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 类型
 */
@Keep
public enum class ReservationPartnerType(public val value: kotlin.String) {
    /** Air */
    @SerializedName("air")
    AIR(value = "air")
}
