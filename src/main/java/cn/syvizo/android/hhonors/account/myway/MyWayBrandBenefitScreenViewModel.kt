/*
 * Holds the benefit option shown by the brand benefit screen and passes back and site actions to a
 * Navigator. latestOption keeps the newest value at once, while the LiveData receives it through
 * postValue, so successive edits build on each other before observers see them.
 */
package cn.syvizo.android.hhonors.account.myway

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.model.Tier
import di.annotation.FieldInjection

class MyWayBrandBenefitScreenViewModel @FieldInjection constructor(
    
): BaseScreenViewModel(
    
) {

    /**
     * lateinit: goBack or openSite before setNavigator throws.
     */
    private lateinit var mNavigator: Navigator
    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    fun goBack() {
        mNavigator.goBack()
    }

    fun openSite() {
        mNavigator.openSite()
    }
    
    private val mutableOption: MutableLiveData<HotelBenefitOptionItem> = MutableLiveData()
    /**
     * Needed because postValue updates the LiveData value only later on the main thread; two quick
     * select calls would otherwise both start from the old value and the first edit would be lost.
     */
    private var latestOption: HotelBenefitOptionItem? = null
    private val optionData: LiveData<HotelBenefitOptionItem> = mutableOption
    fun getOptionData(): LiveData<HotelBenefitOptionItem> {
        return optionData
    }

    fun setOption(option: HotelBenefitOptionItem) {
        latestOption = option
        // postValue may be called from any thread; if several posts come before delivery,
        // observers get only the last.
        mutableOption.postValue(option)
    }

    fun select(
        benefitId: Int, 
        tier: Tier? = null
        ) {
        d("select $benefitId")
        // Edits the latest value, even one still pending; with none, null is posted.
        latestOption = latestOption?.select(
                benefitId, 
                tier
                )
        mutableOption.postValue(
            latestOption
        )
    }

    fun unselect(
        benefitId: Int,
        tier: Tier? = null 
    ) {
        d("unselect $benefitId")
        // Like select, it chains on latestOption, so a select and then an unselect made before
        // delivery are both applied in order.
        latestOption = latestOption?.unselect(
                benefitId, 
                tier
                )
        mutableOption.postValue(
            latestOption
        )
    }

    interface Navigator {
        fun goBack()
        fun openSite()
    }
}
