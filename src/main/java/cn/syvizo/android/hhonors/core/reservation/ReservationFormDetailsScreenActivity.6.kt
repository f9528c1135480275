package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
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
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import java.time.LocalDate
import unnamed.AppColors
import unnamed.AppFonts
import unnamed.BrandResources
import unnamed.DateTimeUtils
import unnamed.TextWithIcon
import unnamed.bouncyClickable
import unnamed.withTestTag

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    /**
     * GlideImage is an experimental Glide Compose API and needs this opt-in.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun HotelInfo(context: Context, reservation: Reservation) {
        // Children stack in order: the 240dp tinted background, then the welcome/confirmation row
        // over its top, then the white card. The card's 60dp top padding makes it overlap the
        // background.
        Box(contentAlignment = Alignment.TopStart) {
            //背景图
            Image(
                modifier = Modifier
                    .height(240.dp)
                    .fillMaxWidth()
                    .withTestTag("topBackGround"),
                painter = painterResource(id = R.drawable.bg_reservation_detail_top),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(
                    colorResource(
                        id = BrandResources.brandColorRes(reservation.brandCode ?: "")
                    )
                ),
            )
            // 欢迎您 订单号
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .withTestTag("hotelInfoLayout"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null guest or name gives empty parts, which the welcome text handles
                    // without throwing.
                    val capLastName = reservation.guest?.name?.lastName ?: ""
                    val capFirstName = reservation.guest?.name?.firstName ?: ""
                    Text(
                        modifier = Modifier.withTestTag("welcomeText"),
                        text = stringResource(
                            R.string.reservation_order_welcome,
                            (if (capLastName.isEmpty()) capLastName else capLastName.substring(
                                0,
                                1
                            ).uppercase() + capLastName.substring(1)) + " " +
                                (if (capFirstName.isEmpty()) capFirstName else capFirstName.substring(
                                    0,
                                    1
                                ).uppercase() + capFirstName.substring(1))
                        ),
                        color = AppColors.headerTextColor(),
                        fontSize = 17.sp,
                        fontFamily = AppFonts.welcomeFontFamily()
                    )
                }

                Column(
                    modifier = Modifier.withTestTag(""),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.hh_reservation_confirmation_number),
                            Modifier.withTestTag("bookText"),
                            fontSize = 11.sp,
                            fontFamily = AppFonts.labelFontFamily,
                            color = AppColors.headerSubTextColor
                        )
                        // 4dp gap between the label and the copy icon, and 2dp between the icon
                        // and the number.
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(
                            painter = painterResource(id = R.drawable.rectangle),
                            contentDescription = null,
                            modifier = Modifier
                                .withTestTag("confNumberCopy")
                                .bouncyClickable {
                                    // Tapping the small icon beside the label copies the
                                    // confirmation number for this reservation.
                                    copyConfNumber(context, reservation)
                                }
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // A null confirmation number shows as empty text rather than failing.
                        Text(
                            modifier = Modifier.withTestTag("confNumberText"),
                            text = reservation.confNumber ?: "",
                            fontSize = 17.sp,
                            color = AppColors.headerSubTextColor
                        )
                    }
                }
            }
            // Padding comes before clip so the rounded corners apply to the inset card, and the
            // background comes after clip so the white fill follows those corners.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 60.dp, end = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.height(150.dp),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // Both edges get 50% black and the middle is clear, darkening the top and
                    // bottom of the photo while leaving its centre as is.
                    val gradientShader = Brush.verticalGradient(
                        0f to Color(0x80000000),
                        0.5f to Color.Transparent,
                        1f to Color(0x80000000)
                    )
                    GlideImage(
                        modifier = Modifier
                            .height(150.dp)
                            .fillMaxWidth()
                            .withTestTag("hotelImage"),
                        model = reservation.hotel?.images?.master?.url ?: "",
                        contentDescription = "dkSkinImage",
                        contentScale = ContentScale.Crop,
                    )

                    // This overlay is drawn after the photo so it sits on top of it, and before
                    // the logo so the logo stays above the shading.
                    Box(
                        modifier = Modifier
                            .height(150.dp)
                            .fillMaxSize()
                            .background(gradientShader)
                            .alpha(0.5f)
                    )

                    // The logo is shown when isAffiliate is false or null. Only an explicit true
                    // hides it.
                    if (reservation.hotel?.isAffiliate != true) {
                        Image(
                            painter = painterResource(
                                id = BrandResources.brandLogoRes(reservation.brandCode)
                            ),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .padding(start = 26.dp, bottom = 8.dp)
                                .height(50.dp)
                                .width(100.dp)
                                .withTestTag("brandImage")
                        )
                    }
                }
                // A missing hotel name shows as empty text, while the info icon still opens hotel
                // details.
                val name = reservation.hotel?.name ?: ""
                TextWithIcon(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .withTestTag("nameText"),
                    textStr = name,
                    fontSize = 18.sp,
                    textColor = AppColors.titleTextColor,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.W600,
                    textPadding = 14.dp,
                    textTag = "hotelName",
                    iconTag = "hotelNameInfoIcon",
                    iconId = R.drawable.ic_reservation_details_info,
                    onItemClick = {
                        openHotelDetail(context, reservation)
                    }
                )
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier
                            .size(16.dp)
                            .withTestTag("hotelPhoneIcon")
                            .bouncyClickable {
                                // The phone icon is the only tap target for calling the hotel.
                                callHotel(context, reservation)
                            },
                        painter = painterResource(id = R.drawable.ic_reservation_details_call),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppColors.iconTintColor)
                    )
                    // A 0.5dp vertical divider separates the call icon from the map icon and
                    // address.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .height(16.dp)
                            .width(0.5.dp)
                            .background(Color(0xFFDDDDDD)),

                        )
                    Image(
                        modifier = Modifier
                            .size(16.dp)
                            .withTestTag("locationIcon")
                            .bouncyClickable {
                                // The activity is passed along with the context, unlike the call
                                // and copy handlers, which take only the context.
                                openReservationDetails(this@ReservationFormDetailsScreenActivity, context, reservation)
                            },
                        painter = painterResource(id = R.drawable.ic_reservation_details_map),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppColors.iconTintColor)
                    )
                    Text(
                        modifier = Modifier
                            .padding()
                            .withTestTag("locationText"),
                        text = reservation.hotel?.addressLine ?: "",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                        color = AppColors.bodyTextColor,
                    )
                }

                val arrivalDate = reservation.arrivalDate ?: ""
                // A missing or unparseable arrival date falls back to today, so if both dates are
                // missing they become the same day and the stay can render as day use.
                val arrivalDateLocalDate = DateTimeUtils.parseLocalDate(arrivalDate) ?: LocalDate.now()
                val departureDate = reservation.departureDate ?: ""
                val departureDateLocalDate = DateTimeUtils.parseLocalDate(departureDate) ?: LocalDate.now()
                // The count computed here is what the night badge displays, and it also picks the
                // layout.
                val nights = DateTimeUtils.daysBetween(arrivalDateLocalDate, departureDateLocalDate)
                // A zero-night stay is shown as a day-use room with only the departure date and
                // the daytime-room label. Any other count, negative included, takes the
                // arrival/departure layout below.
                if (nights == 0) {
                    val departDate =
                        DateTimeUtils.formatDateParts(
                            context,
                            departureDateLocalDate
                        )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The departure date parts are joined with a space, and the day-use label
                        // goes on a second line.
                        Text(
                            modifier = Modifier.withTestTag("daytimeArrivalTime"),
                            text = "${departDate.first} ${departDate.second}\n${stringResource(R.string.hh_daytimeRoom)}",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.Center,
                            color = AppColors.titleTextColor
                        )
                    }
                } else {
                    // This formatted pair shadows the raw arrivalDate string inside this branch
                    // only.
                    val arrivalDate =
                        DateTimeUtils.formatDateParts(
                            context,
                            arrivalDateLocalDate
                        )
                    val departDate =
                        DateTimeUtils.formatDateParts(
                            context,
                            departureDateLocalDate
                        )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .withTestTag("nightRoomLayout"),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .padding()
                                .withTestTag("arrivalTime"),
                            text = "${arrivalDate.first} ${arrivalDate.second}" + "\n" + stringResource(
                                R.string.hh_home_list_upcoming_stay_arrival_suffix,
                                "${reservation.hotel?.registration?.checkinTime ?: ""}"
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            color = AppColors.titleTextColor
                        )
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color(0xFFCCCCCC))
                                .padding(horizontal = 6.dp)
                                .withTestTag("nightsLayout"),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painter = painterResource(id = R.drawable.ic_subtract_grey),
                                contentDescription = null)
                            Text(
                                modifier = Modifier.withTestTag("nights"),
                                text = stringResource(
                                    R.string.hh_home_list_upcoming_stay_nights_suffix,
                                    nights.toString()
                                ),
                                fontSize = 12.sp,
                                lineHeight = 14.sp,
                                color = AppColors.titleTextColor
                            )
                        }
                        Text(
                            modifier = Modifier
                                .padding()
                                .withTestTag("leaveTime"),
                            text = "${departDate.first} ${departDate.second}" + "\n" + stringResource(
                                R.string.hh_home_list_upcoming_stay_leave_suffix,
                                "${reservation.hotel?.registration?.checkoutTime ?: ""}"
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.End,
                            color = AppColors.titleTextColor
                        )
                    }
                }
            }
        }
    }

}
