/*
 * Renders a bottom-sheet style add-ons dialog in Jetpack Compose: a title bar with a close action,
 * an optional free room upgrade banner, an add-on checklist, an expandable price breakdown and a
 * bottom bar with room name, price and a confirm button. AddonsDialogScreen collects an AddOnsUI
 * StateFlow, a CUR checked StateFlow and a ShopPaymentOptions LiveData, then hands plain values to
 * its stateless children. No child changes add-on selection itself. A checkbox tap goes upward
 * through onCheckChanged with the item index and the wanted state, and the list only changes when
 * the caller emits a new AddOnsUI. Breakdown expand state lives locally in PriceDetail, while the
 * upgrade banner writes straight into the showCUR state it receives.
 */
package unnamed

import cn.syvizo.android.hhonors.core.util.BooleanUtils
import cn.syvizo.android.hhonors.core.extension.orFalse
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.addons.AddOnAvailType
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailCategory
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailDetail
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailInventory
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailRate
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailRateDetails
import cn.syvizo.android.hhonors.core.bean.addons.ShopPaymentOptionsForAddOnQueryData
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.Totals
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType

/**
 * Hosts the whole dialog, and the caller owns all its state; checkboxes only change visibly if the
 * caller updates addOnsUI after onCheckChanged. vis drives a loading overlay. showCUR is toggled
 * by the banner and also picks the bottom bar's main room name. checkedCUR enables the confirm
 * button, and disableCUR hides the add-on list. addOnsMode chooses the button label and whether
 * unchecked items show a tip.
 */
@Composable
fun AddonsDialogScreen(
    vis: MutableState<Boolean>,
    addOnsUI: StateFlow<AddOnsUI?>,
    shopPaymentOptions: MutableLiveData<ShopPaymentOptions>,
    generatedOffer: GeneratedOffer?,
    showCUR: MutableState<Boolean>,
    checkedCUR: StateFlow<Boolean>,
    disableCUR: MutableState<Boolean>,
    addOnsMode: AddOnsMode,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onCheckChanged: (Int, Boolean) -> Unit,
    onCURCheckedChange: () -> Unit,
    onCURDetailClick: () -> Unit,
) {
    // Reading the collected value here subscribes this composable, so each new AddOnsUI emission
    // recomposes the dialog. The value can be null, which hides the add-on list and makes the
    // bottom bar fall back to payment option data.
    val selectedAddOnsUI = addOnsUI.collectAsState().value
    // Kept as a State and read later in BottomView's enabled argument, so the confirm button
    // follows every checkedCUR emission.
    val checkedCURState = checkedCUR.collectAsState()
    // observeAsState can yield null until the LiveData holds a value, hence the safe calls on
    // shopPaymentOption below.
    val shopPaymentOption by shopPaymentOptions.observeAsState()


    // The 230dp top padding leaves the area above the sheet empty, so the sheet covers only the
    // lower part. The Box also stacks the loading overlay, declared later, above the sheet.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 230.dp)
    ) {
        // Only the top corners are rounded, so the sheet reads as rising from the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(color = Color(0xFFF8F8F8))
        ) {
            // TopBar sits outside the scroll area, so the title and close icon stay visible while
            // the content scrolls.
            TopBar { onClose() }
            // weight(1f) gives the scroll area all the height left after TopBar and BottomView.
            // This keeps the bottom bar pinned while the banner, list and breakdown scroll.
            Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
            ) {

                // showCUR is passed as the banner's checked state. Tapping the banner checkbox
                // therefore flips showCUR directly, which in turn changes offerName in BottomView
                // below.
                CUR(generatedOffer, showCUR, { onCURCheckedChange() }, { onCURDetailClick() })
                // The list and breakdown need both a loaded AddOnsUI and a disableCUR that is not
                // true. When disableCUR is set, only the banner remains in the scroll area.
                if (selectedAddOnsUI != null && !BooleanUtils.orFalse(disableCUR.value)) {
                    AddOnsContent(
                        addOnsUI = selectedAddOnsUI,
                        addOnsMode = addOnsMode,
                        modifier = Modifier.fillMaxWidth(),
                        onCheckedChange = { index, checked -> onCheckChanged(index, checked) }
                    )
                }
            }

            // Each bottom bar value prefers AddOnsUI and falls back to the payment options totals.
            // The money choice keys on AddOnsUI's guestTotalCostAfterTax passed through orZero.
            // When that comes out as 0.0, both the numeric amount and the formatted amount come
            // from shopPaymentOption totals instead, for example before any AddOnsUI is emitted.
            // Points always come from the payment options.
            BottomView(
                buttonTitle = when (addOnsMode) {
                    // RESERVATION_FORM gets the OK label; every other mode, including RATE_DETAIL,
                    // gets the update label.
                    AddOnsMode.RESERVATION_FORM -> stringResource(id = R.string.hh_OK)
                    else -> stringResource(id = R.string.hh_update)
                },
                roomTypeName = selectedAddOnsUI?.roomTypeName
                    ?: shopPaymentOption?.totals?.roomRates?.firstOrNull()?.roomType?.roomTypeName ?: "",
                amountBeforeTax = (if (selectedAddOnsUI?.guestTotalCostAfterTax.orZero() == 0.0) shopPaymentOption?.totals?.guestTotalCostAfterTax
                else selectedAddOnsUI?.guestTotalCostAfterTax).orZero(),
                amountAfterTax = if (selectedAddOnsUI?.guestTotalCostAfterTax.orZero() == 0.0) PriceUtil.formatDecimal(
                    shopPaymentOption?.totals?.guestTotalCostAfterTax.orZero()
                ) else selectedAddOnsUI?.guestTotalCostAfterTaxFmt,
                pointsAfterTax = shopPaymentOption?.totals?.totalCostPoints,
                guestCurrency = selectedAddOnsUI?.currencyCode ?: shopPaymentOption?.totals?.currencyCode,
                enabled = checkedCURState.value,
                offerName = if (showCUR.value && generatedOffer != null) generatedOffer.offeredRoomTypeName else null,
                onConfirm = { onConfirm() }
            )
        }

        // Declared after the sheet inside the Box, so the loading view draws over it and fills the
        // whole Box.
        if (vis.value) {
            ComposeLoadingView(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Builds one STAY add-on rated 25.0 per day inside one category, plus CNY totals with one room
 * type, and turns them into an AddOnsUI through fromQueryData. generatedOffer is null, so the
 * upgrade banner renders nothing, and RATE_DETAIL mode gives the update label and the
 * unchecked-item tip.
 */
@Preview
@Composable
fun AddonsDialogScreenPreview() {
    val addOnAvailCategories = listOf(
        ShopAddOnAvailCategory(
            listOf(
                ShopAddOnAvailDetail(
                    addOnAvailType = AddOnAvailType.STAY,
                    addOnName = "停车费",
                    availability = listOf(ShopAddOnAvailInventory("", 1)),
                    rates = listOf(
                        ShopAddOnAvailRate(
                            averageDailyRate = 25.0,
                            rateDetails = listOf(ShopAddOnAvailRateDetails()),
                        )
                    ),
                    description = "为您在入住期间保留一辆车的停车位"
                ),
            )
        )
    )
    // This currency and room name reach the screen only through fromQueryData. The LiveData
    // argument below gets a separate, empty ShopPaymentOptions, so every bottom bar fallback reads
    // from that empty object.
    val shopPaymentOptions = ShopPaymentOptions(
        totals = Totals(
            currencyCode = "CNY",
            roomRates = listOf(
                HotelRoomRate(
                    roomType = HotelRoomType(
                        roomTypeName = "豪华江景房（双床）"
                    )
                )
            )
        )
    )
    AddonsDialogScreen(
        remember { mutableStateOf(false) },
        MutableStateFlow<AddOnsUI?>(
            AddOnsUI.fromQueryData(
                ShopPaymentOptionsForAddOnQueryData(addOnAvailCategories, shopPaymentOptions)
            )
        ),
        MutableLiveData(ShopPaymentOptions()),
        null,
        remember { mutableStateOf(false) },
        MutableStateFlow(false),
        remember { mutableStateOf(false) },
        AddOnsMode.RATE_DETAIL,
        {},
        {},
        { _, _ -> },
        {},
        {}
    )
}

/**
 * The ConstraintLayout centers the title horizontally and pins the close icon to the top-right
 * corner. Tapping the icon calls onClose and nothing else.
 */
@Composable
fun TopBar(
    onClose: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
    ) {
        // createRefs gives one reference per child, so each constrainAs block can anchor that
        // child to the parent.
        val (title, close) = createRefs()
        Text(
            text = stringResource(id = R.string.add_ons_pop_tittle),
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            color = ThemeColors.onSurface,
            modifier = Modifier
                .padding(vertical = 20.dp)
                .withTestTag("addOnsPopTitle")
                .constrainAs(title) {
                    // Linking both start and end to the parent centers the title across the full
                    // width, regardless of the close icon.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
        )

        // The icon's 12dp top padding places it higher than the title, which has 20dp of vertical
        // padding.
        Image(
            painter = painterResource(id = R.drawable.icon_flexible_dialog_close),
            contentDescription = "closeIcon",
            modifier = Modifier
                .padding(top = 12.dp)
                .withTestTag("addOnsPopClose")
                .constrainAs(close) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .clickAction {
                    onClose()
                }
        )
    }
}

/**
 * Shows a subtitle, then the add-on checklist, then the price breakdown in one centered column.
 * Check changes pass unchanged from AddOns to the caller.
 */
@Composable
fun AddOnsContent(
    addOnsUI: AddOnsUI,
    addOnsMode: AddOnsMode,
    modifier: Modifier,
    onCheckedChange: (Int, Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.add_ons_pop_sub_tittle),
            color = ThemeColors.error,
            fontSize = 12.sp,
            modifier = Modifier
                .withTestTag("addOnsPopSubTitle")
                .padding(bottom = 12.dp)
        )
        //添加
        AddOns(addOnsMode, addOnsUI) { index, checked -> onCheckedChange(index, checked) }

        //价格图
        PriceDetail(addOnsUI)

    }
}

/**
 * The confirm button sits on the right, with the room name and price on the left. A non-empty
 * offerName replaces the room name as the main line, and the original roomTypeName then appears
 * struck through beneath it. enabled and onConfirm are handed to HButton14.
 */
@Composable
fun BottomView(
    buttonTitle: String,
    roomTypeName: String?,
    amountBeforeTax: Double? = 0.0,
    amountAfterTax: String?,
    pointsAfterTax: Long?,
    guestCurrency: String?,
    enabled: Boolean = true,
    offerName: String?,
    onConfirm: () -> Unit,
) {
    // The 2dp shadow with a square shape separates the bar from the scrolling content above.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(2.dp, RoundedCornerShape(0.dp))
            .background(colorResource(id = R.color.hh_white))
    ) {
        val (
            rootLayout,
            btn
        ) = createRefs()

        // 点击完成
        HButton14(
            Modifier
                .padding(vertical = 24.dp)
                .padding(end = 20.dp)
                .width(170.dp)
                .height(42.dp)
                .constrainAs(btn) {
                    // Top and bottom links center the 170 by 42dp button vertically. Its 24dp
                    // vertical padding gives the bar at least 90dp of height (42 + 2 x 24).
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            buttonTitle,
            "addOnsPopConfirmButton",
            Color.White,
            ThemeColors.surface,
            enabled
        ) {
            onConfirm()
        }

        // The text column spans from the parent's start to the button's start, so long room names
        // wrap instead of running under the button.
        Column(
            Modifier
                .constrainAs(rootLayout) {
                    start.linkTo(parent.start)
                    end.linkTo(btn.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // offerName wins only when it is non-null and non-empty. Otherwise roomTypeName is
            // shown, or an empty string when that is null.
            Text(
                text = if (!offerName.isNullOrEmpty()) offerName else roomTypeName ?: "",
                color = ThemeColors.surface,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                modifier = Modifier.withTestTag("currentRoomName")
            )
            if (!offerName.isNullOrEmpty()) {
                Text(
                    text = roomTypeName ?: "",
                    color = ThemeColors.error,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    textDecoration = TextDecoration.LineThrough,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .withTestTag("originRoomName")
                )
            }
            // Built by priceAndPoints, so this line may hold money, points, both on two lines, or
            // nothing at all.
            Text(
                text = priceAndPoints(amountBeforeTax, amountAfterTax, guestCurrency, pointsAfterTax),
                color = ThemeColors.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
                modifier = Modifier
                    .withTestTag("addOnsPopRoomPrice")
                    .padding(top = 4.dp)
            )
        }
    }
}

/**
 * Renders nothing unless generatedOffer has a non-empty offeredRoomTypeCode. The checked state
 * passed in is flipped here before onCheckedChange runs, so the callback sees the new value.
 * onClick fires only from the underlined text.
 */
@Composable
fun CUR(
    generatedOffer: GeneratedOffer?,
    checkedCURState: MutableState<Boolean>,
    onCheckedChange: () -> Unit,
    onClick: () -> Unit
) {
    // Returning before emitting any layout means a null offer or an empty code takes no space in
    // the scroll area.
    val code = generatedOffer?.offeredRoomTypeCode
    if (code.isNullOrEmpty()) {
        return
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(top = 16.dp, end = 16.dp, bottom = 26.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .withTestTag("curLayout")
    ) {
        // The background is cropped to a 4.387 width-to-height ratio across the full width. The
        // Row declared after it overlays the checkbox and texts on that image.
        Image(
            painter = painterResource(id = R.drawable.bg_rfp_addon_cur),
            contentScale = ContentScale.Crop,
            contentDescription = "",
            modifier = Modifier
                .padding(start = 10.dp)
                .fillMaxWidth(1f)
                .aspectRatio(4.387f)
                .withTestTag("curBack")
        )
        Row(
            Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // onCheckedChange is null, so the Checkbox does not react to taps itself. The
            // clickAction modifier does the toggle and the callback together, in that order.
            Checkbox(
                onCheckedChange = null,
                modifier = Modifier
                    .withTestTag("curCheck")
                    .padding(start = 14.dp)
                    .size(22.dp)
                    .withTestTag("curCheckIcon")
                    .clickAction {
                        checkedCURState.value = !checkedCURState.value
                        onCheckedChange()
                    },
                checked = checkedCURState.value
            )

            Column(
                Modifier
                    .padding(start = 35.dp)
                    .wrapContentHeight()
            ) {
                Text(
                    text = "可免费升级至",
                    color = ThemeColors.onSurface,
                    fontSize = 12.sp,
                )
                // Kept to one ellipsized line; the 70dp end padding keeps the room name clear of
                // the background's right side.
                Text(
                    text = generatedOffer?.offeredRoomTypeName ?: "",
                    color = ThemeColors.surface,
                    fontWeight = FontWeight.W600,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .withTestTag("curRoomType")
                        .padding(end = 70.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The underlined text is the only element here that calls onClick.
                Text(
                    text = "查看详情",
                    color = ThemeColors.surface,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier
                        .clickAction { onClick() }
                        .withTestTag("toCurRoomTypeDetail")
                )
            }
        }
    }
}

/**
 * Builds the styled price text. The money span appears only when amountBeforeTax is above zero,
 * yet the text shown is amountAfterTax with the currency. The points span appears only when points
 * are above zero and ends with a small points suffix. For example, money 500.0 with 20000 points
 * gives the price, a new line, "+", the formatted points and the suffix. With both at zero the
 * string is empty.
 */
@Composable
fun priceAndPoints(
    amountBeforeTax: Double?,
    amountAfterTax: String?,
    guestCurrency: String?,
    pointsAfterTax: Long?,
): AnnotatedString {
    return buildAnnotatedString {
        // amountBeforeTax only gates this span; its value is never displayed.
        if (amountBeforeTax.orZero() > 0.0) {
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.surface,
                    fontSize = 20.sp
                )

            ) {
                append(PriceUtil.getPriceFromText(amountAfterTax, guestCurrency))
            }
        }

        // Uses the same two conditions as the spans around it, so the "+" separator appears only
        // between two visible parts.
        if (amountBeforeTax.orZero() > 0.0 && pointsAfterTax.orZeroLong().toInt() > 0) {
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.onSurface,
                    fontSize = 18.sp
                )

            ) {
                append("\n+")
            }
        }

        // The points figure uses the same 20sp size as the money line, while the suffix drops to
        // 12sp in a separate style.
        if (pointsAfterTax.orZeroLong().toInt() > 0) {
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.tertiary,
                    fontSize = 20.sp
                )

            ) {
                append(PriceUtil.formatLong(pointsAfterTax.orZeroLong()))
            }

            withStyle(
                style = SpanStyle(
                    color = ThemeColors.onBackground,
                    fontSize = 12.sp
                )
            ) {
                append(" 积分")
            }
        }
    }
}

/**
 * Builds a card with a tinted header and one row per entry in addOnDetails. A row's checkbox state
 * comes only from the entry's isSelected, with null read as unchecked. A tap reports the entry
 * index and the inverted state, so nothing changes on screen until the caller supplies an updated
 * AddOnsUI.
 */
@Composable
fun AddOns(
    addOnsMode: AddOnsMode,
    addOnsUI: AddOnsUI,
    onCheckedChange: (Int, Boolean) -> Unit,
) {
    // The card is inset 16dp on each side, then clipped and filled white. The trailing 10dp
    // padding falls inside the white area.
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(color = Color.White)
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the header's top corners are rounded, so it sits flush against the items below
        // inside the clipped card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topEnd = 8.dp,
                        topStart = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(color = Color(0xFFE7ECF5))
                .padding(vertical = 8.dp),

            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.add_ons_pop_addition_title),
                color = ThemeColors.error,
                fontSize = 16.sp
            )

        }
        // The caller receives detailIndex, the position in addOnDetails, while test tags use
        // addOnCode instead.
        addOnsUI.addOnDetails.forEachIndexed { detailIndex, addOnsDetail ->
            val checked = BooleanUtils.orFalse(addOnsDetail.isSelected)
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp, end = 16.dp, top = 12.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Follows the banner's pattern: the Checkbox ignores taps itself, and
                    // clickAction sends the index with !checked.
                    Checkbox(
                        onCheckedChange = null,
                        modifier = Modifier
                            .withTestTag("addOnsItemCheckBox${addOnsDetail.addOnCode}")
                            .size(22.dp)
                            .clickAction { onCheckedChange(detailIndex, !checked) },
                        checked = checked
                    )

                    Text(
                        addOnsDetail.addOnName.toString(),
                        color = (ThemeColors.surface),
                        modifier = Modifier
                            .withTestTag("addOnsItemCheckText${addOnsDetail.addOnCode}")
                            .weight(1f)
                            .padding(start = 8.dp),
                        fontWeight = FontWeight.Bold
                    )

                    // The formatted average daily rate is shown as is, or wrapped in the per-night
                    // string resource when showPerNight is set.
                    val price = PriceUtil.getPriceFromText(addOnsDetail.averageDailyRateFmt, addOnsUI.currencyCode)
                    Text(
                        modifier = Modifier.withTestTag("addOnsItemCheckPrice${addOnsDetail.addOnCode}"),
                        text = if (addOnsDetail.showPerNight) stringResource(
                            R.string.add_ons_pop_price_night,
                            price
                        )
                        else price,
                        color = ThemeColors.primary,
                        fontWeight = FontWeight.Bold,
                    )
                }
                //自动为您添加的附加项，如移除，请修改房间条目
                if (addOnsMode == AddOnsMode.RATE_DETAIL && !checked) { //一段提示文字
                    // Shown only in RATE_DETAIL mode and only for unchecked items. The 30dp start
                    // padding aligns it with the item name, past the 22dp checkbox and its 8dp
                    // gap.
                    Text(
                        text = stringResource(R.string.add_ons_update_addons_tips),
                        color = ThemeColors.background,
                        fontSize = 12.sp,
                        modifier = Modifier
                            .withTestTag("addOnsItemUnCheckTips${addOnsDetail.addOnCode}")
                            .padding(start = 30.dp, top = 8.dp)
                    )

                }
                Text(
                    text = addOnsDetail.addOnDescription.toString(),
                    color = ThemeColors.error,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .withTestTag("addOnsItemCheckDes${addOnsDetail.addOnCode}")
                        .padding(start = 30.dp, top = 8.dp)
                )
                Spacer(modifier = Modifier.height(12.dp))

                // Dividers go only between items, so a single add-on gets none.
                if (detailIndex != addOnsUI.addOnDetails.lastIndex) { //间隔线
                    Line()
                }
            }
        }
    }
}

/**
 * Lays out rows for the room total, add-on total, service charges, taxes and grand total. Each of
 * the first four rows can expand through its own remembered flag. The flags survive recomposition
 * but reset once the card leaves composition, for example when the caller's disableCUR hides the
 * list. The grand total row never expands.
 */
@Composable
fun PriceDetail(addOnsUI: AddOnsUI) {
    // roomDaily feeds the nightly rows, selectedAddOnsDetails feeds the add-on rows, and
    // serviceDetails feeds the service lines.
    val hotelRoomDaily = addOnsUI.roomDaily
    val addOnsDetails = addOnsUI.selectedAddOnsDetails
    val serviceDetails = addOnsUI.serviceDetails

    //价格明细标签
    var roomFlag by remember { mutableStateOf(false) }
    //附加费部分展开标签
    var addOnsFlag by remember { mutableStateOf(false) }
    //服务费部分展开标签
    var serviceFlag by remember { mutableStateOf(false) }
    //税部分展开
    var taxFlag by remember { mutableStateOf(false) }

    // 价格明细框
    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.add_ons_pop_room_price_title),
            color = ThemeColors.error,
            fontSize = 16.sp
        )
        //房费栏
        PriceLabel(
            stringResource(R.string.add_ons_pop_room_price_total),
            PriceUtil.getPriceFromText(addOnsUI.amountBeforeTaxFmt, addOnsUI.currencyCode),
            expand = roomFlag,
            consistsFrame = true,
            ref = "roomRow",
            nameRef = "roomAmountName",
            priceRef = "roomAmountTotal",
            iconRef = "roomAmountIcon",
            onExpand = { roomFlag = it }
        )
        //房费栏展开
        AnimatedVisibility(visible = roomFlag) {
            //显示每日价格
            Column {
                // Adds one row per nightly entry, labelled with its date and priced in the stay
                // currency. Test tags use the list index.
                hotelRoomDaily.forEachIndexed { index, daily ->
                    DetailPriceLabel(
                        label = daily.date,
                        content = PriceUtil.getPriceFromText(daily.price, addOnsUI.currencyCode),
                        labelRef = "roomDate$index",
                        contentRef = "roomPrice$index"
                    )
                }
                // The room row always allows expanding, so with an empty roomDaily the expanded
                // area holds only this spacer.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        // The whole add-ons block, divider included, is skipped when no add-on is selected.
        // Whenever it renders, consistsFrame and the non-empty check inside are therefore true.
        if (addOnsDetails.size > 0) {
            //分隔线
            Line()
            //附加费栏
            PriceLabel(
                stringResource(R.string.add_ons_pop_addition_price_total),
                PriceUtil.getPriceFromText(addOnsUI.totalAddOnsAmountFmt, addOnsUI.currencyCode),
                expand = addOnsFlag,
                consistsFrame = addOnsDetails.size > 0,
                ref = "addOnsAmount",
                nameRef = "addOnsAmountName",
                priceRef = "addOnsAmountTotal",
                iconRef = "addOnsRoomAmountIcon",
                onExpand = { addOnsFlag = it }
            )
            //附加费栏展开
            AnimatedVisibility(visible = addOnsFlag && addOnsDetails.isNotEmpty()) {
                Column {
                    addOnsDetails.forEach {
                        val averageDailyRate = PriceUtil.getPriceFromText(it.averageDailyRateFmt, addOnsUI.currencyCode)
                        // Starts as the add-on's formatted total amount; per-night add-ons counted
                        // more than once get their working shown instead.
                        var nightNum = PriceUtil.getPriceFromText(it.amount, addOnsUI.currencyCode)
                        // With showPerNight set, counts 3, formatted rate R and formatted amount
                        // A, the line reads "3xR=A". With counts of 1, or a flat add-on, only A is
                        // shown.
                        if (it.showPerNight && it.counts.orZero() > 1) {
                            nightNum = "${it.counts}x$averageDailyRate=$nightNum"
                        }
                        DetailPriceLabel(
                            label = it.addOnName.toString(),
                            content = nightNum,
                            labelRef = "addOnsItemName${it.addOnCode}",
                            contentRef = "addonsItemPrice${it.addOnCode}"
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
        //分隔线
        Line()
        //服务费栏
        PriceLabel(
            stringResource(R.string.add_ons_pop_server_charge),
            PriceUtil.getPriceFromText(addOnsUI.totalServiceChargesFmt, addOnsUI.currencyCode),
            expand = serviceFlag,
            consistsFrame = serviceDetails.size > 0,
            ref = "serviceChangeAmount",
            nameRef = "serviceChangeAmountName",
            priceRef = "serviceChangeAmountTotal",
            iconRef = "serviceChangeAmountIcon",
            onExpand = { serviceFlag = it }
        )
        //服务费栏展开
        AnimatedVisibility(visible = serviceFlag) {
            // Each service line shows its description only, with no amount. The row toggles only
            // when serviceDetails is non-empty, because consistsFrame gates the click in
            // PriceLabel.
            Column(Modifier.fillMaxWidth()) {
                serviceDetails.forEachIndexed { index, it ->
                    Text(
                        text = (it.description),
                        color = ThemeColors.error,
                        modifier = Modifier.withTestTag("serviceChargeDes$index")
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        //分隔线
        Line()
        //税费
        PriceLabel(
            stringResource(R.string.add_ons_pop_tax),
            PriceUtil.getPriceFromText(addOnsUI.totalTaxesFmt, addOnsUI.currencyCode),
            expand = taxFlag,
            consistsFrame = addOnsUI.taxDetails.isEmpty().not(),
            ref = "taxAmount",
            nameRef = "taxAmountName",
            priceRef = "taxAmountTotal",
            iconRef = "taxAmountIcon",
            onExpand = { taxFlag = it }
        )
        //税费展开
        AnimatedVisibility(
            visible = taxFlag
        ) {
            // Tax lines mirror the service lines: descriptions only, expandable only when
            // taxDetails is non-empty.
            Column(Modifier.fillMaxWidth()) {
                addOnsUI.taxDetails.forEachIndexed { index, it ->
                    Text(
                        text = (it.description),
                        color = ThemeColors.error,
                        modifier = Modifier.withTestTag("taxDes$index")
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        //分隔线
        Line()
        // consistsFrame is false and there is no onExpand, so this row ignores taps and shows a
        // blank 16dp space where an arrow would be. fontSize true raises both texts to 16sp.
        PriceLabel(
            stringResource(R.string.add_ons_pop_price_total),
            PriceUtil.getPriceFromText(addOnsUI.guestTotalCostAfterTaxFmt, addOnsUI.currencyCode),
            consistsFrame = false,
            fontSize = true,
            ref = "totalAmount",
            nameRef = "totalAmountName",
            priceRef = "totalAmountTotal"
        )
    }
}

/**
 * Shows the label filling the free width on the left, then the price, then an arrow or a spacer.
 * The caller owns expansion. A tap calls onExpand with the opposite of expand, but only when
 * consistsFrame is true.
 */
@Composable
fun PriceLabel(
    lebel: String = "",
    price: String = "",
    expand: Boolean = false,
    consistsFrame: Boolean = true,
    bold: Boolean = false,
    fontSize: Boolean = false,
    ref: String = "",
    nameRef: String = "",
    priceRef: String = "",
    iconRef: String = "",
    onExpand: ((Boolean) -> Unit)? = null,
) {
    // Animates toward -180 degrees when expanded and back to 0 when collapsed, flipping the down
    // arrow.
    val rotation by
        animateFloatAsState(
            targetValue = if (expand) -180f else 0f,
            label = "",
        )

    Row(
        Modifier
            .withTestTag(ref)
            .padding(vertical = 10.dp)
            .clickAction {
                // A tap does nothing when consistsFrame is false, and the safe call skips it when
                // onExpand is null.
                if (consistsFrame) {
                    onExpand?.invoke(!expand)
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = lebel,
            color = ThemeColors.onSurface,
            modifier = Modifier
                .withTestTag(nameRef)
                .weight(1f),
            fontSize = if (fontSize) 16.sp else 14.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = price,
            color = ThemeColors.surface,
            modifier = Modifier.withTestTag(priceRef),
            fontSize = if (fontSize) 16.sp else 14.sp,
            fontWeight = FontWeight.Bold,
        )
        if (consistsFrame) {
            Image(
                painter = painterResource(id = R.drawable.ic_vec_arrow_down),
                modifier = Modifier
                    .withTestTag(iconRef)
                    .padding(start = 8.dp)
                    .size(16.dp)
                    .rotate(rotation),
                colorFilter = ColorFilter.tint(ThemeColors.primary),
                contentDescription = ""
            )
        } else {
            // Matches the arrow's 8dp padding plus 16dp size, so prices in rows without an arrow
            // line up with those that have one.
            Spacer(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(16.dp)
            )
        }
    }
}

@Composable
fun Line() {
    // A full-width 0.5dp divider in the theme outline color.
    Divider(
        Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(ThemeColors.outline)
    )
}

@Composable
fun DetailPriceLabel(
    label: String = "",
    content: String = "",
    labelRef: String = "",
    contentRef: String = ""
) {
    // The 24dp end padding equals the arrow's 8dp padding plus 16dp size in PriceLabel, so detail
    // amounts end where the parent row's price ends.
    Row(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .padding(end = 24.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label takes the remaining width, so long names or dates wrap instead of pushing the
        // amount out of line.
        Text(
            text = label,
            modifier = Modifier
                .withTestTag(labelRef)
                .weight(1f),
            color = ThemeColors.error
        )
        //附加费房费
        Text(
            text = content,
            color = (ThemeColors.error),
            modifier = Modifier.withTestTag(contentRef)
        )
    }
}
