package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.Benefit

/**
 * Receives the taps on a benefit row of item_my_way_brand_type_h.
 */
fun interface BenefitPresenter {
    fun onBenefitClick(benefit: Benefit?)
}
