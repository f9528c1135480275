package unnamed

import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData

/**
 * Whether the privacy policy dialog must be shown at start, and the terms it shows: only when the
 * app-launch terms differ from the ones the member last saw.
 */
class PolicyCheckResult(val shouldShow: Boolean, val terms: List<PiplTermData>) {
    companion object {
        fun from(policy: List<PiplTermData>?): PolicyCheckResult {
            val update = PiplTermsManager.computeTermsUpdate(policy)
            return PolicyCheckResult(update.changed, update.fullTerms)
        }
    }
}
