package client.android.app.modules.account.view

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.account.AccountScreenViewModel

/** The account tab's content while nobody is signed in: a note, the sign-in button and the join button. */
class LoggedOutView(context: Context) : LinearLayout(context) {
    private val signInButton = Button(context).apply { setText(R.string.login_lord) }
    private val joinButton = Button(context).apply { setText(R.string.as_s0_0) }

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.as_s1_0) })
        addView(signInButton)
        addView(joinButton)
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(owner: LifecycleOwner, viewModel: AccountScreenViewModel) {
        signInButton.setOnClickListener { viewModel.openSignIn() }
        joinButton.setOnClickListener { viewModel.openProfile() }
    }

    /** Keeps the content below the app bar, [margin] pixels from the top. */
    fun setAppbarTopMargin(margin: Int) {
        setPadding(paddingLeft, margin, paddingRight, paddingBottom)
    }
}
