package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.WindowCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.BrandResourceMapper
import unnamed.ClickableModifier
import unnamed.TestTagModifier
import unnamed.ThemeColors

class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    //<editor-fold desc="公共方法(*final/override)">

    @Composable
    fun ContentView(model: NewReservationDetailsScreenViewModel, onFPIScroll: (() -> Unit)? = null) {
        // Nothing is drawn until the reservation LiveData holds a value; a null value returns from
        // the composable early.
        val reservation = model.reservation.observeAsState().value ?: return
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        // derivedStateOf recomposes readers only when the threshold result flips, not on every
        // scrolled pixel.
        val scrolledPastThreshold by remember {
            derivedStateOf { isScrolledPastThreshold(scrollState) }
        }
        val backgroundColor = if (scrolledPastThreshold) ThemeColors.onSurface else colorResource(BrandResourceMapper.getReservationBgColorRes(reservation.brandCode.orEmpty()))
        Box(modifier = Modifier.fillMaxSize()) {
            val view = LocalView.current
            // In layout preview the view's context is not an Activity, so the cast below would
            // throw; status bar handling is skipped there.
            if (!view.isInEditMode) {
                val activity = view.context as Activity
                val window = activity.window
                val windowInsetsController = WindowCompat.getInsetsController(window, view)
                // Status bar icons follow the header colour while scrolling
                LaunchedEffect(scrolledPastThreshold) {
                    // Keyed on the flag, so this runs only when it flips. Light status bar
                    // appearance is used over the brand header, and turned off once the header
                    // switches to onSurface.
                    windowInsetsController.isAppearanceLightStatusBars = !scrolledPastThreshold
                }
            }

            // Content comes first and the top bar box is drawn after it, so the box overlays the
            // scrolling content. Its height comes only from statusBarsPadding, covering just the
            // status bar area.
            ConstraintLayout {
                val topBar = createRef()
                Content(
                    scrollState = scrollState,
                    reservation = reservation,
                    model = model,
                )
                Box(
                    modifier = Modifier
                        .constrainAs(topBar) {
                            top.linkTo(parent.top)
                        }
                        .fillMaxWidth()
                        .background(backgroundColor)
                        .statusBarsPadding()
                )
            }
        }
    }

    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        scrollState: ScrollState,
        reservation: Reservation,
        model: NewReservationDetailsScreenViewModel,
    ) {
        // Keyed on scrollState, so this starts once per remembered scroll state and restarts only
        // if that instance changes.
        LaunchedEffect(scrollState) {
            loadScrollViewFiveTimes(scrollState, model)
        }
        val context = LocalContext.current

        // The call order of the sections below is their order on screen.
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = modifier.height(0.dp))
            hotelInfo(context, reservation)
            rateInfo(context, reservation, model)
            specialRequirements(context, reservation)
            guestInfo(context, reservation)
            PaymentInfo(context, reservation, model)
            renderHotelPolicy(context, reservation)
            val padding = 32.dp
            // Taps inside the padded text go to the Text's own click handler; only taps elsewhere
            // inside the bordered box reach this one.
            Box(modifier = ClickableModifier.clickable(
                TestTagModifier.withTestTag(
                    Modifier
                        .padding(
                            start = padding,
                            end = padding,
                            top = 24.dp,
                            bottom = 0.dp,
                        )
                        .fillMaxWidth(),
                    "goHomeButton"
                )
                    .border(
                        width = 1.dp,
                        color = ThemeColors.primary,
                        shape = RoundedCornerShape(4.dp)
                    )
            ) {
                finishToHome(context)
            }, contentAlignment = Alignment.Center) {

                Text(
                    modifier = ClickableModifier.clickable(Modifier.padding(vertical = 6.dp)) {
                        returnHomeAndFinish(context)
                    },
                    text = stringResource(id = R.string.go_back_to_home),
                    color = ThemeColors.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                )
            }
            Row(
                modifier = TestTagModifier.withTestTag(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    "hotline"
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // The same resource string is both shown and passed to launchSubActivity, so what
                // is displayed is what is dialled.
                val phoneNumber = stringResource(id = R.string.hh_hotel_consult_call)
                Text(
                    text = stringResource(id = R.string.hh_no_cancel_hint),
                    fontSize = 12.sp,
                    color = ThemeColors.error
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = ClickableModifier.clickable(TestTagModifier.withTestTag(Modifier, "hotelCall")) {
                        launchSubActivity(context, phoneNumber)
                    },
                    text = phoneNumber,
                    fontSize = 12.sp,
                    color = ThemeColors.secondary,
                    fontWeight = FontWeight.W600,
                )
            }
        }
    }
    //</editor-fold>
}
