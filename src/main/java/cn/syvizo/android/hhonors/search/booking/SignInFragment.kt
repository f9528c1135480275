package cn.syvizo.android.hhonors.search.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.app.NavGraphIds

/** The booking form's member tab while nobody is signed in: the member signs in to book with the profile. */
class SignInFragment : BaseFragment2() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.reservation_sign_in) })
            addView(Button(context).apply {
                id = R.id.loginButton
                setText(R.string.login_lord)
                setOnClickListener {
                    accountActivity.performAction { accountActivity.navigateToLogin(NavGraphIds.FORWARD_NAV_OPTIONS_BUILDER.build()) }
                }
            })
        }
}
