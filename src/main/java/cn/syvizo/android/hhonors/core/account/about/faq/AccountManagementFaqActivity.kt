/*
 * Shows an account-management FAQ screen whose content layout holds FAQ views, each given an
 * answer text and this activity as its handler on every resume. The activity tracks the FAQ view
 * whose answer is currently open in faqView, and hides the previous one when another reports it
 * was shown. The title text carries a link that copies the account-management title and URL to the
 * clipboard and then shows an info dialog. Tapping the message text opens that same URL in a web
 * view screen.
 */
package cn.syvizo.android.hhonors.core.account.about.faq

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.children
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.custom.FaqView
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import unnamed.AccountManagementFaqScreenBinding
import unnamed.ContextUtils
import unnamed.buildSecondaryLinkText
import unnamed.setClickListener

class AccountManagementFaqActivity : CoreBaseActivity(), FaqView.FaqHandler {
    private lateinit var binding: AccountManagementFaqScreenBinding

    /**
     * The FaqView whose answer is open, or null when none is; only onAnswerVisibilityChanged
     * changes it.
     */
    private var faqView: FaqView? = null

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun openAccountManagementWeb(@Suppress("UNUSED_PARAMETER") view: View) {
        WebViewScreenActivity.start(
            this,
            getString(R.string.arguments_title_account_management),
            getString(R.string.arguments_url_account_management), true
        )
    }

    /**
     * The tapped link text is ignored: every link copies the same title and URL resource strings
     * before the dialog is shown.
     */
    private fun onFaqLinkClick(@Suppress("UNUSED_PARAMETER") link: String) {
        val title: String = getString(R.string.arguments_title_account_management)
        val url: String = getString(R.string.arguments_url_account_management)
        ContextUtils.copyToClipboard(this, title, url)
        showMaterialDialog {
            configureInfoDialog(it)
        }
    }

    private fun configureInfoDialog(dialog: CoreMaterialDialog.DialogBuilder) {
        dialog.title(getString(R.string.amfaq_s10_1))
        dialog.content(getString(R.string.amfaq_s10_2))
        dialog.positiveText(getString(R.string.hh_OK))
    }

    /**
     * @see [FaqView.FaqHandler.onAnswerVisibilityChanged]
     */
    override fun onAnswerVisibilityChanged(faqView: FaqView, isShown: Boolean) {
        // Only a hide report from the tracked view clears it; a hide from any other view leaves
        // the tracking as it is. For example, with A open, hiding A sets faqView to null.
        if (isShown.not() && faqView == this.faqView) {
            this.faqView = null
            return
        }

        // Opening B while A is tracked hides A first and then tracks B.
        if (isShown) {
            this.faqView?.hide()
            this.faqView = faqView
        }
    }

    /**
     * @see [FaqView.FaqHandler.onForgetPassword]
     */
    override fun onForgetPassword() = Unit

    /**
     * @see [FaqView.FaqHandler.onCall]
     */
    override fun onCall() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AccountManagementFaqScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.backImage.setClickListener(::onBackClick)

        // Animates size changes of the content layout's children, such as answers expanding or
        // collapsing.
        binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.titleText.text = buildSecondaryLinkText(
            stringRes = R.string.amfaq_s9_0,
            onclick = ::onFaqLinkClick
        )
        // Without LinkMovementMethod the clickable span in the title would not receive taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.setClickListener(::openAccountManagementWeb)
    }

    override fun onResume() {
        super.onResume()

        // Every child must be a FaqView, or the cast throws a ClassCastException. Because this
        // runs in onResume, handlers and answers are set again each time the screen returns to the
        // foreground.
        binding.contentLayout.children.toList().forEachIndexed { index, view ->
            val faqView = view as FaqView
            faqView.setFaqHandler(this)

            // Children are matched by position: index 5 and any later child all get the amfaq_s7_2
            // answer, whose link opens the account guide.
            when (index) {
                0 -> faqView.setAnswer(getString(R.string.amfaq_s2_2))
                1 -> faqView.setAnswer(getString(R.string.amfaq_s3_2))
                2 -> faqView.setAnswer(getString(R.string.amfaq_s4_2))
                3 -> faqView.setAnswer(getString(R.string.amfaq_s5_2))
                4 -> faqView.setAnswer(getString(R.string.amfaq_s6_2))
                else -> faqView.setAnswer(buildSecondaryLinkText(R.string.amfaq_s7_2) {
                    // The answer is collapsed before the guide screen is started.
                    faqView.hide()
                    startActivity(Intent(this, AccountManagementGuideActivity::class.java))
                })
            }
        }
    }
}
