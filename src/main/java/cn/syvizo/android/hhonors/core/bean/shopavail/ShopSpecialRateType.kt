/*
 * Enumerates special rate kinds as constants whose Gson SerializedName and value property hold the
 * same string. Gson maps JSON strings to constants through SerializedName, while value exposes the
 * same string to code. When adding a constant, keep both strings identical, including case, as in
 * familyAndFriends. A JSON string that matches no SerializedName is not mapped to any constant.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import androidx.annotation.NonNull

@Keep
enum class ShopSpecialRateType(
    @get:NonNull
    val value: String,
) {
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
    TRAVELAGENT("travelAgent"),
}
