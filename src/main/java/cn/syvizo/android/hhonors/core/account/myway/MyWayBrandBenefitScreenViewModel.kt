/*
 * Holds the benefit option that the brand benefit screen shows and replaces it with the result of
 * select, unselect or clearSelect. Every change goes through benefitLiveData.value, so callers
 * must be on the main thread, and observers are notified even when the value is null.
 * onTermsClicked forwards to navigator, which the fragment must assign first.
 */
package cn.syvizo.android.hhonors.core.account.myway

import androidx.lifecycle.MutableLiveData

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import cn.syvizo.android.hhonors.core.model.Tier

class MyWayBrandBenefitScreenViewModel : BaseScreenViewModel() {

    interface Navigator {
        fun openTerms()
    }

    val benefitLiveData: MutableLiveData<HotelBenefitOption> = MutableLiveData()

    fun setOption(optionItem: HotelBenefitOption?) {
        benefitLiveData.value = optionItem
    }

    fun selectBenefit(benefitId: Int, tier: Tier? = null) {
        // If no option is set, the value stays null and observers are notified with null again.
        benefitLiveData.value = benefitLiveData.value?.select(benefitId, tier)
    }

    fun unselectBenefit(benefitId: Int, tier: Tier? = null) {
        benefitLiveData.value = benefitLiveData.value?.unselect(benefitId, tier)
    }

    fun clearBenefit(benefitId: Int?, selected: Boolean) {
        benefitLiveData.value = benefitLiveData.value?.clearSelect(benefitId, selected)
    }

    fun onTermsClicked() {
        navigator.openTerms()
    }

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator
}
