/*
 * Shows the price breakdown for one reservation rate taken from the fragment arguments and lets
 * the user book that rate. onViewCreated fills the layout from that rate: per-night prices for
 * cash rates, subtotal, service charges, taxes (falling back to a local Realm lookup), points,
 * total and policy texts. The book button runs confirmRate, which may stop at a login dialog or a
 * profile confirmation dialog. proceedWithRate then adds the current room to the activity-scoped
 * SearchDialogViewModel and either navigates to booking or starts an availability check, whose
 * result comes back through onActivityResult under request code 8476. One Realm instance, opened
 * when the fragment is constructed, serves every lookup and is closed in onDestroy.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.base.BaseFragment2 as BaseScreenFragment
import unnamed.NavigationHelper
import cn.syvizo.android.hhonors.core.extension.dateRangeInclusive as datesInclusive
import cn.syvizo.android.hhonors.core.extension.dateRangeExclusive as datesUntil
import cn.syvizo.android.hhonors.core.extension.doubleOrZero
import cn.syvizo.android.hhonors.core.extension.longOrZero
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.text.HtmlHelper
import unnamed.setClickListener
import cn.syvizo.android.hhonors.app.NavGraphIds as NavEnv
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail as RateDetail
import unnamed.PriceFormatter
import unnamed.PriceUtil
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.R
import unnamed.FragmentSearchHotelRateDetailBinding
import unnamed.HotelDateUtils as DateParser
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import io.realm.Realm
import utils.RealmCityStore
import java.time.format.TextStyle
import java.util.Locale

class SearchHotelRateDetailScreenFragment : BaseScreenFragment() {
    /**
     * Read once on first access; the !! makes a missing RATE_DETAIL_KEY argument fail with a
     * NullPointerException instead of drawing an empty screen.
     */
    val rateDetail: RateDetail by lazy {
        val bundle = requireArguments()
        bundle.getParcelable(RATE_DETAIL_KEY)!!
    }
    /**
     * Opened when the fragment object is created, not per view, so it outlives view recreation and
     * is released only in onDestroy.
     */
    var realm: Realm = Realm.getDefaultInstance()
    private lateinit var mBinding: FragmentSearchHotelRateDetailBinding
    /**
     * Re-read on every access; the cast fails with ClassCastException if the host activity is not
     * a MainActivity.
     */
    private val detailViewModel: MainViewModel
        get() = (hostActivity() as MainActivity).accountSettingViewModel
    /**
     * Scoped to the host activity, so the selected room, room list and search parameters are the
     * same objects other screens of that activity see.
     */
    private val mSearchVm: SearchDialogViewModel by viewModels({ hostActivity() }) { viewModelFactory }
    private var roomSelection: Triple<View, HotelRoomType, HotelRoomRate>? = null
    private val tracker by lazy { hostActivity().appComponent().allocateRepository() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, including request codes this fragment did not start.
        hostActivity().hideLoading()
        // Result of the room availability check started in proceedWithRate
        if (requestCode == 8476) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK continues to booking; any other result leaves the user on this
                // screen.
                navigateWithParams(rateDetail)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSearchHotelRateDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currencyCode = rateDetail.currencyCode
        mBinding.bookNow.visibility = if (rateDetail.showBookNow) View.VISIBLE else View.GONE
        mBinding.roomTypeText.text = rateDetail.roomTypeName
        mBinding.roomPlanText.text = rateDetail.ratePlanName
        // Picks the guest text with children only when childNum is positive, so zero children uses
        // the adults-only string.
        mBinding.numPersonText.text = if (rateDetail.childNum > 0) {
            getString(
                R.string.search_room_guest_info_desc_2,
                rateDetail.adultNum,
                rateDetail.childNum
            )
        } else {
            getString(R.string.search_room_guest_info_desc_1, rateDetail.adultNum)
        }
        val descText = rateDetail.ratePlanDesc
        // Blank or null text hides both the title and the body.
        if (descText.isNullOrBlank()) {
            mBinding.descTitle.visibility = View.GONE
            mBinding.descText.visibility = View.GONE
        } else {
            mBinding.descText.text = rateDetail.ratePlanDesc
        }
        val inflater = LayoutInflater.from(requireContext())
        // The per-night list appears only for pure cash rates (points zero or unparsable) that
        // have rate entries. Each entry's effectiveDate opens a price period that lasts until the
        // next entry's date, or until leaveDate for the last entry, and one row is added per day
        // in that period.
        if (rateDetail.totalCostPoints.longOrZero() == 0L && !rateDetail.rateDetail.isNullOrEmpty()) {
            rateDetail.rateDetail?.forEachIndexed { index, e ->
                val categoryDef = DateParser.parseLocalDate(e.effectiveDate!!)!!
                val nextPrices = rateDetail.rateDetail
                // Only entries before the last one have a successor; for a list of 3, indexes 0
                // and 1 look ahead and index 2 gets null.
                val nextPrice = if (index < (nextPrices?.size ?: 0) - 1) {
                    rateDetail.rateDetail?.get(index + 1)
                } else {
                    null
                }
                // The last period runs to the stay's leave date.
                val nextCategory = nextPrice?.let { DateParser.parseLocalDate(it.effectiveDate!!)!! } ?: rateDetail.leaveDate
                // When two entries share a date, or a period ends on the leave date it starts on,
                // an end-exclusive range would be empty, so the inclusive helper is used and the
                // entry still yields at least one row.
                val days = if (nextCategory == categoryDef) {
                    datesInclusive(categoryDef, nextCategory)
                } else {
                    datesUntil(categoryDef, nextCategory)
                }
                days.forEach { saleDate ->
                    val pricePerNightView =
                        inflater.inflate(R.layout.item_night_price, mBinding.pricePerNightContainer, false)
                    // The row label combines month number, day of month and the short weekday name
                    // in the device's default locale.
                    pricePerNightView.findViewById<TextView>(R.id.dateText).text =
                        getString(R.string.search_price_per_night_date_month_day_format, saleDate.monthValue, saleDate.dayOfMonth, saleDate.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                    // Every day of a period shows that entry's numAdultsRate unchanged; the amount
                    // is not split across days.
                    pricePerNightView.findViewById<TextView>(R.id.pricePerNightText).text =
                        getString(
                            R.string.search_room_detail_price_format,
                            PriceUtil.getCurrencySymbol(currencyCode),
                            PriceUtil.formatDecimal(e.numAdultsRate.doubleOrZero())
                        )
                    mBinding.pricePerNightContainer.addView(pricePerNightView)
                }
            }
        } else {
            mBinding.dateTitle.visibility = View.GONE
            mBinding.pricePerNightTitle.visibility = View.GONE
            mBinding.pricePerNightContainer.visibility = View.GONE
            mBinding.priceDivider.visibility = View.GONE
        }
        // The subtotal appears only for points rates that also carry a positive pre-tax cash
        // amount. Its title says first night when there is exactly one rate entry; any other
        // count, including a null list, gives the two-nights title.
        if (rateDetail.totalCostPoints.longOrZero() > 0L && rateDetail.amountBeforeTax.doubleOrZero() > 0.0) {
            mBinding.subtotalPriceTitle.text = if (rateDetail.rateDetail?.size == 1) {
                getString(R.string.search_price_subtotal_first_night)
            } else {
                getString(R.string.search_price_subtotal_first_two_nights)
            }
            mBinding.subtotalPriceTitle.visibility = View.VISIBLE
            mBinding.subtotalPriceText.visibility = View.VISIBLE
            mBinding.subtotalPriceDivider.visibility = View.VISIBLE
            mBinding.subtotalPriceText.text =
                getString(
                    R.string.search_room_detail_price_format,
                    PriceUtil.getCurrencySymbol(currencyCode),
                    PriceUtil.formatDecimal(rateDetail.amountBeforeTax.doubleOrZero())
                )
        } else {
            mBinding.subtotalPriceTitle.visibility = View.GONE
            mBinding.subtotalPriceText.visibility = View.GONE
            mBinding.subtotalPriceDivider.visibility = View.GONE
        }
        // Comparing with false keeps the section visible when the flag is null.
        if (rateDetail.containsServiceCharges == false) {
            mBinding.serviceFeeTitle.visibility = View.GONE
            mBinding.serviceFeeText.visibility = View.GONE
            mBinding.serviceFeeContainer.visibility = View.GONE
            mBinding.serviceFeeDivider.visibility = View.GONE
        } else {
            mBinding.serviceFeeText.text =
                getString(
                    R.string.search_room_detail_price_format,
                    PriceUtil.getCurrencySymbol(currencyCode),
                    PriceUtil.formatDecimal(rateDetail.totalServiceCharges.doubleOrZero())
                )
            // Each formatted charge is parsed as HTML into its own row under the service fee
            // total.
            rateDetail.chargesFmt?.forEach {
                val item = inflater.inflate(R.layout.item_price_policy, mBinding.serviceFeeContainer, false) as TextView
                item.text = HtmlHelper.fromHtml(it)
                mBinding.serviceFeeContainer.addView(item)
            }
        }
        if (rateDetail.containsTaxes == false) {
            mBinding.taxTitle.visibility = View.GONE
            mBinding.taxText.visibility = View.GONE
            mBinding.taxContainer.visibility = View.GONE
            mBinding.taxDivider.visibility = View.GONE
        } else {
            mBinding.taxText.text =
                getString(
                    R.string.search_room_detail_price_format,
                    PriceUtil.getCurrencySymbol(currencyCode),
                    PriceUtil.formatDecimal(rateDetail.totalTaxes.doubleOrZero())
                )
            // Taxes carried on the rate's cost win; the local store is consulted only when that
            // list is null, so an empty list shows no rows and skips the fallback.
            val taxArray = rateDetail.cost?.distinctTaxes
            if (taxArray != null) {
                taxArray.forEach {
                    val item = inflater.inflate(R.layout.item_price_policy, mBinding.serviceFeeContainer, false) as TextView
                    item.text = it
                    mBinding.taxContainer.addView(item)
                }
            } else {
                // Try to get tax info from local repo.
                RealmCityStore.findRoomRate(realm, rateDetail.ctyhocn, rateDetail.roomTypeCode.orEmpty())?.taxes?.forEach { rateInfo ->
                    rateInfo.fees?.forEach { tax ->
                        val item =
                            inflater.inflate(R.layout.item_price_policy, mBinding.serviceFeeContainer, false) as TextView
                        // A fee without a name produces a row with empty text.
                        item.text = tax?.name
                        mBinding.taxContainer.addView(item)
                    }
                }
            }
        }
        // Without points these rows keep whatever visibility the layout gives them.
        if (rateDetail.totalCostPoints.longOrZero() > 0L) {
            mBinding.pointsTitle.visibility = View.VISIBLE
            mBinding.pointsText.visibility = View.VISIBLE
            mBinding.pointsDivider.visibility = View.VISIBLE
            mBinding.pointsText.text = PriceFormatter.formatPoints(requireContext(), rateDetail.totalCostPoints.longOrZero())
        }

        // The total combines the after-tax cash amount with the points cost, using the same zero
        // defaults for missing values.
        mBinding.totalPriceText.text = PriceFormatter.formatPriceAndPoints(
            requireContext(), rateDetail.amountAfterTax.doubleOrZero(),
            currencyCode,
            rateDetail.totalCostPoints.longOrZero()
        )
        mBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        //service fee policy
        mBinding.serviceFeePolicyGroup.visibility = View.GONE
        if (rateDetail.cxlPolicyDesc.isNullOrBlank()) {
            mBinding.cancelPolicyGroup.visibility = View.GONE
        } else {
            mBinding.cancelPolicyText.text = rateDetail.cxlPolicyDesc
        }
        if (rateDetail.guarPolicyDesc.isNullOrBlank()) {
            mBinding.guaranteePolicyGroup.visibility = View.GONE
        } else {
            mBinding.guaranteePolicyText.text = rateDetail.guarPolicyDesc
        }
        //book now click
        mBinding.bookNow.setClickListener { confirmRate(rateDetail, mSearchVm.currentRoom()!!.roomRate!!, mSearchVm.searchParameters.value!!, arguments?.getString(PROP_CODE_KEY).orEmpty()) }
        // The tracker gets a hotel only when the local store has this ctyhocn.
        HolidayStorage.findHotelDetail(realm, rateDetail.ctyhocn)?.let { tracker.bindHotel(it) }
    }

    /**
     * Guards booking in two stages: a logged-out user on a members-only rate, or on a PAM rate
     * while PAM is enabled, gets a login prompt and goes no further. Otherwise a PAM rate with PAM
     * enabled on a single-room stay asks for account confirmation first, and everything else
     * proceeds directly.
     */
    private fun confirmRate(detail: RateDetail, rate: HotelRoomRate, parameters: SearchParameters, propCode: String) {
        if (!detailViewModel.isLoggedIn()) {
            // && binds tighter than ||, so the PAM check needs both pamEnabled and a PAM rate.
            if (rate.ratePlan?.hhonorsMembershipRequired == true ||
                parameters.pamEnabled && rate.isPamRate()
            ) {
                // The PAM check comes first, so a rate that is both members-only and PAM gets the
                // PAM texts.
                val (titleRes, descRes, buttonRes) = if (rate.isPamRate()) {
                    Triple(
                        R.string.search_exclusive_rate_auth_dialog_title,
                        R.string.pam_update_postpone_desc,
                        R.string.pam_update_postpone_button
                    )
                } else {
                    Triple(
                        R.string.search_exclusive_rate_auth_dialog_title,
                        R.string.search_exclusive_rate_auth_dialog_desc,
                        R.string.search_exclusive_rate_auth_dialog_cancel_btn
                    )
                }
                hostActivity().showMaterialDialog {
                    title(titleRes)
                    content(descRes)
                    positiveText(R.string.search_exclusive_rate_auth_dialog_login_btn)
                    negativeText(buttonRes)
                    negativeColorRes(R.color.colorFF00457C)
                    canceledOnTouchOutside(false)
                    autoDismiss(true)
                    // Login is launched through performAction; booking does not resume here, so
                    // the user must tap the button again after logging in.
                    onPositive { _, _ ->
                        val activity = hostActivity()
                        activity.performAction { activity.navigateToLogin(NavEnv.FORWARD_NAV_OPTIONS_BUILDER.build()) }
                        tracker.onLoginClicked()
                    }
                    // Declining leaves the detail screen entirely instead of just closing the
                    // dialog.
                    onNegative { _, _ ->
                        findNavController().popBackStack()
                        tracker.onCancelClicked()
                    }
                }
                // Stops both later paths, so neither dialog nor navigation follows the login
                // prompt.
                return
            }
        }
        // A logged-out user with PAM enabled and a PAM rate already returned above, so this dialog
        // is shown only to logged-in users.
        if (parameters.pamEnabled && rate.isPamRate() &&
            !detailViewModel.isMultiRoom()
        ) {
            hostActivity().showMaterialDialog {
                title(R.string.search_account_info_confirm_title)
                content(R.string.search_account_info_confirm_desc)
                positiveText(R.string.search_account_info_confirm_positive)
                canceledOnTouchOutside(false)
                autoDismiss(true)
                onPositive { _, _ ->
                    mSearchVm.setSkipProfileUpdate(mSearchVm.currentRoom()?.roomRate?.isPamRate() != true)
                    proceedWithRate(detail, propCode)
                }
            }
        } else {
            // Non-PAM, multi-room or PAM-disabled bookings always skip the profile update.
            mSearchVm.setSkipProfileUpdate(true)
            proceedWithRate(detail, propCode)
        }
    }

    /**
     * Adds the current room before checking the count, so the new room counts toward the limit.
     * With maxRooms 3, a fourth room in multi-room mode triggers the availability check, while the
     * third goes straight to booking. If rooms() has no value, nothing happens, and a missing
     * current room throws.
     */
    private fun proceedWithRate(detail: RateDetail, propCode: String) {
        tracker.onBookClicked()
        mSearchVm.setMultiRoom(detailViewModel.isMultiRoom())
        mSearchVm.addRoom(mSearchVm.currentRoom()!!)
        mSearchVm.rooms().value?.apply {
            if (detailViewModel.isMultiRoom() && size > detailViewModel.maxRooms()) {
                // The check reports back through onActivityResult with the same 8476 code, which
                // resumes navigation on success.
                hostActivity().checkRoomAvailability(this@SearchHotelRateDetailScreenFragment, detail.ctyhocn, propCode, 8476)
            } else {
                navigateWithParams(detail)
            }
        }
    }

    /**
     * The booking screen gets the hotel code and whatever search parameters the shared view model
     * holds at this moment, possibly null.
     */
    private fun navigateWithParams(detail: RateDetail) {
        NavigationHelper.navigateToBooking(
            findNavController(),
            bundleOf(
                "ctyhocn" to detail.ctyhocn,
                "searchParameters" to mSearchVm.searchParameters.value
            )
        )
    }

    override fun onDestroy() {
        // Closed before the superclass teardown; any later use of realm in this fragment would
        // fail.
        realm.close()
        super.onDestroy()
    }

    companion object {
        const val RATE_DETAIL_KEY = "rate_detail"
        const val PROP_CODE_KEY = "prop_code"
    }
}
