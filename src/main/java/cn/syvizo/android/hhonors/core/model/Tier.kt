/*
 * Maps a guest's membership tier to an enum value and turns each value into UI strings, report
 * labels and eligibility checks. determineTier reads the guest's summary tier, and for D it also
 * checks for an LTD package to promote the result to LIFETIME_DIAMOND. getTier looks a tier up by
 * its tierLevel code through a map built lazily on first call. Most display and report methods
 * switch on tierLevel, so L and LIFETIME_DIAMOND always give the same output. Parcelling writes
 * the enum name, not tierLevel.
 */
package cn.syvizo.android.hhonors.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestTier

/**
 * 会员等级
 */
@Keep
enum class Tier(val tierLevel: String, val index: Int) : Parcelable {
    BLUE("B", 0),
    SILVER("S", 1),
    GOLD("G", 2),
    DIAMOND("D", 3),
    /**
     * L and LIFETIME_DIAMOND share index 4 and produce the same output in every method below.
     */
    L("L", 4),
    LIFETIME_DIAMOND("LIFETIME_DIAMOND", 4),
    HONORS_SOCIETY("X", 5),
    DIAMOND_RESERVE("P", 6),
    LIFETIME_DIAMOND_RESERVE("LTP", 7),
    /**
     * Fallback for a null guest, a missing tier or an unmatched code.
     */
    UNKNOWN("UNKNOWN", -1);

    companion object {
        @JvmStatic
        fun determineTier(info: Guest?): Tier {
            return when (info?.hhonors?.summary?.tier) {
                GuestTier.B -> BLUE
                GuestTier.S -> SILVER
                GuestTier.G -> GOLD
                GuestTier.D -> {
                    // The map holds one entry per tierLevel, and DIAMOND is the only entry for
                    // "D", so this lookup yields DIAMOND.
                    val localTier = getTier(GuestTier.D.name)
                    // info is non-null here because a non-null tier was read through it. Any
                    // package named "LTD" turns a D member into LIFETIME_DIAMOND.
                    val ltd = info!!.hhonors?.packages?.firstOrNull { it.packageName == PRODUCT_CODE_LIFETIME_DIAMOND }
                    if (localTier == DIAMOND && ltd != null) LIFETIME_DIAMOND else DIAMOND
                }

                GuestTier.L -> LIFETIME_DIAMOND
                GuestTier.X -> HONORS_SOCIETY
                GuestTier.P -> DIAMOND_RESERVE
                GuestTier.LTP -> LIFETIME_DIAMOND_RESERVE
                else -> UNKNOWN
            }
        }

        /**
         * Stays null until the first getTier call fills it.
         */
        private var tierLevelToTierMapping: Map<String, Tier>? = null

        @JvmStatic
        fun getTier(tierLevel: String?): Tier {
            // Builds the map before the null check, so the map is built even when the call passes
            // null.
            if (tierLevelToTierMapping == null) initMapping()

            if (tierLevel == null) return UNKNOWN

            return tierLevelToTierMapping?.get(tierLevel) ?: UNKNOWN
        }

        @JvmStatic
        private fun initMapping() {
            // Keys are tierLevel codes, each distinct, so no entry overwrites another; for example
            // "LTP" maps to LIFETIME_DIAMOND_RESERVE.
            tierLevelToTierMapping = HashMap<String, Tier>().also { map ->
                values().forEach { tier ->
                    map[tier.tierLevel] = tier
                }
            }
        }

        const val PRODUCT_CODE_LIFETIME_DIAMOND = "LTD"

        @JvmField
        val CREATOR: Parcelable.Creator<Tier> = object : Parcelable.Creator<Tier> {
            // Reads the enum name written by writeToParcel, so valueOf gets, for example, "GOLD",
            // not "G".
            override fun createFromParcel(parcel: Parcel): Tier = Tier.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<Tier?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    override fun toString(): String {
        return when (this) {
            BLUE -> "blue"
            SILVER -> "silver"
            GOLD -> "gold"
            DIAMOND -> "diamond"
            L, LIFETIME_DIAMOND -> "lifetime diamond"
            DIAMOND_RESERVE -> "diamond reserve"
            LIFETIME_DIAMOND_RESERVE -> "lifetime diamond reserve"
            HONORS_SOCIETY -> "honors society"
            UNKNOWN -> "unknown"
        }
    }

    fun getDisplayName(context: Context): String = when (tierLevel) {
        "B" -> context.getString(R.string.hh_tier_blue)
        "S" -> context.getString(R.string.hh_tier_silver)
        "G" -> context.getString(R.string.hh_tier_gold)
        "D" -> context.getString(R.string.hh_tier_diamond)
        "L", "LIFETIME_DIAMOND" -> context.getString(R.string.hh_tier_lifetime_diamond)
        "P" -> context.getString(R.string.hh_tier_diamond_reserve)
        "LTP" -> context.getString(R.string.hh_tier_lifetime_diamond_reserve)
        "X" -> context.getString(R.string.hh_tier_honors_society)
        else -> context.getString(R.string.hh_tier_unknown)
    }

    /**
     * Unlike getDisplayName, lifetime diamond is shown with the plain diamond string here.
     */
    fun getTierMeterDisplayName(context: Context): String = when (tierLevel) {
        "B" -> context.getString(R.string.hh_tier_blue)
        "S" -> context.getString(R.string.hh_tier_silver)
        "G" -> context.getString(R.string.hh_tier_gold)
        "D", "L", "LIFETIME_DIAMOND" -> context.getString(R.string.hh_tier_diamond)
        "P" -> context.getString(R.string.hh_tier_diamond_reserve)
        "LTP" -> context.getString(R.string.hh_tier_lifetime_diamond_reserve)
        "X" -> context.getString(R.string.hh_tier_honors_society)
        else -> context.getString(R.string.hh_tier_unknown)
    }

    /**
     * BLUE, HONORS_SOCIETY and UNKNOWN get an empty string.
     */
    fun getTierMeterBenefitName(context: Context): String {
        return when (tierLevel) {
            "S" -> context.getString(R.string.text_tier_meter_silver_benefit)
            "G" -> context.getString(R.string.text_tier_meter_gold_benefit)
            "D" -> context.getString(R.string.text_tier_meter_diamond_benefit)
            "L", "LIFETIME_DIAMOND" -> context.getString(R.string.text_tier_meter_lifetime_diamond_benefit)
            "LTP" -> context.getString(R.string.text_tier_meter_lifetime_diamond_reserve_benefit)
            "P" -> context.getString(R.string.text_tier_meter_diamond_reserve_benefit)
            else -> ""
        }
    }

    // get the tier code for display in UI
    fun getDisplayCode(): String {
        // Both lifetime diamond values show "LTD", the same text as PRODUCT_CODE_LIFETIME_DIAMOND.
        return when (tierLevel) {
            "B" -> "B"
            "S" -> "S"
            "G" -> "G"
            "D" -> "D"
            "L", "LIFETIME_DIAMOND" -> "LTD"
            "P" -> "P"
            "LTP" -> "LTP"
            "X" -> "X"
            else -> ""
        }
    }

    /**
     * @return true for Diamond, lifetime Diamond, Diamond Reserve and lifetime Diamond Reserve
     */
    fun isAtLeastDiamond() = this == DIAMOND || this == L || this == LIFETIME_DIAMOND || this == DIAMOND_RESERVE || this == LIFETIME_DIAMOND_RESERVE

    /**
     * HONORS_SOCIETY is not counted here, but isD48Only includes it.
     */
    fun isElite() = this == GOLD || this == DIAMOND || this == L || this == LIFETIME_DIAMOND || this == DIAMOND_RESERVE || this == LIFETIME_DIAMOND_RESERVE

    fun isLifetime() = this == L  || this == LIFETIME_DIAMOND || this == LIFETIME_DIAMOND_RESERVE

    fun isD48Only() = this == DIAMOND || this == L || this == LIFETIME_DIAMOND || this == HONORS_SOCIETY || this == DIAMOND_RESERVE || this == LIFETIME_DIAMOND_RESERVE

    /**
     * Ignores the receiver and derives the tier from guestInfo. For LIFETIME_DIAMOND the team
     * wording is skipped even when isTMFP is true.
     */
    fun getTrueDisplayName(context: Context, guestInfo: Guest): String {
        val tier = determineTier(guestInfo)
        return when (tier) {
            LIFETIME_DIAMOND -> tier.getDisplayName(context)
            else -> {
                if(guestInfo.isTMFP()) {
                    context.getString(R.string.account_card_member_team, tier.getDisplayName(context))
                } else {
                    tier.getDisplayName(context)
                }
            }
        }
    }

    /**
     * Merges lifetime values into their base tier: L gives "Diamond", and both P and LTP give
     * "Diamond Reserve".
     */
    fun getReportCode(): String {
        return when (tierLevel) {
            "B" -> "Blue"
            "S" -> "Silver"
            "G" -> "Gold"
            "D", "L", "LIFETIME_DIAMOND" -> "Diamond"
            "P","LTP" -> "Diamond Reserve"
            "X" -> "Honors Society"
            else -> ""
        }
    }

    /**
     * Keeps lifetime tiers apart, unlike getReportCode: L gives "Lifetime Diamond" and LTP gives
     * "Lifetime Diamond Reserve".
     */
    fun getBrazeReportCode(): String {
        return when (tierLevel) {
            "B" -> "Blue"
            "S" -> "Silver"
            "G" -> "Gold"
            "D" -> "Diamond"
            "LTP" -> "Lifetime Diamond Reserve"
            "L", "LIFETIME_DIAMOND" -> "Lifetime Diamond"
            "P" -> "Diamond Reserve"
            "X" -> "Honors Society"
            else -> ""
        }
    }
}
