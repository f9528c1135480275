/*
 * Displays one marketing campaign passed in through an intent extra and lets the user join, sign
 * in to or register for it. onCreate reads the campaign, finishes at once if it is absent, and
 * then calls bindCampaign, which picks between the registered panel and the enrollment panel and
 * wires every click handler. A login-state observer calls bindCampaign again whenever the login
 * event fires, so the panels follow sign-in done on other screens. Registration itself is
 * delegated to CampaignHelper, whose callbacks drive the loading view and the panel swap.
 */
package cn.syvizo.android.hhonors.core.home.campaign.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.login.EnrollmentScreenActivity
import cn.syvizo.android.hhonors.login.LoginScreenActivity
import com.bumptech.glide.Glide
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.CampaignEnrollmentLayoutBinding
import unnamed.CampaignHelper
import unnamed.CampaignHeroLayoutBinding
import unnamed.CampaignRegisteredLayoutBinding
import unnamed.CampaignRegistrationBinding
import unnamed.HtmlFormatter
import unnamed.throttleClicks

class CampaignRegistrationScreenActivity : CoreBaseActivity() {

    lateinit var binding: CampaignRegistrationBinding
    /**
     * These three wrap sub-views of binding, so they must not be touched before onCreate assigns
     * binding.
     */
    private val heroLayout by lazy { CampaignHeroLayoutBinding(binding.heroLayout) }
    private val registeredLayout by lazy { CampaignRegisteredLayoutBinding(binding.registeredLayout) }
    private val enrollmentLayout by lazy { CampaignEnrollmentLayoutBinding(binding.enrollmentLayout) }
    /**
     * Read from the intent once and cached, including a null result.
     */
    private val campaignItem by lazy { readCampaignItem() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CampaignRegistrationBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // With no campaign in the extras the screen closes before any binding or observer is set
        // up.
        val item = getItem() ?: run {
            finish()
            return
        }
        bindCampaign(item)
        // A null login value counts as logged out because of the == true comparison.
        AccountHelper.getInstance().loggedInEvent.observe(this) { isLoggedIn -> onLoginStateChanged(item, isLoggedIn == true) }
    }

    /**
     * Re-run on every bind. The FAQ link and the info group are only ever hidden here, never shown
     * again. For example, with empty FAQ, non-empty terms and a logged-out user, both links are
     * hidden but infoGroup stays visible.
     */
    fun updateSectionVisibility() {
        if (getItem()?.data?.campaignFaq.isNullOrEmpty()) {
            binding.faqText.visibility = View.GONE
        }
        if (AccountHelper.getInstance().isLoggedIn) {
            binding.tacText.visibility = if (getItem()?.data?.campaignTac.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.tacText.visibility = View.GONE
        }
        if (getItem()?.data?.campaignTac.isNullOrEmpty() && getItem()?.data?.campaignFaq.isNullOrEmpty()) {
            binding.infoGroup.visibility = View.GONE
        }
        // Listeners are replaced on each call, so repeated binds do not stack handlers.
        binding.tacText.throttleClicks { showTacDialog() }
        binding.faqText.throttleClicks { showFaqDialog() }
    }

    /**
     * Chooses the panel from the campaign code. A saved code shows the registered panel. Otherwise
     * a logged-out user sees the join buttons. A logged-in user sees the join buttons if the code
     * is excluded, else the register button.
     */
    fun bindCampaign(item: MarketingActivity) {
        // Also clears any spinner left by a registration flow that ends in a rebind.
        hideLoading()
        // A saved code shows the registered state, otherwise the enrollment steps are shown
        if (CampaignHelper.instance.isCodeSaved(item.data?.code.orEmpty())) {
            registeredLayout.container.visibility = View.VISIBLE
            enrollmentLayout.container.visibility = View.GONE
        } else {
            registeredLayout.container.visibility = View.GONE
            enrollmentLayout.container.visibility = View.VISIBLE
            enrollmentLayout.loggedOutGroup.visibility = if (AccountHelper.getInstance().isLoggedIn) View.GONE else View.VISIBLE
            // An empty string stands in for a missing code in both CampaignHelper checks.
            if (CampaignHelper.instance.isCodeExcluded(item.data?.code.orEmpty()) || !AccountHelper.getInstance().isLoggedIn) {
                enrollmentLayout.joinGroup.visibility = View.VISIBLE
                enrollmentLayout.registerGroup.visibility = View.GONE
            } else {
                enrollmentLayout.joinGroup.visibility = View.GONE
                enrollmentLayout.registerGroup.visibility = View.VISIBLE
            }
        }
        loadHeroBanner(item)
        bindEnrollButton()
        bindLinkClicks()
        updateSectionVisibility()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.hideLoading()
    }

    fun loadHeroBanner(item: MarketingActivity) {
        Glide.with(this)
            .load(item.data?.heroBannerUrl?.asset.orEmpty())
            .fitCenter()
            .into(heroLayout.bannerImage)
        // The close button is wired here because this method runs on every bind.
        binding.closeButton.throttleClicks { finish() }
    }

    fun bindLinkClicks() {
        enrollmentLayout.termsText.throttleClicks { openTerms() }
        enrollmentLayout.privacyText.throttleClicks { openPrivacyStatement() }
        enrollmentLayout.tacText.throttleClicks { showTacDialog() }
        enrollmentLayout.tacLinkText.throttleClicks { showTacDialog() }
        enrollmentLayout.joinButton.throttleClicks { startEnrollment() }
        enrollmentLayout.registerButton.throttleClicks { enrollCampaign() }
        // Sign-in and register share one handler, which branches on the current login state.
        enrollmentLayout.signInButton.throttleClicks { enrollCampaign() }
    }

    fun bindEnrollButton() {
        // In the registered panel the action button leads to the search dialog instead of another
        // registration.
        registeredLayout.actionButton.throttleClicks { declineCampaign() }
    }

    /**
     * When logged out, only the login screen is launched. The later login event reaches
     * onLoginStateChanged through the observer, which rebinds the screen.
     */
    fun enrollCampaign() {
        val currentItem = getItem() ?: return
        if (AccountHelper.getInstance().isLoggedIn) {
            showCampaignFlow(currentItem)
        } else {
            LoginScreenActivity.launch(this, false, false)
            AppContainer.getInstance().launchHomeTracker.trackSignInParticipate(currentItem)
        }
    }

    fun startEnrollment() {
        val item = getItem() ?: return
        // The campaign is stored on the shared CampaignHelper instance before the enrollment
        // screen starts.
        CampaignHelper.instance.marketingActivity = item
        EnrollmentScreenActivity.launch(this, false, false)
        AppContainer.getInstance().launchHomeTracker.trackEnrollParticipate(item)
    }

    fun declineCampaign() {
        // The dialog opens even when no campaign is available; only the tracking call needs the
        // item.
        showSearchDialog()
        val item = getItem() ?: return
        AppContainer.getInstance().launchHomeTracker.trackBookHotel(item)
    }

    fun openTerms() {
        WebViewScreenActivity.start(this, getString(R.string.arguments_title_terms), getString(R.string.arguments_url_terms))
    }

    fun openPrivacyStatement() {
        WebViewScreenActivity.start(this, getString(R.string.arguments_title_global_privacy_statement), "https://campaign-portal.example/static/terms/privacy/")
    }

    fun showTacDialog() {
        val item = getItem() ?: return
        showMaterialDialog { builder -> buildTermsDialog(item, builder) }
    }

    fun showFaqDialog() {
        val item = getItem() ?: return
        showMaterialDialog { builder -> buildFaqDialog(item, builder) }
    }

    private fun buildTermsDialog(item: MarketingActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.apply {
            title(R.string.hh_applied_terms)
            // Campaign text is rendered as HTML, and a missing value gives an empty body.
            content(HtmlFormatter.fromHtml(item.data?.campaignTac.orEmpty()))
            dividerColor(ContextCompat.getColor(this@CampaignRegistrationScreenActivity, R.color.hh_white))
            positiveText(R.string.hh_got_it)
        }
    }

    private fun buildFaqDialog(item: MarketingActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.apply {
            title(R.string.hh_faq)
            content(HtmlFormatter.fromHtml(item.data?.campaignFaq.orEmpty()))
            dividerColor(ContextCompat.getColor(this@CampaignRegistrationScreenActivity, R.color.hh_white))
            positiveText(R.string.hh_got_it)
        }
    }

    fun closeScreen() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun getItem(): MarketingActivity? = campaignItem

    private fun readCampaignItem(): MarketingActivity? = intent?.getParcelableExtra(EXTRA_CAMPAIGN_ITEM)

    /**
     * A login with an excluded code runs the registration flow and rebinds only once it completes.
     * Every other login change rebinds immediately.
     */
    private fun onLoginStateChanged(item: MarketingActivity, isLoggedIn: Boolean) {
        if (isLoggedIn) {
            if (CampaignHelper.instance.isCodeExcluded(item.data?.code.orEmpty())) {
                showCampaignFlow(item) {
                    bindCampaign(item)
                }
                return
            }
        }
        bindCampaign(item)
    }

    /**
     * The callbacks are passed to registerCampaign in this order: the first shows loading, the
     * second hides loading and then runs onComplete, and the third swaps to the registered panel.
     * The participation event is tracked once registerCampaign returns.
     */
    fun showCampaignFlow(item: MarketingActivity, onComplete: () -> Unit = {}) {
        CampaignHelper.instance.registerCampaign(
            this,
            item,
            { showLoading() },
            { hideLoading(); onComplete() },
            { onBookNowClicked() }
        )
        AppContainer.getInstance().launchHomeTracker.trackParticipate(item)
    }

    /**
     * Swaps panels directly, without checking whether the code is saved.
     */
    private fun onBookNowClicked() {
        registeredLayout.container.visibility = View.VISIBLE
        enrollmentLayout.container.visibility = View.GONE
    }

    companion object {
        const val EXTRA_CAMPAIGN_ITEM = "KEY_CAMPAIGN_ITEM"

        /**
         * A null item is accepted here, but the started screen then finishes in onCreate.
         */
        fun start(context: Context, item: MarketingActivity?) {
            context.startActivity(createIntent(context, item))
        }

        /**
         * The extra key must match the one readCampaignItem reads back.
         */
        fun createIntent(context: Context, item: MarketingActivity?): Intent {
            val intent = Intent(context, CampaignRegistrationScreenActivity::class.java)
            intent.putExtra(EXTRA_CAMPAIGN_ITEM, item)
            return intent
        }
    }
}
