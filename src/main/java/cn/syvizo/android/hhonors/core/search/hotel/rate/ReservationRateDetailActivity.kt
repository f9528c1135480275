/*
 * Shows a scrolling Compose page that breaks down one reservation rate: plan, room type, guests,
 * nightly cash prices, add-ons, points, service charges, taxes, total, and the guarantee and
 * cancellation policies. Callers build the launch Intent with createIntent or newIntent, and lazy
 * properties read each extra back on first access. onCreate seeds addOnsData from the add-ons
 * extra before composing renderRateDetail, which observes it. When the add-ons dialog is
 * confirmed, its callback writes a new AddOnsUI there, so the page recomposes, and also sets an OK
 * result carrying the new add-ons. hasNoPoints, hasServiceOrTax and canModifyAddOns decide which
 * sections appear.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsScreenActivity
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import cn.syvizo.android.hhonors.core.search.addons.AddOnsDialogFragment
import cn.syvizo.android.hhonors.core.extension.dateRangeExclusive
import cn.syvizo.android.hhonors.core.extension.dateRangeInclusive
import cn.syvizo.android.hhonors.core.extension.toBoolean
import cn.syvizo.android.hhonors.core.extension.toDoubleOrZero
import cn.syvizo.android.hhonors.core.extension.toIntOrZero
import cn.syvizo.android.hhonors.core.extension.toLongOrZero
import unnamed.AddOnsSource
import unnamed.AppBarHelper
import unnamed.DisclaimerFormatter
import unnamed.HotelDateUtils
import unnamed.HtmlFormatter
import unnamed.PriceFormatter
import unnamed.PriceFormatter.formatPoints
import unnamed.PriceFormatter.formatPointsText
import unnamed.PriceUtil
import unnamed.ServiceLocatorInstance
import unnamed.ThemeColors
import unnamed.clickable
import unnamed.testTag
import unnamed.trackAddOnsChange

/**
 * Every extra is read lazily, on first access, because the activity's intent is not yet attached
 * while the instance is being constructed.
 */
class ReservationRateDetailActivity : BaseNewActivity() {
    val hotelDetail: HotelDetail? by lazy {
        intent?.extras?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped overload plus a cast. Either path yields null when there are no extras
            // or the key is absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(HOTEL_DETAIL_KEY, HotelDetail::class.java)
            } else {
                it.getParcelable(HOTEL_DETAIL_KEY) as HotelDetail?
            }
        }
    }

    val rateDetail: ReservationRateDetail? by lazy {
        intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(RATE_DETAIL_KEY, ReservationRateDetail::class.java)
            } else {
                it.getParcelable(RATE_DETAIL_KEY) as ReservationRateDetail?
            }
        }
    }

    /**
     * The safe call gives a nullable Boolean when the intent has no extras; toBoolean turns that
     * into the non-null flag that buildCancelPolicy needs.
     */
    private val isCancelable: Boolean by lazy {
        intent?.extras?.getBoolean(CANCELABLE_KEY, false).toBoolean()
    }

    private val isAliPayOrWeChatPayEnabled: Boolean by lazy {
        intent?.extras?.getBoolean(ALIPAY_OR_WECHATPAY_KEY, false).toBoolean()
    }

    val isSingleRoom: Boolean by lazy {
        intent?.extras?.getBoolean(SINGLE_ROOM_KEY, false).toBoolean()
    }

    /**
     * Yields "" when the key is absent but null when there are no extras at all; buildCancelPolicy
     * compares it against a single source name.
     */
    val source: String? by lazy {
        intent?.extras?.getString(SOURCE_KEY, "")
    }

    val addOns: AddOnsUI? by lazy {
        intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ADD_ONS_KEY, AddOnsUI::class.java)
            } else {
                it.getParcelable(ADD_ONS_KEY) as AddOnsUI?
            }
        }
    }

    /**
     * Falls back to an empty list when there are no extras or the key is missing, so readers never
     * see null.
     */
    val taxPeriods: List<HotelTaxUIDate> by lazy {
        intent?.extras?.let {
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(TAX_PERIODS_KEY, HotelTaxUIDate::class.java)
                } else {
                    it.getParcelableArrayList<HotelTaxUIDate>(TAX_PERIODS_KEY)
                }
                )
        } ?: emptyList()
    }

    /**
     * Holds the add-ons currently on screen. onCreate seeds it and the dialog callback replaces
     * it. renderRateDetail observes it, while buildTotalPrice and canModifyAddOns read its current
     * value directly.
     */
    var addOnsData: MutableLiveData<AddOnsUI?> = MutableLiveData()

    companion object {
        const val HOTEL_DETAIL_KEY = "KEY_HOTEL_DETAIL"
        const val RATE_DETAIL_KEY = "KEY_RATE_DETAIL"
        const val CANCELABLE_KEY = "KEY_CANCELABLE"
        const val ALIPAY_OR_WECHATPAY_KEY = "KEY_IS_ALIPAY_OR_WECHATPAY"
        const val SOURCE_KEY = "KEY_SOURCE"
        const val ADD_ONS_KEY = "KEY_ADD_ONS"
        const val TAX_PERIODS_KEY = "KEY_TAX_PERIODS"
        const val SINGLE_ROOM_KEY = "KEY_SINGLE_ROOM"

        // Puts every extra, including null parcelables and default flags, so each lazy property on
        // the receiving side finds its key and falls back to null or false only when the caller
        // passed nothing.
        fun createIntent(
            context: Context,
            hotelDetail: HotelDetail?,
            rateDetail: ReservationRateDetail?,
            cancelable: Boolean = false,
            isAliPayOrWeChatPay: Boolean = false,
            isSingleRoom: Boolean = false,
            source: String = "",
            addOns: AddOnsUI? = null,
            taxPeriods: ArrayList<HotelTaxUIDate>? = null
        ): Intent {
            return Intent(context, ReservationRateDetailActivity::class.java).apply {
                putExtra(HOTEL_DETAIL_KEY, hotelDetail)
                putExtra(RATE_DETAIL_KEY, rateDetail)
                putExtra(CANCELABLE_KEY, cancelable)
                putExtra(ALIPAY_OR_WECHATPAY_KEY, isAliPayOrWeChatPay)
                putExtra(SOURCE_KEY, source)
                putExtra(ADD_ONS_KEY, addOns)
                putExtra(TAX_PERIODS_KEY, taxPeriods)
                putExtra(SINGLE_ROOM_KEY, isSingleRoom)
            }
        }

        /** Opens the rate detail of one room of a retrieved reservation. */
        fun newIntent(context: Context, isAliPayOrWeChatPay: Boolean, addOns: AddOnsUI? = null, reservation: Reservation?, room: Room): Intent =
            createIntent(
                context, reservation?.hotel, ReservationRateDetail.fromReservationRoom(reservation, room),
                cancelable = reservation?.cancelEligible == true, isAliPayOrWeChatPay = isAliPayOrWeChatPay, addOns = addOns
            )
    }

    @Composable
    fun renderRateDetail() {
        // If the rate extra is missing, the activity finishes and the composable returns before
        // drawing anything, so the code below may treat rateDetail as non-null.
        val context = LocalContext.current
        val addOns by addOnsData.observeAsState()
        val rateDetail = rateDetail ?: run {
            finish()
            return
        }
        Column(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.hh_white))
            .systemBarsPadding()
        ) {
            AppBarHelper.TitleBar(stringResource(id = R.string.search_hotel_rate_detail_title), "back") {
                finish()
            }
            // The outer column takes all the height left under the title bar, and the inner column
            // scrolls within it.
            Column(modifier = Modifier
                .weight(1f)
            ) {
                Column(modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                ) {
                    Text(
                        text = rateDetail.ratePlanName ?: "",
                        modifier = Modifier.testTag("roomPlanText"),
                        color = ThemeColors.title,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    renderHeader(stringResource(id = R.string.search_hotel_rate_detail_title))
                    renderDetailText(rateDetail.ratePlanDesc ?: "", tag = "descText")
                    renderHeader(stringResource(id = R.string.search_hotel_rate_detail_type))
                    renderDetailText(rateDetail.roomTypeName ?: "", tag = "roomTypeText")
                    renderHeader(stringResource(id = R.string.hotel_rate_detail_num_person))
                    // The children variant is chosen only when childNum is positive. For 2 adults
                    // and 1 child it formats both numbers; for 2 adults and no children it formats
                    // only the adult count.
                    val guestStr = if (rateDetail.childNum > 0) {
                        getString(R.string.hotel_rate_detail_person_with_child, rateDetail.adultNum, rateDetail.childNum)
                    } else {
                        getString(R.string.hotel_rate_detail_person, rateDetail.adultNum)
                    }
                    renderDetailText(guestStr, tag = "numPersonText")
                    renderHeader(stringResource(id = R.string.search_hotel_rate_detail_price))
                    // Confidential rates hide the whole price breakdown. Only the total, which
                    // buildTotalPrice then replaces with the confidential text, and the policy
                    // sections remain.
                    if (!rateDetail.confidentialRates) {
                        // The nightly date-and-price table and the subtotal appear only for rates
                        // with no points component.
                        if (hasNoPoints(rateDetail)) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(text = stringResource(id = R.string.search_hotel_rate_detail_date), fontSize = 14.sp)
                                Text(text = stringResource(R.string.search_hotel_rate_detail_price_per_night), fontSize = 14.sp)
                            }
                            // Each detail entry starts a price period at its effectiveDate. The
                            // period ends at the next entry's effectiveDate, or at the
                            // reservation's leaveDate for the last entry. With entries effective
                            // on 1 and 3 March and a leave date of 5 March, the periods are
                            // bounded 1–3 March and 3–5 March. Every date produced for a period
                            // gets one row priced at that entry's numAdultsRate.
                            var state = rateDetail.rateDetail ?: listOf()
                            state.forEachIndexed { index: Int, dto: ReservationRateDetail.Detail ->
                                val startDate = HotelDateUtils.parseLocalDate(dto.effectiveDate!!)!!
                                var endDate = rateDetail.leaveDate
                                state.getOrNull(index + 1)?.let {
                                    endDate = HotelDateUtils.parseLocalDate(it.effectiveDate!!)!!
                                }
                                // The inclusive range helper is chosen only when a period's end
                                // equals its start; otherwise the exclusive helper is used.
                                val datesList = if (endDate == startDate) {
                                    dateRangeInclusive(startDate, endDate)
                                } else {
                                    dateRangeExclusive(startDate, endDate)
                                }
                                datesList.forEach { date ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = getString(R.string.search_hotel_date, date.year, date.monthValue, date.dayOfMonth),
                                            modifier = Modifier.testTag("dateText"),
                                            color = ThemeColors.valueText,
                                            fontSize = 14.sp
                                        )
                                        Text(
                                            text = PriceFormatter.formatPrice(this@ReservationRateDetailActivity, dto.numAdultsRate.toDoubleOrZero(), rateDetail.currencyCode),
                                            modifier = Modifier.testTag("pricePerNightText"),
                                            color = ThemeColors.valueText,
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                            // The subtotal is amountBeforeTax, so it excludes taxes, service
                            // charges and add-ons.
                            renderLabelValue(
                                label = stringResource(R.string.search_hotel_rate_detail_price_subtotal),
                                value = PriceFormatter.formatPrice(this@ReservationRateDetailActivity, rateDetail.amountBeforeTax.toDoubleOrZero(), rateDetail.currencyCode),
                                tag = "subtotalPriceText"
                            )
                        }
                        // Add-ons are drawn for every non-confidential rate, whether or not it
                        // involves points.
                        renderAddOns(addOns)
                        if (!hasNoPoints(rateDetail)) {
                            // For a mixed rate, the points line and the cash-part line both
                            // appear. A pure points rate, with zero cash before tax, shows neither
                            // here and relies on the total line.
                            if (rateDetail.amountBeforeTax.toDoubleOrZero() > 0) { // 区分混合费率与纯积分费率
                                renderLabelValue(
                                    label = stringResource(R.string.search_hotel_rate_detail_points),
                                    value = if (isSingleRoom) {
                                        formatPointsText(context, rateDetail.totalPointsFmt ?: "")
                                    } else {
                                        formatPoints(context, rateDetail.totalCostPoints.toLongOrZero())
                                    },
                                    tag = "pointsText"
                                )
                                renderLabelValue(
                                    label = stringResource(R.string.search_hotel_rate_detail_price_part),
                                    value = PriceFormatter.formatPrice(this@ReservationRateDetailActivity, rateDetail.amountBeforeTax.toDoubleOrZero(), rateDetail.currencyCode),
                                    tag = "pointsText"
                                )
                            }
                        }
                        // The service fee section is driven by the containsServiceCharges flag,
                        // separately from hasServiceOrTax. Each chargesFmt entry is parsed as HTML
                        // and shown as plain text.
                        if (rateDetail.containsServiceCharges.toBoolean()) {
                            renderLabelValue(
                                label = stringResource(R.string.search_hotel_rate_detail_service_fee),
                                PriceFormatter.formatPrice(this@ReservationRateDetailActivity, rateDetail.totalServiceCharges.toDoubleOrZero(), rateDetail.currencyCode),
                                tag = "serviceFeeText"
                            )
                            rateDetail.chargesFmt?.forEach {
                                Text(
                                    text = HtmlFormatter.fromHtml(it).toString(),
                                    modifier = Modifier.testTag("serviceFeeTextItem"),
                                    fontSize = 14.sp
                                )
                            }
                        }
                        // The tax line and its distinct tax descriptions appear only when
                        // hasServiceOrTax holds for this rate.
                        if (hasServiceOrTax(rateDetail)) {
                            renderLabelValue(
                                label = stringResource(R.string.search_hotel_rate_detail_tax),
                                PriceFormatter.formatPrice(this@ReservationRateDetailActivity, rateDetail.totalTaxes.toDoubleOrZero(), rateDetail.currencyCode),
                                tag = "taxText"
                            )
                            rateDetail.cost?.distinctTaxes?.forEach {
                                Text(
                                    text = it,
                                    modifier = Modifier.testTag("taxTextItem"),
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }

                    // The total is shown in every case, including confidential rates.
                    renderLabelValue(
                        label = stringResource(R.string.search_hotel_rate_detail_total_price),
                        value = buildTotalPrice(rateDetail),
                        tag = "totalPriceText"
                    )

                    if (!rateDetail.confidentialRates) {
                        // The currency note appears only when there is a cash portion before tax;
                        // pure points rates omit it.
                        if (rateDetail.amountBeforeTax.toDoubleOrZero() > 0) {
                            Text(
                                modifier = Modifier.fillMaxWidth().padding(top = 2.dp).testTag("currentCurr"),
                                text = context.getString(R.string.search_hotel_rate_curr_display, rateDetail.currencyCode ?: ""),
                                color = ThemeColors.tertiary,
                                fontSize = 14.sp,
                                textAlign = TextAlign.End
                            )
                        }
                    }

                    // The observed state is copied into a local so the null check smart-casts. The
                    // click lambda then opens the dialog with this snapshot of the add-ons.
                    val currentAddOns = addOns
                    if (canModifyAddOns() && currentAddOns != null) {
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .border(1.dp, color = colorResource(R.color.secondaryDarkColor), shape = RoundedCornerShape(4.dp))
                                .padding(horizontal = 20.dp, vertical = 4.dp)
                                .clickable {
                                    showAddOnsDialog(currentAddOns)
                                },
                            text = stringResource(R.string.add_ons_change_tips),
                            color = ThemeColors.secondary,
                            fontSize = 14.sp
                        )
                    }

                    renderHeader(stringResource(R.string.search_hotel_rate_detail_guarantee_policy))
                    // The guarantee section joins the guarantee policy text with the legal
                    // disclaimer through DisclaimerFormatter.joinTexts.
                    renderDetailText(DisclaimerFormatter.joinTexts(rateDetail.guarPolicyDesc, rateDetail.disclaimerLegal), "guaranteePolicyText")

                    renderHeader(stringResource(R.string.search_hotel_rate_detail_cancel_policy))

                    // The cancellation text may carry an extra note; buildCancelPolicy decides
                    // whether it does.
                    renderDetailText(buildCancelPolicy(rateDetail), "cancelPolicyText")
                }
            }
        }
    }

    @Composable
    private fun renderHeader(text: String = "", tag: String = "") {
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 30.dp)
                .testTag(tag),
            color = ThemeColors.title,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @Composable
    private fun renderDetailText(text: String = "", tag: String = "", modifer: String = "") {
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 2.dp)
                .testTag(tag),
            color = ThemeColors.title,
            fontSize = 14.sp
        )
    }

    @Composable
    private fun renderLabelValue(label: String = "", value: String = "", tag: String = "") {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                color = ThemeColors.title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = value,
                modifier = Modifier.testTag(tag),
                color = ThemeColors.valueText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    private fun renderAddOns(addOns: AddOnsUI?) {
        // When there are no selected add-ons, a zero-size box is emitted, so nothing takes space.
        if (addOns == null || addOns.selectedAddOnsDetails.isNullOrEmpty()) {
            Box(modifier = Modifier.size(0.dp))
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier
                            .testTag("addOnsAmountName")
                            .weight(1f),
                        text = stringResource(R.string.add_ons_pop_addition_price_total),
                        color = ThemeColors.title,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // totalAddOnsAmountFmt is parsed as a number; a value that doesn't parse
                    // becomes null and then zero before formatting.
                    val addonsAmount = PriceFormatter.formatPrice(this@ReservationRateDetailActivity, addOns.totalAddOnsAmountFmt.toDoubleOrNull().toDoubleOrZero(), addOns.currencyCode)
                    Text(
                        modifier = Modifier
                            .testTag("addOnsAmount"),
                        text = addonsAmount,
                        color = ThemeColors.valueText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    addOns.selectedAddOnsDetails!!.forEach {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                modifier = Modifier
                                    .testTag("addOnsItemName${it.addOnCode}"),
                                text = it.addOnName.toString(),
                                color = ThemeColors.valueText,
                            )
                            val amount = getString(R.string.hotel_price, PriceUtil.getCurrencySymbol(addOns.currencyCode), it.amount ?: "")
                            val averageDailyRate = getString(R.string.hotel_price, PriceUtil.getCurrencySymbol(addOns.currencyCode), it.averageDailyRateFmt ?: "")
                            // Per-night add-ons bought for more than one night show count, daily
                            // rate and total. With counts 3, a daily rate of 100 and an amount of
                            // 300, the text reads 3x, then the daily price, then =, then the
                            // total, each price formatted through hotel_price with the currency
                            // symbol. All other items show only the amount.
                            val amountText = if (it.showPerNight && it.counts.toIntOrZero() > 1) {
                                "${it.counts}x$averageDailyRate=$amount"
                            } else {
                                amount
                            }
                            Text(
                                modifier = Modifier
                                    .testTag("addOnsItemPrice${it.addOnCode}"),
                                text = amountText,
                                color = ThemeColors.valueText,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否不存在积分费用
     */
    fun hasNoPoints(rateDetail: ReservationRateDetail): Boolean {
        // A single room counts as having no points when totalPointsFmt is "0", empty or null.
        // Otherwise it has none when totalCostPoints parses to 0 or doesn't parse.
        return if (isSingleRoom) {
            (rateDetail.totalPointsFmt ?: "") == "0" || (rateDetail.totalPointsFmt ?: "") == ""
        } else {
            rateDetail.totalCostPoints.toLongOrZero() == 0L
        }
    }

    /**
     * 获取取消政策
     */
    fun buildCancelPolicy(rateDetail: ReservationRateDetail): String {
        // Joins the cancellation policy with the length-of-stay, right-to-cancel and total-rate
        // disclaimers, any of which may be null when there is no disclaimer.
        val cancelPolicy = DisclaimerFormatter.joinTexts(
            rateDetail.cxlPolicyDesc,
            rateDetail.disclaimer?.lengthOfStay,
            rateDetail.disclaimer?.rightToCancel,
            rateDetail.disclaimer?.totalRate
        )
        // The extra note is appended only when AliPay or WeChat Pay is enabled, the reservation is
        // cancelable, and the page was not opened from the named reservation form source. A null
        // source also passes this check.
        return if (isAliPayOrWeChatPayEnabled && isCancelable && source != "ReservationFormScreenActivity") {
            cancelPolicy + getString(R.string.search_hotel_rate_detail_cancel_policy_append)
        } else {
            cancelPolicy
        }
    }

    /**
     * The cash figure is amountAfterTax plus the current add-ons total. With 800 after tax and
     * add-ons of 150, 950 is formatted together with the points. Single rooms use the points
     * string, other rooms the numeric points.
     */
    fun buildTotalPrice(rateDetail: ReservationRateDetail): String {
        return if (rateDetail.confidentialRates) {
            getString(R.string.hotel_confidential_rates)
        } else {
            if (isSingleRoom) {
                // addOnsData is read directly rather than through the observed state. A confirmed
                // add-on change therefore shows up in the total when renderRateDetail recomposes
                // after observing the new value.
                PriceFormatter.formatPriceAndPointsText(this, rateDetail.amountAfterTax.toDoubleOrZero() + addOnsData.value?.totalAddOnsAmountFmt?.toDoubleOrNull().toDoubleOrZero(), rateDetail.currencyCode, rateDetail.totalPointsFmt ?: "")
            } else {
                PriceFormatter.formatPriceAndPoints(this, rateDetail.amountAfterTax.toDoubleOrZero() + addOnsData.value?.totalAddOnsAmountFmt?.toDoubleOrNull().toDoubleOrZero(), rateDetail.currencyCode, rateDetail.totalCostPoints.toLongOrZero())
            }
        }
    }

    /**
     * 判断是否存在服务费及税费
     */
    fun hasServiceOrTax(rateDetail: ReservationRateDetail): Boolean {
        // When the rate has no points, confidential rates report false. Otherwise the result is
        // true if any service charge period exists or taxes are positive.
        if (rateDetail.totalCostPoints.toLongOrZero() == 0L) {
            return if (rateDetail.confidentialRates) {
                false
            } else {
                !rateDetail.serviceChargePeriods.isNullOrEmpty() || rateDetail.totalTaxes.toDoubleOrZero() > 0
            }
        }

        // A points rate with no cash before tax reports false even when totalTaxes is positive.
        // With 20000 points and 0 before tax, no tax line appears.
        if (rateDetail.amountBeforeTax.toDoubleOrZero() == 0.0) {
            return false
        }

        // A mixed rate uses the same service-period or positive-tax test as a cash-only rate.
        return !rateDetail.serviceChargePeriods.isNullOrEmpty() || rateDetail.totalTaxes.toDoubleOrZero() > 0
    }

    fun canModifyAddOns(): Boolean {
        // Both conditions are needed: the add-ons list must offer details, and the reservation
        // must be explicitly eligible. A null reservation or null flag yields false.
        return !addOnsData.value?.addOnDetails.isNullOrEmpty() && addOnsData.value?.reservation?.addOnsResModifyEligible == true
    }

    fun showAddOnsDialog(addOns: AddOnsUI) {
        val hotelID = rateDetail?.ctyhocn ?: ""
        // The dialog edits a deep copy, so the add-ons on screen stay unchanged unless the user
        // confirms.
        val addOnsUI = addOns.deepCopy()
        addOnsUI.roomTypeName = rateDetail?.roomTypeName ?: ""

        val listener = object : AddOnsDialogFragment.AddOnsDialogCallback {
            override fun onAddOnsConfirmed(addOnsUI: AddOnsUI) {
                rateDetail?.let {
                    // Publishing the confirmed add-ons redraws the add-ons section and the total.
                    // The OK result tells the calling screen to refresh its total price and hands
                    // it the new add-ons. It is delivered once this activity finishes.
                    addOnsData.value = addOnsUI
                    val intent = Intent().apply {
                        putExtra(ReservationDetailsScreenActivity.RESULT_KEY_UPDATE_TOTAL_PRICE, true)
                        putExtra(ReservationDetailsScreenActivity.RESULT_KEY_ADD_ONS, addOnsUI)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }
            }
            // Intermediate changes inside the dialog are ignored; only confirmation updates this
            // page.
            override fun onAddOnsChanged(addOnsUI: AddOnsUI?, offeredCURChecked: Boolean?, shopPaymentOptions: ShopPaymentOptions?) {}
        }

        val addOnsDialog = AddOnsDialogFragment(hotelID, "", AddOnsSource.RATE_DETAIL, addOnsUI, callBackListener = listener)
        addOnsDialog.show(supportFragmentManager, AddOnsDialogFragment.addOnTag)

        // The add-ons change event is tracked with the hotel code, or an empty string when there
        // is no rate.
        ServiceLocatorInstance.getInstance().analytics.trackAddOnsChange(rateDetail?.ctyhocn ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding must happen before setContent so the first composition already sees the add-ons
        // passed in the intent.
        addOnsData.value = addOns
        setContent {
            MaterialTheme {
                renderRateDetail()
            }
        }
    }

    /**
     * Returns true when the guest total after tax is zero, or when it is missing and converted to
     * zero.
     */
    private fun isZeroCashAmount(rate : HotelRoomRate?): Boolean {
        return rate?.guestTotalCostAfterTax.toDoubleOrZero() == 0.0
    }

    /**
     * Returns true when the points cost is zero, or when it is missing and converted to zero.
     */
    private fun isZeroPointsCost(rate : HotelRoomRate?) : Boolean {
        return rate?.totalCostPoints.toIntOrZero() == 0
    }
}
