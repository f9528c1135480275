/*
 * Shows the full breakdown of one hotel rate from a ReservationRateDetail passed in the launching
 * Intent: room and occupancy, total, per-night prices, points, cash part, service charges, taxes,
 * add-ons, and the cancellation and guarantee policies. Callers build that Intent with
 * createIntent, the screen reads each extra lazily, and onCreate fills the view binding once, with
 * the add-ons block drawn by Compose inside the same layout. The add-ons in effect live in
 * addOnsUi, which starts from the Intent and is replaced when the add-ons dialog confirms;
 * bindPrices and setupComposeContent then run again so the total and the add-ons block follow.
 * Results go back through setResult: Book Now returns the rate detail, and a confirmed add-ons
 * change returns the new add-ons with an update flag.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.DisclaimerFormatter
import unnamed.PriceFormatter
import unnamed.withTestTag
import cn.syvizo.android.hhonors.core.search.addons.AddOnsDialogFragment
import unnamed.AddOnsSource
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.extension.dateRangeExclusive
import cn.syvizo.android.hhonors.core.extension.dateRangeInclusive
import cn.syvizo.android.hhonors.core.extension.toDoubleOrZero
import cn.syvizo.android.hhonors.core.extension.toIntOrZero
import cn.syvizo.android.hhonors.core.extension.toLongOrZero
import unnamed.AppContainer
import unnamed.HotelDateUtils
import unnamed.HtmlFormatter
import unnamed.PriceUtil
import unnamed.RealmProvider
import unnamed.ServiceLocatorInstance
import unnamed.ThemeColors
import unnamed.setClickListener
import unnamed.trackAddOnsChange
import utils.RealmCityStore
import unnamed.HotelRateDetailBinding

class SearchHotelRateDetailScreenActivity : BaseNewActivity() {
    /**
     * Extra keys shared by createIntent, the lazy readers below and the result Intent built in
     * onBookNowClick, which reuses RATE_DETAIL_KEY.
     */
    companion object {
        const val HOTEL_DETAIL_KEY = "KEY_HOTEL_DETAIL"
        const val RATE_DETAIL_KEY = "KEY_RATE_DETAIL"
        const val CANCELABLE_KEY = "KEY_CANCELABLE"
        const val IS_ALIPAY_OR_WECHATPAY_KEY = "KEY_IS_ALIPAY_OR_WECHATPAY"
        const val SHOW_BOOKING_KEY = "KEY_SHOW_BOOKING"
        const val ADD_ONS_KEY = "KEY_ADD_ONS"
        const val SOURCE_KEY = "KEY_SOURCE"
        const val SUPPORT_PREAUTHORIZE_KEY = "KEY_SUPPORT_PREAUTHORIZE"

        /**
         * Every argument is written as an extra even when left at its default, so each reader
         * below finds its key. A null hotelDetail or rateDetail is stored as null, and a null
         * rateDetail makes onCreate close the screen at once.
         */
        fun createIntent(context: Context, hotelDetail: HotelDetail?, rateDetail: ReservationRateDetail?, showBooking: Boolean = false, cancelable: Boolean = false, isAliPayOrWeChatPay: Boolean = false, source: String = "", addOnsUI: AddOnsUI? = null, supportPreauthorize: Boolean = false
        ): Intent {
            val intent = Intent(context, SearchHotelRateDetailScreenActivity::class.java)
            intent.putExtra(HOTEL_DETAIL_KEY, hotelDetail)
            intent.putExtra(RATE_DETAIL_KEY, rateDetail)
            intent.putExtra(SHOW_BOOKING_KEY, showBooking)
            intent.putExtra(CANCELABLE_KEY, cancelable)
            intent.putExtra(IS_ALIPAY_OR_WECHATPAY_KEY, isAliPayOrWeChatPay)
            intent.putExtra(SOURCE_KEY, source)
            intent.putExtra(ADD_ONS_KEY, addOnsUI)
            intent.putExtra(SUPPORT_PREAUTHORIZE_KEY ,supportPreauthorize)
            return intent
        }
    }

    val viewModel: BaseScreenViewModel by viewModels()
    lateinit var binding: HotelRateDetailBinding
    /**
     * Read from the Intent on first access; here it is used only for the rate-shown tracking call.
     */
    val hotelDetail: HotelDetail? by lazy { intent?.extras?.getParcelable(HOTEL_DETAIL_KEY) } //酒店详情信息
    /**
     * The add-ons in effect. onCreate copies it from initialAddOns and the dialog callback
     * replaces it; bindPrices, setupComposeContent and the add-ons button all read it.
     */
    var addOnsUi: AddOnsUI? = null
    val rateDetail: ReservationRateDetail? by lazy { intent?.extras?.getParcelable(RATE_DETAIL_KEY) } //房间详情信息
    /**
     * On Android 13 and later the class-typed getParcelable overload is used; older releases fall
     * back to the untyped call.
     */
    val initialAddOns: AddOnsUI? by lazy {
        intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.extras?.getParcelable(ADD_ONS_KEY, AddOnsUI::class.java)
            else intent.extras?.getParcelable(ADD_ONS_KEY)
        }
    }
    private val cancelable: Boolean by lazy { intent?.extras?.getBoolean(CANCELABLE_KEY, false) ?: false } //房间是否可以取消
    /**
     * Together with cancelable and source, decides whether the extra cancellation note is appended
     * in onCreate.
     */
    private val isAliPayOrWeChatPay: Boolean by lazy { intent?.extras?.getBoolean(IS_ALIPAY_OR_WECHATPAY_KEY, false) ?: false } //是否是支付宝or微信支付
    /**
     * Holds "" when the caller kept the createIntent default; onCreate compares it with
     * "ReservationFormScreenActivity" to leave out the extra cancellation note.
     */
    val source: String? by lazy { intent?.extras?.getString(SOURCE_KEY, "") } //来源页面
    val showBooking: Boolean by lazy { intent?.extras?.getBoolean(SHOW_BOOKING_KEY, false) ?: false } //是否展示预定详情
    val supportPreauthorize: Boolean by lazy { intent?.extras?.getBoolean(SUPPORT_PREAUTHORIZE_KEY, false) ?: false } //是否展示支持预授权

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the window transition whenever the screen closes,
        // whether by Back, Book Now or the missing-rate path.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = HotelRateDetailBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)


        binding.backButton.setClickListener { onBackClick(it) }

        addOnsUi = initialAddOns

        // Without a rate detail there is nothing to show, so the screen closes and returns before
        // any rate view is bound.
        if (rateDetail == null) {
            finish()
            return
        }


        rateDetail?.run {
            val currencyCode = this.currencyCode
            binding.bookNow.visibility = if (showBookNow) View.VISIBLE else View.GONE
            binding.roomTypeName.text = roomTypeName
            binding.ratePlanName.text = ratePlanName
            // With children the string takes both the adult and child counts; otherwise it takes
            // only the adult count.
            binding.personsText.text =
                if (childNum > 0)
                    getString(R.string.hotel_rate_detail_person_with_child, adultNum, childNum)
                else
                    getString(R.string.hotel_rate_detail_person, adultNum)

            // Confidential rates hide every amount: bindPrices shows the confidential label
            // instead, and each price block below is gated on showPrice.
            var showPrice = true
            if (confidentialRates) {
                showPrice = false
            }

            bindPrices(this, currencyCode, showPrice)

            binding.roomTypeTitle.text = this@SearchHotelRateDetailScreenActivity.rateDetail?.roomTypeName

            //ratePlanDesc
            if (ratePlanDesc.isNullOrBlank()) {
                binding.ratePlanDescTitle.visibility = View.GONE
                binding.ratePlanDescText.visibility = View.GONE
            } else {
                binding.ratePlanDescText.text = ratePlanDesc
            }

            //FM 每晚价格展示
            if (isFmRate && !this.rateDetail.isNullOrEmpty() && showPrice) {
                this.rateDetail?.forEachIndexed { index, detail ->
                    val currentDate = HotelDateUtils.parseLocalDate(detail.effectiveDate!!)!!
                    val nextDetail =
                        if (index < this.rateDetail?.size.toIntOrZero() - 1) this.rateDetail?.get(index + 1) else null
                    val nextDate =
                        if (nextDetail != null) HotelDateUtils.parseLocalDate(nextDetail.effectiveDate!!)!! else leaveDate
                    // When two neighbouring entries share a date, the inclusive range from that
                    // date to itself is used in place of the exclusive one.
                    val dates = if (nextDate == currentDate)
                        dateRangeInclusive(currentDate, nextDate)
                    else
                        dateRangeExclusive(currentDate, nextDate)
                    for (date in dates) {
                        val view =
                            layoutInflater.inflate(R.layout.item_hotel_rate_detail_price_per_night, binding.nightlyRatesContainer, false)
                        view.findViewById<TextView>(R.id.dateText).text = getString(R.string.search_hotel_date, date.year, date.monthValue, date.dayOfMonth)
                        val price = detail.numAdultsRate.toDoubleOrZero()
                        view.findViewById<TextView>(R.id.pricePerNightText).text = getString(R.string.hotel_price, PriceUtil.getCurrencySymbol(currencyCode), PriceUtil.formatDecimal(price))
                        binding.nightlyRatesContainer.addView(view)
                    }
                }
            } else {
                // Also hidden for points rates and confidential rates, which then show only the
                // totals.
                binding.nightlyRatesTitle.visibility = View.GONE
                binding.nightlyRatesContainer.visibility = View.GONE
                binding.fmRatesContainer.visibility = View.GONE
            }


            //展示积分
            if (isPamRate && showPrice) {
                binding.pointsContainer.visibility = View.VISIBLE
                binding.pointsText.text = PriceFormatter.formatPoints(this@SearchHotelRateDetailScreenActivity, totalCostPoints.toLongOrZero())
            }
            if (isMoneyRate && showPrice) {
                // With points in the rate the cash sum is labelled as one part of the price; a
                // cash-only rate labels it the subtotal. Example: 20000 points plus 300 cash gets
                // the part label, 300 cash alone gets the subtotal label.
                binding.moneyLabel.text = if (isPointsRate) {
                    getString(R.string.search_hotel_rate_detail_price_part)
                } else {
                    getString(R.string.search_hotel_rate_detail_price_subtotal)
                }
                binding.moneyRow.visibility = View.VISIBLE
                binding.moneyPrice.text = getString(R.string.hotel_price, PriceUtil.getCurrencySymbol(currencyCode), PriceUtil.formatDecimal(amountBeforeTax.toDoubleOrZero()))
            } else {
                binding.moneyRow.visibility = View.GONE
            }
            // A null containsServiceCharges counts as true; only an explicit false or a hidden
            // price removes the section. Each chargesFmt entry is HTML, turned into plain text in
            // its own row.
            if (containsServiceCharges != false && showPrice) {
                binding.serviceChargesPrice.text =
                    getString(R.string.hotel_price, PriceUtil.getCurrencySymbol(currencyCode), PriceUtil.formatDecimal(totalServiceCharges.toDoubleOrZero()))
                chargesFmt?.forEach { fmt ->
                    val view = layoutInflater.inflate(R.layout.item_hotel_rate_detail_text_view, binding.taxesContainer, false) as TextView
                    view.text = HtmlFormatter.fromHtml(fmt).toString()
                    binding.taxesContainer.addView(view)
                }
            } else {
                binding.serviceChargesTitle.visibility = View.GONE
            }
            // See shouldShowTaxes for when the tax row appears; the amount shown is totalTaxes.
            if (shouldShowTaxes(this)) {
                binding.taxesRow.visibility = View.VISIBLE
                binding.taxesPrice.text = getString(R.string.hotel_price, PriceUtil.getCurrencySymbol(currencyCode), PriceUtil.formatDecimal(totalTaxes.toDoubleOrZero()))

                val taxFeeNames = cost?.distinctTaxes

                // Tax names come from the rate's cost when it carries distinctTaxes. Otherwise the
                // fees of the stored room rate, looked up by ctyhocn and roomTypeCode ("" when
                // null), are listed one row each, and nothing is listed if no stored rate is
                // found.
                if (cost != null && taxFeeNames != null) {
                    taxFeeNames.forEach { feeName ->
                        val view = layoutInflater.inflate(R.layout.item_hotel_rate_detail_text_view, binding.taxesList, false) as TextView
                        view.text = feeName
                        binding.taxesList.addView(view)
                    }
                } else {
                    // 接口未返回 distinctTaxes 时，从 Realm 中读取房价的税费并逐条展示
                    RealmCityStore.findRoomRate(RealmProvider.getRealm(), ctyhocn, roomTypeCode ?: "")?.taxes?.forEach { hotelRateTaxItem ->
                        hotelRateTaxItem.fees?.forEach { hotelTaxDetailItem ->
                            val view = layoutInflater.inflate(R.layout.item_hotel_rate_detail_text_view, binding.taxesList, false) as TextView
                            view.text = hotelTaxDetailItem?.name
                            binding.taxesList.addView(view)
                        }
                    }
                }
            }

            // Runs after the prices are bound, and again from the add-ons dialog callback; each
            // call replaces the Compose content with the current addOnsUi.
            setupComposeContent()

            if (!cxlPolicyDesc.isNullOrBlank()) {
                // The policy text is joined with the length-of-stay, right-to-cancel and
                // total-rate disclaimers, any of which may be null.
                var cxlPolicyDescString = DisclaimerFormatter.joinTexts(cxlPolicyDesc, disclaimer?.lengthOfStay, disclaimer?.rightToCancel, disclaimer?.totalRate)
                // The extra note is added only for a cancelable Alipay or WeChat Pay rate when the
                // screen was not opened from ReservationFormScreenActivity.
                if (isAliPayOrWeChatPay && this@SearchHotelRateDetailScreenActivity.cancelable && this@SearchHotelRateDetailScreenActivity.source != "ReservationFormScreenActivity") {
                    cxlPolicyDescString += getString(R.string.search_hotel_rate_detail_cancel_policy_append)
                }
                binding.cancelPolicyText.text = cxlPolicyDescString
            } else {
                binding.cancelPolicyTitle.visibility = View.GONE
                binding.cancelPolicyText.visibility = View.GONE
            }

            if (!guarPolicyDesc.isNullOrBlank()) {
                binding.guaranteePolicyText.text = DisclaimerFormatter.joinTexts(guarPolicyDesc, disclaimerLegal)
            } else {
                binding.guaranteePolicyText.visibility = View.GONE
                binding.guaranteePolicyTitle.visibility = View.GONE
            }
            // The cancellation and guarantee texts are filled in either way; showBooking only
            // decides whether their container is visible.
            if (this@SearchHotelRateDetailScreenActivity.showBooking) {
                binding.cancelPolicyContainer.visibility = View.VISIBLE
            } else {
                binding.cancelPolicyContainer.visibility = View.GONE
            }
            binding.contentLayout.requestLayout()

        }
        binding.bookNow.setClickListener { onBookNowClick(it) }

        // Tracking fires only when a hotel detail was passed.
        hotelDetail?.let {
            AppContainer.getInstance().tracker.trackRateDetailShown(it, rateDetail?.ratePlanCode)
        }
        // The preauthorization tag follows the supportPreauthorize extra alone, independent of the
        // rate's own fields.
        if(supportPreauthorize) {
            binding.preauthTag.visibility = View.VISIBLE
        } else {
            binding.preauthTag.visibility = View.GONE
        }

    }

    /**
     * Rebuilds the add-ons block and the update button from addOnsUi. The button shows only when
     * the add-ons list is non-empty and the reservation allows add-on changes, which also
     * guarantees that addOnsUi is non-null when onAddOnsButtonClick reads it.
     */
    fun setupComposeContent() {
        binding.addOnsCompose.setContent { renderAddOnsSection(addOnsUi) }
        if (!addOnsUi?.addOnDetails.isNullOrEmpty() && addOnsUi?.reservation?.addOnsResModifyEligible == true) {
            binding.updateAddOnsButton.visibility = View.VISIBLE
            binding.updateAddOnsButton.setClickListener { onAddOnsButtonClick(it) }
        } else {
            binding.updateAddOnsButton.visibility = View.GONE
        }
    }

    private fun onAddOnsButtonClick(v: View) {
        showAddOnsDialog(addOnsUi!!)
    }

    /**
     * Returns the rate detail under RATE_DETAIL_KEY with RESULT_OK; this result replaces any
     * result set earlier by the add-ons dialog.
     */
    private fun onBookNowClick(view: View?) {
        val intent = Intent()
        intent.putExtra(RATE_DETAIL_KEY, rateDetail)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The cash total is the after-tax amount plus the add-ons total, shown with the rate's points.
     * Example: amountAfterTax "1200", an add-ons total of 150 and 20000 points reach
     * formatPriceAndPoints as 1350 cash and 20000 points. The same string fills both
     * totalPriceText and priceText.
     */
    fun bindPrices(rateDetail: ReservationRateDetail, currencyCode: String?, showPrice: Boolean) {
        if (showPrice) {
            // 计算 totalPrice（金额 + 积分）
            val totalPrice =
                PriceFormatter.formatPriceAndPoints(
                    this,
                    rateDetail.amountAfterTax.toDoubleOrZero() + addOnsUi?.totalAddOnsAmount.toDoubleOrZero(),
                    currencyCode,
                    rateDetail.totalCostPoints.toLongOrZero()
                )

            binding.totalPriceText.text = totalPrice
            binding.priceText.text = totalPrice
        } else {
            //confidential rate
            binding.totalPriceText.text = getString(R.string.hotel_confidential_rates)
            binding.priceText.text = getString(R.string.hotel_confidential_rates)
        }
    }

    @Composable
    fun renderAddOnsSection(addOnsUi: AddOnsUI?) {
        // With no add-ons selected a zero-size Box is emitted, so the block takes no space in the
        // layout.
        if (addOnsUi == null || addOnsUi.selectedAddOnsDetails.isNullOrEmpty()) {
            Box(Modifier.size(0.dp))
            return
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The test tags here and on the item rows let UI tests find the total and each
                // add-on by its code.
                Text(
                    text = stringResource(R.string.add_ons_pop_addition_price_total),
                    modifier = Modifier
                        .withTestTag("addOnsAmountName")
                        .weight(1f),
                    fontSize = 14.sp,
                    color = ThemeColors.title,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = PriceFormatter.formatPrice(
                        this@SearchHotelRateDetailScreenActivity,
                        addOnsUi.totalAddOnsAmount,
                        addOnsUi.currencyCode
                    ),
                    modifier = Modifier.withTestTag("addOnsAmount"),
                    fontSize = 14.sp,
                    color = ThemeColors.title,
                    fontWeight = FontWeight.Bold
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                addOnsUi.selectedAddOnsDetails.forEach { selectedAddOnsDetail ->
                    //已选单个数量计价
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = selectedAddOnsDetail.addOnName.toString(),
                            modifier = Modifier.withTestTag("addOnsItemName${selectedAddOnsDetail.addOnCode}"),
                            color = ThemeColors.title
                        )
                        // Both strings put the currency symbol before the value; a missing amount
                        // or per-night value becomes an empty string.
                        val amount = getString(R.string.hotel_price, PriceUtil.getCurrencySymbol(addOnsUi.currencyCode), selectedAddOnsDetail.amount ?: "")
                        val addPrice = getString(R.string.hotel_price, PriceUtil.getCurrencySymbol(addOnsUi.currencyCode), selectedAddOnsDetail.averageDailyRateFmt ?: "")
                        // A per-night add-on booked for more than one unit shows count, per-night
                        // price and total. Example: counts "3" gives "3x", then the per-night
                        // price string, "=", then the amount string. A count of 1 or a
                        // non-per-night add-on shows only the amount.
                        val priceText =
                            if (selectedAddOnsDetail.showPerNight && selectedAddOnsDetail.counts.toIntOrZero() > 1) {
                                "${selectedAddOnsDetail.counts}x$addPrice=$amount"
                            } else {
                                amount
                            }
                        Text(
                            text = priceText,
                            modifier = Modifier.withTestTag("addOnsItemPrice${selectedAddOnsDetail.addOnCode}"),
                            color = ThemeColors.title
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the add-ons dialog for this rate's hotel with an empty guest id. It first writes the
     * room type name into the AddOnsUI passed in, which is the same object held in addOnsUi.
     */
    fun showAddOnsDialog(addOnsUI: AddOnsUI) {
        val ctyhocn = rateDetail?.ctyhocn ?: ""
        val guestId = ""
        addOnsUI.roomTypeName = rateDetail?.roomTypeName ?: ""

        AddOnsDialogFragment(ctyhocn, guestId, AddOnsSource.RATE_DETAIL, addOnsUI, callBackListener = object : AddOnsDialogFragment.AddOnsDialogCallback {
            override fun onAddOnsConfirmed(newAddOns: AddOnsUI) {
                // On confirmation the new add-ons replace addOnsUi, the total and the add-ons
                // block are rebuilt, and the result Intent carries should_update_total_price and
                // new_add_ons so the caller can refresh. Nothing changes if rateDetail is null.
                rateDetail?.let { rateDetail ->
                    addOnsUi = newAddOns
                    //更新金额
                    bindPrices(rateDetail, rateDetail.currencyCode, !rateDetail.confidentialRates)
                    //更新addons
                    setupComposeContent()
                    //更新预约
                    val intent = Intent()
                    intent.putExtra("should_update_total_price", true)
                    intent.putExtra("new_add_ons", newAddOns)
                    setResult(RESULT_OK, intent)
                }
            }

            // Intermediate changes inside the dialog are ignored; only a confirmed selection
            // updates this screen.
            override fun onAddOnsChanged(addOnsUI: AddOnsUI?, offeredCURChecked: Boolean?, shopPaymentOptions: ShopPaymentOptions?) {}
        }).show(supportFragmentManager, AddOnsDialogFragment.addOnTag)
        // Recorded each time the dialog is opened, with the hotel code or "" when absent.
        ServiceLocatorInstance.getInstance().analytics.trackAddOnsChange(rateDetail?.ctyhocn ?: "")
    }

    /**
     * 判断是否展示税
     */
    fun shouldShowTaxes(rateDetail: ReservationRateDetail): Boolean {
        // Cash-only rates show taxes when the rate is not confidential and has service-charge
        // periods or a positive tax total. A rate with points also needs a non-zero cash part.
        // Example: 30000 points, amountBeforeTax 0 and totalTaxes 50 give false; 30000 points with
        // 200 cash and the same taxes give true.
        if (rateDetail.totalCostPoints.toLongOrZero() == 0L) {
            return !rateDetail.confidentialRates && (rateDetail.serviceChargePeriods?.isNotEmpty() == true || rateDetail.totalTaxes.toDoubleOrZero() > 0)
        } else {
            return !rateDetail.confidentialRates && rateDetail.amountBeforeTax.toDoubleOrZero() != 0.0 && (rateDetail.serviceChargePeriods?.isNotEmpty() == true || rateDetail.totalTaxes.toDoubleOrZero() > 0)
        }
    }
}

/** A cash-only rate: it costs no points. */
private val ReservationRateDetail.isFmRate: Boolean get() = totalCostPoints.toLongOrZero() == 0L

/** A rate that costs points, alone or with a cash part. */
private val ReservationRateDetail.isPointsRate: Boolean get() = totalCostPoints.toLongOrZero() > 0L

/**
 * Another name for isPointsRate, used to gate the points row.
 */
private val ReservationRateDetail.isPamRate: Boolean get() = isPointsRate

/** A rate with a cash part. */
private val ReservationRateDetail.isMoneyRate: Boolean get() = amountBeforeTax.toDoubleOrZero() > 0.0
