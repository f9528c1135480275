/*
 * Shows a scrollable list of reservation rate entries received through an Intent, with a footer
 * that gives the combined price, and opens a detail screen for an entry when it is tapped.
 * createIntent packs the hotel, the rate list, three flags and the tax periods into extras. The
 * lazy properties unpack them on first read and fall back to false, null or an empty list when an
 * extra is absent. onCreate hands rendering to Compose. Content lays out the app bar, the list and
 * the footer, and each list row reports its index back to rateDetailClick, which indexes the same
 * lazily read list.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import unnamed.AppBar
import unnamed.AppTextTheme
import unnamed.ThemeColors
import unnamed.PriceFormatter
import unnamed.AutoSizeText
import unnamed.clickableItem
import unnamed.withTestTag

class ReservationRateDetailListActivity : BaseActivity() {

    /**
     * Keys shared by createIntent and the lazy readers below. An Intent built elsewhere must use
     * these exact names, because the readers look only under them.
     */
    companion object {
        const val EXTRA_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"
        const val EXTRA_LIST_RATE_DETAIL = "KEY_LIST_RATE_DETAIL"
        const val EXTRA_CANCELABLE = "KEY_CANCELABLE"
        const val EXTRA_IS_ALIPAY_OR_WECHATPAY = "KEY_IS_ALIPAY_OR_WECHATPAY"
        const val EXTRA_IS_ADJOINING_ROOM = "KEY_IS_ADJOINING_ROOM"
        const val EXTRA_TAX_PERIODS = "KEY_TAX_PERIODS"

        /**
         * The flags default to false and taxPeriods defaults to null. A caller that passes only
         * the context, hotel and rates therefore gets no adjoining-room badge, and an empty tax
         * period list is forwarded to the detail screen.
         */
        fun createIntent(
            context: Context,
            hotelDetail: HotelDetail?,
            rateDetails: ArrayList<ReservationRateDetail>?,
            cancelable: Boolean = false,
            isAliPayOrWeChatPay: Boolean = false,
            adjoiningRoomStay: Boolean = false,
            taxPeriods: ArrayList<HotelTaxUIDate>? = null,
        ): Intent =
            Intent(context, ReservationRateDetailListActivity::class.java).apply {
                putExtra(EXTRA_HOTEL_DETAIL, hotelDetail)
                putExtra(EXTRA_LIST_RATE_DETAIL, rateDetails)
                putExtra(EXTRA_CANCELABLE, cancelable)
                putExtra(EXTRA_IS_ALIPAY_OR_WECHATPAY, isAliPayOrWeChatPay)
                putExtra(EXTRA_IS_ADJOINING_ROOM, adjoiningRoomStay)
                putExtra(EXTRA_TAX_PERIODS, taxPeriods)
            }
    }

    /**
     * Read once, on first access. It is false when the Intent has no extras or no such entry. It
     * is only forwarded to the detail screen and never changes what this screen shows.
     */
    val cancelable: Boolean by lazy {
        intent?.extras?.getBoolean(EXTRA_CANCELABLE, false) ?: false
    }

    /**
     * When true, the adjoining-room badge appears on every row, because it is one flag for the
     * whole list rather than a per-entry value.
     */
    val adjoiningRoom: Boolean by lazy {
        intent?.extras?.getBoolean(EXTRA_IS_ADJOINING_ROOM, false) ?: false
    }

    /**
     * Like cancelable, this is used only as an argument when launching the detail screen.
     */
    val aliPayOrWeChatPay: Boolean by lazy {
        intent?.extras?.getBoolean(EXTRA_IS_ALIPAY_OR_WECHATPAY, false) ?: false
    }

    /**
     * On API 33 and later this uses the typed getParcelable overload; older releases use the
     * reified generic form. The result is null when the extra is missing.
     */
    val hotelDetail: HotelDetail? by lazy {
        intent?.extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(EXTRA_HOTEL_DETAIL, HotelDetail::class.java)
            } else {
                getParcelable<HotelDetail>(EXTRA_HOTEL_DETAIL)
            }
        }
    }

    /**
     * Uses the same version split as hotelDetail. A missing list becomes empty, which leaves the
     * list area blank and sends the footer into its summed-price branch.
     */
    val rateDetails: List<ReservationRateDetail> by lazy {
        intent.extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(EXTRA_LIST_RATE_DETAIL, ReservationRateDetail::class.java)
            } else {
                getParcelableArrayList<ReservationRateDetail>(EXTRA_LIST_RATE_DETAIL)
            }
        } ?: emptyList()
    }

    /**
     * Empty when absent. It is passed unchanged to the detail screen for every entry that opens
     * one.
     */
    val taxPeriods: List<HotelTaxUIDate> by lazy {
        intent?.extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(EXTRA_TAX_PERIODS, HotelTaxUIDate::class.java)
            } else {
                getParcelableArrayList<HotelTaxUIDate>(EXTRA_TAX_PERIODS)
            }
        } ?: emptyList()
    }

    /**
     * position comes from forEachIndexed over this same list, so it is always a valid index.
     * Entries flagged fromJoint never open the detail screen. Instead they show a dialog that
     * ignores taps outside it and closes when OK is pressed.
     */
    private fun rateDetailClick(position: Int) {
        val detail = rateDetails[position]
        if (detail.fromJoint) {
            showMaterialDialog {
                content(R.string.hotel_rate_not_exist)
                positiveText(R.string.hh_OK)
                canceledOnTouchOutside(false)
                autoDismiss(true)
            }
        } else {
            // Only the tapped entry is sent, not the whole list. adjoiningRoom is not forwarded.
            startActivity(
                ReservationRateDetailActivity.createIntent(
                    this,
                    hotelDetail,
                    detail,
                    cancelable,
                    aliPayOrWeChatPay,
                    taxPeriods = ArrayList(taxPeriods),
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Compose content is set only after super.onCreate. Every composable below reads the
        // activity's lazy properties directly instead of taking them as parameters.
        setContent {
            MaterialTheme {
                Content()
            }
        }
    }

    @Composable
    fun Content() {
        // systemBarsPadding keeps the app bar and the footer clear of the status and navigation
        // bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.hh_white))
                .systemBarsPadding()
        ) {
            AppBar(
                title = stringResource(id = R.string.search_hotel_rate_detail_title),
                titleTag = "backButton",
                onBack = { finish() }
            )

            // weight(1f) gives the list all the height left after the app bar and footer. The
            // footer therefore stays pinned at the bottom while the list scrolls.
            ListContent(
                modifier = Modifier.weight(1f)
            )

            // Footer row. The label sits at the start, and the price text takes the remaining
            // width with end alignment.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .shadow(0.5.dp)
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.search_hotel_rate_list_detail_total_price),
                    color = ThemeColors.labelText,
                    fontSize = 16.sp,
                    modifier = Modifier
                )
                // The footer has three cases. If no entry is confidential it shows the summed
                // price, if every entry is confidential it shows the confidential label, and a mix
                // gets the "includes confidential" label. none() is also true for an empty list,
                // so the currency code falls back to empty when there is no first entry.
                AutoSizeText(
                    if (rateDetails.none { it.confidentialRates }) {
                        // The currency code comes from the first entry only. The combined figure
                        // is therefore labelled with that entry's currency, whatever codes the
                        // other entries carry.
                        PriceFormatter.formatPriceAndPoints(
                            this@ReservationRateDetailListActivity,
                            ReservationRateDetail.sumAmountAfterTax(rateDetails),
                            rateDetails.firstOrNull()?.currencyCode ?: "",
                            ReservationRateDetail.sumTotalCostPoints(rateDetails)
                        )
                    } else if (rateDetails.all { it.confidentialRates }) {
                        getString(R.string.hotel_confidential_rates)
                    } else {
                        getString(R.string.hotel_include_confidential_rates)
                    },
                    Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                        .withTestTag("price"),
                    TextAlign.End,
                    AppTextTheme.typography.price,
                    ThemeColors.secondary,
                    1,
                )
            }
        }
    }

    /**
     * A plain Column with verticalScroll rather than a lazy list. Every row is composed at once,
     * however many entries there are.
     */
    @Composable
    private fun ListContent(
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .withTestTag("roomListRv")
        ) {
            // A child count above zero selects the string with both counts. For example, 2 adults
            // and 1 child formats with (2, 1), while 2 adults and 0 children uses the adults-only
            // string with (2).
            rateDetails.forEachIndexed { index, detail ->
                val totalPersonNum = if (detail.childNum > 0) {
                    getString(
                        R.string.hotel_rate_detail_person_with_child,
                        detail.adultNum,
                        detail.childNum
                    )
                } else {
                    getString(
                        R.string.hotel_rate_detail_person,
                        detail.adultNum
                    )
                }

                // The whole entry block is the click target and passes its list index to
                // rateDetailClick. The arrow image further down is only a visual cue.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .clickableItem { rateDetailClick(index) }
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // A null room type name is shown as empty text, and weight(1f) pushes the
                        // badge to the end of the row.
                        Text(
                            text = detail.roomTypeName ?: "",
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                                .weight(1f)
                                .withTestTag("roomTypeText")
                        )

                        if (adjoiningRoom) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .background(
                                        Color(0xFFEEEEEE),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .padding(horizontal = 8.dp)
                                    .withTestTag("adjoiningRoom")
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_vec_adjoining_room_link),
                                    contentDescription = "adjoiningRoom",
                                    modifier = Modifier
                                        .withTestTag("adjoiningRoom")
                                )
                                Text(
                                    text = stringResource(R.string.hotel_rate_detail_adjoining_room),
                                    color = ThemeColors.textSecondary,
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(top = 16.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            RateInfoRow(
                                title = stringResource(R.string.hotel_rate_detail_plan),
                                value = detail.ratePlanName ?: "",
                                testTag = "roomPlanText"
                            )
                            RateInfoRow(
                                title = stringResource(R.string.hotel_rate_detail_num_person),
                                value = totalPersonNum,
                                testTag = "numPersonText"
                            )
                            // Confidential entries hide their own price. Otherwise a null amount
                            // is shown as 0.0 and null points as 0, so a missing price still
                            // renders as a formatted zero.
                            RateInfoRow(
                                title = stringResource(R.string.search_hotel_rate_list_detail_price_subtotal),
                                value = if (detail.confidentialRates) {
                                    getString(R.string.hotel_confidential_rates)
                                } else {
                                    // Takes its context from LocalContext.current, whereas the
                                    // footer passes the activity itself. Both resolve to a Context
                                    // for formatting.
                                    PriceFormatter.formatPriceAndPoints(
                                        LocalContext.current,
                                        detail.amountAfterTax ?: 0.0,
                                        detail.currencyCode,
                                        detail.totalCostPoints ?: 0L,
                                    )
                                },
                                testTag = "price"
                            )
                        }

                        // Decorative arrow with no click handler of its own. Taps land on the
                        // enclosing clickable Column.
                        Image(
                            painter = painterResource(R.drawable.ic_vec_arrow_right),
                            contentDescription = "arrowBtn",
                            modifier = Modifier
                                .withTestTag("gotoTypeDetailButton")
                        )
                    }

                    // Every entry, including the last one, ends with this thin divider.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .height(0.5.dp)
                            .background(colorResource(R.color.line))
                            .withTestTag("locationDivider")
                    )
                }
            }
        }
    }

    /**
     * Lays out a title and a bold value with a 16 dp gap, aligned to the top. The test tag is
     * applied only to the value text, so UI tests find entries by their values. The tag "price" is
     * used both here and on the footer, so a test looking it up must tell the two apart.
     */
    @Composable
    private fun RateInfoRow(
        title: String = "",
        value: String = "",
        testTag: String = "",
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(top = 2.dp)
        ) {
            Text(
                text = title,
                fontSize = 14.sp,
                color = ThemeColors.textSecondary
            )
            Text(
                text = value,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                color = ThemeColors.textPrimary,
                modifier = Modifier
                    .withTestTag(testTag)
                    .padding(start = 16.dp)
            )
        }
    }
}
