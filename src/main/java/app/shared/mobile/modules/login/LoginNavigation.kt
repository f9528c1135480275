package app.shared.mobile.modules.login

import android.os.Bundle
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.login.EnrollmentExplanationScreenFragment

object LoginNavigation {
    /** To the enrolment explanation of [type] (EnrollmentExplanationScreenFragment.TYPE_PRIMARY or TYPE_SECONDARY). */
    fun directionsFor(type: Int): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.enrollmentExplanationScreen
        override val arguments: Bundle = Bundle().apply { putInt(EnrollmentExplanationScreenFragment.ARG_TYPE, type) }
    }
}
