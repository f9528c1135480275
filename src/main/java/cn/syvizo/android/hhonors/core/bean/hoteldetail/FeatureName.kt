/*
 * Lists hotel feature flags, each tied to the exact string used as its JSON name. @SerializedName
 * lets Gson map that string to the constant, and value holds the same text for code that needs the
 * raw name, so the two must always match.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 酒店功能特性或接口标识
@Keep
enum class FeatureName(val value: String) {
    @SerializedName("eFapiao")
    EFAPIAO("eFapiao"), // 电子发票

    @SerializedName("digitalKey")
    DIGITALKEY("digitalKey"), // 数字钥匙

    @SerializedName("hotelMessaging")
    HOTELMESSAGING("hotelMessaging"), // 酒店消息

    @SerializedName("reservationMobileNumberVerification")
    RESERVATIONMOBILENUMBERVERIFICATION("reservationMobileNumberVerification"), // 预订手机号验证

    @SerializedName("digitalKeyPassiveUnlock")
    DIGITALKEYPASSIVEUNLOCK("digitalKeyPassiveUnlock"), // 被动开锁

    @SerializedName("preAuth")
    PREAUTH("preAuth"), // 预授权

    @SerializedName("hideNewHotelStatement")
    HIDENEWHOTELSTATEMENT("hideNewHotelStatement"), // 隐藏新酒店声明
}
