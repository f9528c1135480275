package cn.syvizo.android.hhonors.account.setting

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.account.AppResources
import unnamed.FragmentAccountManagementFaqBinding
import cn.syvizo.android.hhonors.account.management.DirectionsProvider
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.network.NetworkUtils
import cn.syvizo.android.hhonors.core.navigation.NavGraphIds
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.account.custom.FaqView
import cn.syvizo.android.hhonors.common.AppUtils

class AccountManagementFaqScreenFragment : BaseFragment2(), FaqView.FaqHandler {

    private lateinit var mBinding: FragmentAccountManagementFaqBinding

    private var currentFaqView: FaqView? = null

    override fun onCallClicked() {
        // intentionally left blank
    }

    override fun onForgotPasswordClicked() {
        // intentionally left blank
    }

    /**
     * Keeps at most one answer open: opening one collapses the one tracked before it.
     */
    override fun onAnswerToggled(faqView: FaqView, expanded: Boolean) {
        when {
            // Collapsing a view that isn't tracked leaves currentFaqView unchanged.
            expanded.not() && faqView == currentFaqView -> {
                currentFaqView = null
            }
            expanded -> {
                // Collapse the current FAQ View
                currentFaqView?.collapse()

                // Record the current FAQ View
                currentFaqView = faqView
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = FragmentAccountManagementFaqBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        mBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        mBinding.faqContainerLayout.apply {
            // CHANGING is off by default in LayoutTransition; enabling it lets the container
            // animate its own size as an answer expands or collapses.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        mBinding.footer.run {

            text = ScreenUtils.createLinkText(context, AppResources.string.footer_text) {
                val linkTitle = context.getString(AppResources.string.account_title)
                val linkUrl = context.getString(AppResources.string.account_url)
                ScreenUtils.openWebPage(context, linkTitle, linkUrl)
                this@AccountManagementFaqScreenFragment.showDialog {
                    title(context.getString(AppResources.string.dialog_title))
                    content(context.getString(AppResources.string.dialog_content))
                    positiveText(context.getString(AppResources.string.positive_button))
                }
            }

            AppUtils.setAccessibilityLabel(this, "mBinding.footer")
        }

        mBinding.contactButton.setOnClickListener {

            // When online this goes to the contact screen; when offline it opens the account URL
            // instead.
            if (NetworkUtils.isConnected(context)) {

                AppUtils.navigate(
                        NavGraphIds.accountGraph,
                        findNavController(),
                        DirectionsProvider.defaults.toContactDirections()
                )
            } else {
                openUrl(context.getString(AppResources.string.account_url))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Every child must be a FaqView or the cast throws. Runs on each resume, so the handler
        // and answers are reset every time.
        mBinding.faqContainerLayout.children.forEachIndexed { index, view ->
            (view as FaqView).run {
                faqHandler = this@AccountManagementFaqScreenFragment
                when (index) {
                    0 -> answer = getString(AppResources.string.faq_answer_1)
                    1 -> answer = getString(AppResources.string.faq_answer_2)
                    2 -> answer = getString(AppResources.string.faq_answer_3)
                    3 -> answer = getString(AppResources.string.faq_answer_4)
                    4 -> answer = getString(AppResources.string.faq_answer_5)
                    else -> answer = ScreenUtils.createLinkText(context, AppResources.string.faq_answer_link) {
                        // The expanded answer is collapsed before leaving, so it isn't left
                        // tracked as open.
                        collapse()
                        AppUtils.navigate(
                                NavGraphIds.accountGraph,
                                findNavController(),
                                DirectionsProvider.defaults.toDirections()
                        )
                    }
                }
            }

        }

    }


}
