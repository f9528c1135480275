package cn.syvizo.android.hhonors.core.cur

import cn.syvizo.android.hhonors.core.bean.profile.SmartCoupon

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import java.util.Comparator

// 按有效期升序排列
class CouponDateComparator : Comparator<SmartCoupon> {
    override fun compare(o1: SmartCoupon, o2: SmartCoupon): Int {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        val date1 = o1.coupon?.endDate ?: ""
        val date2 = o2.coupon?.endDate ?: ""

        // Dates are compared as LocalDate values, not strings. End dates that do not parse as ISO
        // yyyy-MM-dd sort first.
        val localDate1 = runCatching { LocalDate.parse(date1, formatter) }.getOrNull()
        val localDate2 = runCatching { LocalDate.parse(date2, formatter) }.getOrNull()

        return compareValues(localDate1, localDate2)
    }
}
