package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.search.ReservationBedType
import cn.syvizo.android.hhonors.core.bean.search.ReservationSmokingType
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenActivity
import kotlin.Lazy
import kotlin.Pair
import unnamed.AppColors
import unnamed.AppContainer
import unnamed.CampaignErrorCode
import unnamed.CampaignLoadingStarted
import unnamed.HotelDateUtils
import unnamed.ReservationErrorDialogs
import unnamed.RoomPriceFormatter
import unnamed.isTrue
import unnamed.withClickAction
import unnamed.withTestTag
import java.time.LocalDate

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    val isSignedInLazy: Lazy<Boolean>
    val isGuestModeLazy: Lazy<Boolean>
    val guestCountLazy: Lazy<Int?>
    val valueLazy: Lazy<String>

    @Composable
    fun SpecialRequirements(context: Context, reservation: Reservation) {
        // The name reads inverted: each section's details are visible only while this is false, so
        // the card starts with details hidden.
        val isExpand = remember { mutableStateOf(true) }

        // The arrow sits at 0° while details are hidden and turns to 180° once they are shown.
        val rotate = animateFloatAsState(
            targetValue = if (isExpand.value) 0f else 180f,
            label = ""
        )

        val serviceAnimal =
            reservation.requests?.specialRequests?.servicePets.isTrue()
        val petAllow =
            reservation.requests?.specialRequests?.pets.isTrue()

        val specialRequests = reservation.requests?.specialRequests
        // This stays null when specialRequests is null, so it is read through isTrue() below. Only
        // king or two-double beds, an explicit smoking choice, or accessibility count; other bed
        // types do not.
        val hasRoomRequirement = specialRequests?.let {
            it.bedType == ReservationBedType.KING_BED || it.bedType == ReservationBedType.TWO_DOUBLE_BEDS
                    || it.smokingType == ReservationSmokingType.SMOKING
                    || it.smokingType == ReservationSmokingType.NON_SMOKING
                    || it.accessible.isTrue()
        }
        // With no service animal, no pets and no room requirement, an empty Box stands in so the
        // card takes no space.
        if (!serviceAnimal && !petAllow && !hasRoomRequirement.isTrue()) {
            Box(Modifier)
        } else {
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 20.dp
                    )
                    .withTestTag("specialRequestLayout"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.reservation_login_item_special_requirement),
                        modifier = Modifier.withTestTag("specialRequestTypeText"),
                        color = AppColors.primaryText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                    )
                    Image(
                        modifier = Modifier
                            .rotate(rotate.value)
                            .withTestTag("specialRequestTypeDisplayIcon")
                            .withClickAction {
                                isExpand.value = !isExpand.value
                            },
                        painter = painterResource(id = R.drawable.icon_arrow_down),
                        contentDescription = null
                    )

                }
                if (serviceAnimal) {
                    Text(
                        text = stringResource(id = R.string.reservation_special_requirement_dialog_service_pet_content),
                        modifier = Modifier.padding(top = 16.dp).withTestTag("specialRequestServicePetContent"),
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                    )

                    // Each section's detail expands or collapses with the shared toggle, so one
                    // tap on the arrow affects every section at once.
                    AnimatedVisibility(visible = (!isExpand.value)) {
                        SpecialRequestServicePetDesc(
                            petAllow, hasRoomRequirement, this@ReservationFormDetailsScreenActivity, this
                        )
                    }
                }
                if (petAllow) {
                    Text(
                        text = stringResource(id = R.string.reservation_item_title_travel_pets),
                        modifier = Modifier.padding(top = 16.dp).withTestTag("specialRequestPetContent"),
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                    )

                    AnimatedVisibility(visible = (!isExpand.value)) {
                        SpecialRequestPetDesc(
                            reservation, hasRoomRequirement, this@ReservationFormDetailsScreenActivity, this
                        )
                    }
                }
                if (hasRoomRequirement.isTrue()) {
                    Text(
                        text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_title),
                        modifier = Modifier.padding(top = 16.dp).withTestTag("specialRequestRequirementTitle"),
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                    )

                    AnimatedVisibility(visible = (!isExpand.value)) {
                        SpecialRequirementsContent(
                            reservation, specialRequests, this
                        )
                    }
                }
            }
        }
    }

    fun isSignedIn(): Boolean = isSignedInLazy.value

    fun isGuestMode(): Boolean = isGuestModeLazy.value

    fun returnToHotelDetail() {
        // The extra tells the launching screen to return to hotel detail; the result code alone
        // does not carry that.
        setResult(
            Activity.RESULT_OK, Intent().apply {
                putExtra("goBackToHotelDetail", true)
            }
        )
        finish()
    }

    fun formatStayDates(context: Context, isoDate: String?): Pair<String, String> {
        // A null date is parsed as an empty string, and a null parse result falls back to today's
        // date instead of failing.
        val date = HotelDateUtils.parseLocalDate(isoDate ?: "") ?: LocalDate.now()
        return HotelDateUtils.getDateAndWeekdayPair(context, date)
    }

    fun formatRoomName(context: Context, details: Room): String {
        return RoomPriceFormatter.describeGuests(context, details)
    }

    val value: String
        get() = valueLazy.value

    fun getGuestCount(): Int? {
        return guestCountLazy.value
    }

    fun openHotelMap(context: Context, reservation: Reservation) {
        // Without a hotel the map is not opened.
        val hotel = reservation.hotel ?: return
        // A missing confirmation number is passed as an empty string.
        HotelDetailsMapScreenActivity.start(context, hotel, reservation.confNumber ?: "")
    }

    fun promptLogoutIfNeeded() {
        // The logout prompt appears only for a signed-in member, never in guest mode.
        if (isSignedIn() && !isGuestMode()) {
            ReservationErrorDialogs.show(this, CampaignErrorCode.Logout_S_F)
        }
    }

    fun maskCardNumber(input: String?): String {
        if (input.isNullOrEmpty()) return ""

        // Inputs of four characters or fewer are appended whole. Longer ones keep their last four,
        // so "4111111111111111" becomes "···· ···· ····1111".
        return if (input.length <= 4) {
            "···· ···· ····$input"
        } else {
            "···· ···· ····${input.substring((input.length - 4).coerceAtLeast(0))}"
        }
    }

    @Composable
    fun showLoading(viewModel: NewReservationDetailsScreenViewModel): Boolean {
        // The screen counts as loading while either LiveData reports CampaignLoadingStarted or the
        // view model's processing flag is set.
        val isLoading = viewModel.resultState.observeAsState().value == CampaignLoadingStarted
                || viewModel.requestState.observeAsState().value == CampaignLoadingStarted

        return isLoading || viewModel.isProcessing.value.isTrue()
    }

    fun showRoomInfoSheet(
        fragmentManager: FragmentManager,
        name: String,
        desc: String
    ) {
        val dialog = HotelRoomInfoBottomSheetDialogFragment.newInstance(name, desc)
        dialog.show(fragmentManager, "TAG")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() only schedules the close, so the rest of onCreate still runs; each later step
        // checks the reservation again instead of assuming it exists.
        if (getReservation() == null || getReservation()?.rooms.isNullOrEmpty()) {
            finish()
        }
        getReservation()?.let {
            // The reservation is written to the shared repository before the view model loads it.
            AppContainer.getInstance().repository.updateReservation(it)
        }
        // Back presses go through returnToHotelDetail, so the caller always receives the go-back
        // flag instead of a cancelled result.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                returnToHotelDetail()
            }
        })
        val viewModel = getViewModel()
        getReservation()?.let { viewModel.loadReservation(it) }
        promptLogoutIfNeeded()
        if (getReservation() != null) {
            // Content is set only when a reservation exists, since the earlier finish() does not
            // stop this code from running.
            setContent {
                screenContent()
            }
        }
    }
}
