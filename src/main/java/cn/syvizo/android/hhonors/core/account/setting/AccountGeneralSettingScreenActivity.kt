/*
 * Builds the general settings menu, where each row opens another screen or an external view and
 * the back row closes this one. onCreate inflates the layout, sets it as content and wires every
 * row's click to a handler. It then records a view event with the shared tracker. Each handler
 * takes the activity and the clicked view as arguments and acts only on the activity. Other
 * screens open this one through the launcher in the companion object.
 */
package cn.syvizo.android.hhonors.core.account.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.AppContainer
import unnamed.GeneralSettingBinding
import unnamed.setClickListener

class AccountGeneralSettingScreenActivity : CoreBaseActivity() {
    lateinit var binding: GeneralSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeneralSettingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.llBack.setClickListener { view -> finishScreen(this, view) }
        binding.rlGeneNotification.setClickListener { view -> openNotificationSettings(this, view) }
        binding.rlGeneAgreement.setClickListener { view -> openCustomerLogin(this, view) }
        binding.rlGeneTouchId.setClickListener { view -> openTouchIdSettings(this, view) }
        binding.rlGenePermission.setClickListener { view -> openPermissionSettings(this, view) }
        // The event is recorded on each onCreate, so a configuration change that recreates the
        // activity records it again.
        AppContainer.getInstance().tracker.trackGeneralSettingView()
    }

    fun openPermissionSettings(activity: AccountGeneralSettingScreenActivity, view: View) {
        AccountPermissionScreenActivity.launcher.start(activity)
    }

    fun openTouchIdSettings(activity: AccountGeneralSettingScreenActivity, view: View) {
        AccountTouchIdScreenActivity.start(activity)
    }

    fun openCustomerLogin(activity: AccountGeneralSettingScreenActivity, view: View) {
        // The address comes from a string resource and goes to ACTION_VIEW, so the system picks
        // whichever installed app handles that URI.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.arguments_url_customer_login))))
    }

    fun openNotificationSettings(activity: AccountGeneralSettingScreenActivity, view: View) {
        AccountNotificationScreenActivity.launcher.start(activity)
        AppContainer.getInstance().tracker.trackNotificationSettingClick()
    }

    fun finishScreen(activity: AccountGeneralSettingScreenActivity, view: View) {
        activity.finish()
    }

    /**
     * Builds an explicit intent with no extras, so the started screen needs nothing but a context.
     */
    class Launcher {
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, AccountGeneralSettingScreenActivity::class.java)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        public val launcher: Launcher = AccountGeneralSettingScreenActivity.Launcher()
    }
}
