package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 邮箱类型
 */
@Keep
public enum class ReservationEmailType(public val value: kotlin.String) {
    /** 商务 */
    @SerializedName("business")
    BUSINESS(value = "business"),

    /** 家庭 */
    @SerializedName("home")
    HOME(value = "home"),

    /** 其他 */
    @SerializedName("other")
    OTHER(value = "other"),

    /** 出行 */
    @SerializedName("travel")
    TRAVEL(value = "travel")
}
