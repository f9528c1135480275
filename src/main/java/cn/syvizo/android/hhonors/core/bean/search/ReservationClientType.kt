/*
 * Lists the client types a reservation can carry, each with the lowercase string Gson uses for it.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
public enum class ReservationClientType(public val value: kotlin.String) {
    @SerializedName("corporate")
    CORPORATE(value = "corporate"),

    @SerializedName("travelAgent")
    TRAVELAGENT(value = "travelAgent")
}
