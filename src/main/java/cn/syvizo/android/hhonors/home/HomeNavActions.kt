package cn.syvizo.android.hhonors.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

/** Where the home screen goes on its own. */
object HomeNavActions {
    /** The fingerprint sign-in alert that the host keeps pending for the home screen's return. */
    fun resumeAction(): NavDirections = ActionOnlyNavDirections(R.id.touchIdAlertScreenFragment)
}
