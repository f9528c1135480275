package cn.syvizo.android.hhonors.core.reservation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelPolicyScreenActivity
import kotlin.collections.firstOrNull
import unnamed.ThemeColors
import unnamed.copyToClipboard
import unnamed.createDialIntent
import unnamed.showIconToast
import unnamed.withTestTag

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    private val viewModel: NewReservationDetailsScreenViewModel by viewModels()

    /**
     * Each extra is read lazily on first access, after the activity has its intent, and then
     * cached for the activity's lifetime.
     */
    private val isPaymentRequired by lazy { isCampaignReservationChecked() }
    private val isGuestMode by lazy { isCampaignRegistrationSuccess() }
    private val reservationDetails by lazy { getReservationExtra() }
    /**
     * Holds the PAYMENT_METHOD_KEY extra, or -1 when it is absent.
     */
    private val guestCount by lazy { readPaymentMethod() }

    /**
     * Holds the ORDER_ID_KEY extra, or null when it is absent.
     */
    private val cardNumber by lazy { getOrderId() }

    @OptIn(ExperimentalAnimationApi::class)
    @SuppressLint("CoroutineCreationDuringComposition")

    @Composable
    fun RateInfo(ctx: Context, it: Reservation, model: NewReservationDetailsScreenViewModel) {
        // The value stays null until hotelHeader first emits, and each later emission recomposes
        // this function.
        val hotelHeader = model.hotelHeader.observeAsState()

        val statusRate = NewReservationFormStatusRateView(ctx)
        reservationDetails?.let {
            statusRate.bindData(it, hotelHeader.value) { openHotelMap(ctx, it)
            }
        }

        val hotelPolicy = NewReservationFormHotelPolicyView(ctx)
        // Asks the view model for this reservation's hotel policy.
        reservationDetails?.let { renderHotelPolicy(ctx, it) }
        // Choosing the same policy reloads it through the view model, while choosing a different
        // one opens the separate policy screen.
        hotelPolicy.samePolicyClickedFun = {
            reservationDetails?.let {
                renderHotelPolicy(ctx, it)
            }
        }
        hotelPolicy.differentPolicyClickedFun = {
            reservationDetails?.let {
                openHotelPolicy(ctx, it)
            }
        }

        val roomSummary = NewReservationFormRoomSummaryView(ctx)
        reservationDetails?.let { roomSummary.bindData(it) }

    }

    @Composable
    fun GuestInfo(ctx: Context, it: Reservation) {
        // Becomes an empty string when the guest or the name is absent.
        val guestName = it?.guest?.formatedName().orEmpty()
        Column {
            Row(
                modifier = Modifier.padding(top= 8.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.hh_guest),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .withTestTag("guestNameTitle"),
                    color = ThemeColors.titleColor(),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.width(24.dp))
                Text(
                    text= guestName,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .withTestTag("guestName"),
                    color = ThemeColors.surface,
                    fontSize = 14.sp,
                )
            }
            Row(
                modifier = Modifier.padding(top= 8.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.hh_mobile_number),
                    color = ThemeColors.error,
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.width(24.dp))
                // Shows only the first phone, in its masked form, or an empty string when there
                // are none.
                Text(
                    text= it?.guest?.phones?.firstOrNull()?.phoneNumberMasked.orEmpty(),
                    modifier = Modifier.withTestTag("guestPhone"),
                    color = ThemeColors.surface,
                    fontSize = 14.sp,
                )
            }
            Row(
                modifier = Modifier.padding(top= 8.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.hh_email_box) + "    ",
                    color = ThemeColors.error,
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.width(24.dp))
                // Shows only the first email, masked, or an empty string when there are none.
                Text(
                    text= it?.guest?.emails?.firstOrNull()?.emailAddressMasked.orEmpty(),
                    modifier = Modifier.withTestTag("guestEmail"),
                    color = ThemeColors.surface,
                    fontSize = 14.sp,
                )
            }
        }
    }

    /**
     * Copies an empty string when there is no confirmation number, and the toast is shown either
     * way.
     */
    private fun copyConfNumber(ctx: Context, it: Reservation) {
        ctx.copyToClipboard(
            "confNumber",
            it?.confNumber.orEmpty()
        )
        ctx.showIconToast(ctx.getString(R.string.reservation_order_conf_number_copied))
    }

    /**
     * Opens hotel detail with an empty hotel code when the reservation has no hotel.
     */
    private fun openHotelDetail(ctx: Context, it: Reservation) {
        SearchHotelDetailScreenActivity.start(
            ctx,
            it.hotel?.ctyhocn.orEmpty()
        )
    }

    /**
     * Builds the dial intent with an empty number when no phone is known.
     */
    private fun callHotel(ctx: Context, it: Reservation) {
        ctx.startActivity(
            ctx.createDialIntent(it.hotel?.contactInfo?.phoneNumber.orEmpty())
        )
    }

    private fun closeScreen(it: ReservationFormDetailsScreenActivity) {
        it.returnToHotelDetail()
    }

    private fun handleReservationAction(it: ReservationFormDetailsScreenActivity, ctx: Context, reservation: Reservation) {
        it.openHotelMap(ctx, reservation)
    }

    private fun updateFormHeader(it: ReservationFormDetailsScreenActivity, ctx: Context, reservation: Reservation) {
        it.renderHotelPolicy(ctx, reservation)
    }

    private fun openHotelPolicy(ctx: Context, reservation: Reservation) {
        val intent = Intent(ctx, SearchHotelPolicyScreenActivity::class.java)
        // Passes the reservation as a Parcelable under the same key this screen reads its own
        // reservation from.
        intent.putExtra(RESERVATION_KEY, reservation)
        ctx.startActivity(intent)
    }

    private fun readFloatState(state: State<Float>): Float {
        return state.value
    }

    /**
     * Does nothing when the hotel or its geolocation is missing.
     */
    fun openHotelMap(ctx: Context, reservation: Reservation) {
        reservation.hotel?.geoLocation?.let {
            val launchIntent = it.getViewIntent(ctx)
            ctx.startActivity(launchIntent)
        }
    }

    /**
     * Missing hotel code or policy id are sent as empty strings, not null.
     */
    private fun renderHotelPolicy(ctx: Context, reservation: Reservation) {
        viewModel.fetchHotelPolicy(
            ctyhocn = reservation.hotel?.ctyhocn.orEmpty(),
            policyId = reservation.hotelPolicyId.orEmpty(),
        )
    }

    /**
     * Falls back to -1 both when the extra is missing and when reading it throws.
     */
    private fun readPaymentMethod(): Int {
        return try {
            intent.getIntExtra(PAYMENT_METHOD_KEY, -1)
        } catch (th: Throwable) {
            -1
        }
    }

    /**
     * Returns null when the extra is absent or unparcelling throws, so every use goes through a
     * null check and skips binding.
     */
    private fun getReservationExtra(): Reservation? {
        return try {
            intent.getParcelableExtra(RESERVATION_KEY)
        } catch (e: Exception) {
            null
        }
    }

    private fun isCampaignReservationChecked(): Boolean {
        return intent.getBooleanExtra(CAMPAIGN_RESERVATION_CHECKED_KEY, false)
    }

    private fun isCampaignRegistrationSuccess(): Boolean {
        return intent.getBooleanExtra(CAMPAIGN_REGISTRATION_SUCCESS_KEY, false)
    }

    private fun getOrderId(): String? {
        return intent?.getStringExtra(ORDER_ID_KEY)
    }

    /**
     * The action marks this result as a return to hotel detail so the caller can tell it apart.
     * setResult must run before finish() for the result to reach the caller, and the original
     * extras travel back with it.
     */
    fun returnToHotelDetail() {
        intent.action = GO_BACK_TO_HOTEL_DETAIL_KEY
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun toggleState(state: MutableState<Boolean>) {
        state.value = !state.value
    }

    /**
     * Intent keys shared with the screens that start this one or read its result.
     */
    companion object {

        const val RESERVATION_KEY = "KEY_RESERVATION"
        const val PAYMENT_METHOD_KEY = "KEY_PAYMENT_METHOD"
        const val ORDER_ID_KEY = "ORDER_ID"
        const val CAMPAIGN_RESERVATION_CHECKED_KEY = "campaignReservationChecked"
        const val CAMPAIGN_REGISTRATION_SUCCESS_KEY = "campaignRegistrationSuccess"
        const val GO_BACK_TO_HOME_SCREEN_KEY = "goBackToHomeScreen"
        const val GO_BACK_TO_HOTEL_DETAIL_KEY = "goBackToHotelDetail"
    }
}
