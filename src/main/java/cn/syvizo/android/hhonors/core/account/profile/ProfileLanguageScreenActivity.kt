/*
 * Shows the list of supported languages and lets the user pick one as the guest profile's
 * preferred language, then save it. Each emission from AccountHelper's guest live data seeds both
 * the saved and the selected language in the view model. Row clicks in the adapter change only the
 * selection. Observers on those two values recolor the save button and move the list's check mark.
 * Saving is delegated to the view model, which reports success through the Navigator callback and
 * failure through its events live data, and each outcome is shown as a dialog.
 */
package cn.syvizo.android.hhonors.core.account.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AccountHelper
import unnamed.ErrorState
import unnamed.LanguageAdapter
import unnamed.Languages
import unnamed.ProfileLanguageBinding
import unnamed.setClickListener

class ProfileLanguageScreenActivity : CoreBaseActivity(), ProfileLanguageScreenViewModel.Navigator {
    private lateinit var mBinding: ProfileLanguageBinding
    val viewModel: ProfileLanguageScreenViewModel by viewModels()

    /**
     * Each row click forwards the tapped language to the view model; the adapter's own highlighted
     * value is overwritten whenever selectedLanguage changes.
     */
    private val adapter = LanguageAdapter("") { setSelectedLanguage(it) }

    companion object Launcher {
        /**
         * Start activity.
         *
         * @param context context may not be null.
         */
        fun start(context: Context) {
            // Launches the plain intent from createIntent, with no extras or flags.
            context.startActivity(createIntent(context))
        }

        /**
         * Creates the intent that launches this screen.
         *
         * @param context context may not be null.
         * @return intent object params to be used in [Context.startActivity]
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileLanguageScreenActivity::class.java)
        }
    }

    private fun finishOnBack() {
        finish()
    }

    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    override fun onChangeSuccess() {
        showMd { configureSuccessDialog(this) }
    }

    fun setupRecyclerView(){
        mBinding.recyclerView.adapter = adapter
    }

    fun showErrorDialog() {
        showMd { configureFailDialog(this) }
    }

    override fun showLoading() {
        mBinding.loadingView.showLoading()
    }

    private fun configureFailDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.apply {
            title(R.string.account_profile_language_change_fail_title)
            content(R.string.account_profile_language_change_fail_content)
            canceledOnTouchOutside(false)
            autoDismiss(true)
            positiveText(R.string.hh_OK)
        }
    }

    /**
     * Only this dialog wires onPositive, so confirming success closes the screen, while the fail
     * dialog just dismisses and leaves the user here to retry.
     */
    private fun configureSuccessDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.apply {
            title(R.string.account_profile_language_change_success_title)
            content(R.string.account_profile_language_change_success_content)
            canceledOnTouchOutside(false)
            autoDismiss(true)
            positiveText(R.string.hh_OK)
            onPositive { dialog, which -> onSuccessDialogOk(dialog, which) }
        }
    }

    /**
     * Example: saved is "en" and the user has picked "fr"; a guest emission still carrying "en"
     * matches savedLanguage while the selection is non-null, so it returns early and "fr"
     * survives.
     */
    private fun onGuestLoaded(guest: Guest?) {
        // Fall back to the first supported language when the guest has no preference
        val initialValue = guest?.preferences?.personalizations?.preferredLanguage ?: Languages.getLanguages()[0].first
        // Setting saved and selected to the same value leaves the save button greyed and makes
        // saving a no-op until the user picks another language. A guest emission that changes
        // the saved language resets any pending choice.
        if (viewModel.savedLanguage.value == initialValue && viewModel.selectedLanguage.value != null) return
        viewModel.savedLanguage.value = initialValue
        viewModel.selectedLanguage.value = initialValue

    }

    /**
     * The value is unused; a saved-language change only needs the button recolored, since the list
     * follows selectedLanguage instead.
     */
    private fun onLanguageChanged(language: String) {
        updateTitleColor()
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) showLoading()
        else hideLoading()

    }

    /**
     * A full refresh is needed because both the newly checked row and the previously checked row
     * must redraw.
     */
    private fun onSelectedLanguageChanged(language: String) {
        updateTitleColor()
        adapter.selectedLanguage = language
        adapter.notifyDataSetChanged()

    }

    private fun onSuccessDialogOk(dialog: MaterialDialog, action: DialogAction) {
        finish()
    }

    /**
     * Every error state gets the same fail dialog; its value is not inspected.
     */
    private fun onUpdateFailed(errorCode: ErrorState) {
        showErrorDialog()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    /**
     * The button stays clickable even when greyed, because saveLanguage ignores the call when
     * nothing changed.
     */
    private fun onSaveClick(v: View) {
        viewModel.saveLanguage()
    }

    fun setSelectedLanguage(lang: String) {
        viewModel.setSelectedLanguage(lang)
    }

    fun updateTitleColor() {
        // Grey means there is nothing to save, because the selection equals the saved value. This
        // also holds before the guest loads, when both are null.
        mBinding.saveButton.setTextColor(if (viewModel.savedLanguage.value == viewModel.selectedLanguage.value) getColor(R.color.secondaryTextColor) else getColor(R.color.secondaryColor))

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ProfileLanguageBinding.inflate(layoutInflater,null,false)
        setContentView(mBinding.root)
        // This must run before any save can succeed, since the view model calls this navigator on
        // success.
        viewModel.setNavigator(this)


        setupRecyclerView()

        mBinding.closeButton.setClickListener {
            onCloseClick(it)
        }

        // Every guest emission reruns onGuestLoaded, so a profile refresh elsewhere can reset the
        // saved language shown here.
        AccountHelper.instance.guestLiveData.observe(this) {
            onGuestLoaded(it)
        }

        viewModel.loading.observe(this) { onLoadingChanged(it) }
        viewModel.events.observe(this) { onUpdateFailed(it) }

        viewModel.savedLanguage.observe(this) { onLanguageChanged(it) }
        viewModel.selectedLanguage.observe(this) { onSelectedLanguageChanged(it) }
        mBinding.saveButton.setOnClickListener {
            onSaveClick(it)
        }
        // The callback is enabled from construction, so back always just closes the screen, like
        // the close button, without saving.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishOnBack()
            }
        })
    }

}
