/*
 * Shows an FAQ screen of four FaqViews and keeps at most one answer expanded at a time. Each view
 * reports toggles through the FaqHandler callbacks, which track the open view and collapse the
 * previous one. Other callbacks reset the password through navigation or place a phone call.
 */
package cn.syvizo.android.hhonors.account.setting

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.account.custom.FaqView
import unnamed.FragmentAccountFaqScreenBinding
import app.shared.core.common.ui.navigation.AccountNavDirections
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.common.AppUtils

class AccountFaqScreenFragment : BaseFragment2(), FaqView.FaqHandler {

    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var mBinding: FragmentAccountFaqScreenBinding

    /**
     * The view whose answer is open, or null when all are closed.
     */
    private var currentFaqView: FaqView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentAccountFaqScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.backButton.setOnClickListener { findNavController().popBackStack() }
        // CHANGING animates the container while a child grows or shrinks as an answer opens or
        // closes.
        mBinding.faqContainerLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        listOf(mBinding.faqView1, mBinding.faqView2, mBinding.faqView3, mBinding.faqView4).forEach { it.setFaqHandler(this) }
    }

    override fun onAnswerToggled(faqView: FaqView, isShown: Boolean) {

        // Example: open view 1, so current is 1; open view 2, so view 1 collapses and current is
        // 2; close view 2, so current is null. Closing a view that is not current changes nothing.
        when {
            !isShown && faqView == currentFaqView -> {
                currentFaqView = null
            }
            isShown -> {
                currentFaqView?.collapse()
                currentFaqView = faqView
            }
        }

    }

    override fun onForgotPasswordClicked() {
        requireHostActivity()
        NavGraphIds.navigateBlock(findNavController(), AccountNavDirections.actionForgotPassword())
    }

    override fun onCallClicked() {
        requireHostActivity().callPhone("555-555-0100")
    }

}
