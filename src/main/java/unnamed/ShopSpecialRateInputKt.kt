/*
 * Builds the special-rate part of a hotel search request from the search arguments. Each option is
 * copied only when it is set. Team-member and friends-and-family rates are added only when flags
 * on the current guest allow them.
 */
package unnamed

import cn.syvizo.android.hhonors.core.util.BooleanUtils
import cn.syvizo.android.hhonors.core.bean.search.ShopSpecialRateInput
import cn.syvizo.android.hhonors.lib.search.SearchArguments

fun buildShopSpecialRateInput(searchArguments: SearchArguments, needGroupCode: Boolean = true): ShopSpecialRateInput {
    val shopSpecialRateInput = ShopSpecialRateInput()
    // Options that are false or empty are not written, so the input keeps its own defaults for
    // them.
    if (searchArguments.pamEnabled) {
        shopSpecialRateInput.hhonors = searchArguments.pamEnabled
    }
    if (searchArguments.corporateCode.isNotEmpty()) {
        shopSpecialRateInput.corporateId = searchArguments.corporateCode
    }
    // Passing needGroupCode as false drops the group code even when one was entered.
    if (searchArguments.groupCode.isNotEmpty() && needGroupCode) {
        shopSpecialRateInput.groupCode = searchArguments.groupCode
    }
    if (searchArguments.promotionCode.isNotEmpty()) {
        shopSpecialRateInput.promoCode = searchArguments.promotionCode
    }
    if (searchArguments.seniorEnable) {
        shopSpecialRateInput.senior = searchArguments.seniorEnable
    }
    val profile = GuestHelper.currentGuest(AccountHelper)
    // The TMTP argument is copied only when the guest reports TMFP. The family check below reads
    // guestLiveData's current value instead of currentGuest.
    if (BooleanUtils.isTrue(profile?.isTMFP())) {
        shopSpecialRateInput.teamMember = searchArguments.TMTP
    }
    if (BooleanUtils.isTrue(AccountHelper.getInstance().guestLiveData.value?.isFFTP())) {
        shopSpecialRateInput.familyAndFriends = searchArguments.FFTP
    }
    return shopSpecialRateInput
}
