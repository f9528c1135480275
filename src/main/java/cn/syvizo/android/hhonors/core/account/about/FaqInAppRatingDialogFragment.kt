/*
 * Decides when to show an in-app rating dialog and renders it with rate, chat and later buttons.
 * showIfNeeded checks a suppression flag and the login state. It then checks a stored record of
 * the app version the prompt last appeared for, and three process-wide flags. If all allow it, it
 * clears the flags and shows the dialog. When the dialog's view is created, it stores the current
 * version, which later showIfNeeded calls compare against. Each button dismisses the dialog and
 * reports a click to AppContainer analytics.
 */
package cn.syvizo.android.hhonors.core.account.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.web.chat.ChatWebViewScreenActivity
import com.google.gson.Gson
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.AppLifecycleState
import unnamed.EncryptedPrefs
import unnamed.FragmentFaqInAppRatingBinding
import unnamed.InAppRatingInfo
import unnamed.PrefsHolder
import unnamed.openAppStore

class FaqInAppRatingDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "FaqInAppRatingDialogFragment"

        /**
         * These flags live in the companion object, so the whole process shares them and they are
         * lost when it restarts. showIfNeeded reads them and resetFlags clears them.
         */
        @JvmStatic
        var promptShownFaq = false

        @JvmStatic
        var promptShownStay = false

        @JvmStatic
        var promptDeferred = false

        fun createInstance(
        ): FaqInAppRatingDialogFragment {
            val fragment = FaqInAppRatingDialogFragment()
            fragment.arguments = bundleOf()
            return fragment
        }

        fun resetFlags() {
            promptShownFaq = false
            promptShownStay = false
            promptDeferred = false
        }

        /**
         * Example: the user is logged in and not suppressed, the stored version is 1.0 and the
         * current one is 1.1, fromStayCard is false and promptDeferred is true. The flags are
         * reset and the dialog is shown. With a stored version of 1.1, nothing is shown.
         */
        fun showIfNeeded(content: FragmentActivity, supportFragmentManager: FragmentManager, fromStayCard: Boolean) {
            val prefsHolder = PrefsHolder
            val localStorage = prefsHolder.localStorage
            // Requires localStorage to be an EncryptedPrefs. The cast sits outside any try, so any
            // other type throws here.
            val encryptedPrefs = (localStorage as EncryptedPrefs)
            var shouldShow = !encryptedPrefs.getBoolean("KEY_IN_APP_RATING_SUPPRESS", false) &&
                    AccountHelper.getInstance().isLoggedIn

            if (shouldShow) {
                // Stored rating info; unreadable data counts as none
                val inAppRatingInfo = try {
                    val json = (prefsHolder.localStorage as EncryptedPrefs)
                        .getString("KEY_IN_APP_RATING_INFO", "")
                    Gson().fromJson(json, InAppRatingInfo::class.java)
                } catch (e: Exception) {
                    null
                }

                //Get Current App Version
                val packageManager = content.packageManager
                val packageInfo = packageManager.getPackageInfo(AppLifecycleState.getApplication().packageName, 0)
                val currentVersion = packageInfo.versionName

                // Prompt at most once per app version
                shouldShow = inAppRatingInfo == null || (currentVersion != inAppRatingInfo.versionName)
            }

            var showingNow = false
            if (shouldShow) {
                // From a stay card, the prompt needs an earlier FAQ or stay signal. From anywhere
                // else, it needs promptDeferred.
                if (fromStayCard) {
                    showingNow = promptShownFaq || promptShownStay
                    if (!showingNow) shouldShow = false
                } else {
                    if (!promptDeferred) {
                        shouldShow = false
                    }
                }

                if (shouldShow && (fromStayCard || (!fromStayCard && promptDeferred))) {
                    // The flags are cleared before showNow, which adds the fragment synchronously,
                    // so a repeat call finds them false.
                    resetFlags()
                    createInstance().showNow(supportFragmentManager, TAG)
                }
            }
        }
    }

    private lateinit var mBinding: FragmentFaqInAppRatingBinding

    private fun onChatClick(view: View) {
        val activity = requireActivity()
        ChatWebViewScreenActivity.start(activity)
        // dismissAllowingStateLoss lets the dismiss go through even after the activity has saved
        // its state.
        dismissAllowingStateLoss()

        AppContainer.get().analytics.trackChatClick()
    }

    private fun onLaterClick(view: View) {
        dismissAllowingStateLoss()
        AppContainer.get().analytics.trackLaterClick()
    }

    private fun onRateClick(view: View) {
        val activity = requireActivity()
        activity.openAppStore()
        dismissAllowingStateLoss()

        AppContainer.get().analytics.trackRateClick()
    }

    private fun bindClickListeners() {
        mBinding.rateButton.setOnClickListener { v -> this.onRateClick(v) }
        mBinding.chatButton.setOnClickListener { v -> this.onChatClick(v) }
        mBinding.laterButton.setOnClickListener { v -> this.onLaterClick(v) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent and not attached. The returned root becomes the dialog
        // content.
        mBinding = FragmentFaqInAppRatingBinding.inflate(inflater, null, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        val packageManager = requireActivity().packageManager
        val currentVersion = packageManager.getPackageInfo(AppLifecycleState.getApplication().packageName, 0).versionName
        // Runs on every view creation, including after recreation, so each display rewrites the
        // record with the current version.
        val json = Gson().toJson(InAppRatingInfo(currentVersion))

        // Remember the version the prompt was shown for
        (PrefsHolder.localStorage as EncryptedPrefs).setString("KEY_IN_APP_RATING_INFO", json)

        AppContainer.get().analytics.trackFaqRatingShown()
    }
}
