/*
 * Shows the installed app's version on a screen that closes when its close button is tapped.
 * onCreate first sets the binding root as the content view, then fills the version text, then
 * makes the close button finish the activity.
 */
package cn.syvizo.android.hhonors.core.account.upgrade

import android.os.Bundle
import android.view.View
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.UpgradePageBinding
import unnamed.setClickListener

class UpgradePageActivity : CoreBaseActivity() {

    /**
     * Inflated on first use, which is in onCreate; no parent is passed, so the root is attached
     * only by setContentView.
     */
    val binding: UpgradePageBinding by lazy {
        UpgradePageBinding.inflate(this.layoutInflater, null, false)
    }

    fun getVersionText(): String {
        val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        // Puts the package's version name into the account_version string resource.
        return this.getString(R.string.account_version, pInfo.versionName.toString())
    }

    fun showVersionText() {
        binding.versionText.text = this.getVersionText()

    }

    private fun finishOnClick(v: View) {
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root)
        this.showVersionText()
        binding.closeButton.setClickListener(this::finishOnClick)
    }
}
