/*
 * Builds the reservation details screen inside a caller-supplied ConstraintLayout scope. Each call
 * resets the scope and creates fresh references, then places the scrolling details content, the
 * app bar, a stay-dates and confirmation row once the hotel is loaded, a loading overlay, and, for
 * signed-out users, a campaign icon that can be dismissed. The trigger state is written first. The
 * layout-changed callback is scheduled as a side effect only when the scope's helper hash differs
 * after composing.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.Reservation

import unnamed.AccountHelper
import unnamed.BackButtonBar
import unnamed.CampaignFloatingIcon
import unnamed.ComposeLoadingView
import unnamed.StringConcat3
import unnamed.TestTagModifier
import unnamed.ThemeColors
import unnamed.getReservationDetailImageWithTrackingCode

/**
 * Holds everything one composition pass needs; invoke is composable and must run within the
 * composition that owns the given scope.
 */
class ConstraintLayoutContent(
    private val layoutTrigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val activity: ReservationFormDetailsScreenActivity,
    private val scrollState: ScrollState,
    private val reservation: Reservation,
    private val viewModel: NewReservationDetailsScreenViewModel,
    private val backgroundColor: Long,
    private val isHotelLoaded: State<Boolean>,
    private val onBack: () -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Writing the trigger makes its readers pick up this recomposition in the same pass
        layoutTrigger.value = Unit
        // The hash is captured before reset so the comparison at the end can tell whether this
        // pass produced different helpers.
        val helpersHashCode: Int = scope.helpersHashCode
        // Reset clears the references and helpers from the previous pass, so createRefs starts
        // over instead of adding to them.
        scope.reset()
        with(scope) {
            // Refs are destructured positionally; only the first four are attached to composables
            // below.
            val references = createRefs()
            val topBarRef = references.component1()
            val topInfoRef = references.component2()
            val contentRef = references.component3()
            val campaignRef = references.component4()
            references.component5()
            activity.invokeDetailsContent(
                modifier = Modifier.systemBarsPadding().padding(top = 44.dp).constrainAs(contentRef) {
                    top.linkTo(parent.top)
                },
                scrollState = scrollState,
                reservation = reservation,
                viewModel = viewModel
            )
            // The Long is reinterpreted as the packed bits that Color's ULong constructor expects,
            // with no numeric conversion.
            val modifier = Modifier.background(Color(backgroundColor.toULong())).systemBarsPadding()
            val modifier2 = modifier.constrainAs(topBarRef) {
                top.linkTo(parent.top)
            }
            // The title is the hotel name once loaded, or empty if the hotel or its name is null.
            // Before that, it is the generic order-detail string.
            val title: String = if (isHotelLoaded.value) {
                reservation.hotel?.name ?: ""
            } else {
                stringResource(R.string.reservation_order_detail)
            }
            BackButtonBar.AppBar(title, "title", modifier2, isHotelLoaded.value, { onBack() })
            if (isHotelLoaded.value) {
                // A missing date becomes an empty string before formatting, and only the first
                // element of each returned pair is shown.
                val formatStayDates = activity.formatStayDates(context, reservation.arrivalDate ?: "")
                val formatStayDates2 = activity.formatStayDates(context, reservation.departureDate ?: "")
                val modifier3 = Modifier.fillMaxWidth().background(ThemeColors.onSurface)
                val modifier4 = modifier3
                    .drawBehind {
                        // The line is added before padding, so it spans the row's full width along
                        // its bottom edge as a divider.
                        drawLine(Color.LightGray, Offset(0f, size.height), Offset(size.width, size.height))
                    }
                    .padding(start = 16.dp, end = 16.dp, bottom = 6.dp)
                // The row is anchored to the app bar's bottom, so it follows the bar's measured
                // height.
                val modifier5 = modifier4.constrainAs(topInfoRef) {
                    top.linkTo(topBarRef.bottom)
                }
                Row(modifier = modifier5, horizontalArrangement = Arrangement.SpaceBetween) {
                    val modifier7 = TestTagModifier.testTag(Modifier, "topArrivalTime")
                    // For example, arrival "A" and departure "D" give "A-D".
                    Text(
                        formatStayDates.first + '-' + formatStayDates2.first,
                        modifier7,
                        color = ThemeColors.surface,
                        fontSize = 14.sp
                    )
                    val modifier8 = TestTagModifier.testTag(Modifier, "topConfNumber")
                    Text(
                        StringConcat3.concat(
                            stringResource(R.string.reservation_order_conf_number),
                            reservation.confNumber ?: ""
                        ),
                        modifier8,
                        color = ThemeColors.surface,
                        fontSize = 14.sp
                    )
                }
            }
            // The overlay is composed only while showLoading is true, and it then fills the whole
            // layout.
            if (activity.showLoading(viewModel)) {
                ComposeLoadingView(
                    Modifier.fillMaxSize(),
                    isLoading = activity.showLoading(viewModel)
                )
            }
            // The remembered flag keeps a dismissal across recompositions. The icon's last
            // callback clears it.
            val mutableState = remember { mutableStateOf(true) }
            // The campaign is only considered for signed-out users who have not dismissed it in
            // this composition.
            if (!AccountHelper.getInstance().isLoggedIn && mutableState.value) {
                // The image is chosen by the hotel's country, which may be null. The whole pair is
                // passed on to the click handler.
                val pair = getReservationDetailImageWithTrackingCode(
                    viewModel.mainDispatcher,
                    reservation.hotel?.address?.country
                )
                val url = pair.first?.url
                // A null or empty URL shows no icon.
                if (!url.isNullOrEmpty()) {
                    // Pinned to the bottom-end corner of the parent.
                    val modifier9 = Modifier.constrainAs(campaignRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    Box(modifier = modifier9) {
                        CampaignFloatingIcon(
                            url,
                            viewModel.uiStateReadOnly,
                            { activity.onCampaignClick(reservation, pair) },
                            { mutableState.value = false }
                        )
                    }
                }
            }
        }
        // Helpers changed during this composition, so the layout has to be refreshed
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs after this composition is applied, so the callback fires after
            // commit rather than mid-composition.
            SideEffect(onLayoutChanged)
        }
    }
}
