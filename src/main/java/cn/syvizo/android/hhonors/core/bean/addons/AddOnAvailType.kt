/*
 * Availability kinds for an add-on. SerializedName maps each constant to its lowercase JSON string
 * for Gson, and value repeats that text.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class AddOnAvailType(val value:String) {
    @SerializedName("arrival")
    ARRIVAL("arrival"),
    @SerializedName("day")
    DAY("day"),
    @SerializedName("departure")
    DEPARTURE("departure"),
    @SerializedName("stay")
    STAY("stay");
}
