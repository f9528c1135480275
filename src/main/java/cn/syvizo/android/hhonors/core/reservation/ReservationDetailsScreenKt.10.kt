package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.bean.search.ReservationBedType
import cn.syvizo.android.hhonors.core.bean.search.ReservationSmokingType
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.AppColors

/*
 * Special requirements section of the reservation details: service pets, pets and the
 * room requirements (bed, smoking, accessibility). The details are collapsed by default
 * and toggled with the arrow icon.
 */
@Composable
fun SpecialRequirements(context: Context, reservation: Reservation) {
  // true while the details are collapsed
  val openSpecialDetailsState = remember { mutableStateOf(true) }

  // servicePets is nullable, so only an explicit true shows the section; null and false both hide
  // it.
  val servicePetsOfferRequests = reservation.requests?.specialRequests?.servicePets
  val showServicePetView = servicePetsOfferRequests == true

  val petsOfferRequests = reservation.requests?.specialRequests?.pets
  val showPetView = petsOfferRequests == true

  // Only these bed types, these smoking types, or an explicit accessible flag count; any other
  // value, or a null request, leaves the room section hidden. The trailing == true turns a null
  // specialRequests into false.
  val showRoomRequirementView = reservation.requests?.specialRequests?.run {
    this.bedType == ReservationBedType.KING_BED || this.bedType == ReservationBedType.TWO_DOUBLE_BEDS ||
        this.smokingType == ReservationSmokingType.SMOKING || this.smokingType == ReservationSmokingType.NON_SMOKING || this.accessible == true
  } == true

  // When none of the three sections applies, an empty Box is emitted and the function returns, so
  // the card, title and toggle are never drawn.
  if (!(showServicePetView || showPetView || showRoomRequirementView)) {
    Box(Modifier)
    return
  }

  Column(
      modifier = Modifier
          .padding(horizontal = 16.dp)
          .padding(top = 16.dp)
          .fillMaxWidth()
          .clip(RoundedCornerShape(8.dp))
          .background(Color.White)
          .padding(horizontal = 16.dp)
          .padding(vertical = 20.dp)
          .testTag("specialRequestLayout"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
          text = stringResource(id = R.string.reservation_login_item_special_requirement),
          modifier = Modifier.testTag("specialRequestTypeText"),
          color = AppColors.error,
          fontSize = 16.sp,
          fontWeight = FontWeight.W600
      )
      // The down arrow shows while collapsed, since the state is true then, and the up arrow while
      // expanded.
      Image(painter = painterResource(
          id = if (openSpecialDetailsState.value)
            R.drawable.icon_arrow_down
          else R.drawable.icon_arrow_up
      ),
          contentDescription = null,
          modifier = Modifier
              .testTag("specialRequestTypeDisplayIcon")
              .clickable {
                // Flipping this one state expands or collapses all three sections together.
                openSpecialDetailsState.value = !openSpecialDetailsState.value
              })
    }

    if (showServicePetView) {
      Text(
          text = stringResource(id = R.string.reservation_special_requirement_dialog_service_pet_content),
          modifier = Modifier
              .padding(top = 16.dp)
              .testTag("specialRequestServicePetContent"),
          color = AppColors.surface,
          fontSize = 14.sp,
          fontWeight = FontWeight.W600
      )

      // Section titles stay visible while collapsed; only the detail text depends on the toggle.
      if (!openSpecialDetailsState.value) {
        Column(modifier = Modifier) {
          Text(
              text = stringResource(id = R.string.reservation_special_requirement_dialog_outside_content_details),
              modifier = Modifier
                  .padding(top = 8.dp)
                  .testTag("specialRequestServicePetDesc"),
              color = AppColors.surface,
              fontSize = 14.sp
          )

          // The divider is drawn only when a later section follows, so the expanded card never
          // ends with a trailing line.
          if (showPetView || showRoomRequirementView) {
            Spacer(modifier = Modifier.height(14.dp))
            HorLine()
          }
        }
      }
    }

    if (showPetView) {
      Text(
          text = stringResource(id = R.string.reservation_item_title_travel_pets),
          modifier = Modifier
              .padding(top = 16.dp)
              .testTag("specialRequestPetContent"),
          color = AppColors.surface,
          fontSize = 14.sp,
          fontWeight = FontWeight.W600
      )

      if (!openSpecialDetailsState.value) {
        Column(modifier = Modifier) {
          // A hotel without pet data shows an empty description line rather than hiding the row.
          val hotelPets = reservation.hotel?.pets

          Text(
              text = hotelPets?.description ?: "",
              modifier = Modifier
                  .padding(top = 8.dp)
                  .testTag("specialRequestPetDesc"),
              color = AppColors.surface,
              fontSize = 14.sp
          )

          // The same rule applies here: a divider only when the room section comes next.
          if (showRoomRequirementView) {
            Spacer(modifier = Modifier.height(14.dp))
            HorLine()
          }
        }
      }
    }

    if (showRoomRequirementView) {
      Text(
          text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_title),
          modifier = Modifier
              .padding(top = 16.dp)
              .testTag("specialRequestRequirementTitle"),
          color = AppColors.surface,
          fontSize = 14.sp,
          fontWeight = FontWeight.W600
      )

      if (!openSpecialDetailsState.value) {
        Column(modifier = Modifier) {
          Row(
              modifier = Modifier
                  .padding(top = 8.dp),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ) {
            Text(
                text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_bed_title),
                color = AppColors.secondaryText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(24.dp))

            // The room section can appear because of smoking or accessibility alone, so the bed
            // type may be unset here; the else branch covers that and any other value.
            val bedTitle = when (reservation.requests?.specialRequests?.bedType) {
              ReservationBedType.KING_BED -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_3
              ReservationBedType.TWO_DOUBLE_BEDS -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_2
              else -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_3
            }
            Text(
                text = stringResource(id = bedTitle),
                modifier = Modifier.testTag("specialRequestBedContent"),
                color = AppColors.surface,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
          }

          // Amenities without an id are dropped. A missing hotel or amenity list gives null, which
          // makes isOnlyNoSmoking false and falls back to the requested smoking type.
          val amenities = reservation.hotel?.amenities?.mapNotNull { it.id?.run { HotelAmenity(this, it.name) } }
          // A hotel that lists non-smoking rooms but no smoking-allowed rooms gets the no-smoking notice
          val isOnlyNoSmoking = amenities?.firstOrNull { it.id == HotelAmenityId.NONSMOKING } != null &&
              amenities.none { it.id == HotelAmenityId.SMOKINGALLOWED }
          // The hotel-wide notice overrides the guest's own choice. For example, a SMOKING request
          // at a hotel whose amenities hold NONSMOKING but not SMOKINGALLOWED still shows the
          // no-smoking title.
          val smokingTitle = if (isOnlyNoSmoking) {
            R.string.reservation_special_requirement_dialog_room_requirement_no_smoking_title
          } else {
            // The else branch covers a null smoking type, which is possible when the section was
            // shown for bed type or accessibility only.
            when (reservation.requests?.specialRequests?.smokingType) {
              ReservationSmokingType.SMOKING -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_1
              ReservationSmokingType.NON_SMOKING -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_2
              else -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_3
            }
          }
          Row(
              modifier = Modifier.padding(top = 8.dp),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ) {
            Text(
                text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_smoking_title),
                color = AppColors.secondaryText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(24.dp))
            Text(
                text = stringResource(id = smokingTitle),
                modifier = Modifier.testTag("specialRequestSmokingContent"),
                color = AppColors.surface,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
          }

          Row(
              modifier = Modifier.padding(top = 8.dp),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ) {
            Text(
                text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_accessible_reservation_detail_title),
                color = AppColors.secondaryText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(24.dp))
            // A null accessible flag shows the same "no" text as false.
            Text(
                text = stringResource(id = if (reservation.requests?.specialRequests?.accessible == true)
                  R.string.reservation_special_requirement_dialog_room_requirement_accessible_yes
                else R.string.reservation_special_requirement_dialog_room_requirement_accessible_no),
                modifier = Modifier.testTag("specialRequestAccessibleContent"),
                color = AppColors.surface,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
          }
        }
      }
    }
  }
}
