package cn.syvizo.android.hhonors.core.reservation

import android.os.Build
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.bean.search.ReservationBedType
import cn.syvizo.android.hhonors.core.bean.search.ReservationSmokingType
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.SpecialRequests
import unnamed.BooleanUtils
import unnamed.HeightSpacer
import unnamed.TestTagModifier
import unnamed.ThemeColors

/**
 * Shows reservation form details. The reservation comes from the launching intent's
 * "KEY_RESERVATION" extra.
 */
class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    companion object {

        fun getReservationExtra(reservationDetailsScreenActivity: ReservationFormDetailsScreenActivity): Reservation? {
            // From API 33 (TIRAMISU) the class-typed getParcelable overload is used; older
            // releases only have the untyped form. Either way the result is null when there is no
            // intent, no extras or no "KEY_RESERVATION" entry.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reservationDetailsScreenActivity.intent?.extras?.getParcelable("KEY_RESERVATION", Reservation::class.java)
            } else {
                reservationDetailsScreenActivity.intent?.extras?.getParcelable("KEY_RESERVATION")
            }
        }

        /**
         * Pet service description, followed by a divider when pets-related content comes after it.
         */
        @Composable
        private fun SpecialRequestServicePetDesc(
            hasPetsAmenity: Boolean,
            boolean: Boolean?,
            reservationFormDetailsScreenActivity: ReservationFormDetailsScreenActivity,
            animatedVisibilityScope: AnimatedVisibilityScope,
        ) {
            Column {
                val mod = TestTagModifier.withTestTag(
                    Modifier.padding(top = 8.dp),
                    "specialRequestServicePetDesc"
                )
                val renderText =
                    stringResource(R.string.reservation_special_requirement_dialog_outside_content_details)
                Text(
                    text = renderText,
                    color = ThemeColors.bodyText,
                    fontSize = 14.sp,
                    modifier = mod
                )

                // The divider appears when the hotel lists the pets amenity or the flag is true. A
                // null flag counts as false, so a hotel without that amenity then shows no
                // divider.
                if (hasPetsAmenity || BooleanUtils.isTrue(boolean)) {
                    Spacer(modifier = Modifier.height(14.dp))
                    reservationFormDetailsScreenActivity.drawHorizontalLine()
                }
            }
        }

        /**
         * The hotel's own pet policy text, with a divider when the caller's flag is true.
         */
        @Composable
        private fun SpecialRequestPetDesc(
            reservation: Reservation,
            boolean: Boolean?,
            reservationFormDetailsScreenActivity: ReservationFormDetailsScreenActivity,
            animatedVisibilityScope: AnimatedVisibilityScope
        ) {
            Column {
                val mod = TestTagModifier.withTestTag(Modifier.padding(top = 8.dp), "specialRequestPetDesc")
                // A missing hotel, pets entry or description renders an empty text rather than
                // skipping the row.
                val str = reservation.hotel?.pets?.description ?: ""

                Text(
                    text = str,
                    color = ThemeColors.bodyText,
                    fontSize = 14.sp,
                    modifier = mod
                )

                // Unlike the service description, this divider depends only on the flag, and a
                // null flag hides it.
                if (BooleanUtils.isTrue(boolean)) {
                    Spacer(modifier = Modifier.height(14.dp))
                    reservationFormDetailsScreenActivity.drawHorizontalLine()
                }
            }
        }

        /**
         * Three label/value rows: bed type, smoking preference and accessibility. Each value has a
         * test tag.
         */
        @Composable
        private fun SpecialRequirementsContent(
            reservation: Reservation,
            specialRequests: SpecialRequests?,
            animatedVisibilityScope: AnimatedVisibilityScope
        ) {
            Column {
                var firstText = stringResource(R.string.reservation_special_requirement_dialog_room_requirement_bed_title)
                // A null request or bed type falls through to the default bed text.
                val secondRes = when (specialRequests?.bedType) {
                    ReservationBedType.TWO_DOUBLE_BEDS -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_2
                    ReservationBedType.KING_BED -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_3
                    else -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_3
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    Text(text = firstText, color = ThemeColors.labelText, fontSize = 14.sp)
                    HeightSpacer.Space(24f, Modifier)

                    Text(
                        text = stringResource(id = secondRes),
                        color = ThemeColors.valueText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        modifier = TestTagModifier.withTestTag(Modifier, "specialRequestBedContent")
                    )
                }

                // The bed label variable is reused here as the smoking row label.
                firstText = stringResource(R.string.reservation_special_requirement_dialog_room_requirement_smoking_title)
                // Amenities without an id are dropped so that the id checks below only compare
                // non-null ids. The list is null when the hotel or its amenities are missing.
                val amenities =
                    reservation.hotel?.amenities?.mapNotNull { if (it.id == null) null else HotelAmenity(it.id, it.name) }
                val nonSmoking = amenities?.firstOrNull { it.id == HotelAmenityId.NONSMOKING }

                // A hotel that is non-smoking and allows no smoking shows the no-smoking notice instead of the request
                val noSmokingTitle = if (
                    nonSmoking != null && amenities?.firstOrNull { it.id == HotelAmenityId.SMOKINGALLOWED } == null
                ) {
                        R.string.reservation_special_requirement_dialog_room_requirement_no_smoking_title
                    } else {
                        null
                }

                // A null request or smoking type falls through to the default smoking text.
                val smokingType = when (specialRequests?.smokingType) {
                    ReservationSmokingType.NON_SMOKING -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_2
                    ReservationSmokingType.SMOKING -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_1
                    else -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_3
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    Text(text = firstText, color = ThemeColors.rowLabelText, fontSize = 14.sp)

                    HeightSpacer.Space(24f, Modifier)

                    // When the hotel-level no-smoking notice applies, it replaces whatever smoking
                    // preference the guest requested.
                    Text(
                        text = stringResource(id = noSmokingTitle ?: smokingType),
                        color = ThemeColors.valueText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        modifier = TestTagModifier.withTestTag(Modifier, "specialRequestSmokingContent")
                    )
                }

                val accessibleTitle = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_accessible_reservation_detail_title)
                // A null accessible flag is shown as "no", the same as false.
                val resId = if (BooleanUtils.isTrue(specialRequests?.accessible))
                    R.string.reservation_special_requirement_dialog_room_requirement_accessible_yes
                else
                    R.string.reservation_special_requirement_dialog_room_requirement_accessible_no

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    Text(text = accessibleTitle, color = ThemeColors.rowLabelText, fontSize = 14.sp)
                    HeightSpacer.Space(24f, Modifier)

                    Text(
                        text = stringResource(resId),
                        color = ThemeColors.valueText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        modifier = TestTagModifier.withTestTag(Modifier, "specialRequestAccessibleContent")
                    )
                }
            }
        }
    }
}
