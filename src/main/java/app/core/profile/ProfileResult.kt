package app.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.Guest

/** The signed-in guest's profile, as the account screens show it; there is none while signed out. */
data class ProfileResult(val profile: Guest) {
    /** Whether the profile holds the member's whole summary (points, nights, tier). */
    fun isValid(): Boolean = !profile.hasIncompleteHHonorsSummary
}
