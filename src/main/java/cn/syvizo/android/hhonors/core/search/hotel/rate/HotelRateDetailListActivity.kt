/*
 * Shows one line per room rate in a booking's payment options and a pinned footer with the grand
 * total, and opens the detail screen for whichever room the user taps. The hotel code and the
 * ShopPaymentOptions arrive as intent extras, written by createIntent under the companion keys and
 * read back by the lazy properties on first use. renderRateDetailListScreen walks totals.roomRates
 * and pairs each rate, by position, with the current search's room list to build the guest-count
 * text. formatRoomRate prices each row and formatTotalPrice prices the footer; openRoomDetail
 * forwards the same extras plus the tapped index.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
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
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import unnamed.AppBar
import unnamed.AppTextTheme
import unnamed.AutoSizeText
import unnamed.buildPriceText
import unnamed.clickable
import unnamed.formatPriceAndPoints
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroInt
import unnamed.primaryTextColor
import unnamed.priceTextColor
import unnamed.secondaryTextColor
import unnamed.testTag
import unnamed.totalLabelTextColor

/**
 * Compose-based activity; the whole UI is set in onCreate, and every piece of data comes from the
 * launching intent or the shared SearchHelper instance.
 */
class HotelRateDetailListActivity : CoreBaseActivity() {

    /**
     * Reads the hotel code once, on first access. It falls back to an empty string when the intent
     * or the extra is missing, so callers never see null.
     */
    private val hotelCode by lazy {
        (if (intent != null) {
            intent.getStringExtra(ctyhocnKey)
        } else {
            null
        }).orEmpty()
    }

    // Guest room passed with the intent, or the rooms of the current search when none was passed
    val guestRoomInfo: Any by lazy {
        val guestRoom = if (intent != null) {
            val parcelable: Parcelable? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getParcelable("KEY_GUEST_ROOM", GuestRoomInfo::class.java)
                } else {
                    intent.extras?.getParcelable("KEY_GUEST_ROOM")
                }
            parcelable as GuestRoomInfo?
        } else {
            null
        }
        guestRoom ?: SearchHelper.getInstance().getOrCreateRooms()
    }

    /**
     * Null when there is no intent or no extra under paymentOptionsKey. The value is cached after
     * the first read, so every later access in composition and in openRoomDetail sees the same
     * object.
     */
    private val paymentOptions: ShopPaymentOptions? by lazy {
        if (intent != null) {
            val parcelable: Parcelable? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getParcelable(
                        paymentOptionsKey,
                        ShopPaymentOptions::class.java
                    )
                } else {
                    intent.extras?.getParcelable(paymentOptionsKey)
                }
            parcelable as ShopPaymentOptions?
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content tree is built once here; it reads the lazy properties while composing, so
        // the intent extras must be present before onCreate.
        setContent {
            MaterialTheme {
                renderRateDetailListScreen()
            }
        }
    }

    @Composable
    fun renderRateDetailListScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.hh_white))
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBar(
                title = stringResource(R.string.search_hotel_rate_detail_title),
                titleTag = "backButton",
                onBack = {
                    finish()
                }
            )
            // weight(1f) gives the list all height left over after the bar and the footer, so the
            // footer stays at the bottom while only the list scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .testTag("roomListRv"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A missing payment option, totals or roomRates gives an empty list, so no rows
                // are drawn and only the footer remains.
                paymentOptions?.totals?.roomRates.orEmpty().forEachIndexed { index, roomRate ->
                    val guestRoomInfo =
                        SearchHelper.getInstance().getOrCreateRooms()[index]
                    // With 2 adults and 1 child the with-child string is formatted with both
                    // counts; with 2 adults and 0 children only the adult count is used.
                    val numPerson =
                        if (guestRoomInfo.childNum > 0) {
                            getString(
                                R.string.hotel_rate_detail_person_with_child,
                                guestRoomInfo.adultNum,
                                guestRoomInfo.childNum
                            )
                        } else {
                            getString(R.string.hotel_rate_detail_person, guestRoomInfo.adultNum)
                        }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .clickable {
                                // The row index, not a room id, identifies the tapped room for the
                                // detail screen.
                                openRoomDetail(index)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Text(
                                text = roomRate.roomType?.roomTypeName.orEmpty(),
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("roomTypeText"),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                            )
                            // A null room type or flag counts as false via orFalse, so the badge
                            // only appears when the flag is explicitly true.
                            if (roomRate.roomType?.adjoiningRoom.orFalse()) {
                                Row(
                                    modifier = Modifier
                                        .background(
                                            color = Color(0xFFEEEEEE),
                                            shape = RoundedCornerShape(4.dp)
                                        )
                                        .padding(horizontal = 8.dp)
                                        .testTag("adjoiningRoom"),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        modifier = Modifier.testTag("adjoiningRoom"),
                                        painter = painterResource(id = R.drawable.ic_vec_adjoining_room_link),
                                        contentDescription = "adjoiningRoom"
                                    )
                                    Text(
                                        text = stringResource(R.string.hotel_rate_detail_adjoining_room),
                                        color = secondaryTextColor,
                                        fontSize = 10.sp,
                                    )
                                }
                            }
                        }
                        Row(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Captured here because formatRoomRate is a plain function that needs
                            // a Context to read string resources.
                            val context = LocalContext.current
                            val roomPlanText = roomRate.ratePlan?.ratePlanName.orEmpty()
                            val currencyCode = paymentOptions?.totals?.currencyCode
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                horizontalAlignment = Alignment.Start
                            ) {
                                renderTileTab(
                                    stringResource(R.string.hotel_rate_detail_plan),
                                    roomPlanText,
                                    "roomPlanText"
                                )
                                renderTileTab(
                                    stringResource(R.string.hotel_rate_detail_num_person),
                                    numPerson,
                                    "numPersonText"
                                )
                                // The subtotal line shows either the confidential-rate text or the
                                // price and points for this one room, with the currency code
                                // shared by all rooms.
                                renderTileTab(
                                    stringResource(R.string.search_hotel_rate_list_detail_price_subtotal),
                                    formatRoomRate(
                                        context,
                                        roomRate,
                                        currencyCode
                                    ),
                                    "price"
                                )
                            }
                            Image(
                                modifier = Modifier.testTag("gotoTypeDetailButton"),
                                painter = painterResource(id = R.drawable.ic_vec_arrow_right),
                                contentDescription = "arrowBtn"
                            )

                        }
                        // Thin divider drawn inside each clickable row, so it is also drawn under
                        // the last row.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp)
                                .height(0.5.dp)
                                .background(colorResource(R.color.line))
                                .testTag("locationDivider"),
                        )
                    }
                }
            }
            // Footer sits outside the scrolling column, so the total stays visible however long
            // the list gets.
            Row(
                modifier = Modifier
                    .shadow(0.5.dp)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.search_hotel_rate_list_detail_total_price),
                    color = totalLabelTextColor,
                    fontSize = 16.sp,
                )
                // Kept to a single line; AutoSizeText takes the width left after the label, and
                // the text is aligned to the end.
                AutoSizeText(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                        .testTag("price"),
                    text = formatTotalPrice(),
                    textAlign = TextAlign.End,

                    style = AppTextTheme.textStyles.totalPrice,
                    color = priceTextColor,
                    maxLines = 1,
                )
            }
        }
    }

    /**
     * Returns the confidential text when the rate reports itself confidential. Otherwise it
     * formats the after-tax cost with the points; null points become 0, e.g. a rate with no points
     * field is formatted with 0L points.
     */
    fun formatRoomRate(
        context: Context,
        roomRate: HotelRoomRate?,
        currencyCode: String?
    ): String {
        return if (roomRate?.isConfidentialRate().orFalse()) {
            context.getString(R.string.hotel_confidential_rates)
        } else {
            formatPriceAndPoints(
                context,
                roomRate?.guestTotalCostAfterTax,
                currencyCode,
                roomRate?.totalCostPoints.orZeroInt().toLong()
            )
        }
    }

    // All rates confidential, some rates confidential, or the formatted total
    fun formatTotalPrice(): String {
        // The checks below use each rate's ratePlan.confidentialRates flag, while the per-row text
        // uses the rate's own isConfidentialRate().
        val totals = paymentOptions?.totals
        val roomRates = totals?.roomRates.orEmpty()
        // all is true for an empty list, so with no rates the footer shows the confidential text.
        // With three rates of which one is confidential, all fails and any matches, giving the
        // include-confidential text. With none confidential, the totals are formatted.
        return if (roomRates.all { it.ratePlan?.confidentialRates.orFalse() }) {
            getString(R.string.hotel_confidential_rates)
        } else if (roomRates.any { it.ratePlan?.confidentialRates.orFalse() }) {
            getString(R.string.hotel_include_confidential_rates)
        } else {
            // The currency code is passed as an empty string when absent, and the resulting text
            // is flattened with toString for AutoSizeText.
            buildPriceText(
                this,
                totals?.guestTotalCostAfterTax,
                totals?.currencyCode.orEmpty(),
                totals?.totalCostPoints
            ).toString()
        }
    }

    @Composable
    private fun renderTileTab(title: String = "", value: String = "", tag: String = "") {
        Row(
            modifier = Modifier.padding(top = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                color = secondaryTextColor,
                fontSize = 14.sp
            )
            Text(
                text = value,
                modifier = Modifier
                    .testTag(tag)
                    .padding(start = 16.dp),
                color = primaryTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Hands the detail screen the same hotel code and payment options this screen received, plus
     * the position of the tapped rate as rooIndex.
     */
    fun openRoomDetail(index: Int) {
        val ctyhocn = hotelCode
        val paymentOptions = paymentOptions
        startActivity(
            HotelRateDetailActivity.createIntent(
                this,
                ctyhocn,
                shopPaymentOptions = paymentOptions,
                rooIndex = index
            )
        )
    }

    /**
     * These key strings are the contract between createIntent and the lazy readers above; changing
     * one side alone would make the extras read back as null or empty.
     */
    companion object {
        const val ctyhocnKey = "KEY_CTYHOCN"

        const val paymentOptionsKey = "KEY_SHOP_PAYMENT_OPTIONS"

        /**
         * Builds the launch intent for this screen; either argument may be null, in which case the
         * lazy properties fall back to empty text or a null payment option.
         */
        fun createIntent(
            context: Context,
            ctyhocn: String?,
            paymentOptions: ShopPaymentOptions?
        ): Intent {
            return Intent(
                context,
                HotelRateDetailListActivity::class.java
            ).apply {
                putExtra(ctyhocnKey, ctyhocn)
                putExtra(paymentOptionsKey, paymentOptions)
            }
        }
    }
}
