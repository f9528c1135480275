package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import unnamed.HeightSpacer
import unnamed.ReservationPriceFormatter
import unnamed.RoomPriceFormatter
import unnamed.ThemeColors
import unnamed.withTestTag

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {
	// Rate details for each room, followed by the reservation total when there is more than one room.
	@Composable
	private fun roomRateList(
		list: List<Room>,
		activity: ReservationFormDetailsScreenActivity,
		reservation: Reservation,
		context: Context,
		animatedVisibilityScope: AnimatedVisibilityScope,
	) {
		Column {
			Column(modifier = Modifier.padding(top = 16.dp)) {
				// An empty list draws no rooms, no dividers and no total row.
				list.forEachIndexed { index, room ->
					Column {
						Row(
							modifier = Modifier.fillMaxWidth(),
							horizontalArrangement = Arrangement.SpaceBetween,
							verticalAlignment = Alignment.CenterVertically
						) {
							// A room without a room type shows an empty name rather than failing;
							// the row still renders so the adjoining badge keeps its place on the
							// right.
							Text(
								text = room.roomType?.roomTypeName ?: "",
								Modifier.withTestTag("roomTypeText"),
								color = ThemeColors.title,
								fontSize = 14.sp,
								fontWeight = FontWeight.W600,
							)
							Row(
								horizontalArrangement = Arrangement.Start,
								verticalAlignment = Alignment.Top,
							) {
								// The badge follows the reservation's flag, not the room, so when
								// it is set every room in the list shows it. A null flag counts as
								// false.
								if (reservation.adjoiningRoomStay == true) {
									Row(
										Modifier
											.background(
												Color(0xFFEEEEEE), RoundedCornerShape(4.dp)
											)
											.padding(horizontal = 4.dp, vertical = 0.dp)
											.withTestTag("adjoiningRoom"),
										horizontalArrangement = Arrangement.Start,
										verticalAlignment = Alignment.CenterVertically
									) {
										Image(
											painter = painterResource(id = R.drawable.ic_vec_adjoining_room_link),
											modifier = Modifier.size(16.dp),
											contentDescription = null,
											colorFilter = ColorFilter.tint(ThemeColors.primary),
										)
										Text(
											text = stringResource(R.string.hotel_rate_detail_adjoining_room),
											fontSize = 10.sp,
											fontWeight = FontWeight.W600,
											color = ThemeColors.error,
											lineHeight = 14.sp
										)
									}
								}
							}
						}

						Row(
							modifier = Modifier.padding(top = 4.dp),
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Top,
						) {
							Text(
								text = stringResource(R.string.hotel_rate_detail_plan),
								fontSize = 14.sp,
								fontWeight = FontWeight.W500,
								color = ThemeColors.error,
								modifier = Modifier.withTestTag("tvRoomPlan")
							)
							Spacer(modifier = Modifier.width(24.dp))

							Column() {
								Text(
									text = room.ratePlan?.ratePlanName ?: "",
									fontSize = 14.sp,
									fontWeight = FontWeight.W600,
									color = ThemeColors.surface,
									modifier = Modifier.withTestTag("roomPlanText")
								)

								// The description line is left out when the rate plan is null or
								// its description is blank, so no empty 12sp row takes up space.
								if (!room.ratePlan?.ratePlanDesc.isNullOrBlank()) {
									Text(
										text = room.ratePlan?.ratePlanDesc ?: "",
										fontSize = 12.sp,
										color = ThemeColors.error,
										modifier = Modifier.withTestTag("roomPlanTextDesc")
									)
								}
							}

						}
						Row(
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Top,
						) {
							Text(
								text = stringResource(R.string.hotel_rate_detail_num_person),
								fontSize = 14.sp,
								fontWeight = FontWeight.W500,
								color = ThemeColors.error,
							)
							HeightSpacer(24.dp, Modifier)

							Text(
								text = RoomPriceFormatter.describeGuests(context, room),
								fontSize = 14.sp,
								fontWeight = FontWeight.W600,
								color = ThemeColors.surface,
								modifier = Modifier.withTestTag("numPersonText")
							)
						}

						Row(
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Bottom,
						) {
							Text(
								text = (if (list.size > 1) {
									stringResource(R.string.search_hotel_rate_list_detail_price_subtotal)
								} else {
									stringResource(R.string.reservation_price_title)
								}),
								fontSize = 14.sp,
								fontWeight = FontWeight.W500,
								color = ThemeColors.error,
								modifier = Modifier.withTestTag(if (list.size > 1) "totalPriceTitle" else "roomPriceTitle"),
							)
							Spacer(modifier = Modifier.width(24.dp))

							Text(
								text = RoomPriceFormatter.formatRoomPriceWithPoints(context, room),
								fontSize = 14.sp,
								fontWeight = FontWeight.W600,
								color = ThemeColors.surface,
								modifier = Modifier.withTestTag(if (list.size > 1) "totalPrice" else "roomPrice")
							)
						}
					}

					// Dividers go only between rooms, never after the last. Two rooms give one
					// divider; one room gives none.
					if (index < list.size - 1) {
						activity.drawHorizontalLine(
							modifier = Modifier.padding(
								vertical = 8.dp,
								horizontal = 0.dp
							)
						)
					}
				}
			}
			// The reservation-wide total appears only for several rooms. For one room it would
			// repeat the price already shown above under the same title.
			if (list.size > 1)
				Row(
					modifier = Modifier.withTestTag("totalPriceLayout"),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Bottom,
				) {
					Text(
						text = stringResource(id = R.string.reservation_price_title),
						fontSize = 14.sp,
						fontWeight = FontWeight.W500,
						color = ThemeColors.error
					)
					HeightSpacer(24.dp, Modifier)

					Text(
						text = ReservationPriceFormatter.formatTotalPrice(context, reservation),
						fontSize = 14.sp,
						fontWeight = FontWeight.W600,
						color = ThemeColors.surface,
						modifier = Modifier.withTestTag("totalPriceText")
					)
				}
		}


	}
}
