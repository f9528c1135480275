/*
 * Orders hotel benefit options by the grid index BrandResourceMapper gives each option's brand
 * code, smaller index first, with compareValues returning zero for equal indexes.
 */
package cn.syvizo.android.hhonors.core.account.myway

import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import unnamed.BrandResourceMapper

class BrandCodeComparator : Comparator<HotelBenefitOption> {

    override fun compare(o1: HotelBenefitOption, o2: HotelBenefitOption): Int {
        val brandResourceMapper = BrandResourceMapper
        return compareValues(brandResourceMapper.getBrandGridIndex(o1.brandCode), brandResourceMapper.getBrandGridIndex(o2.brandCode))
    }
}
