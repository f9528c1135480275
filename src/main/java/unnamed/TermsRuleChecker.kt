/*
 * Classifies a region in one of two ways. It compares a two-letter code without regard to case, or
 * matches an enrollment country label exactly against localized string resources.
 */
package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.R

internal object TermsRuleChecker {
    /**
     * Kotlin's nullable String.equals with ignoreCase returns false when the code is null, so null
     * never matches any region.
     */
    fun isMainlandChinaCode(countryCode: String?) = countryCode.equals("CN", true)
    fun isHongKongCode(countryCode: String?) = countryCode.equals("HK", true)
    fun isTaiwanOrMacaoCode(countryCode: String?) =
        countryCode.equals("TW", true) || countryCode.equals("MO", true)

    fun isUnitedStatesCode(countryCode: String?) = countryCode.equals("US", true)

    /**
     * The label is resolved from resources on each call and compared case-sensitively. A null
     * country is never contained in the list.
     */
    fun isMainlandChinaEnrollment(context: Context, country: String?) =
        listOf(context.getString(R.string.enrollment_mainland_china)).contains(country)

    fun isHongKongEnrollment(context: Context, country: String?) =
        listOf(context.getString(R.string.enrollment_hk)).contains(country)

    fun isMacaoOrTaiwanEnrollment(context: Context, country: String?) =
        listOf(
            context.getString(R.string.enrollment_macao),
            context.getString(R.string.enrollment_taiwan)
        ).contains(country)

    fun isUnitedStatesEnrollment(context: Context, country: String?) =
        listOf(context.getString(R.string.enrollment_us)).contains(country)

}
