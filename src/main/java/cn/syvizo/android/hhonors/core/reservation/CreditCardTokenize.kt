/*
 * Request body wrapping a CardInfo under the Gson key "card".
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreditCardTokenize(
    @SerializedName("card")
    val card:CardInfo
)
