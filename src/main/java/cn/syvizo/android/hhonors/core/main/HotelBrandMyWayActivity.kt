package cn.syvizo.android.hhonors.core.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.member.NewMemberBenefitsScreenActivity
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.account.myway.MyWayScreenViewModel
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.BenefitDividerDecoration
import unnamed.BenefitTextHelper
import unnamed.BenefitsAdapter
import unnamed.BrowserHelper
import unnamed.HotelBrandMyWayBinding
import unnamed.HtmlFormatter
import unnamed.isTrue
import unnamed.setClickListener

/**
 * Activity for the Brand MyWay screen.
 *
 * Shows the benefits of one hotel brand in a RecyclerView with BenefitsAdapter and lets the
 * guest save the selection through MyWayScreenViewModel.
 *
 * Implements MyWayScreenViewModel.Navigator and MyWayBrandBenefitScreenViewModel.BrandNavigator
 * for ViewModel-to-Activity communication.
 *
 * @see MyWayScreenViewModel
 * @see MyWayBrandBenefitScreenViewModel
 */
class HotelBrandMyWayActivity
    : CoreBaseActivity(), MyWayScreenViewModel.Navigator, MyWayBrandBenefitScreenViewModel.Navigator {

    // Assigned only in onCreate, and only when a benefit option was passed.
    lateinit var mBinding: HotelBrandMyWayBinding

    /** Benefit option for this brand tier, read from intent extra. */
    val benefitOption by lazy { readBenefitOptionExtra() }

    /** Guest data from intent, used to vend benefit prefs for screen view model. */
    private val guest by lazy { readGuestExtra() }

    /** Lazy adapter initialized with the current benefit option and user account. */
    val adapter by lazy {
        // Built on first access from onCreate, after the null check on benefitOption. Its brand
        // code still falls back to empty when the option has no brandCode.
        BenefitsAdapter(
            brandViewModel,
            AccountHelper.instance.tier,
            benefitOption?.brandCode.orEmpty(),
        )
    }

    /** ViewModel for Brand MyWay benefit logic and selection state. */
    val brandViewModel: MyWayBrandBenefitScreenViewModel by viewModels()

    /** ViewModel for Brand MyWay save/submit orchestration. */
    val screenViewModel: MyWayScreenViewModel by viewModels()

    companion object {

        /** Intent extra key for the hotel benefit option (brand code, benefits, etc.). */
        const val EXTRA_OPTION_KEY = "hotelBenefitOption"

        /** Intent extra key for the guest profile data (tier, counters, selections). */
        const val EXTRA_GUEST_KEY = "HOTEL_BENEFIT_GUEST"

        /**
         * Launch the Brand MyWay screen.
         *
         * @param context Activity context for starting the activity.
         * @param guest Guest profile data (account tier, hotel benefit options, stored selections).
         * @param hotelBenefitOption Benefit option for this specific hotel brand tier.
         */
        fun launch(context: Context, guest: Guest, hotelBenefitOption: HotelBenefitOption) {
            context.startActivity(createIntent(context, guest, hotelBenefitOption))
        }

        /**
         * Create an intent to launch the Brand MyWay screen.
         *
         * @param context Activity context for building the intent.
         * @param guest Guest profile data (account tier, hotel benefit options, stored selections).
         * @param hotelBenefitOption Benefit option for this specific hotel brand tier.
         * @return Intent configured with the Guest and HotelBenefitOption extras.
         */
        fun createIntent(
            context: Context,
            guest: Guest,
            hotelBenefitOption: HotelBenefitOption,
        ): Intent {
            return Intent(context, HotelBrandMyWayActivity::class.java).apply {
                putExtra(EXTRA_GUEST_KEY, guest)
                putExtra(EXTRA_OPTION_KEY, hotelBenefitOption)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no benefit option the activity stays open with no layout and mBinding is never
        // assigned, so anything touching mBinding (including showLoadingState and hideLoading)
        // must only run after this check passes.
        if (benefitOption == null) {
            return
        }
        mBinding = HotelBrandMyWayBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        // Both ViewModels are configured and given their navigators before any observer is
        // registered below. Values already held by the LiveData are therefore delivered to a fully
        // wired screen.
        brandViewModel.setOption(benefitOption)
        brandViewModel.navigator = this
        // The guest extra may be missing, in which case setup receives nulls for both arguments.
        screenViewModel.initialize(guest?.hotelBenefitOptions, guest?.preferences?.benefitprefs)
        screenViewModel.setNavigator(this)

        // A header such as "酒店 (Hotel)" becomes the bold text "酒店". The parenthesised part and any
        // text before the Chinese run are dropped. At least one space must precede the
        // parenthesis.
        mBinding.brandTitle.text = benefitOption
            ?.let { option ->
                // Match pattern: Chinese brand name followed by spaces and a part in parentheses
                val match = Regex("([\\u4e00-\\u9fa5]+)[ ]+\\((.*)\\)").find(option.brandHeaderText.orEmpty())
                if (match != null) {
                    val brandName = match.groupValues[1]
                    SpannableString(brandName).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            brandName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // Otherwise bold the whole HTML-formatted header
                    val plainText = HtmlFormatter.fromHtml(option.brandHeaderText.orEmpty())
                    SpannableString(plainText).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            plainText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

        mBinding.instructionsText.text = benefitOption?.brandInstructionsText

        mBinding.closeButton.setOnClickListener {
            onCloseClick()
        }
        // Saving is delegated entirely to the screen ViewModel. Results come back through
        // onSaveSuccess or onSaveFailure.
        mBinding.saveButton.setClickListener { onScreenActionClick() }

        mBinding.joinButton.setClickListener { onJoinClick() }

        mBinding.benefitsList.adapter = adapter
        mBinding.benefitsList.addItemDecoration(BenefitDividerDecoration(this))

        screenViewModel.hasChanges.observe(this) { enabled ->
            mBinding.saveButton.isEnabled = enabled
        }

        brandViewModel.benefitLiveData.observe(this) { option ->
            val brandCode = benefitOption?.brandCode
            // Without a brand code this stays null. A null option or null benefit list evaluates
            // to false.
            val hasBrandBenefit = if (brandCode != null) {
                option?.benefits?.any { benefit ->
                    BenefitTextHelper.isBenefitAvailable(brandCode, benefit)
                } == true
            } else {
                null
            }
            // The save button shows only when isTrue reports true for hasBrandBenefit. Its enabled
            // state is driven separately by saveEnabled.
            mBinding.saveButton.visibility = if (hasBrandBenefit.isTrue()) View.VISIBLE else View.GONE
            // The adapter is refreshed before the screen ViewModel sees the new selection.
            adapter.updateBenefits(option)
            screenViewModel.updateOption(option)
        }

        // Loading state from the save flow toggles the overlay inside mBinding.
        screenViewModel.loading.observe(this) { isLoading -> toggleLoading(isLoading) }
    }

    /**
     * Show or hide the loading overlay based on loading state.
     *
     * @param isLoading true to display loader, false to hide it.
     */
    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingState()
        } else {
            hideLoading()
        }
    }

    private fun onScreenActionClick() {
        screenViewModel.submitPreferences()
    }

    private fun onCloseClick() {
        finish()
    }

    private fun onJoinClick() {
        NewMemberBenefitsScreenActivity.start(this, "fromStayTile")
    }

    /**
     * Retrieve and parse the guest data from intent extras.
     *
     * Handles SDK version differences for Parcelable deserialization (Android 13+ vs pre-13).
     *
     * @return Parsed Guest object, or null if extra is missing or invalid.
     */
    private fun readGuestExtra(): Guest? {
        return intent?.let {
            // From Android 13 the typed getParcelable overload is used. Earlier releases fall back
            // to the deprecated untyped one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelable(EXTRA_GUEST_KEY, Guest::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.extras?.getParcelable<Guest>(EXTRA_GUEST_KEY)
            }
        }
    }

    /**
     * Retrieve and parse the hotel benefit option from intent extras.
     *
     * Handles SDK version differences for Parcelable deserialization (Android 13+ vs pre-13).
     *
     * @return Parsed HotelBenefitOption object, or null if extra is missing or invalid.
     */
    private fun readBenefitOptionExtra(): HotelBenefitOption? {
        return intent?.let {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelable(EXTRA_OPTION_KEY, HotelBenefitOption::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.extras?.getParcelable<HotelBenefitOption>(EXTRA_OPTION_KEY)
            }
        }
    }

    /**
     * Called by MyWayBrandBenefitScreenViewModel when user selects a benefit.
     *
     * @param item the HotelBenefitOption for the selected brand (not used on this screen).
     */
    override fun selectOption(item: HotelBenefitOption) {
    }

    override fun resetToDefaults() {
    }

    override fun cancel() {
    }

    /**
     * Open the terms page, in the in-app web view when possible, otherwise in an external app.
     */
    override fun openTerms() {
        // Returning here keeps the external ACTION_VIEW intent from also being launched.
        if (BrowserHelper.shouldUseInAppWebView(this)) {
            WebViewScreenActivity.start(
                this,
                getString(R.string.arguments_title_terms),
                getString(R.string.arguments_url_terms)
            )
            return
        }
        val url = getString(R.string.arguments_url_terms)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // startActivity throws when no installed app can handle the URL. That failure is
        // swallowed, so the tap has no visible effect.
        try {
            startActivity(intent, null)
        } catch (e: Exception) {
            // Ignored: the link cannot be opened
        }
    }

    override fun closeWithResult() {
        AccountHelper.instance.refreshGuestInfo()
    }

    override suspend fun onSaveSuccess() {
        // Save callbacks are suspend functions that may arrive off the main thread. The dialog
        // must be built on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            showMd {
                title(R.string.myway_s3_1)
                content(R.string.myway_s3_2)
                positiveText(R.string.hh_OK)
                // With auto-dismiss off, the positive handler must dismiss the dialog itself. On
                // success it also closes the screen so the user returns after saving.
                autoDismiss(false)
                onPositive { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            }
        }
    }

    override suspend fun onSaveFailure() {
        withContext(Dispatchers.Main) {
            showMd {
                title(R.string.myway_s4_1)
                content(R.string.myway_s4_2)
                positiveText(R.string.hh_OK)
                autoDismiss(false)
                // A failed save keeps the screen open so the user can retry.
                onPositive { dialog, _ -> dialog.dismiss() }
            }
        }
    }

    fun showLoadingState() {
        mBinding.loadingView.showLoading()
    }

    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }
}
