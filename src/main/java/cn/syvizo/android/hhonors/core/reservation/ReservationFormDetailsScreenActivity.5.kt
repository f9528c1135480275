package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.ContextUtils
import unnamed.TestTagModifier
import unnamed.ThemeColors

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    private val viewModel: NewReservationDetailsScreenViewModel by viewModels()

    private val reservation: Reservation by lazy {
        // Read on first access, so the intent is already set. It throws if the "reservation" extra
        // is absent or is not a Reservation.
        intent.getSerializableExtra("reservation") as Reservation
    }

    companion object {
        private const val EXTRA_GO_BACK_TO_HOME_SCREEN = "goBackToHomeScreen"
        private const val EXTRA_CAMPAIGN_RESERVATION_CHECKED = "campaignReservationChecked"
        private const val EXTRA_CAMPAIGN_REGISTRATION_SUCCESS = "campaignRegistrationSuccess"

        /**
         * False when the extra was never put or the intent is null.
         */
        fun isCampaignRegistrationSuccess(activity: ReservationFormDetailsScreenActivity): Boolean {
            return activity.intent?.getBooleanExtra(EXTRA_CAMPAIGN_REGISTRATION_SUCCESS, false) ?: false
        }

        /**
         * False when the extra was never put or the intent is null.
         */
        fun isCampaignReservationChecked(activity: ReservationFormDetailsScreenActivity): Boolean {
            return activity.intent?.getBooleanExtra(EXTRA_CAMPAIGN_RESERVATION_CHECKED, false) ?: false
        }

        @Composable
        fun ScreenContent(activity: ReservationFormDetailsScreenActivity) {
            activity.ContentView(activity.viewModel) { closeScreen(activity) }
        }

        fun onBackToHotelDetail(activity: ReservationFormDetailsScreenActivity) {
            activity.returnToHotelDetail()
        }

        fun onOpenHotelMap(activity: ReservationFormDetailsScreenActivity, context: Context, reservation: Reservation) {
            activity.openHotelMap(context, reservation)
        }

        // Finishes the screen with RESULT_OK, asking the caller to return to the home screen.
        fun onGoBackToHome(context: Context) {
            // Throws ClassCastException unless the context is this activity itself, not a wrapper
            // or the application context.
            val activity: Activity = context as ReservationFormDetailsScreenActivity
            val intent = Intent()
            intent.putExtra(EXTRA_GO_BACK_TO_HOME_SCREEN, true)
            // The result must be set before finish() so the caller receives the go-back-to-home
            // flag.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        // Finishes the screen with RESULT_OK, asking the caller to return to the home screen.
        fun onGoBackToHomeScreen(context: Context) {
            val activity: Activity = context as ReservationFormDetailsScreenActivity
            val intent = Intent()
            intent.putExtra(EXTRA_GO_BACK_TO_HOME_SCREEN, true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        fun startIntentFor(context: Context, data: String) {
            context.startActivity(ContextUtils.createIntent(context, data))
        }

        fun isScrolledPastHeader(state: ScrollState): Boolean {
            // 400.dp.value is the plain float 400 with no density conversion, so this is true only
            // once the scroll offset exceeds 400.
            return state.value > 400.dp.value
        }

        fun toggle(state: MutableState<Boolean>) {
            // Flips the flag in place; each call reverses the previous one.
            state.value = !state.value
        }

        @Composable
        fun AnimatedVisibilityScope.FoldGuestName(guestName: String) {
            Text(
                text = guestName,
                modifier = TestTagModifier.withTestTag(Modifier.padding(top = 16.dp), "foldGuestNameText"),
                color = ThemeColors.textColor(),
                fontSize = 14.sp
            )
        }
    }

    @Composable
    fun drawHorizontalLine(
        modifier: Modifier = Modifier
    ) {
        // The line is 0.5dp tall and spans the full available width.
        Box(
            modifier = modifier.then(
                modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(Color(0xFFDDDDDD))
            )
        )
    }
}
