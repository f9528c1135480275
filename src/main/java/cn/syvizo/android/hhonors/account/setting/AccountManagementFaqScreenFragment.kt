/*
 * Shows an account-management FAQ whose items expand and collapse like an accordion, with at most
 * one answer left open by this fragment. onAnswerToggled records the expanded FaqView and
 * collapses the previously recorded one. The footer link copies a title and URL to the clipboard
 * and then confirms with a dialog. The contact button navigates in-app when the network monitor
 * reports a connection and otherwise opens the account-management URL. onResume fills each item's
 * answer by its position in the container.
 */
package cn.syvizo.android.hhonors.account.setting

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R as AppResources
import unnamed.FragmentAccountManagementFaqBinding
import cn.syvizo.android.hhonors.account.management.DirectionsProvider
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.account.custom.FaqView
import cn.syvizo.android.hhonors.common.AppUtils
import unnamed.buildSecondaryLinkText
import unnamed.openUrl

class AccountManagementFaqScreenFragment : BaseFragment2(), FaqView.FaqHandler {

    private lateinit var mBinding: FragmentAccountManagementFaqBinding

    /**
     * The FaqView whose answer is currently expanded, or null when none is recorded;
     * onAnswerToggled reads and updates it.
     */
    private var currentFaqView: FaqView? = null

    override fun onCallClicked() {
        // intentionally left blank
    }

    override fun onForgotPasswordClicked() {
        // intentionally left blank
    }

    override fun onAnswerToggled(faqView: FaqView, expanded: Boolean) {
        // Example: A is open and B is tapped, so A is collapsed and B is recorded. A collapse
        // report from a view other than the recorded one changes nothing.
        when {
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
            // Animates size changes in the container, so an answer expanding or collapsing resizes
            // the list smoothly.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        mBinding.footer.run {

            // The link handler runs only when the link is tapped, and the clipboard copy happens
            // before the dialog is shown.
            text = context.buildSecondaryLinkText(AppResources.string.amfaq_s9_0) {
                val linkTitle = context.getString(AppResources.string.arguments_title_account_management)
                val linkUrl = context.getString(AppResources.string.arguments_url_account_management)
                ScreenUtils.copyToClipboard(context, linkTitle, linkUrl)
                this@AccountManagementFaqScreenFragment.showDialog {
                    title(context.getString(AppResources.string.amfaq_s10_1))
                    content(context.getString(AppResources.string.amfaq_s10_2))
                    positiveText(context.getString(AppResources.string.hh_OK))
                }
            }

            AppUtils.setAccessibilityLabel(this, "mBinding.footer")
        }

        mBinding.contactButton.setOnClickListener {

            // Comparing with true treats a null connection value the same as disconnected, so the
            // URL is opened instead.
            if (hostActivity().networkMonitor().isConnected().value == true) {

                NavGraphIds.navigateBlock(
                        findNavController(),
                        DirectionsProvider.defaults.toContactDirections()
                )
            } else {
                context.openUrl(context.getString(AppResources.string.arguments_url_account_management))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Every child must be a FaqView or the cast throws. Because this runs on every resume, the
        // handler and answers are set again each time. Indices 0 to 4 get plain strings, and any
        // later index gets link text that collapses the item and navigates away.
        mBinding.faqContainerLayout.children.forEachIndexed { index, view ->
            (view as FaqView).run {
                setFaqHandler(this@AccountManagementFaqScreenFragment)
                when (index) {
                    0 -> setAnswer(getString(AppResources.string.amfaq_s2_2))
                    1 -> setAnswer(getString(AppResources.string.amfaq_s3_2))
                    2 -> setAnswer(getString(AppResources.string.amfaq_s4_2))
                    3 -> setAnswer(getString(AppResources.string.amfaq_s5_2))
                    4 -> setAnswer(getString(AppResources.string.amfaq_s6_2))
                    else -> setAnswer(context.buildSecondaryLinkText(AppResources.string.amfaq_s7_2) {
                        collapse()
                        NavGraphIds.navigateBlock(
                                findNavController(),
                                DirectionsProvider.defaults.toDirections()
                        )
                    })
                }
            }

        }

    }


}
