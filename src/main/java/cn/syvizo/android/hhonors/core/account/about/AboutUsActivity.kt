package cn.syvizo.android.hhonors.core.account.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.about.faq.AccountManagementFaqActivity
import cn.syvizo.android.hhonors.core.account.upgrade.UpgradePageActivity
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.splash.DeepLinkStore
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import java.util.Calendar
import unnamed.AccountHelper
import unnamed.ActivityAboutUsBinding
import unnamed.AppContainer
import unnamed.setClickListener

class AboutUsActivity : CoreBaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras, so callers pass nothing
         * but a Context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    private lateinit var mBinding: ActivityAboutUsBinding

    private fun openPrivacy(view: View) {
        WebViewScreenActivity.start(
            this,
            getString(R.string.arguments_title_global_privacy_statement),
            "https://digital.hotel-app.example/static/terms/privacy/"
        )
    }

    private fun openTerms(view: View) {
        WebViewScreenActivity.start(this, getString(R.string.arguments_title_terms), getString(R.string.arguments_url_terms))
    }

    private fun closeClick(view: View) {
        finish()
    }

    private fun faqClick(view: View) {
        startActivity(Intent(this, AccountManagementFaqActivity::class.java))
    }

    private fun businessLicenseClick(view: View) {
        startActivity(Intent(this, BusinessLicenseActivity::class.java))
    }

    /**
     * Opens the rating dialog directly and skips the suppression, login and per-version checks in
     * FaqInAppRatingDialogFragment.showIfNeeded. The dialog still stores the current version when
     * its view is created.
     */
    private fun rateUsClick(view: View) {
        AppContainer.get().analytics.trackRatingClick()
        FaqInAppRatingDialogFragment.createInstance().showNow(supportFragmentManager, FaqInAppRatingDialogFragment.TAG)
    }

    private fun openUsageAgreement(view: View) {
        WebViewScreenActivity.start(
            this,
            getString(R.string.arguments_title_site_usage_agreement),
            getString(R.string.arguments_url_site_usage_agreement)
        )
    }

    /**
     * Passes an empty title and a fourth argument of true to the web screen.
     */
    private fun openIcp(view: View) {
        WebViewScreenActivity.start(
            this,
            "",
            getString(R.string.icp_url),
            true
        )
    }

    private fun upgradeClick(view: View){
        // Uses the stored deep link only when the upgrade flag is set and a URL is present.
        // Otherwise it falls back to UpgradePageActivity.
        val deepLinkStore = DeepLinkStore.getInstance()

        if (deepLinkStore.loadingState.value && deepLinkStore.url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkStore.url))
            // Any launch failure, such as no app handling the URL, is swallowed, and the click is
            // still tracked below.
            try {
                startActivity(intent, null)
            } catch (e: Exception) {
            }
        } else {
            startActivity(Intent(this, UpgradePageActivity::class.java))
        }

        AppContainer.get().analytics.trackUpgradeClick()
    }


    /**
     * Builds the label from versionName and versionCode. For example, 2.4.1 and 241 give "2.4.1
     * (241)", which is then placed into the account_version format string.
     */
    private fun getVersionText(): String {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        return getString(R.string.account_version, packageInfo.versionName + " (" + packageInfo.versionCode + ")")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAboutUsBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        mBinding.backButton.setClickListener(this::closeClick)

        mBinding.privacyText.setClickListener(this::openPrivacy)
        mBinding.termsText.setClickListener(this::openTerms)
        mBinding.usageAgreementText.setClickListener(this::openUsageAgreement)
        mBinding.faqText.setClickListener(this::faqClick)
        mBinding.businessLicenseText.setClickListener(this::businessLicenseClick)

        mBinding.rateUsItem.setOnClickListener(this::rateUsClick)

        // The rate row shows only for logged-out users, while the upgrade row further down shows
        // only for logged-in users.
        val isLoggedIn = AccountHelper.getInstance().isLoggedIn
        if (!isLoggedIn) {
            mBinding.rateUsItem.visibility = View.VISIBLE
        } else {
            mBinding.rateUsItem.visibility = View.GONE
        }

        val hasUpgrade = DeepLinkStore.getInstance().loadingState.value
        if (hasUpgrade) {
            mBinding.upgradeIndicator.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift when the flag changes.
            mBinding.upgradeIndicator.visibility = View.INVISIBLE
        }

        mBinding.upgradeItem.setClickListener(this::upgradeClick)
        if (!AccountHelper.getInstance().isLoggedIn) {
            mBinding.upgradeItem.visibility = View.GONE
        } else {
            mBinding.upgradeItem.visibility = View.VISIBLE
        }

        mBinding.versionText.text = getVersionText()
        // The year is read from the device clock each time the screen is created.
        mBinding.copyrightText.text = getString(R.string.account_copyright, Calendar.getInstance().get(Calendar.YEAR))

        mBinding.icpItem.setClickListener(this::openIcp)

        AppContainer.get().analytics.trackAboutUsView()
    }
}
