/*
 * Loads tier benefit data and guest data for a new-member benefits screen, and turns the tier data
 * into per-tier rows of display items. loadBenefits and loadGuest each set their SingleLiveEvent
 * to LoadingStarted and then to Success or FailException when the request ends. buildTierItems
 * reads no shared state and works only on the HHonorsBenefits it is given. It turns each tier's
 * benefits into BenefitsDetailItem rows keyed 0 to 4, and it adds disabled rows for diamond
 * reserve benefits that a tier lacks. getBenefitIcons supplies, for each item, the three drawable
 * ids that buildTierItems reads by position 0, 1 and 2.
 */
package cn.syvizo.android.hhonors.core.account.member

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.lib.tierjson.BenefitsDetailItem
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits
import cn.syvizo.android.hhonors.lib.tierjson.JsonTierBenefit
import unnamed.FailException
import unnamed.loadTiers
import unnamed.LoadingStarted
import unnamed.NotStarted
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.Success
import unnamed.getGuestId

/**
 * Holds two independent load states, one for benefits and one for the guest, and one pure builder
 * that maps tier data to rows.
 */
class NewMemberBenefitsScreenViewModel : BaseScreenViewModel() {

    /**
     * Starts as NotStarted. loadBenefits checks for LoadingStarted here so that a second call made
     * while a load is running does nothing.
     */
    val benefitsEvent = SingleLiveEvent<Resource<HHonorsBenefits?>>(NotStarted)

    /**
     * Starts as NotStarted. Success can carry null, because the request chain below yields null
     * when the body, its data or the guest is missing.
     */
    val guestEvent = SingleLiveEvent<Resource<Guest?>>(NotStarted)
    /**
     * Publishes LoadingStarted before the request starts. Because the request uses safe calls, a
     * missing body or data ends as Success(null), not as FailException. Only an error passed to
     * the error callback becomes FailException. Unlike loadBenefits, it has no check against a
     * load already running.
     */
    fun loadGuest() {
        guestEvent.value = LoadingStarted
        RequestHelper.launchInViewModel(
            this,
            request = {
                scope.queryGuestBenefitPreferences2(ioDispatcher.getGuestId())?.body()?.data
            },
            success = {
                guestEvent.value = Success(it?.guest)
            },
            error = {
                guestEvent.value = FailException(it)
            }
        )
    }


    /**
     * Returns keys 0 to 4 for the regular (blue), silver, gold, diamond and diamond reserve tiers.
     * Each tier list starts with its own benefits, all enabled. The regular list then gets a fixed
     * member-bonus row. After that, each list gets a disabled row for every diamond reserve
     * benefit the tier lacks. So the diamond reserve list acts as the full set that the other
     * tiers are compared against.
     */
    fun buildTierItems(tierJson: HHonorsBenefits): HashMap<Int, List<BenefitsDetailItem?>?> {
        // A null benefits list counts as empty, so a tier with no data gets only the fixed row
        // (regular) and the disabled rows.
        val blueBenefitsList = tierJson.blueBenefits().benefits ?: listOf()
        val silverBenefitsList = tierJson.silverBenefits().benefits ?: listOf()
        val goldBenefitsList = tierJson.goldBenefits().benefits ?: listOf()
        val diamondBenefitsList = tierJson.diamondBenefits().benefits ?: listOf()
        val diamondReserveBenefitsList = tierJson.diamondReserveBenefits().benefits ?: listOf()
        val map = hashMapOf<Int, List<BenefitsDetailItem?>?>()
        val mutableListRegular = mutableListOf<BenefitsDetailItem?>()
        val mutableListSilver = mutableListOf<BenefitsDetailItem?>()
        val mutableListGold = mutableListOf<BenefitsDetailItem?>()
        val mutableListDiamond = mutableListOf<BenefitsDetailItem?>()
        val mutableListDiamondReserve = mutableListOf<BenefitsDetailItem?>()

        // gold: 该等级是否拥有此权益
        val toDetailItem: (JsonTierBenefit, Boolean) -> BenefitsDetailItem = { benefit, gold ->
            val iconList = getBenefitIcons(benefit.id)
            BenefitsDetailItem(
                label = benefit.label ?: "",
                desc = benefit.description ?: "",
                iconResId = iconList.getOrElse(0) { 0 },
                iconUrl = "",
                iconActiveId = iconList.getOrElse(1) { 0 },
                iconDisableId = iconList.getOrElse(2) { 0 },
                note = benefit.footnote ?: "",
                enable = gold
            )
        }

        // The diamond reserve list only ever holds enabled rows, because nothing later in the
        // method adds disabled rows to it.
        diamondReserveBenefitsList.forEach {
            mutableListDiamondReserve.add(toDetailItem(it, true))
        }
        diamondBenefitsList.forEach {
            mutableListDiamond.add(toDetailItem(it, true))
        }
        goldBenefitsList.forEach {
            mutableListGold.add(toDetailItem(it, true))
        }
        silverBenefitsList.forEach {
            mutableListSilver.add(toDetailItem(it, true))
        }
        blueBenefitsList.forEach {
            mutableListRegular.add(toDetailItem(it, true))
        }


        // This row goes only into the regular list. It comes after blue's own benefits and before
        // its disabled rows, is always disabled, and uses a fixed label instead of data from the
        // JSON.
        getBenefitIcons("memberbonus").apply {
            //入会奖积分
            mutableListRegular.add(
                BenefitsDetailItem(
                    label = "尊贵会籍\n奖励积分",
                    desc = "",
                    iconResId = getOrElse(0) { 0 },
                    iconUrl = "",
                    iconActiveId = getOrElse(1) { 0 },
                    iconDisableId = getOrElse(2) { 0 },
                    note = "",
                    enable = false
                )
            )
        }


        // contains relies on JsonTierBenefit.equals, so a benefit counts as present in a tier only
        // if that tier's list holds an element equal to it under that class's equals. Example: the
        // diamond reserve list has A, B and C, and the gold list has A and B; the gold list then
        // ends as A (on), B (on), C (off).
        diamondReserveBenefitsList.forEach { item ->
            if (!diamondBenefitsList.contains(item)) {
                mutableListDiamond.add(toDetailItem(item, false))
            }
            if (!goldBenefitsList.contains(item)) {
                mutableListGold.add(toDetailItem(item, false))
            }
            if (!silverBenefitsList.contains(item)) {
                mutableListSilver.add(toDetailItem(item, false))
            }
            if (!blueBenefitsList.contains(item)) {
                // The regular tier skips missing ids that end in "bonus", ignoring case, so blue
                // shows the single fixed member-bonus row and not one disabled row per bonus id.
                // Example: "eightyBonus" is skipped, but "milestonebonuses" ends in "bonuses" and
                // is still added. A null id becomes an empty string, which never ends in "bonus",
                // so it is added.
                if (!(item.id ?: "").endsWith("bonus", ignoreCase = true)) {
                    mutableListRegular.add(toDetailItem(item, false))
                }
            }
        }

        // Callers rely on these integer keys to pick a tier; the map holds a list under all five
        // keys, even when a list is empty.
        map[0] = mutableListRegular
        map[1] = mutableListSilver
        map[2] = mutableListGold
        map[3] = mutableListDiamond
        map[4] = mutableListDiamondReserve
        return map
    }

    /**
     * Returns at once while a load is running. After Success or FailException is set, calling it
     * again starts a new load, and loadTiers reports back through the two callbacks that set the
     * event.
     */
    fun loadBenefits() {
        if (benefitsEvent.value is LoadingStarted) return
        benefitsEvent.value = LoadingStarted
        loadTiers(
            { benefitsEvent.value = Success(it) },
            { benefitsEvent.value = FailException(it) }
        )
    }

    /**
     * Lowercases the id before matching, so ids match regardless of case; String.lowercase uses
     * the root locale, so the result does not depend on the device language. A null id becomes an
     * empty string and falls to the default branch. Every branch returns exactly three ids, in the
     * order detail, active, inactive, which toDetailItem reads by index.
     */
    fun getBenefitIcons(id: String?): List<Int> {
        return when (id?.lowercase() ?: "") {
            "onehundredandtwentybonus" -> {
                // All ids ending in "bonus" listed here share the same points-award triple; the
                // two spellings of the one-hundred-twenty id are both accepted.
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_points_award,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_active,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_inactive,
                )
            }
            "onehundredtwentybonus" -> {
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_points_award,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_active,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_inactive,
                )
            }
            "onehundredbonus" -> {
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_points_award,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_active,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_inactive,
                )
            }
            "twentybonus" -> {
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_points_award,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_active,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_inactive,

                    )
            }
            "memberbonus" -> {
                // buildTierItems looks up this entry directly for the fixed regular-tier row, so
                // it is used even if no benefit in the JSON has this id.
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_points_award,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_active,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_inactive,

                )
            }

            "eightybonus" -> {
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_points_award,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_active,
                    R.drawable.ic_vec_new_member_benefits_milestone_points_inactive,
                )
            }
            "milestonebonuses" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_milestone_bonus,
                    R.drawable.ic_vec_new_member_benefits_milestone_reward_points_active,
                    R.drawable.ic_vec_new_member_benefits_milestone_reward_points_inactive
                )

            "roomupgrade" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefits_detail_room_upgrade_confirm_reward,
                    R.drawable.ic_vec_new_member_benefits_room_upgrade_confirm_reward_active,
                    R.drawable.ic_vec_new_member_benefits_room_upgrade_confirm_reward_inactive
                )
            "spaceavailableupgrade" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_upgrade_room,
                    R.drawable.ic_vec_new_member_benefits_upgrade_room_active,
                    R.drawable.ic_vec_new_member_benefits_upgrade_room_inactive
                )
            "latecheckout4pm" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefits_detail_delay_check_out_until_4pm,
                    R.drawable.ic_vec_new_member_benefits_delay_check_out_until_4pm_active,
                    R.drawable.ic_vec_new_member_benefits_delay_check_out_until_4pm_inactive
                )
            "fortyeighthourguarantee" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_48h_guarantee,
                    R.drawable.ic_vec_new_member_benefits_48h_guarantee_active,
                    R.drawable.ic_vec_new_member_benefits_48h_guarantee_inactive
                )

            "twowaters" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_water,
                    R.drawable.ic_vec_new_member_benefits_bottle_water_active,
                    R.drawable.ic_vec_new_member_benefits_bottle_water_inactive
                )

            "secondguestfree" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_2nd_guest,
                    R.drawable.ic_vec_new_member_benefits_second_guest_free_active,
                    R.drawable.ic_vec_new_member_benefits_second_guest_free_inactive
                )
            "fifthnightfree" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_room_night_roll_over,
                    R.drawable.ic_vec_new_member_benefits_5th_night_free_active,
                    R.drawable.ic_vec_new_member_benefits_5th_night_free_inactive
                )

            "continentalbreakfast" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_breakfast,
                    R.drawable.ic_vec_new_member_benefits_breakfast_active,
                    R.drawable.ic_vec_new_member_benefits_breakfast_inactive
                )
            "giftingelitestatus" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_membership_gift,
                    R.drawable.ic_vec_new_member_benefits_membership_gift_active,
                    R.drawable.ic_vec_new_member_benefits_membership_gift_inactive
                )
            "digitalkey" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_dk,
                    R.drawable.ic_vec_new_member_benefits_digital_key_active,
                    R.drawable.ic_vec_new_member_benefits_digital_key_inactive
                )
            "freewifi" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_wifi_free,
                    R.drawable.ic_vec_new_member_benefits_free_wifi_active,
                    R.drawable.ic_vec_new_member_benefits_free_wifi_inactive
                )
            "premiumwifi" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_wifi_hs,
                    R.drawable.ic_vec_new_member_benefits_premium_wifi_active,
                    R.drawable.ic_vec_new_member_benefits_premium_wifi_inactive
                )

            "digitalcheckin" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_dci,
                    R.drawable.ic_vec_new_member_benefits_dci_active,
                    R.drawable.ic_vec_new_member_benefits_dci_inactive
                )

            "latecheckout" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_postpone_checkout,
                    R.drawable.ic_vec_new_member_benefits_check_out_later_active,
                    R.drawable.ic_vec_new_member_benefits_check_out_later_inactive
                )

            "executiveloungeaccess" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefit_detail_executive_lounge,
                    R.drawable.ic_vec_new_member_benefits_executive_lounge_active,
                    R.drawable.ic_vec_new_member_benefits_executive_lounge_inactive
                )

            "diamond" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefits_detail_p_level_customer_service_team,
                    R.drawable.ic_vec_new_member_benefits_p_level_customer_service_team_active,
                    R.drawable.ic_vec_new_member_benefits_p_level_customer_service_team_inactive
                )

            "premiumclubaccess" ->
                listOf(
                    R.drawable.ic_vec_new_member_benefits_premium_club_access,
                    R.drawable.ic_vec_new_member_benefits_premium_club_access_active,
                    R.drawable.ic_vec_new_member_benefits_premium_club_access_inactive
                )
            else -> listOf(0, 0, 0) // 未匹配的权益没有图标
        }
    }
}
