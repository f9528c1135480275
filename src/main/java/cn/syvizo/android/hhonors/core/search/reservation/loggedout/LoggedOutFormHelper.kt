package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import unnamed.TypedPayload

/** Reads the signed-out form's rows. */
object LoggedOutFormHelper {

    /** Whether the campaign is ticked in the quick-enrollment row; false without that row. */
    fun isChecked(items: List<TypedPayload>): Boolean =
        QuickEnrollHolder.findFormState(items)?.isCampaignCheck?.value == true
}
