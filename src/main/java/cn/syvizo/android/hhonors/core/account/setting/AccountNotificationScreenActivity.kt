/*
 * Shows push notification switches for two categories and writes each change to the local cache
 * and to the push service. onCreate shows the loading view and asks PushManager2 for the
 * preferences. The callback goes through onPreferencesLoaded, which hides the loading view and
 * hands the data to bindPreferences. A row is shown only if its category appears in the fetched
 * data, and each switch's starting value is read from CacheStore with the settings key. Toggling
 * the stay reminder only syncs push settings, while toggling the IRD reminder sends a category
 * subscription and rolls back if it fails.
 */
package cn.syvizo.android.hhonors.core.account.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.push.NotificationPreferencesData
import cn.syvizo.android.hhonors.core.bean.push.PushNotificationCategoryID
import unnamed.AppContainer
import unnamed.AuthTokenProvider
import unnamed.CacheKey
import unnamed.CacheStore
import unnamed.NotificationSettingBinding
import unnamed.PushManager2
import unnamed.setClickListener

class AccountNotificationScreenActivity : CoreBaseActivity() {
    lateinit var binding: NotificationSettingBinding

    /**
     * Key passed to every CacheStore read and write on this screen, obtained once when the
     * activity is constructed.
     */
    val settings: CacheKey = AuthTokenProvider.getDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationSettingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.llBack.setClickListener { view -> onBackClick(this, view) }
        // The loading view stays up until the preferences callback arrives; onPreferencesLoaded
        // hides it before binding, even when the data is null.
        showLoading()
        PushManager2.fetchNotificationPreferences { data -> onPreferencesLoaded(this, data) }
        AppContainer.getInstance().tracker.trackNotificationSettingView()
    }

    override fun hideLoading() {
        binding.loading.hideLoading()
    }

    override fun showLoading() {
        binding.loading.showLoading()
    }

    /**
     * Both category blocks follow the same steps: find the first category with the matching id,
     * show the row, set the switch from the cache, attach the listener, then fill the title and
     * description. Because isChecked is set before the listener is attached, the starting value
     * does not fire the toggle handler. A null category list makes both lookups null, so both rows
     * are hidden.
     */
    fun bindPreferences(data: NotificationPreferencesData?) {
        if (data == null) {
            // With no data there is nothing to show, so the screen closes instead of staying
            // empty.
            finish()
            return
        }
        val appCategory = data.pushNotificationCategories?.find { category -> category.id == PushNotificationCategoryID.STAY_REMINDERS }
        if (appCategory != null) {
            binding.rlApp.visibility = View.VISIBLE
            binding.switchButtonApp.isChecked = CacheStore.isEnableAppPush(settings)
            binding.switchButtonApp.setOnCheckedChangeListener { button, checked ->
                onStayReminderToggled(this, button, checked)
            }
            binding.tvGeneAppNotificationTitle.text = appCategory.name
            val desc = appCategory.description
            // Example: a description of "" or null hides the text view, so the row shows only its
            // title.
            if (desc == null || desc.length == 0) {
                binding.tvGeneAppNotificationDesc.visibility = View.GONE
            } else {
                binding.tvGeneAppNotificationDesc.text = appCategory.description
                binding.tvGeneAppNotificationDesc.visibility = View.VISIBLE
            }
        } else {
            binding.rlApp.visibility = View.GONE
        }

        val irdCategory = data.pushNotificationCategories?.find { category -> category.id == PushNotificationCategoryID.IRD_REMINDERS }
        if (irdCategory != null) {
            binding.rlIrd.visibility = View.VISIBLE
            binding.switchbuttonIrd.isChecked = CacheStore.isIrdPushEnabled(settings)
            binding.switchbuttonIrd.setOnCheckedChangeListener { button, checked ->
                onIrdReminderToggled(this, button, checked)
            }
            binding.tvGeneIrdNotificationTitle.text = irdCategory.name
            val desc = irdCategory.description
            // Same empty-or-null rule as the stay reminder description.
            if (desc == null || desc.length == 0) {
                binding.tvGeneNotificationIrdDesc.visibility = View.GONE
            } else {
                binding.tvGeneNotificationIrdDesc.text = irdCategory.description
                binding.tvGeneNotificationIrdDesc.visibility = View.VISIBLE
            }
        } else {
            binding.rlIrd.visibility = View.GONE
        }
    }

    fun onBackClick(activity: AccountNotificationScreenActivity, view: View) {
        activity.finish()
    }

    class Launcher {
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, AccountNotificationScreenActivity::class.java)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        public val launcher: Launcher = AccountNotificationScreenActivity.Launcher()

        fun onPreferencesLoaded(activity: AccountNotificationScreenActivity, data: NotificationPreferencesData?) {
            activity.hideLoading()
            activity.bindPreferences(data)
        }

        fun onStayReminderToggled(activity: AccountNotificationScreenActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // The cache is written before the sync call. Unlike the IRD toggle, this handler gets
            // no result back and never reverts the switch.
            CacheStore.setEnableAppPush(activity.settings, isChecked)
            PushManager2.syncPushSettings()
            if (isChecked) {
                AppContainer.getInstance().tracker.trackAppPushOn()
            } else {
                AppContainer.getInstance().tracker.trackAppPushOff()
            }
        }

        /**
         * The cache is updated at once, before the server replies. When the subscription fails
         * the cached value and the switch go back to the previous state and an error is shown.
         */
        fun onIrdReminderToggled(activity: AccountNotificationScreenActivity, buttonView: CompoundButton, isChecked: Boolean) {
            CacheStore.setEnableIrdPush(activity.settings, isChecked)
            PushManager2.updateCategorySubscription(PushNotificationCategoryID.IRD_REMINDERS, isChecked) { result ->
                if (!result) {
                    CacheStore.setEnableIrdPush(activity.settings, !isChecked)
                    // The listener is removed while the switch is reset. Otherwise setting
                    // isChecked would call onIrdReminderToggled again, which would write the cache
                    // and send another subscription request for the reverted state. It is
                    // reattached afterwards so later taps still work.
                    buttonView.setOnCheckedChangeListener(null)
                    buttonView.isChecked = !isChecked
                    buttonView.setOnCheckedChangeListener { button, checked ->
                        onIrdReminderToggled(activity, button, checked)
                    }
                }
                // Runs for every result, but only a failure shows the error.
                onIrdSubscriptionResult(activity, result)
            }
            // The event is recorded for the requested state as soon as the request is sent, not
            // after the reply, so it is logged even when the subscription later fails.
            if (isChecked) {
                AppContainer.getInstance().tracker.trackIrdReminderOn()
            } else {
                AppContainer.getInstance().tracker.trackIrdReminderOff()
            }
        }

        fun onIrdSubscriptionResult(activity: AccountNotificationScreenActivity, success: Boolean) {
            if (!success) {
                activity.showGeneralErrorMd()
            }
        }
    }
}
