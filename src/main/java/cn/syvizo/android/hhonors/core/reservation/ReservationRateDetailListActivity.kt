/*
 * Shows the rooms of one reservation as a scrolling list, with a fixed total-price bar below it,
 * and opens a per-room rate detail screen when a room is tapped. A caller builds the launch intent
 * with newIntent, which stores the reservation and a payment-method flag as extras. The two lazy
 * properties read those extras back the first time the Compose screen touches them. onCreate hands
 * rendering to RateDetailListScreen, which uses TileTab for each label/value line and calls
 * openRateDetail on a tap, passing the stored flag on to the next screen.
 */
package cn.syvizo.android.hhonors.core.reservation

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import cn.syvizo.android.hhonors.core.search.hotel.rate.ReservationRateDetailActivity
import unnamed.AppTextTheme
import unnamed.AutoSizeText
import unnamed.AppBar
import unnamed.ReservationPriceFormatter
import unnamed.RoomPriceFormatter
import unnamed.ThemeColors
import unnamed.isTrue
import unnamed.withTestTag
import androidx.compose.foundation.clickable

class ReservationRateDetailListActivity : CoreBaseActivity() {

    /**
     * The constants below are the only link between the writer (newIntent) and the readers (the
     * lazy properties), so a key must change in both places together.
     */
    companion object IntentFactory {
        const val EXTRA_RESERVATION = "KEY_RESERVATION"
        const val EXTRA_IS_ALIPAY_OR_WECHATPAY = "KEY_IS_ALIPAY_OR_WECHATPAY"
        /**
         * Both extras are always written, even with the defaults, so a caller that passes nothing
         * gets a null reservation and false for the flag. With a null reservation the screen shows
         * no rooms and an empty total.
         */
        fun newIntent(context: Context, isAliPayOrWeChatPay: Boolean = false, reservation: Reservation? = null): Intent {
            val intent = Intent(context, ReservationRateDetailListActivity::class.java)
            intent.putExtra(EXTRA_IS_ALIPAY_OR_WECHATPAY, isAliPayOrWeChatPay)
            intent.putExtra(EXTRA_RESERVATION, reservation)
            return intent
        }
    }

    /**
     * Evaluated once, on first access during the first composition, and cached afterwards. The
     * result is null if the intent has no extras, the key is absent or the stored value is null.
     * API 33 and above use the typed getParcelable overload, and older versions use the untyped
     * one, so the value must have been stored as a Parcelable.
     */
    val reservation: Reservation? by lazy {
        intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_RESERVATION, Reservation::class.java)
            } else {
                it.getParcelable<Reservation>(EXTRA_RESERVATION)
            }
        }
    }

    /**
     * Falls back to false both when there are no extras at all and when the key is missing from
     * them.
     */
    val isAliPayOrWeChatPay: Boolean by lazy {
        intent?.extras?.getBoolean(EXTRA_IS_ALIPAY_OR_WECHATPAY, false) ?: false
    }

    /**
     * Forwards this screen's payment flag unchanged, so the detail screen sees the same value this
     * activity was launched with, together with the one tapped room.
     */
    fun openRateDetail(reservation: Reservation?, room: Room) {
        this.startActivity(
            ReservationRateDetailActivity.newIntent(
                this,
                isAliPayOrWeChatPay,
                reservation = reservation,
                room = room
            )
        )
    }

    /**
     * Draws one label and value pair side by side. The test tag goes only on the value text, so UI
     * tests that look up a tag get the value and not the label. Every parameter defaults to an
     * empty string.
     */
    @Composable
    private fun TileTab(
        label: String = "",
        value: String = "",
        tag: String = ""
    ) {
        Row(
            modifier = Modifier.padding(top = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = label,
                fontSize = 14.sp,
                color = ThemeColors.error,
            )
            // The 16.dp start padding is the only gap between label and value, because the Row
            // uses Arrangement.Start with no spacing.
            Text(
                text = value,
                modifier = Modifier
                    .withTestTag(tag)
                    .padding(start = 16.dp),
                fontSize = 14.sp,
                color = ThemeColors.surface,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * The outer Column splits the height. The room list takes weight(1f), which is all the space
     * left after the app bar and the total bar, so the total stays pinned at the bottom while only
     * the list scrolls.
     */
    @Composable
    fun RateDetailListScreen() {
        // Read here because the formatter calls further down need a Context, and LocalContext can
        // only be read inside a composable.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.hh_white))
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back action calls finish(), so this screen is closed and removed, not just
            // hidden.
            AppBar(
                stringResource(R.string.search_hotel_rate_detail_title),
                "backButton"
            ) { finish() }

            // 房型列表
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .withTestTag("roomListRv"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Produces one entry per room in list order. If the reservation or its rooms list
                // is null, nothing is drawn and the scroll area stays empty. The clickable
                // modifier covers the whole entry, arrow included, so tapping anywhere in it opens
                // the detail screen for that room.
                reservation?.rooms?.forEach { room ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .clickable { openRateDetail(reservation, room) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // room type name
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            // A missing room type or name shows as blank text, not as a crash or
                            // the text "null".
                            val roomTypeName = room.roomType?.roomTypeName ?: ""
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .withTestTag("roomTypeText"),
                                text = roomTypeName,
                                textAlign = TextAlign.Start,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // 各房型 Adjacent Room 标签
                            if (reservation?.adjoiningRoomStay.isTrue()) {
                                // The condition reads a reservation-level field and not a
                                // room-level one, so this badge shows on every room of the
                                // reservation or on none of them.
                                Row(
                                    modifier = Modifier
                                        .background(
                                            Color(0xFFEEEEEE),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(horizontal = 6.dp, vertical = 3.dp)
                                        .withTestTag("adjoiningRoom"),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_vec_adjoining_room_link),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(12.dp)
                                    )
                                    // A 2.dp padding on an empty Spacer gives it a 4.dp size (2.dp
                                    // on each side), and that becomes the gap between the icon and
                                    // the text.
                                    Spacer(Modifier.padding(2.dp))
                                    Text(
                                        text = stringResource(R.string.hotel_rate_detail_adjoining_room),
                                        color = ThemeColors.error,
                                        fontSize = 10.sp ,
                                        fontWeight = FontWeight.W400,
                                        lineHeight = 14.sp
                                    )
                                }
                            }
                        }
                        // room detail tile
                        Row(
                            modifier = Modifier.padding(top = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // room rate plan
                                val ratePlanName = room.ratePlan?.ratePlanName ?: ""
                                // A missing rate plan or plan name shows as an empty value next to
                                // its label.
                                TileTab(
                                    stringResource(R.string.hotel_rate_detail_plan),
                                    ratePlanName,
                                    "roomPlanText"
                                )
                                // room guest number
                                TileTab(
                                    stringResource(R.string.hotel_rate_detail_num_person),
                                    RoomPriceFormatter.describeGuests(context, room = room),
                                    "numPersonText"
                                )
                                // room price
                                TileTab(
                                    stringResource(R.string.search_hotel_rate_list_detail_price_subtotal),
                                    RoomPriceFormatter.formatRoomPriceWithPoints(context, room = room),
                                    "price"
                                )
                            }
                            // The arrow has no click handler of its own. Taps on it reach the
                            // clickable entry around it.
                            Image(
                                modifier = Modifier
                                    .withTestTag("gotoTypeDetailButton"),
                                painter = painterResource(id = R.drawable.ic_vec_arrow_right),
                                contentDescription = "arrowBtn"
                            )
                        }
                        // A 0.5.dp line is drawn after every room, the last one included, so the
                        // final entry also has a divider above the total bar.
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
            // total price
            Row(
                modifier = Modifier
                    .shadow(elevation = 0.5.dp)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The total bar sits outside the scrolling Column, so it stays visible however
                // long the room list grows.
                Text(
                    text = stringResource(R.string.search_hotel_rate_list_detail_total_price),
                    fontSize = 16.sp,
                    color = ThemeColors.onSurface,
                )
                // When the reservation is null, orEmpty() turns the missing result into an empty
                // string. AutoSizeText is capped at one line and takes the width left after the
                // label through weight(1f). The per-room subtotals also use the "price" tag, so
                // tests that look up that tag can match more than one node.
                AutoSizeText(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                        .withTestTag("price"),
                    text = reservation?.let { ReservationPriceFormatter.formatTotalPrice(context, it) }.orEmpty(),
                    textAlign = TextAlign.End,
                    color = ThemeColors.secondary,
                    style = AppTextTheme.typography.price,
                    maxLines = 1
                )
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent is called after super.onCreate, so the intent is already attached by the time
        // the first composition triggers the lazy reads of its extras.
        setContent {
            MaterialTheme {
                RateDetailListScreen()
            }
        }
    }

}
