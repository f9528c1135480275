package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.time.LocalDate
import unnamed.AppColors
import unnamed.BrandResourceMapper
import unnamed.HButton
import unnamed.HiltonFonts
import unnamed.HotelDateUtils
import unnamed.HotelNameHeader
import unnamed.ReservationAddressInvoker
import unnamed.ReservationInvoker
import unnamed.RoundedClipModifier
import unnamed.TextJoiner
import unnamed.clickable
import unnamed.testTag

// Hotel info header of the reservation details screen: the background image, the welcome and
// confirmation texts, the hotel image and name with its info icon, the phone and location row,
// and the stay dates with the reorder button.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HotelInfo(context: Context, reservation: Reservation) {
    // The children share this Box and stack from the top-left, so each draws over the one before
    // it: the tinted background first, then the welcome row, then the white card.
    Box(contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.drawable.bg_reservation_detail_top),
            contentDescription = null,
            modifier = Modifier.height(240.dp).fillMaxWidth().testTag("topBackGround"),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(
                colorResource(BrandResourceMapper.getReservationBgColorRes(reservation.brandCode ?: ""))
            )
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("hotelInfoLayout"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val lastNameRaw = reservation.guest?.name?.lastName ?: ""
                // Only the first character is upper-cased and the rest stays as given, so "smith"
                // becomes "Smith". An empty or missing name stays empty instead of failing on
                // index 0.
                val lastName = if (lastNameRaw.isNotEmpty()) lastNameRaw[0].uppercase() + lastNameRaw.substring(1) else ""
                val firstNameRaw = reservation.guest?.name?.firstName ?: ""
                val firstName = if (firstNameRaw.isNotEmpty()) firstNameRaw[0].uppercase() + firstNameRaw.substring(1) else ""
                // The surname comes before the given name, joined by a single space.
                Text(
                    text = stringResource(R.string.reservation_order_welcome, TextJoiner.join(lastName, " ", firstName)),
                    color = AppColors.headerText, fontSize = 17.sp,
                    fontFamily = HiltonFonts.hiltonSerifSemibold,
                    modifier = Modifier.testTag("welcomeText")
                )
            }

            // This column is end-aligned, so the confirmation label, copy icon and number sit
            // against the right edge, opposite the welcome text.
            Column(modifier = Modifier.testTag(""), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Text(
                        text = stringResource(R.string.hh_reservation_confirmation_number),
                        color = AppColors.onSurface, fontSize = 11.sp,
                        fontFamily = HiltonFonts.hiltonSerifSemibold,
                        modifier = Modifier.testTag("bookText")
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.rectangle),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("confNumberCopy")
                            .clickable(onClick = remember(context, reservation) { { copyConfNumber(context, reservation) } })
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = reservation.confNumber ?: "",
                        color = AppColors.onSurface, fontSize = 17.sp,
                        modifier = Modifier.testTag("confNumberText")
                    )
                }
            }
        }

        // The 60dp top padding pushes the card down so it overlaps the lower part of the 240dp
        // background instead of starting under it.
        Column(
            modifier = RoundedClipModifier.clip(8.0f, Modifier.padding(start = 16.dp, top = 60.dp, end = 16.dp))
                .background(Color.White),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Children are aligned to the bottom-left here, so the brand logo sits in the
            // lower-left corner of the hotel image.
            Box(modifier = Modifier.height(150.dp), contentAlignment = Alignment.BottomStart) {
                GlideImage(
                    model = reservation.hotel?.images?.master?.url ?: "",
                    contentDescription = "dkSkinImage",
                    modifier = Modifier.height(150.dp).fillMaxWidth().testTag("hotelImage"),
                    contentScale = ContentScale.Crop
                )
                // This overlay is half-transparent black at the top and bottom edges and clear in
                // the middle. It darkens the photo edges behind the logo, and the alpha modifier
                // weakens it further.
                Box(
                    modifier = Modifier.height(150.dp).fillMaxSize()
                        .background(Brush.verticalGradient(
                            0f to Color(0x80000000), 0.5f to Color.Transparent, 1f to Color(0x80000000)
                        ))
                        .alpha(0.5f)
                )
                // Affiliate hotels show no brand logo over the image. Every other hotel gets the
                // brand's placeholder logo.
                if (reservation.hotel?.isAffiliate == true) {
                    // no brand image
                } else {
                    Image(
                        painter = painterResource(
                            id = BrandResourceMapper.getStandardPlaceholderLeftRes(reservation.brandCode)
                        ),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 26.dp, bottom = 8.dp).height(50.dp).width(100.dp)
                            .testTag("brandImage"),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

            HotelNameHeader.show(
                name = reservation.hotel?.name ?: "",
                iconResId = R.drawable.ic_reservation_details_info,
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth().padding(horizontal = 16.dp).testTag("nameText"),
                fontSize = 18.sp, textColor = AppColors.surface,
                alignment = TextAlign.Center, fontWeight = FontWeight.W600,
                iconSize = 14.dp,
                hotelNameKey = "hotelName", hotelInfoIconKey = "hotelNameInfoIcon",
                onInfoClick = { openHotelDetail(context, reservation) }
            )

            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_reservation_details_call),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp).size(16.dp).padding(1.dp)
                        .testTag("hotelPhoneIcon")
                        .clickable(onClick = remember(context, reservation) { { callHotel(context, reservation) } }),
                    colorFilter = ColorFilter.tint(AppColors.primary)
                )
                // A 0.5dp vertical rule separates the phone icon from the location icon and
                // address.
                Box(modifier = Modifier.padding(top = 2.dp).padding(horizontal = 12.dp).height(16.dp).width(0.5f.dp).background(Color(0xFFDDDDDD)))
                Image(
                    painter = painterResource(id = R.drawable.ic_reservation_details_map),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 2.dp).size(16.dp).testTag("locationIcon")
                        .clickable(onClick = remember(context, reservation) { ReservationInvoker(context, reservation) })
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = reservation.hotel?.addressLine ?: "",
                    color = AppColors.error, fontSize = 12.sp, fontWeight = FontWeight.W500,
                    modifier = Modifier.testTag("locationText")
                        .clickable(onClick = remember(context, reservation) { ReservationAddressInvoker(context, reservation) })
                )
            }

            // A missing or unparseable date falls back to today. If both dates fall back, arrival
            // and departure are the same day and the same-day layout below is used.
            val arrivalDateObj = HotelDateUtils.parseLocalDate(reservation.arrivalDate ?: "") ?: LocalDate.now()
            val departureDateObj = HotelDateUtils.parseLocalDate(reservation.departureDate ?: "") ?: LocalDate.now()
            val nights = HotelDateUtils.daysBetween(arrivalDateObj, departureDateObj)

            // Zero nights means a same-day stay, so only the departure date is shown, with the
            // day-use subtitle. Any other count, including a negative one from reversed dates,
            // takes the two-date layout.
            if (nights == 0) {
                val depPair = HotelDateUtils.getDateAndWeekdayPair(context, departureDateObj)
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The first line shows the date and weekday. The second line repeats the date
                    // inside the subtitle string.
                    Text(
                        text = "${depPair.first} ${depPair.second}\n${stringResource(R.string.hh_home_list_upcoming_stay_day_room_subtitle, depPair.first)}",
                        color = AppColors.surface, fontSize = 14.sp, fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.testTag("daytimeArrivalTime")
                    )
                }
            } else {
                val arrPair = HotelDateUtils.getDateAndWeekdayPair(context, arrivalDateObj)
                val depPair = HotelDateUtils.getDateAndWeekdayPair(context, departureDateObj)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag("nightRoomLayout"),
                    horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {
                    // A missing check-in time is put into the arrival suffix as an empty string.
                    // The check-out text on the right does the same with a missing check-out time.
                    Text(
                        text = "${arrPair.first} ${arrPair.second}\n${stringResource(R.string.hh_home_list_upcoming_stay_arrival_suffix, reservation.hotel?.registration?.checkinTime ?: "")}",
                        color = AppColors.surface, fontSize = 14.sp, fontWeight = FontWeight.W600,
                        modifier = Modifier.padding().testTag("arrivalTime")
                    )

                    // The night count sits in a rounded grey pill between the arrival and
                    // departure texts, which SpaceBetween pushes to the edges.
                    Row(
                        modifier = RoundedClipModifier.clip(12.0f, Modifier.wrapContentSize())
                            .background(Color(0xFFCCCCCC)).padding(horizontal = 6.dp).testTag("nightsLayout"),
                        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
                    ) {
                        Image(painter = painterResource(id = R.drawable.ic_subtract_grey), contentDescription = null)
                        Spacer(modifier = Modifier.width(2.dp))
                        // The count is passed to the string resource as text, not as a number.
                        Text(
                            text = stringResource(R.string.hh_home_list_upcoming_stay_nights_suffix, nights.toString()),
                            color = AppColors.surface, fontSize = 12.sp, lineHeight = 14.sp,
                            modifier = Modifier.testTag("nights")
                        )
                    }

                    Text(
                        text = "${depPair.first} ${depPair.second}\n${stringResource(R.string.hh_home_list_upcoming_stay_leave_suffix, reservation.hotel?.registration?.checkoutTime ?: "")}",
                        color = AppColors.surface, fontSize = 14.sp, fontWeight = FontWeight.W600,
                        textAlign = TextAlign.End,
                        modifier = Modifier.padding().testTag("leaveTime")
                    )
                }
            }

            // A 0.5dp horizontal rule separates the dates from the reorder button.
            Box(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(0.5f.dp).background(Color(0xFFDDDDDD)))

            // The modifier click runs onHotelInfoClick and onConfirm runs
            // onHotelInfoClickFromActivity. Both lambdas are remembered per reservation and
            // context.
            HButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
                    .testTag("reOrderButton")
                    .clickable(onClick = remember(reservation, context) { { onHotelInfoClick(reservation, context) } }),
                text = stringResource(R.string.hh_reorder),
                confirmationTestTag = "confirmButton",
                textColor = AppColors.onSurface, backgroundRes = AppColors.primary, isBackgroundDrawable = false,
                onConfirm = remember(reservation, context) { { onHotelInfoClickFromActivity(reservation, context) } }
            )
        }
    }
}
