/*
 * Lists two redemption kinds. Each constant's Gson SerializedName matches its value string, so the
 * JSON text and value always agree.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import androidx.annotation.NonNull

@Keep
enum class ShopRedemptionType(
    @get:NonNull
    val value: String,
) {
    @SerializedName("premium")
    PREMIUM("premium"),

    @SerializedName("standard")
    STANDARD("standard"),
}
