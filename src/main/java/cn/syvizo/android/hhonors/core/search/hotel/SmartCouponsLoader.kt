package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.profile.SmartCoupons
import unnamed.GraphQlQueries

/**
 * Loads the smart coupons of the guest's Hilton Honors profile.
 */
internal class SmartCouponsLoader(private val guestId: Long) {
    suspend operator fun invoke(): SmartCoupons? {
        val graphQLResData = GraphQlQueries.getInstance()
            .fetchCouponCURs(guestId)
            .body()
        // Null when the body or any level down to smartCoupons is absent.
        return graphQLResData?.data?.guest?.hhonors?.smartCoupons
    }
}
