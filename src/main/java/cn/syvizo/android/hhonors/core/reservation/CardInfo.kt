/*
 * Card number and expiry, serialized through Gson names for a tokenize request.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardInfo(
    @SerializedName("number")
    val number: String,
    @SerializedName("expiryMonth")
    val expiryMonth: String,
    @SerializedName("expiryYear")
    val expiryYear: String
)
