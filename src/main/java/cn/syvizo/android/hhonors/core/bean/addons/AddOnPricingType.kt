/*
 * Pricing kinds for an add-on. SerializedName lets Gson map each lowercase JSON string to its
 * constant.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class AddOnPricingType(val value:String) {
    @SerializedName("average")
    AVERAGE("average"),
    @SerializedName("daily")
    DAILY("daily"),
    @SerializedName("flat")
    FLAT("flat");
}
