package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.WindowCompat
import cn.syvizo.android.hhonors.core.R
import unnamed.BackButtonBar
import unnamed.BrandResourceMapper
import unnamed.ComposeLoadingView
import unnamed.ThemeColors
import unnamed.withTestTag

// Observes the reservation and lays out the scrollable details body, the title bar,
// the date bar shown once the header is scrolled past, and the loading overlay.
// The status bar icons follow the header state.
@Composable
fun ContentView(viewModel: NewReservationDetailsScreenViewModel) {
    // Nothing is drawn until the reservation is non-null; the composable returns early and
    // recomposes when the LiveData emits.
    val reservation = viewModel.reservation.observeAsState().value ?: return
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // offset change.
    val isHeaderPast by remember { derivedStateOf { scrollState.isPastHeaderThreshold() } }
    // A null brand code is passed to the mapper as an empty string.
    val backgroundColor = if (isHeaderPast) ThemeColors.collapsedHeaderColor() else colorResource(id = BrandResourceMapper.brandColorRes(reservation.brandCode ?: ""))
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // update status bars
        val view = LocalView.current
        // Preview rendering has no Activity window, so the cast below would fail there.
        if (!view.isInEditMode) {
            val insetsController = WindowCompat.getInsetsController((view.context as Activity).window, view)
            // Keyed on isHeaderPast, so the status bar icon style is set once per flip: dark icons
            // while past the header, light ones otherwise.
            LaunchedEffect(isHeaderPast) {
                insetsController.isAppearanceLightStatusBars = isHeaderPast
            }
        }
        ConstraintLayout {
            val (titleBar, dateBar, detailsBody, spareRef) = createRefs()
            // Children stack in call order, so the title bar, date bar and loading overlay draw
            // over this body. The top padding keeps its start below the title bar.
            ReservationDetailsBody(
                Modifier
                    .systemBarsPadding()
                    .padding(top = 44.dp)
                    .constrainAs(detailsBody) {
                        top.linkTo(parent.top)
                    },
                scrollState,
                reservation,
                viewModel
            )
            // Finishing only works when the context is an Activity; otherwise the click does
            // nothing.
            BackButtonBar(
                modifier = Modifier
                    .background(backgroundColor)
                    .systemBarsPadding()
                    .constrainAs(titleBar) {
                        top.linkTo(parent.top)
                    },
                title = if (isHeaderPast) reservation.hotel?.name.orEmpty() else stringResource(id = R.string.reservation_order_detail),
                testTag = "title",
                style = isHeaderPast,
                homeClicked = { (context as? Activity)?.finish() }
            )
            if (isHeaderPast) {
                val arrive = reservation.arrivalDate.orEmpty()
                val contact = reservation.departureDate.orEmpty()
                // Only the first element of each computed pair is shown, joined as
                // "arrival-departure".
                val first = context.computeDateRange(arrive).first
                val first2 = context.computeDateRange(contact).first
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.collapsedHeaderColor())
                        .drawBehind {
                            // drawBehind comes before the padding, so this divider sits at the
                            // row's full bottom edge, below the 6.dp bottom padding.
                            drawLine(
                                color = Color.LightGray,
                                start = Offset(0f, size.height),
                                end = Offset(size.width, size.height)
                            )
                        }
                        .padding(start = 16.dp, end = 16.dp, bottom = 6.dp)
                        .constrainAs(dateBar) {
                            top.linkTo(titleBar.bottom)
                        },
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "$first-$first2",
                        modifier = Modifier.withTestTag("topArrivalTime"),
                        color = ThemeColors.subtitleTextColor,
                        fontSize = 14.sp
                    )
                    Text(
                        text = stringResource(id = R.string.reservation_order_conf_number) + " " + reservation.confNumber.orEmpty(),
                        modifier = Modifier.withTestTag("topConfNumber"),
                        color = ThemeColors.subtitleTextColor,
                        fontSize = 14.sp
                    )
                }
            }
            // Declared last so the overlay covers everything else.
            if (viewModel.computeLoadingState()) {
                ComposeLoadingView(
                    modifier = Modifier.fillMaxSize(),
                    isLoading = viewModel.computeLoadingState()
                )
            }
        }
    }
}
