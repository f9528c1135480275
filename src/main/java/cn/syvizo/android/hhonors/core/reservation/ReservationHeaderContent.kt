/*
 * Composable body of a ConstraintLayout for the reservation details screen. Each run resets the
 * scope, declares fresh references and composes the scrolling details, a back bar, an optional
 * trip summary row and a loading overlay. The alternate payment flag decides both the bar's title
 * and whether the summary row appears. After composition, a SideEffect runs ConstraintSetUpdater,
 * which shares cachedSet and lastSet with this class and snapshots the constraints just declared.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.BackButtonBar
import unnamed.ComposeLoadingView
import unnamed.ConstraintSetHolder
import unnamed.TextJoiner
import unnamed.ThemeColors
import unnamed.withTestTag

internal class ReservationHeaderContent(
    private val recompose: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val constraintSetHolder: ConstraintSetHolder,
    private val cachedSet: MutableState<RawConstraintSet?>,
    private val lastSet: MutableState<RawConstraintSet?>,
    private val scrollState: ScrollState,
    private val reservation: Reservation,
    private val viewModel: NewReservationDetailsScreenViewModel,
    private val color: Color,
    private val isAltPayment: State<Boolean>,
    private val context: Context,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        recompose.value = Unit

        // Only an Unknown source is switched to Content, so a value already set elsewhere is not
        // overwritten.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clearing the scope first lets createRefs hand out new references each run instead of
        // piling onto those of the previous composition.
        scope.reset()

        // The references come back by position, so this order decides which element each name
        // refers to.
        val (headerBar, graph, content, header) = scope.createRefs()
        // The details are composed first, 44 dp below the system bars, so the bar and summary row
        // composed after them are placed on top.
        ReservationDetailsContent(
            modifier = with(scope) {
                Modifier.systemBarsPadding().padding(top = 44.dp)
                    .constrainAs(content, LinkTopBottomToParent)
            },
            scrollState = scrollState,
            reservation = reservation,
            viewModel = viewModel,
        )

        // These are declared without values and assigned only inside the alternate payment branch,
        // which is the only place they are read.
        val tripArrivalTimeStr: String
        val startTripArrivalTime: String
        val endTripArrivalTime: String
        val topConfNum: String

        BackButtonBar(
            modifier = with(scope) {
                Modifier.background(color).systemBarsPadding()
                    .constrainAs(headerBar, LinkEdgesToParent)
            },
            title = when {
                // With alternate payment the title is the hotel name, or empty when the hotel or
                // its name is null; otherwise it is the fixed order detail string.
                isAltPayment.value -> {
                    reservation.hotel?.name ?: ""
                }
                else -> stringResource(R.string.reservation_order_detail)
            },
            contentDescription = "title",
            firstIsBlack = isAltPayment.value,
            onBack = remember(context) { FinishActivityAction(context) }
        )

        if (isAltPayment.value) {
            tripArrivalTimeStr = reservation.arrivalDate ?: ""
            // Only the first part of each computeDateRange result is used; missing arrival or
            // departure dates are passed on as empty strings.
            startTripArrivalTime = computeDateRange(
                context,
                tripArrivalTimeStr,
            ).first
            endTripArrivalTime = computeDateRange(
                context,
                reservation.departureDate ?: "",
            ).first
            topConfNum = reservation.confNumber ?: ""
            Row(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.onSurface)
                        .drawBehind(DrawDividerLine)
                        .padding(start = 16.dp, end = 16.dp, bottom = 6.dp)
                        .constrainAs(
                            ref = graph,
                            constrainBlock = remember(headerBar) {
                                ConstrainBelowReference(headerBar)
                            },
                        )
                },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    modifier = Modifier
                        .withTestTag("topArrivalTime"),
                    text = "$startTripArrivalTime-$endTripArrivalTime",
                    color = ThemeColors.surface,
                    fontSize = 14.sp
                )
                Text(
                    modifier = Modifier
                        .withTestTag("topConfNumber"),
                    text = TextJoiner.join(
                        stringResource(R.string.reservation_order_conf_number),
                        " ",
                        topConfNum
                    ),
                    color = ThemeColors.surface,
                    fontSize = 14.sp
                )
            }
        }

        // The overlay is composed only while the loading state is true and is sized to fill the
        // whole layout.
        if (viewModel.computeLoadingState()) {
            ComposeLoadingView(
                modifier = Modifier.fillMaxSize(),
                showLoading = viewModel.computeLoadingState(),
            )
        }

        // Keyed on the scope and the holder only, so the same updater and its state references are
        // kept across recompositions.
        val updater = remember(scope, constraintSetHolder) {
            ConstraintSetUpdater(scope, cachedSet, lastSet, constraintSetHolder)
        }

        // SideEffect runs the updater after each successful composition, so it snapshots the
        // references and constraints declared in this run.
        SideEffect(updater)
    }
}
