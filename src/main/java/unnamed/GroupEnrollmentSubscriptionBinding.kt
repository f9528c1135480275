package unnamed

import android.view.View
import android.widget.TextView
import cn.syvizo.android.hhonors.core.R

/** Holds the texts of group_enrollment_subscription, the legacy enrolment screen's subscription section. */
class GroupEnrollmentSubscriptionBinding(root: View) {
    val promotionTextTitle: TextView = root.findViewById(R.id.promotionTextTitle)
    val promotionText: TextView = root.findViewById(R.id.promotionText)
    val customizedTextTitle: TextView = root.findViewById(R.id.customizedTextTitle)
    val customizedText: TextView = root.findViewById(R.id.customizedText)
    val vacationTextTitle: TextView = root.findViewById(R.id.vacationTextTitle)
    val vacationText: TextView = root.findViewById(R.id.vacationText)
    val explanation1Text: TextView = root.findViewById(R.id.explanation1Text)
    val explanation2Text: TextView = root.findViewById(R.id.explanation2Text)
    val explanation2Text1: TextView = root.findViewById(R.id.explanation2Text1)
    val explanation2Text2: TextView = root.findViewById(R.id.explanation2Text2)
    val explanation3Text: TextView = root.findViewById(R.id.explanation3Text)
}
