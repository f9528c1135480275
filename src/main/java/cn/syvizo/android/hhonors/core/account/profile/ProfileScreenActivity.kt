/*
 * Shows the guest's preferred email, payment card, phone, address and language, and opens an
 * editing screen for each row when tapped. onCreate wires the row clicks and a phone-check flag
 * that toggles a red dot on the phone row. Each onResume re-observes the view model's guest
 * LiveData and reloads the guest from the store, so edits made on child screens appear on return.
 * The password screen is started for a result; when it reports an update, this screen passes that
 * flag back to its own caller and closes.
 */
package cn.syvizo.android.hhonors.core.account.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.profile.EmailScreenActivity
import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity
import cn.syvizo.android.hhonors.core.profile.PaymentScreenActivity
import cn.syvizo.android.hhonors.core.profile.ProfileAddressScreenActivity
import cn.syvizo.android.hhonors.core.twofa.TwoFaStatusScreenActivity
import unnamed.AccountHelper
import unnamed.AccountProfileBinding
import unnamed.AppContainer
import unnamed.CountryLookup
import unnamed.Languages
import unnamed.PhoneFormatter
import unnamed.PlaceholderFormatter
import unnamed.maskAccountNumber
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class ProfileScreenActivity : CoreBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        /**
         * Kept apart from start so callers can launch the screen with their own launcher or result
         * handling.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileScreenActivity::class.java)
        }
    }

    private lateinit var mBinding: AccountProfileBinding
    private val viewModel: ProfileScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = AccountProfileBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.rootLayout)

        mBinding.backButton.setClickListener(::onBackClick)

        mBinding.changeDwpItemView.setClickListener(::onChangeDwpClick)

        mBinding.emailItemView.setClickListener(::onEmailClick)

        // Tied to this activity's lifecycle, so the red dot follows the shared flag only while the
        // screen is alive.
        AccountHelper.instance.chinaPhoneStaysCheck.observe(this, {
            showRedDot(it)
        })
        mBinding.phoneItemView.setClickListener(::onMobileClick)

        mBinding.addressItemView.setClickListener(::onAddressClick)

        mBinding.cdtItemView.setClickListener(::onPaymentClick)

        mBinding.languageItemView.setClickListener(::onLanguageClick)

        mBinding.twoFaItemView.setClickListener(::onTwoFaStatusClick)
        AppContainer.get().experienceUpPopupWindowModule.isRefreshPending()
    }

    private fun showRedDot(isShow: Boolean) {
        mBinding.phoneItemView.showRedDot(isShow)
    }
    private fun onMobileClick(view: View) {
        MobileScreenActivity.start(this, false)
    }

    private fun onEmailClick(view: View) {
        EmailScreenActivity.start(this, false)
    }

    // callback when chang DWP click
    private fun onChangeDwpClick(view: View) {
        // Assigned before launch so that the result of this launch is routed to
        // handleLogOutResult.
        activityResultCallback = ::handleLogOutResult

        val intent = ChangeDwpScreenActivity.createIntent(this)
        startActivityLauncher.launch(intent)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPaymentClick(view: View) {
        PaymentScreenActivity.start(
            this,
            false
        )
    }

    private fun onAddressClick(view: View) {
        ProfileAddressScreenActivity.start(
            this,
            false
        )
    }

    private fun onLanguageClick(view: View) {
        ProfileLanguageScreenActivity.start(this)
    }

    private fun onTwoFaStatusClick(view: View) {
        TwoFaStatusScreenActivity.start(this)
    }

    // process change DWP result callback
    private fun handleLogOutResult(result: ActivityResult) {
        // Yields null when the result has no data or extras, so only an explicit true flag closes
        // the screen.
        val isUpdatePassword =
            result.data?.extras?.getBoolean("KEY_LOG_OUT_UPDATE_PASSWORD")
        if (isUpdatePassword == true) {
            val updatePwdIntent = Intent()
            updatePwdIntent.putExtra("KEY_LOG_OUT_UPDATE_PASSWORD", true)
            // Re-sends the same key so the screen that opened the profile can act on the password
            // change.
            setResult(Activity.RESULT_OK, updatePwdIntent)

            finish()
        }
    }

    private fun observeGuest() {
        // observeGuest runs on every onResume with a new lambda, so without this removal observers
        // would pile up and bindGuest would run once per past resume.
        viewModel.guestLiveData.removeObservers(this)
        viewModel.guestLiveData.observe(this, {
            bindGuest(it)
        })
    }

    private fun bindGuest(guest: Guest) {
        // Rows are filled only from items flagged preferred; when none is found, the email, phone
        // and address rows keep whatever they showed before.
        val emailWithDefaultFlag = guest.personalinfo?.emails?.find { it.preferred }
        if (emailWithDefaultFlag != null) {
            mBinding.emailItemView.setInfoValue(emailWithDefaultFlag.emailDisplay(true))
        }

        val cdtWithDefaultFlag = guest.personalinfo?.paymentMethods?.find { it.preferred }
        // Unlike the other rows, this one is always set, even with a null card when no preferred
        // payment method exists.
        mBinding.cdtItemView.setInfoValue(cdtWithDefaultFlag?.cardNumberFormat(), PlaceholderFormatter(0))

        val phoneWithDefaultFlag = guest.personalinfo?.phones?.find { it.preferred }
        if (phoneWithDefaultFlag != null) {
            val phoneFormat = PhoneFormatter.format(
                phoneWithDefaultFlag.phoneNumber,
                phoneWithDefaultFlag.phoneCountry,
                phoneWithDefaultFlag.phoneNumberMasked,
                true,
                true,
                false,
            )
            mBinding.phoneItemView.setInfoValue(phoneFormat.maskAccountNumber().toString())
        }

        val addressItem = guest.personalinfo?.addresses?.find { it.preferred }
        if (addressItem != null) {
            val defaultPersonalAddress = addressItem.getDisplayString(CountryLookup.countryLookup)
            mBinding.addressItemView.setInfoValue(defaultPersonalAddress)
        }

        val languageCode = guest.preferences?.personalizations?.preferredLanguage
        // Pairs are code to display label; a missing code or one absent from the list both fall
        // back to the first entry.
        val language = if (languageCode == null) {
           Languages.getLanguages().first()
        } else {
            Languages.getLanguages().find { it.first == languageCode } ?: Languages.getLanguages().first()
        }
        mBinding.languageItemView.setInfoValue(language.second)
    }

    override fun onResume() {
        super.onResume()
        observeGuest()
        // Setting the value triggers bindGuest through the observer registered just above, using
        // freshly loaded data.
        viewModel.guestLiveData.value = viewModel.profileRepository.loadGuest()
    }
}
