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
import cn.app.android.rewards.core.account.AccountSettingViewModel
import cn.app.android.rewards.core.base.BaseScreenFragment
import cn.app.android.rewards.core.booking.roomCount
import cn.app.android.rewards.core.currency.CurrencyFormatter
import cn.app.android.rewards.core.ext.NavigationHelper
import cn.app.android.rewards.core.ext.datesInclusive
import cn.app.android.rewards.core.ext.datesUntil
import cn.app.android.rewards.core.ext.findHotel
import cn.app.android.rewards.core.ext.findRatePlan
import cn.app.android.rewards.core.ext.nonNull
import cn.app.android.rewards.core.ext.onClick
import cn.app.android.rewards.core.navigation.NavEnv
import cn.app.android.rewards.core.rate.RateDetail
import cn.app.android.rewards.core.rate.formatPoints
import cn.app.android.rewards.core.rate.formatTotalPrice
import cn.app.android.rewards.core.rate.requiresProfileUpdate
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.R
import unnamed.FragmentSearchHotelRateDetailBinding
import cn.app.android.rewards.search.util.DateParser
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import f.c.c0
import h.b.a_2

class SearchHotelRateDetailScreenFragment : BaseScreenFragment() {
    /**
     * Reading the argument throws if the fragment was opened without a RATE_DETAIL_KEY parcelable.
     * The lazy read defers that until the first access.
     */
    val rateDetail: RateDetail by lazy {
        val bundle = requireArguments()
        bundle.getParcelable(RATE_DETAIL_KEY)!!
    }
    @a_2
    lateinit var realm: c0
    private lateinit var mBinding: FragmentSearchHotelRateDetailBinding
    private val detailViewModel: AccountSettingViewModel by viewModels({ hostActivity() }) { viewModelFactory }
    private val mSearchVm: SearchDialogViewModel by viewModels({ hostActivity() }) { viewModelFactory }
    private var roomSelection: Triple<View, ShopAvailQuery.RoomType, ShopAvailQuery.RoomRate>? = null
    private val presenter by lazy { hostActivity().appComponent().allocateRepository() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The loading indicator is dismissed for every result, not only the availability check.
        hostActivity().dismissLoading()
        // Result of the room availability check started in proceedWithRate
        if (requestCode == 8476) {
            // 8476 must match the request code passed to checkRoomAvailability in proceedWithRate.
            // On any other result code the user stays on this screen.
            if (resultCode == Activity.RESULT_OK) {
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
        val currencyCode = rateDetail.currencyCode()
        mBinding.bookNow.visibility = if (rateDetail.isBookable()) View.VISIBLE else View.GONE
        mBinding.roomTypeText.text = rateDetail.roomTypeName()
        mBinding.roomPlanText.text = rateDetail.ratePlanName()
        mBinding.numPersonText.text = if (rateDetail.childCount() > 0) {
            getString(
                R.string.search_room_guest_info_desc_2,
                rateDetail.adultCount(),
                rateDetail.childCount()
            )
        } else {
            getString(R.string.search_room_guest_info_desc_1, rateDetail.adultCount())
        }
        val descText = rateDetail.description()
        if (descText.isNullOrBlank()) {
            mBinding.descTitle.visibility = View.GONE
            mBinding.descText.visibility = View.GONE
        } else {
            mBinding.descText.text = rateDetail.description()
        }
        val inflater = LayoutInflater.from(requireContext())
        if (rateDetail.showNightlyPrices() && !rateDetail.nightlyPrices().isNullOrEmpty()) {
            // Each nightly entry prices every date from its own date up to the next entry's date.
            // The last entry runs up to the check-out date. Example: entries on the 1st and 3rd
            // with check-out on the 5th give rows for the 1st and 2nd at the first price, then the
            // 3rd and 4th at the second.
            rateDetail.nightlyPrices()?.forEachIndexed { index, e ->
                val categoryDef = DateParser.parseDate(e.date()!!)!!
                val nextPrices = rateDetail.nightlyPrices()
                // There is a following entry only while index is below size - 1.
                val nextPrice = if (index < nextPrices?.size.nonNull() - 1) {
                    rateDetail.nightlyPrices()?.get(index + 1)
                } else {
                    null
                }
                val nextCategory = nextPrice?.let { DateParser.parseDate(it.date()!!)!! } ?: rateDetail.checkOutDate()
                // When two entries share a date, the inclusive range is used in place of the
                // until-range.
                val days = if (nextCategory == categoryDef) {
                    datesInclusive(categoryDef, nextCategory)
                } else {
                    datesUntil(categoryDef, nextCategory)
                }
                days.forEach { saleDate ->
                    val pricePerNightView =
                        inflater.inflate(R.layout.item_night_price, mBinding.pricePerNightContainer, false)
                    pricePerNightView.findViewById<TextView>(R.id.dateText).text =
                        getString(R.string.search_price_per_night_date_month_day_format, saleDate.o0(), saleDate.m0(), saleDate.f0())
                    pricePerNightView.findViewById<TextView>(R.id.pricePerNightText).text =
                        getString(
                            R.string.search_room_detail_price_format,
                            CurrencyFormatter.currencySymbol(currencyCode),
                            CurrencyFormatter.formatPrice(e.price().nonNull())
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
        if (rateDetail.showSubtotal()) {
            // Only two subtotal labels exist: first night, or otherwise first two nights.
            mBinding.subtotalPriceTitle.text = if (rateDetail.isFirstNightSubtotal()) {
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
                    CurrencyFormatter.currencySymbol(currencyCode),
                    CurrencyFormatter.formatPrice(rateDetail.subtotalPrice().nonNull())
                )
        } else {
            mBinding.subtotalPriceTitle.visibility = View.GONE
            mBinding.subtotalPriceText.visibility = View.GONE
            mBinding.subtotalPriceDivider.visibility = View.GONE
        }
        // hasServiceFee() is compared with false, so a null result still shows the service fee
        // section.
        if (rateDetail.hasServiceFee() == false) {
            mBinding.serviceFeeTitle.visibility = View.GONE
            mBinding.serviceFeeText.visibility = View.GONE
            mBinding.serviceFeeContainer.visibility = View.GONE
            mBinding.serviceFeeDivider.visibility = View.GONE
        } else {
            mBinding.serviceFeeText.text =
                getString(
                    R.string.search_room_detail_price_format,
                    CurrencyFormatter.currencySymbol(currencyCode),
                    CurrencyFormatter.formatPrice(rateDetail.serviceFee().nonNull())
                )
            rateDetail.serviceFeeDescriptions(requireContext())?.forEach {
                val item = inflater.inflate(R.layout.item_price_policy, mBinding.serviceFeeContainer, false) as TextView
                item.text = it
                mBinding.serviceFeeContainer.addView(item)
            }
        }
        // As with the service fee, a null hasTax() keeps the tax section visible.
        if (rateDetail.hasTax() == false) {
            mBinding.taxTitle.visibility = View.GONE
            mBinding.taxText.visibility = View.GONE
            mBinding.taxContainer.visibility = View.GONE
            mBinding.taxDivider.visibility = View.GONE
        } else {
            mBinding.taxText.text =
                getString(
                    R.string.search_room_detail_price_format,
                    CurrencyFormatter.currencySymbol(currencyCode),
                    CurrencyFormatter.formatPrice(rateDetail.tax().nonNull())
                )
            // Descriptions from the rate detail take precedence. The locally stored rate plan
            // taxes are read only when those descriptions are null, not when they are empty.
            val taxArray = rateDetail.taxInfo()?.descriptions()
            if (taxArray != null) {
                taxArray.forEach {
                    val item = inflater.inflate(R.layout.item_price_policy, mBinding.serviceFeeContainer, false) as TextView
                    item.text = it
                    mBinding.taxContainer.addView(item)
                }
            } else {
                // Try to get tax info from local repo.
                realm.findRatePlan(rateDetail.ctyhocn(), rateDetail.ratePlanCode().orEmpty())?.rateInfos()?.forEach { rateInfo ->
                    rateInfo.taxes()?.forEach { tax ->
                        val item =
                            inflater.inflate(R.layout.item_price_policy, mBinding.serviceFeeContainer, false) as TextView
                        item.text = tax?.text()
                        mBinding.taxContainer.addView(item)
                    }
                }
            }
        }
        // There is no else branch here, so this code never hides the points views.
        if (rateDetail.showPoints()) {
            mBinding.pointsTitle.visibility = View.VISIBLE
            mBinding.pointsText.visibility = View.VISIBLE
            mBinding.pointsDivider.visibility = View.VISIBLE
            mBinding.pointsText.text = formatPoints(requireContext(), rateDetail.points().nonNull())
        }

        // The total is always shown; a null price or null points are passed through nonNull().
        mBinding.totalPriceText.text = formatTotalPrice(
            requireContext(), rateDetail.totalPrice().nonNull(),
            currencyCode,
            rateDetail.points().nonNull()
        )
        mBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        //service fee policy
        mBinding.serviceFeePolicyGroup.visibility = View.GONE
        if (rateDetail.cancelPolicy().isNullOrBlank()) {
            mBinding.cancelPolicyGroup.visibility = View.GONE
        } else {
            mBinding.cancelPolicyText.text = rateDetail.cancelPolicy()
        }
        if (rateDetail.guaranteePolicy().isNullOrBlank()) {
            mBinding.guaranteePolicyGroup.visibility = View.GONE
        } else {
            mBinding.guaranteePolicyText.text = rateDetail.guaranteePolicy()
        }
        //book now click
        mBinding.bookNow.onClick { confirmRate(rateDetail, mSearchVm.currentRoom()!!.roomRate()!!, mSearchVm.searchParameters.value!!, arguments?.getString(PROP_CODE_KEY).orEmpty()) }
        // The presenter gets a hotel only when the local store has this ctyhocn.
        realm.findHotel(rateDetail.ctyhocn())?.let { presenter.bindHotel(it) }
    }

    /**
     * A signed-out user is stopped here when the rate needs a login, or when a PAM search hits a
     * PAM-eligible rate. They see a login dialog and the method returns without booking.
     */
    private fun confirmRate(detail: RateDetail, rate: ShopAvailQuery.RoomRate, parameters: SearchParameters, propCode: String) {
        if (!detailViewModel.isLoggedIn()) {
            if (rate.ratePlan()?.honorsLogin() == true ||
                parameters.isPamSearch() && rate.pamEligibleRoomRate() is ShopAvailQuery.PamEligibleRoomRate
            ) {
                // The dialog wording depends only on PAM eligibility, not on whether this is a PAM
                // search.
                val (titleRes, descRes, buttonRes) = if (rate.pamEligibleRoomRate() is ShopAvailQuery.PamEligibleRoomRate) {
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
                    onPositive { _, _ ->
                        val activity = hostActivity()
                        activity.runNavigation { activity.navigateToLogin(NavEnv.FORWARD_NAV_OPTIONS_BUILDER.build()) }
                        presenter.onLoginClicked()
                    }
                    // Declining login leaves this screen as well as closing the dialog.
                    onNegative { _, _ ->
                        findNavController().popBackStack()
                        presenter.onCancelClicked()
                    }
                }
                return
            }
        }
        // The account confirmation is shown only for a single-room PAM booking. Every other path
        // always skips the profile update.
        if (parameters.isPamSearch() && rate.pamEligibleRoomRate() is ShopAvailQuery.PamEligibleRoomRate &&
            !detailViewModel.isMultiRoom()
        ) {
            hostActivity().showMaterialDialog {
                title(R.string.search_account_info_confirm_title)
                content(R.string.search_account_info_confirm_desc)
                positiveText(R.string.search_account_info_confirm_positive)
                canceledOnTouchOutside(false)
                autoDismiss(true)
                onPositive { _, _ ->
                    mSearchVm.setSkipProfileUpdate(!mSearchVm.currentRoom()?.roomRate()?.requiresProfileUpdate().nonNull())
                    proceedWithRate(detail, propCode)
                }
            }
        } else {
            mSearchVm.setSkipProfileUpdate(true)
            proceedWithRate(detail, propCode)
        }
    }

    /**
     * The current room is added before the count is taken, so the new room is included in the
     * comparison with maxRooms().
     */
    private fun proceedWithRate(detail: RateDetail, propCode: String) {
        presenter.onBookClicked()
        mSearchVm.setMultiRoom(detailViewModel.isMultiRoom())
        mSearchVm.addRoom(mSearchVm.currentRoom()!!)
        // If rooms() holds no value, neither the availability check nor navigation happens.
        mSearchVm.rooms().value?.apply {
            if (detailViewModel.isMultiRoom() && roomCount(this) > detailViewModel.maxRooms()) {
                // Only a multi-room booking over maxRooms() goes through the availability check.
                // Navigation then resumes in onActivityResult.
                hostActivity().checkRoomAvailability(this@SearchHotelRateDetailScreenFragment, detail.ctyhocn(), propCode, 8476)
            } else {
                navigateWithParams(detail)
            }
        }
    }

    /**
     * The booking destination receives ctyhocn and the current search parameters under these keys.
     * The search parameters may be null.
     */
    private fun navigateWithParams(detail: RateDetail) {
        NavigationHelper.navigateToBooking(
            findNavController(),
            bundleOf(
                "ctyhocn" to detail.ctyhocn(),
                "searchParameters" to mSearchVm.searchParameters.value
            )
        )
    }

    companion object {
        const val RATE_DETAIL_KEY = "rate_detail"
        const val PROP_CODE_KEY = "prop_code"
    }
}
