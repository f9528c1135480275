/*
 * Shows a reminder asking a logged-in user to update their phone number, at most once per app
 * version for the current store. One shared instance comes from the lazy companion. show() leaves
 * if a dialog is already up or shouldShow() says no. Otherwise it builds a dialog when none is
 * held, shows it, saves the app version name for the store, and sends a show event picked by
 * `from`. shouldShow() reads the enable flag, the login state, the guest's phone list and that
 * saved version, so saving the version is what keeps the dialog from showing again.
 */
package cn.syvizo.android.hhonors.core.profile

import android.util.Log
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import unnamed.AccountHelper
import unnamed.AppLifecycleState
import unnamed.AuthTokenProvider
import unnamed.CacheStore
import unnamed.ContextUtils
import unnamed.TrackUtils
import unnamed.dismissAction

class PhoneReminderDialog {

    /**
     * Set only while a dialog exists; the dismiss listener and the catch block reset it to null,
     * so the next call builds a new one.
     */
    private var dialog: CoreMaterialDialog? = null

    fun show(activity: FragmentActivity, from: Int = -1) {

        // A null dialog also counts as not showing, so only a visible dialog blocks the call.
        if (dialog?.isShowing != true) {
            if (this.shouldShow()) {

                try {
                    // The dialog is built when none is held; it is dropped again once dismissed.
                    if (dialog == null) {
                        dialog = CoreMaterialDialog.DialogBuilder(activity).createAndShow({
                            title(R.string.hh_tips)
                            content(activity.getString(R.string.reminder_update_valued_phone))
                            negativeText(activity.getString(R.string.reminder_update_defer_next))
                            positiveText(activity.getString(R.string.reminder_update_confirm_text))
                            negativeColor(activity.getColor(R.color.secondaryColor))
                            // Tracking depends on `from`: 0 and 1 each send their own event, while
                            // any other value, including the default -1, opens the screen without
                            // tracking.
                            onPositive { dialog, action ->
                                dialog.dismissAction(action)
                                MobileScreenActivity.start(
                                    activity,
                                    false
                                )
                                when (from) {
                                    0 -> {
                                        TrackUtils.instance.profileTracker.reservation_update_phone()
                                    }
                                    1 -> {
                                        TrackUtils.instance.profileTracker.member_update_phone()
                                    }
                                }
                            }
                            onNegative { dialog, action ->
                                dialog.dismissAction(action)
                            }
                        }, activity, null)
                        // Dropping the dialog on dismiss means a later call rebuilds it with the
                        // activity passed to that call, not the first one.
                        dialog?.setOnDismissListener { dialog = null }
                    }
                    dialog?.show()
                    // After this, getValuedPhoneReminderVersion returns the same string that
                    // shouldShow() compares against, so no further reminder appears until the
                    // version name changes.
                    CacheStore.setValuedPhoneReminderVersion(
                        AuthTokenProvider.currentStore(),
                        ContextUtils.getAppVersionName(activity)
                    )
                    when (from) {
                        0 -> {
                            TrackUtils.instance.profileTracker.reservation_update_phone_show()
                        }
                        1 -> {
                            TrackUtils.instance.profileTracker.member_update_phone_show()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from building, showing, saving or tracking is only logged; if
                    // it happens before the version is saved, a later call may try again.
                    dialog = null
                    Log.w("PhoneReminderDialog", "Unable to show phone reminder", e)
                }
            }
        }
    }

    /**
     * Returns false unless the flag is on and the user is logged in. A null or empty phone list
     * goes straight to the version check. Otherwise, any entry with an empty number, or any number
     * that starts with "1" and is 11 characters long, returns false. For example, "13800000000"
     * stops the reminder, but "+8613800000000" does not. The test looks only at the first
     * character and the length.
     */
    private fun shouldShow(): Boolean {
        val current =
            AuthTokenProvider.currentStore()
        if (CacheStore.isUpdateValuedPhoneRemindEnabled(current) && AccountHelper.instance.isLoggedIn) {

            val guest = AuthTokenProvider.guestStore().loadGuest()
            val phones = guest?.personalinfo?.phones
            if (!phones.isNullOrEmpty()) {

                //存在手机号列表但手机号为空
                if (phones.any { it.phoneNumber.isNullOrEmpty() }) {
                    return false
                }
                //手机号为11位的国内手机号
                if (phones.any {
                        (it.phoneNumber ?: "").startsWith("1") && (it.phoneNumber ?: "").length == 11
                    }) {
                    return false
                }
            }

            return ContextUtils.getAppVersionName(AppLifecycleState.getApplication()) != CacheStore.getValuedPhoneReminderVersion(
                current
            )
        }
        return false
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first reads of instance get the same object.
         */
        private val lazyInstance: Lazy<PhoneReminderDialog> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                PhoneReminderDialog()
            }

        val instance: PhoneReminderDialog
            get() = lazyInstance.value
    }
}
