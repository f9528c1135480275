/*
 * Shows a bottom popup for one room rate: a full-screen backdrop with a white panel capped at 90%
 * of the available height. The panel holds the rate plan name, a scrolling promotion banner and
 * text, and a fixed booking bar with room name, price and a Book Now button. A caller builds it
 * through newInstance, which packs the room type, rate, hotel promotions and a pre-auth flag into
 * the arguments; onCreateView reads them back and passes them to RatePopupComposeView. Tapping the
 * backdrop or the close icon dismisses the popup, while Book Now first calls rateSelectedListener
 * with the view, room type and rate and then dismisses. The price string comes from
 * getRateDisplayPrice, and VerticalScrollbarIndicator draws a thumb only while the description
 * area is scrolling.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.BundleCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotions
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import com.bumptech.glide.Glide
import unnamed.HtmlFormatter
import unnamed.PriceFormatter
import unnamed.ThemeColors
import unnamed.autoTestTag
import unnamed.noRippleClickable
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroInt
import unnamed.orZeroLong

// 房价弹层，包含房价产品描述、图片及预订栏
class SearchHotelSrpRatePopupDialogFragment : BaseDialogFragment() {

    /**
     * Called by the Book Now button before the popup is dismissed. It is a plain property rather
     * than an argument, so the caller sets it on the instance it shows; when it is null, booking
     * only closes the popup.
     */
    var rateSelectedListener: ((view: View, roomType: HotelRoomType, rate: HotelRoomRate) -> Unit)? = null

    companion object {
        const val ARG_ROOM_TYPE = "KEY_ROOM_TYPE"
        const val ARG_ROOM_RATE = "KEY_ROOM_RATE"
        const val ARG_DCP_HOTEL_PROMOTIONS = "DCP_HOTEL_PROMOTIONS"
        const val ARG_PRE_AUTH_SUPPORT = "KEY_PRE_AUTH_SUPPORT"
        const val TAG = "SearchHotelSrpRatePopupDialogFragment"
        /**
         * All four values go into the arguments bundle under the ARG_ keys, and onCreateView reads
         * them back with the same keys. With the default of false for preAuthSupport, the
         * pre-authorisation tag is never shown.
         */
        fun newInstance(
            dcpHotelPromotions: DcpHotelPromotions,
            roomType: HotelRoomType,
            roomRate: HotelRoomRate,
            preAuthSupport: Boolean = false
        ): SearchHotelSrpRatePopupDialogFragment {
            return SearchHotelSrpRatePopupDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ROOM_TYPE, roomType)
                    putParcelable(ARG_ROOM_RATE, roomRate)
                    putParcelable(ARG_DCP_HOTEL_PROMOTIONS, dcpHotelPromotions)
                    putBoolean(ARG_PRE_AUTH_SUPPORT, preAuthSupport)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the dialog as cancelable through the base class before any view is created.
        updateCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each parcelable is read with BundleCompat by its class. A missing arguments bundle or a
        // missing key gives null for that value.
        val roomType =
            arguments?.let { BundleCompat.getParcelable(it, ARG_ROOM_TYPE, HotelRoomType::class.java) }
        val roomRate =
            arguments?.let { BundleCompat.getParcelable(it, ARG_ROOM_RATE, HotelRoomRate::class.java) }
        val dcpHotelPromotions =
            arguments?.let { BundleCompat.getParcelable(it, ARG_DCP_HOTEL_PROMOTIONS, DcpHotelPromotions::class.java) }
        // With no arguments, the safe call yields null, which orFalse turns into false.
        val preAuthSupport = arguments?.getBoolean(ARG_PRE_AUTH_SUPPORT, false).orFalse()

        // All three objects are needed to draw the popup. If any is absent, an empty ComposeView
        // is still returned so onCreateView has a view to give back, and the dismissal is posted
        // to run later instead of inside view creation.
        if (roomType == null || roomRate == null || dcpHotelPromotions == null) {
            return ComposeView(requireContext()).apply {
                post { dismissAllowingStateLoss() }
            }
        }
        val view = ComposeView(requireContext())
        // roomType is only passed back through the booking callback; the composable draws
        // everything from roomRate and the promotions.
        view.setContent {
            RatePopupComposeView(
                roomRate,
                dcpHotelPromotions,
                preAuthSupport,
                onClose = { dismissAllowingStateLoss() },
                onBook = {
                    rateSelectedListener?.invoke(view, roomType, roomRate)
                    dismissAllowingStateLoss()
                },
            )
        }
        return view
    }

    /**
     * Builds the popup from nested layouts: the backdrop Box, then BoxWithConstraints for the
     * height cap, then the panel Column. The panel splits into a weighted upper part (a header
     * plus a scroll area) and a booking bar. onClose and onBook are supplied by onCreateView, and
     * both end in dismissAllowingStateLoss.
     */
    @Composable
    fun RatePopupComposeView(
        roomRate: HotelRoomRate,
        dcpHotelPromotions: DcpHotelPromotions,
        preAuthSupport: Boolean,
        onClose: () -> Unit,
        onBook: () -> Unit,
    ) {
        val context = LocalContext.current
        // Only the first recommended promotion is used. With a null or empty list, both the
        // description and the banner URL fall back to empty strings, so no description text is
        // shown and Glide is given an empty URL.
        val recommendedSrp = dcpHotelPromotions.recommendedSrps?.firstOrNull()
        // The promotion's HTML text is flattened to a plain string and kept by remember across
        // recompositions.
        val descriptionText =
            remember(roomRate.ratePlan?.ratePlanDesc) {
                HtmlFormatter.fromHtmlFormatted(
                    recommendedSrp?.promotionText.orEmpty(),
                    true
                ).toString()
            }
        // The price string is computed once per roomRate instance and is only recomputed when a
        // different roomRate is passed in.
        val displayPrice = remember(roomRate) { getRateDisplayPrice(context, roomRate) }
        val bannerUrl = recommendedSrp?.promotionBanner?.url.orEmpty()
        // The backdrop fills the screen and aligns the panel to the bottom; a tap anywhere on it
        // outside the panel closes the popup.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x59000000))
                .noRippleClickable { onClose() },
            contentAlignment = Alignment.BottomCenter
        ) {
            // BoxWithConstraints exposes maxHeight so the panel can be capped. For example, 800dp
            // of available height allows a panel of at most 720dp, so a strip of backdrop always
            // stays visible above it.
            BoxWithConstraints {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(max = maxHeight * 0.9f)
                            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                            .background(Color.White)
                            .noRippleClickable {} // 点击内容区不关闭
                ) {
                    // This part takes weight 1f, so when the height cap is reached it shrinks
                    // while the booking bar keeps its full height.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = true)
                    ) {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                        ) {
                            // The 30dp horizontal padding on both sides keeps the centred title
                            // clear of the 30dp close icon at the top end. Long plan names stop at
                            // two lines with an ellipsis.
                            Text(
                                modifier =
                                    Modifier
                                        .align(Alignment.Center)
                                        .padding(horizontal = 30.dp)
                                        .autoTestTag("srpPopTitle"),
                                text = roomRate.ratePlan?.ratePlanName.orEmpty(),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.W500,
                                color = ThemeColors.surface,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                textAlign = TextAlign.Center
                            )
                            Image(
                                painter = painterResource(id = R.drawable.icon_flexible_dialog_close),
                                contentDescription = "close",
                                modifier =
                                    Modifier
                                        .align(Alignment.TopEnd)
                                        .size(30.dp)
                                        .autoTestTag("srpPopClose")
                                        .noRippleClickable { onClose() }
                            )
                        }
                        // The scroll state is shared by the scrolling column and the indicator.
                        // derivedStateOf exposes only the in-progress flag, so readers of
                        // isScrolling recompose when the flag flips.
                        val scrollState = rememberScrollState()
                        val isScrolling by remember {
                            derivedStateOf { scrollState.isScrollInProgress }
                        }
                        // This weighted Box takes the height left after the header, so the banner
                        // and text scroll inside it and the indicator can overlay its right edge.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, fill = true)
                        ) {
                            Column(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .verticalScroll(scrollState)
                                        .autoTestTag("srpPopDesc")
                            ) {
                                // The factory runs once and creates an image view that spans the
                                // width and keeps its aspect ratio through adjustViewBounds with
                                // wrap-content height. update then hands bannerUrl to Glide, which
                                // shows the same placeholder while loading and when the load
                                // fails.
                                AndroidView(
                                    factory = { ctx ->
                                        AppCompatImageView(ctx).apply {
                                            layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            adjustViewBounds = true
                                            scaleType = ImageView.ScaleType.FIT_CENTER
                                            setImageResource(R.drawable.icon_card_place_holder)
                                        }
                                    },
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .autoTestTag("srpPopImage"),
                                    update = { imageView ->
                                        // 用 Glide 加载图片
                                        Glide
                                            .with(imageView)
                                            .load(bannerUrl)
                                            .placeholder(R.drawable.icon_card_place_holder)
                                            .error(R.drawable.icon_card_place_holder)
                                            .into(imageView)
                                    }
                                )
                                // The text is added only when it is not empty, so a promotion
                                // without text leaves just the banner.
                                if (descriptionText.isNotEmpty()) {
                                    Text(
                                        text = descriptionText,
                                        fontSize = 13.sp,
                                        lineHeight = 19.sp,
                                        color = Color(0xFF111111),
                                        modifier =
                                            Modifier
                                                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                                                .autoTestTag("srpPopDescText")
                                    )
                                }
                            }
                            // The indicator appears only while isScrollInProgress is true,
                            // covering drags and flings, and sits centred on the right edge over
                            // the content.
                            if (isScrolling) {
                                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                                    // The modifier chain places the thumb track 8dp from the right
                                    // edge, makes it 6dp wide and insets it 12dp top and bottom,
                                    // so the drawn thumb never touches the ends of the scroll
                                    // area.
                                    VerticalScrollbarIndicator(
                                        scrollState = scrollState,
                                        modifier =
                                            Modifier
                                                .padding(end = 8.dp)
                                                .fillMaxHeight()
                                                .width(6.dp)
                                                .padding(vertical = 12.dp)
                                    )
                                }
                            }
                        }
                    }
                    // The booking bar sits outside the weighted area, so it stays pinned under the
                    // scrolling content at any content length.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .autoTestTag("bookingLayout")
                    ) {
                        // A 1dp divider separates the booking bar from the scroll area.
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(Color(0xFFF0F0F0))
                        )
                        // The left column has weight 1f, so it takes the width left after the 8dp
                        // spacer and the button column, which contains the 160dp button.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(vertical = 8.dp),
                                verticalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = roomRate.roomType?.roomTypeName.orEmpty(),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                    color = ThemeColors.darkText,
                                    modifier = Modifier.autoTestTag("roomName")
                                )
                                // Shows either the confidential-rate label or the formatted price
                                // and points from getRateDisplayPrice.
                                Text(
                                    text = displayPrice,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.W600,
                                    color = ThemeColors.secondary,
                                    modifier = Modifier
                                        .padding(top = 4.dp)
                                        .autoTestTag("roomPrice")
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            Column(
                                modifier =
                                    Modifier
                                        .padding(vertical = 18.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.End
                            ) {
                                // The tag shows only when preAuthSupport is true and the plan is
                                // not marked by isGoHiltonRate. With a null ratePlan, the call
                                // yields null, orFalse gives false, and the negation shows the
                                // tag.
                                if (preAuthSupport) {
                                    if (!roomRate.ratePlan?.isGoHiltonRate().orFalse()) {
                                        Row(
                                            horizontalArrangement = Arrangement.End,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Image(
                                                painter = painterResource(R.drawable.icon_preauthorize),
                                                contentDescription = "preauthTag"
                                            )
                                            Text(
                                                stringResource(R.string.preauthorize_tv),
                                                fontSize = 11.sp,
                                                color = colorResource(R.color.preauthorize_tv),
                                                modifier = Modifier.autoTestTag("preauthTag")
                                            )
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.width(8.dp))
                                // The button has a fixed 160dp width, zero elevation in every
                                // state and zero content padding. A click runs onBook, which fires
                                // the listener and then dismisses the popup.
                                Button(
                                    onClick = { onBook() },
                                    modifier =
                                        Modifier
                                            .width(160.dp)
                                            .padding(0.dp)
                                            .autoTestTag("bookNow"),
                                    elevation = ButtonDefaults.elevation(
                                        defaultElevation = 0.dp,
                                        pressedElevation = 0.dp,
                                        disabledElevation = 0.dp,
                                        hoveredElevation = 0.dp,
                                        focusedElevation = 0.dp
                                    ),
                                    shape = RoundedCornerShape(4.dp),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.secondary),
                                    contentPadding = PaddingValues(0.dp)
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.label_book_now),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W600,
                                        color = Color.White
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A confidential rate returns a fixed string with no numbers. Otherwise, the SearchHelper
     * preference flag picks the after-tax amount when it is set and the before-tax amount when it
     * is not.
     */
    fun getRateDisplayPrice(
        context: Context,
        roomRate: HotelRoomRate?
    ): String {
        if (roomRate?.isConfidentialRate().orFalse()) {
            return context.getString(R.string.hotel_confidential_rates)
        }

        val price =
            if (SearchHelper.getInstance().isPreferenceSet()) {
                // A missing after-tax amount becomes 0 through orZeroInt. The before-tax branch
                // has no such fallback, so price may reach the formatter as null.
                roomRate?.amountAfterTax?.toInt().orZeroInt()
            } else {
                roomRate?.amountBeforeTax?.toInt()
            }
        // Missing points default to 0L and a missing currency code to an empty string; the
        // formatter combines price, currency and points into one string.
        val pricePoint = roomRate?.totalCostPoints.orZeroLong()

        val currency = roomRate?.ratePlan?.currencyCode.orEmpty()
        val displayPrice =
            PriceFormatter.formatIntPriceAndPoints(context, price, currency, pricePoint)
        return displayPrice
    }

    /**
     * Draws a rounded thumb whose position tracks scrollState.value against scrollState.maxValue
     * inside the area given by the modifier. Nothing is emitted when there is nothing to scroll.
     */
    @Composable
    fun VerticalScrollbarIndicator(
        scrollState: ScrollState,
        modifier: Modifier = Modifier
    ) {
        val maxValue = scrollState.maxValue
        // A maxValue of zero means the content fits, so nothing is drawn; the early return also
        // keeps the division below from dividing by zero.
        if (maxValue <= 0) return

        Box(
            modifier =
                modifier.drawBehind {
                    val canvasWidth = size.width
                    val canvasHeight = size.height
                    // The thumb height is a fixed 22% of the track area with a 24dp floor, not the
                    // real ratio of visible to total content. For example, a 400px area gives an
                    // 88px thumb when 24dp is under 88px.
                    val estimatedVisibleHeight = canvasHeight * 0.22f
                    val minThumbHeight = 24.dp.toPx()
                    val thumbHeight = estimatedVisibleHeight.coerceAtLeast(minThumbHeight)
                    val trackHeight = (canvasHeight - thumbHeight).coerceAtLeast(0f)
                    // The offset maps scroll progress onto the free track. For example, with a
                    // 400px area and an 88px thumb the track is 312px, so a value of 150 out of a
                    // maxValue of 300 puts the thumb's top at 156px.
                    val thumbOffsetY = scrollState.value.toFloat() / maxValue * trackHeight

                    // A corner radius of half the width gives the thumb fully rounded ends.
                    drawRoundRect(
                        color = Color(0xFFEEEEEE),
                        topLeft = Offset(0f, thumbOffsetY),
                        size = Size(width = canvasWidth, height = thumbHeight),
                        cornerRadius = CornerRadius(x = canvasWidth / 2, y = canvasWidth / 2)
                    )
                }
        )
    }
}
