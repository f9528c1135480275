/*
 * Shows a screen with one switch for fingerprint login, seeded from
 * Analytics.fingerprintLoginEnabled, and lets the user save or discard the change. Each toggle of
 * the switch writes into the view model's hasChanges and touchIdEnabled LiveData, and hasChanges
 * controls whether the save button is enabled. The back button, the system back action and the
 * save button all go through the Navigator methods cancel and save. Saving hands off to the view
 * model, then shows a dialog whose OK button finishes the activity.
 */
package cn.syvizo.android.hhonors.core.account.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.ActivityAccountTouchIdScreenBinding
import unnamed.Analytics
import cn.syvizo.android.hhonors.core.util.BooleanUtils

class AccountTouchIdScreenActivity : CoreBaseActivity(), AccountTouchIdScreenViewModel.Navigator {
    /**
     * Switch state when the screen opened. A toggle counts as a change only when it differs from
     * this, so toggling twice disables save again.
     */
    var initialTouchIdOn = false

    override fun cancel() {
        // With unsaved changes the user is asked to confirm. Only the negative button finishes the
        // activity; the positive one just dismisses the dialog and stays on the screen.
        if (viewModel.hasChanges.value == true) {
            showMd {
                title(R.string.account_setting_touch_id_4)
                content(R.string.account_setting_touch_id_5)
                positiveColor(ContextCompat.getColor(this@AccountTouchIdScreenActivity, R.color.secondaryColor))
                positiveText(R.string.account_setting_touch_id_7)
                canceledOnTouchOutside(false)
                autoDismiss(true)
                negativeText(R.string.account_setting_touch_id_6)
                onNegative { _, _ -> finish() }
            }
        } else {
            finish()
        }
    }

    override fun save() {
        // The callback receives the saved switch state rather than a separate result. Saving with
        // the switch on shows the _8/_9 dialog, and saving with it off shows the _10/_11 dialog.
        viewModel.saveSetting { success ->
            if (success) {
                showMd {
                    title(R.string.account_setting_touch_id_8)
                    content(R.string.account_setting_touch_id_9)
                    positiveText(R.string.hh_OK)
                    positiveColor(ContextCompat.getColor(this@AccountTouchIdScreenActivity, R.color.secondaryColor))
                    autoDismiss(true)
                    onPositive { _, _ -> finish() }
                }
            } else {
                showMd {
                    title(R.string.account_setting_touch_id_10)
                    content(R.string.account_setting_touch_id_11)
                    positiveText(R.string.hh_OK)
                    positiveColor(ContextCompat.getColor(this@AccountTouchIdScreenActivity, R.color.secondaryColor))
                    autoDismiss(true)
                    onPositive { _, _ -> finish() }
                }
            }
        }
    }

    val viewModel: AccountTouchIdScreenViewModel by viewModels()
    lateinit var mBinding: ActivityAccountTouchIdScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityAccountTouchIdScreenBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        // Assign this before anything in the view model reads its lateinit navigator.
        viewModel.navigator = this

        mBinding.lifecycleOwner = this

        mBinding.backButton.setOnClickListener(this::onCancelClicked)
        mBinding.saveButton.setOnClickListener(this::onSaveClicked)

        initialTouchIdOn = BooleanUtils.orFalse(Analytics.fingerprintLoginEnabled)

        // The switch is seeded before its listener is attached, so setting this value does not
        // call onSwitchChanged.
        mBinding.touchIdSwitch.isChecked = initialTouchIdOn
        mBinding.touchIdSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchChanged(isChecked)
        }

        viewModel.hasChanges.observe(this) { updateSaveEnabled(it) }

        // System back goes through cancel, so unsaved changes get the same prompt as the back
        // button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancel()
            }
        })
    }

    private fun onSaveClicked(view: View) {
        save()
    }

    private fun onCancelClicked(view: View) {
        cancel()
    }

    private fun onSwitchChanged(isChecked: Boolean) {
        // Example: the screen opened with the switch off and the user turns it on, giving true.
        // Turning it off again gives false, and the observer then disables save.
        viewModel.hasChanges.value = isChecked != initialTouchIdOn
        viewModel.touchIdEnabled.value = isChecked
    }

    private fun updateSaveEnabled(hasChanges: Boolean) {
        mBinding.saveButton.isEnabled = hasChanges
    }

    companion object {
        fun start(context: Context) = context.startActivity(createIntent(context))

        fun createIntent(context: Context) = Intent(context, AccountTouchIdScreenActivity::class.java)
    }
}
