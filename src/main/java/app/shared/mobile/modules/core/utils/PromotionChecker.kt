package app.shared.mobile.modules.core.utils

import android.content.Context
import unnamed.TermsRuleChecker

/** Tells the enrolment country's region by its name, as the country picker shows it. */
object PromotionChecker {
    fun isChinaRegion(context: Context, country: String?) = isMainland(context, country) ||
        TermsRuleChecker.isHongKongEnrollment(context, country) || TermsRuleChecker.isMacaoOrTaiwanEnrollment(context, country)

    fun isMainland(context: Context, country: String?) = TermsRuleChecker.isMainlandChinaEnrollment(context, country)
}
