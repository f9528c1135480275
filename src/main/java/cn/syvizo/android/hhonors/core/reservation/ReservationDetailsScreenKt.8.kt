package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.CertType
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.BooleanUtils
import unnamed.PriceUtil
import unnamed.RoomPriceFormatter
import unnamed.Strings
import unnamed.TextWithIcon
import unnamed.ThemeColors
import unnamed.onClick
import unnamed.orZeroInt
import unnamed.withTag

// Collapsible rate information card: room types, upgrade details and price totals.
@Composable
fun RateInfo(
    context: Context,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel
) {
    // The state starts true, which shows the compact summary (the "roomsFold" column); false shows
    // the detailed layouts further down. Because it is held with remember rather than
    // rememberSaveable, it resets to true when this composable leaves composition or the activity
    // is recreated.
    val expanded = remember {
        mutableStateOf(true)
    }
    val rooms = reservation.rooms.orEmpty()
    // isApp is true as soon as any one room carries a CONFUPGRADE certificate. A room with null
    // certificates counts as having none. Once set, the upgrade presentation applies to every
    // room, not only the one holding the certificate.
    val isApp = rooms.any { it.certificates?.any { cert -> cert.certType == CertType.CONFUPGRADE } ?: false }
    val isReverseUpgrade = BooleanUtils.isTrue(reservation.autoUpgradedStay)
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The withTag strings in this card are identifiers other code can look up. Renaming one
        // changes what that lookup finds even when the layout looks the same.
        Column(modifier = Modifier
            .fillMaxWidth()
            .withTag("rateInfoLayout")) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.reservation_house_type_and_house_price),
                    color = ThemeColors.error,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    modifier = Modifier.withTag("roomTypeDisplayText")
                )
                // The arrow points down while the compact summary is shown and up while the
                // detailed layout is shown.
                Image(
                    painter = painterResource(
                        id = if (expanded.value) R.drawable.icon_arrow_down else
                            R.drawable.icon_arrow_up
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .withTag("roomTypeDisplayIcon")
                        .onClick {
                            // This is the only place the layout is switched. toggleFlagState
                            // receives the state holder itself, so writing through it recomposes
                            // this card.
                            toggleFlagState(expanded)
                        }
                )
            }
            // When a reservation is both a certificate upgrade and an auto-upgraded stay, isApp
            // wins. The text, the background colour and the icon below all take the isApp branch.
            if (isApp || isReverseUpgrade) {
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .withTag("upgradeTag"),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = stringResource(id = if (isApp) R.string.hh_cur_points_item_used else R.string.home_auto_upgrade_note),
                        color = ThemeColors.surface,
                        fontSize = 10.sp,
                        lineHeight = 18.sp,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .background(if (isApp) Color(0xFFEAFAFF) else Color(0xFFFBF7EE))
                            .padding(start = 10.dp, end = 8.dp)
                            .withTag("upgradeTipsText"),
                    )
                    Image(
                        painter = painterResource(id = if (isApp) R.drawable.ic_vec_cur_account_tips else R.drawable.ic_upgrade_tip),
                        contentDescription = null,
                        modifier = Modifier.withTag("upgradeTipsIcon")
                    )
                }
            }
            if (expanded.value) {
                Column(modifier = Modifier
                    .padding(top = 8.dp)
                    .withTag("roomsFold")) {
                    rooms.forEach {
                        Column(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .withTag("roomFold")
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = it.roomType?.roomTypeName ?: "",
                                    color = ThemeColors.surface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    modifier = Modifier.withTag("foldRoomTypeName")
                                )
                                // The adjoining-room badge follows a reservation-wide flag, so it
                                // appears next to every room in the list, not only selected ones.
                                if (BooleanUtils.isTrue(reservation.adjoiningRoomStay)) {
                                    Row(
                                        modifier = Modifier
                                            .background(
                                                color = Color(0xFFEEEEEE),
                                                RoundedCornerShape(4.dp)
                                            )
                                            .padding(horizontal = 6.dp, vertical = 3.dp)
                                            .withTag("adjoiningRoom"),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_vec_adjoining_room_link),
                                            contentDescription = null,
                                            modifier = Modifier.size(12.dp)
                                        )
                                        Spacer(modifier = Modifier.padding(2.dp))
                                        Text(
                                            text = stringResource(id = R.string.hotel_rate_detail_adjoining_room),
                                            color = ThemeColors.error,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.W400,
                                            lineHeight = 14.sp
                                        )
                                    }
                                }
                            }
                            // In the compact view the struck-through original name always comes
                            // from the first offer, even for auto-upgraded stays. The detailed
                            // view uses priorRoomType for those stays. It shows an empty string
                            // when a room has no offers.
                            if (isApp || isReverseUpgrade) {
                                Text(
                                    text = it.offers?.firstOrNull()?.originalRoomTypeName ?: "",
                                    color = ThemeColors.error,
                                    fontSize = 14.sp,
                                    textDecoration = TextDecoration.LineThrough,
                                    modifier = Modifier.withTag("foldUpgradeRoomTypeName")
                                )
                            }
                        }
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = stringResource(id = R.string.reservation_price_title),
                            color = ThemeColors.error,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                        Text(
                            text = formatReservation(context, reservation),
                            color = ThemeColors.surface,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            modifier = Modifier.withTag("foldTotalPrice")
                        )
                    }
                }
            }
            // The detailed upgrade layout appears only in the collapsed state. It is the
            // counterpart of the normal layout at the branch below, and exactly one of the two
            // shows whenever expanded.value is false.
            if (!expanded.value && (isApp || isReverseUpgrade)) {
                Column(
                        modifier = Modifier.withTag("roomsUpgradeExpand")
                ) {
                    rooms.forEach {
                        Column(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .withTag("roomExpand")
                        ) {
                            // The badge background colour depends on the upgrade kind, matching
                            // the tag shown above.
                            Text(
                                text = stringResource(id = R.string.hh_upgraded_rear_room_type),
                                color = ThemeColors.onSurface,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 12.sp,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(2.dp))
                                    .background(if (isApp) Color(0xFF007293) else Color(
                                        0xFFBD8B1F
                                    ))
                                    .padding(horizontal = 4.dp)
                                    .withTag("upgradeRoomTypeTitle")
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // weight(1f) makes the room name take whatever width is left after
                                // the price text beside it has been measured. Row measures
                                // unweighted children first, so the price keeps its space and a
                                // long name wraps instead.
                                TextWithIcon(
                                    text = it.roomType?.roomTypeName ?: "",
                                    iconRes = R.drawable.ic_reservation_details_info,
                                    modifier = Modifier
                                        .fillMaxWidth(0.6f)
                                        .weight(1f),
                                    fontSize = 14.sp,
                                    color = ThemeColors.surface,
                                    fontWeight = FontWeight.W600,
                                    textTag = "upgradeRoomTypeText",
                                    iconTag = "upgradeRoomTypeDesIcon",
                                    onIconClick = {
                                        showRoomTypeDialog(it, context)
                                    }
                                )
                                // The upgraded room always shows a surcharge of zero: "+", the
                                // currency symbol for the room's cost currency code, and the fixed
                                // text 0.00. Nothing is read from the room's price here.
                                Text(
                                    text = Strings.withPrefix(
                                        "+",
                                        PriceUtil.getCurrencySymbol(it.cost?.currencyCode),
                                        "0.00"
                                    ),
                                    color = ThemeColors.surface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    textAlign = TextAlign.End,
                                    modifier = Modifier
                                        .padding(start = 12.dp)
                                        .fillMaxWidth(0.4f)
                                        .withTag("upgradeRoomPrice")
                                )
                            }
                            Text(
                                text = stringResource(id = R.string.hh_protoroom_type),
                                color = ThemeColors.onSurface,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 12.sp,
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .clip(RoundedCornerShape(2.dp))
                                    .background(Color(0xFFAAAAAA))
                                    .padding(horizontal = 4.dp)
                                    .withTag("originalRoomTypeTitle")
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The original room name has a different source per kind.
                                // Certificate upgrades take it from the first offer, and
                                // auto-upgraded stays take it from priorRoomType. Both fall back
                                // to an empty string. The same value is passed to the dialog so
                                // the text and dialog agree.
                                val originalRoomTypeName = if (isApp) {
                                    it.offers?.firstOrNull()?.originalRoomTypeName ?: ""
                                } else {
                                    it.priorRoomType?.roomTypeName ?: ""
                                }
                                TextWithIcon(
                                    text = originalRoomTypeName,
                                    iconRes = R.drawable.ic_reservation_details_info,
                                    modifier = Modifier
                                        .fillMaxWidth(0.6f)
                                        .weight(1f),
                                    fontSize = 14.sp,
                                    color = ThemeColors.error,
                                    fontWeight = FontWeight.W500,
                                    textDecoration = TextDecoration.LineThrough,
                                    textTag = "originalRoomTypeText",
                                    iconTag = "originalRoomDesIcon",
                                    onIconClick = {
                                        showPriorRoomTypeDialog(isApp, it, context, originalRoomTypeName)
                                    }
                                )
                                // The struck-through original room carries that room's own
                                // formatted price, while the upgraded room above shows the zero
                                // surcharge.
                                Text(
                                    text = RoomPriceFormatter.formatRoomPrice(context, reservation, it),
                                    color = ThemeColors.surface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    textAlign = TextAlign.End,
                                    modifier = Modifier
                                        .padding(start = 12.dp)
                                        .fillMaxWidth(0.4f)
                                        .withTag("originalRoomPrice")
                                )
                            }
                            HorLine(Modifier.padding(vertical = 6.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                Text(
                                    text = stringResource(id = R.string.reservation_price_title),
                                    color = ThemeColors.error,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500
                                )
                                // Each room block in the upgrade layout repeats the
                                // reservation-wide total, not a per-room amount. With several
                                // rooms the same total is shown once per room.
                                Text(
                                    text = formatReservation(context, reservation),
                                    color = ThemeColors.surface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    modifier = Modifier.withTag("upgradeTotalPrice")
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 6.dp)
                                    .withTag("upgradeGotoRateDetailButton"),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = R.string.reservation_check_detail),
                                    color = ThemeColors.secondary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                    modifier = Modifier
                                        .withTag("upgradeGotoRateDetailText")
                                        .onClick {
                                            // The text and the arrow icon in this row open
                                            // different screens. The text calls showRoomDetails
                                            // and the icon calls showRoomItem, both for the room
                                            // in this iteration.
                                            showRoomDetails(context, model, reservation, it)
                                        }
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Image(
                                    painter = painterResource(id = R.drawable.icon_arrow_right),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .withTag("upgradeGotoRateDetailIcon")
                                        .onClick {
                                            showRoomItem(context, model, reservation, it)
                                        }
                                )
                            }
                            HorLine(Modifier.padding(vertical = 6.dp))
                            Row {
                                Text(
                                    text = stringResource(id = R.string.hotel_rate_detail_plan),
                                    color = ThemeColors.error,
                                    fontWeight = FontWeight.W500,
                                    fontSize = 14.sp
                                )
                                Spacer(modifier = Modifier.width(24.dp))
                                Column {
                                    Text(
                                        text = it.ratePlan?.ratePlanName ?: "",
                                        color = ThemeColors.surface,
                                        fontWeight = FontWeight.W600,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag("upgradeRoomPlanText")
                                    )
                                    // For OTA bookings the fixed OTA description replaces the rate
                                    // plan's own description. Otherwise the description line is
                                    // omitted when it is null or blank, so no empty line takes
                                    // space.
                                    if (model.isOta()) {
                                        Text(
                                            text = stringResource(id = R.string.hotel_rate_detail_plan_ota_description),
                                            color = ThemeColors.error,
                                            fontSize = 12.sp,
                                            modifier = Modifier.withTag("upgradeRoomPlanTextDesc")
                                        )
                                    } else {
                                        if (it.ratePlan?.ratePlanDesc.isNullOrBlank().not()) {
                                            Text(
                                                text = it.ratePlan?.ratePlanDesc ?: "",
                                                color = ThemeColors.error,
                                                fontSize = 12.sp,
                                                modifier = Modifier.withTag("upgradeRoomPlanTextDesc")
                                            )
                                        }
                                    }
                                }
                            }
                            Row {
                                Text(
                                    text = stringResource(id = R.string.hotel_rate_detail_num_person),
                                    color = ThemeColors.error,
                                    fontWeight = FontWeight.W500,
                                    fontSize = 14.sp
                                )
                                Spacer(modifier = Modifier.width(24.dp))
                                Text(
                                    text = formatRoomName(context, it),
                                    color = ThemeColors.surface,
                                    fontWeight = FontWeight.W600,
                                    fontSize = 14.sp,
                                    modifier = Modifier.withTag("upgradePersonNum")
                                )
                            }
                        }
                    }
                }
            }

            // The normal layout shows only when collapsed and the stay is neither kind of upgrade.
            // Together with the upgrade branch, this covers every collapsed case exactly once.
            if (!expanded.value && !isApp && !isReverseUpgrade) {
                Column(
                    modifier = Modifier.withTag("roomsNormalExpandLayout")
                ) {
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .withTag("roomsExpandNormal")
                    ) {
                        // With an empty room list no room blocks are drawn, and the total row
                        // below is skipped as well. Only the "check detail" link remains.
                        rooms.forEach {
                            Column(
                                modifier = Modifier.withTag("roomExpand")
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = it.roomType?.roomTypeName ?: "",
                                        color = ThemeColors.surface,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W600,
                                        modifier = Modifier.withTag("roomTypeText")
                                    )
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        if (BooleanUtils.isTrue(reservation.adjoiningRoomStay)) {
                                            Row(
                                                modifier = Modifier
                                                    .background(
                                                        color = Color(0xFFEEEEEE),
                                                        RoundedCornerShape(4.dp)
                                                    )
                                                    .padding(horizontal = 6.dp, vertical = 3.dp)
                                                    .withTag("adjoiningRoom"),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Image(
                                                    painter = painterResource(id = R.drawable.ic_vec_adjoining_room_link),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(12.dp)
                                                )
                                                Spacer(modifier = Modifier.padding(2.dp))
                                                Text(
                                                    text = stringResource(id = R.string.hotel_rate_detail_adjoining_room),
                                                    color = ThemeColors.error,
                                                    fontSize = 10.sp,
                                                    fontWeight = FontWeight.W400,
                                                    lineHeight = 14.sp
                                                )
                                            }
                                        }
                                        // Remove icon only for multi-room, cancellable, non-adjoining stays
                                        if (!BooleanUtils.isTrue(model.removeRoomDisabled().observeAsState().value)
                                            && rooms.size > 1 && canCancel(model.paymentWV(), reservation)
                                            && !BooleanUtils.isTrue(reservation.adjoiningRoomStay)
                                        ) {
                                            // The spacer sits inside the same condition as the
                                            // icon, so the adjoining badge keeps no trailing gap
                                            // when the remove icon is hidden.
                                            Spacer(modifier = Modifier.width(4.dp))
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_reservation_delete),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .withTag("removeRoomIcon")
                                                    .size(16.dp)
                                                    .onClick {
                                                        // The dialog receives the room from this iteration,
                                                        // so each icon removes its own room.
                                                        showCancelRoomDialog(model, context, reservation, it)
                                                    }
                                            )
                                        }
                                    }
                                }
                                Row(modifier = Modifier.padding(top = 4.dp)) {
                                    Text(
                                        text = stringResource(id = R.string.hotel_rate_detail_plan),
                                        color = ThemeColors.error,
                                        fontWeight = FontWeight.W500,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag("tvRoomPlan")
                                    )
                                    Spacer(modifier = Modifier.width(24.dp))
                                    Column {
                                        Text(
                                            text = it.ratePlan?.ratePlanName ?: "",
                                            color = ThemeColors.surface,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.W600,
                                            modifier = Modifier.withTag("roomPlanText")
                                        )
                                        // This is the same rule as the upgrade layout, folded into
                                        // one condition. OTA always shows the fixed description;
                                        // otherwise the plan description shows only when it is not
                                        // blank.
                                        if (model.isOta() || !it.ratePlan?.ratePlanDesc.isNullOrBlank()) {
                                            Text(
                                                text = if (model.isOta()) {
                                                    stringResource(id = R.string.hotel_rate_detail_plan_ota_description)
                                                } else {
                                                    it.ratePlan?.ratePlanDesc ?: ""
                                                },
                                                color = ThemeColors.error,
                                                fontSize = 12.sp,
                                                modifier = Modifier.withTag("roomPlanTextDesc")
                                            )
                                        }
                                    }
                                }
                                Row {
                                    Text(
                                        text = stringResource(id = R.string.hotel_rate_detail_num_person),
                                        color = ThemeColors.error,
                                        fontWeight = FontWeight.W500,
                                        fontSize = 14.sp
                                    )
                                    Spacer(modifier = Modifier.width(24.dp))
                                    Text(
                                        text = formatRoomName(context, it),
                                        color = ThemeColors.surface,
                                        fontWeight = FontWeight.W600,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag("numPersonText")
                                    )
                                }
                                Row(verticalAlignment = Alignment.Bottom) {
                                    Text(
                                        text = if (rooms.size > 1) {
                                            stringResource(id = R.string.search_hotel_rate_list_detail_price_subtotal)
                                        } else {
                                            stringResource(id = R.string.reservation_price_title)
                                        },
                                        color = ThemeColors.error,
                                        fontWeight = FontWeight.W500,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag(if (rooms.size > 1) "totalPriceTitle" else "roomPriceTitle")
                                    )
                                    Spacer(modifier = Modifier.width(24.dp))
                                    Text(
                                        text = if (rooms.size > 1) {
                                            RoomPriceFormatter.formatRoomSubtotal(context, it)
                                        } else {
                                            formatReservation(context, reservation)
                                        },
                                        color = ThemeColors.surface,
                                        fontWeight = FontWeight.W600,
                                        fontSize = 14.sp,
                                        modifier = Modifier.withTag(if (rooms.size > 1) "totalPrice" else "roomPrice")
                                    )
                                }
                            }
                            // A divider follows every room block, including the last one, which
                            // separates the list from the total or link below it.
                            HorLine(Modifier.padding(vertical = 8.dp))
                        }
                    }
                    // The separate grand-total row appears only for more than one room. With a
                    // single room, the per-room row above already shows formatReservation, so it
                    // would repeat.
                    if (orZeroInt(rooms.size) > 1) {
                        Row(
                            modifier = Modifier.withTag("totalPriceLayout"),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = stringResource(id = R.string.reservation_price_title),
                                color = ThemeColors.error,
                                fontWeight = FontWeight.W500,
                                fontSize = 14.sp
                            )
                            Spacer(modifier = Modifier.width(24.dp))
                            Text(
                                text = formatReservation(context, reservation),
                                color = ThemeColors.surface,
                                fontWeight = FontWeight.W600,
                                fontSize = 14.sp,
                                modifier = Modifier.withTag("totalPriceText")
                            )
                        }
                        HorLine(Modifier.padding(vertical = 8.dp))
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .withTag("gotoRateDetailLayout"),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.reservation_check_detail),
                            color = ThemeColors.secondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            modifier = Modifier.withTag("gotoRateDetailText").onClick {
                                // As in the upgrade layout, the text and the icon lead to
                                // different places. The text opens showRoomsDetail and the icon
                                // opens showRoomsSummary, and both receive the whole room list.
                                showRoomsDetail(rooms, context, model, reservation)
                            })
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(
                            painter = painterResource(id = R.drawable.icon_arrow_right),
                            contentDescription = null,
                            modifier = Modifier
                                .withTag("gotoRateDetailIcon")
                                .onClick {
                                    showRoomsSummary(rooms, context, model, reservation)
                                })
                    }

                }
            }
        }

    }
}
