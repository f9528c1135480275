/*
 * Enumerates the special rate categories a room stay can request. Each constant carries its wire
 * string twice: as SerializedName for Gson's JSON mapping and as value for code needing the string
 * directly.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ReservationSpecialRateType(val value: String) {
    @SerializedName("aaa")
    AAA("aaa"),
    @SerializedName("aarp")
    AARP("aarp"),
    @SerializedName("carp")
    CARP("carp"),
    @SerializedName("corporate")
    CORPORATE("corporate"),
    @SerializedName("diamond48")
    DIAMOND48("diamond48"),
    @SerializedName("familyAndFriends")
    FAMILYANDFRIENDS("familyAndFriends"),
    @SerializedName("governmentMilitary")
    GOVERNMENTMILITARY("governmentMilitary"),
    @SerializedName("group")
    GROUP("group"),
    @SerializedName("hhonors")
    HHONORS("hhonors"),
    @SerializedName("offer")
    OFFER("offer"),
    @SerializedName("owner")
    OWNER("owner"),
    @SerializedName("ownerHGV")
    OWNERHGV("ownerHGV"),
    @SerializedName("promo")
    PROMO("promo"),
    @SerializedName("ratePlan")
    RATEPLAN("ratePlan"),
    @SerializedName("senior")
    SENIOR("senior"),
    @SerializedName("teamMember")
    TEAMMEMBER("teamMember"),
    @SerializedName("travelAgent")
    TRAVELAGENT("travelAgent");
}
