/*
 * Emits the children of a reservation detail screen inside a constraint layout scope: scrollable
 * details content, an app bar, an optional stay-dates and confirmation-number row, a loading view
 * and, for logged-out users, a floating campaign icon. Each child is tied to a reference from the
 * shared scope, which is reset on every pass so its references are handed out from the start
 * again. Before emitting, it writes the recompose marker and sets the composition source. After
 * every successful composition, a remembered callback built by capture from the scope, the two
 * boolean states and the constraint set holder is run. The payment-required state switches three
 * things together: the title, whether the back button is hidden, and whether the dates row is
 * shown.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.graphics.Color

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.Reservation

import unnamed.AccountHelper
import unnamed.BackButtonBar
import unnamed.CampaignFloatingIcon
import unnamed.ComposeLoadingView
import unnamed.ConstraintSetHolder
import unnamed.ThemeColors
import unnamed.getReservationDetailImageWithTrackingCode
import unnamed.testTag

/**
 * 预订表单与详情的约束布局内容。
 */
class ReservationFormConstraintContent(
    private val recomposeMarker: androidx.compose.runtime.MutableState<Unit>,
    private val compositionSource: Ref<androidx.constraintlayout.compose.CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val constraintSetHolder: ConstraintSetHolder,
    private val leftState: androidx.compose.runtime.MutableState<Boolean>,
    private val rightState: androidx.compose.runtime.MutableState<Boolean>,
    private val activity: ReservationFormDetailsScreenActivity,
    private val scrollState: ScrollState,
    private val reservation: Reservation,
    private val model: NewReservationDetailsScreenViewModel,
    private val backgroundColor: Color,
    private val isPaymentRequired: androidx.compose.runtime.State<Boolean>,
    private val onBackClick: () -> Unit,
    private val context: Context,
) {
    /**
     * Must be called inside the constraint layout content, since every child modifier uses scope
     * and the references it creates.
     */
    @Composable
    operator fun invoke() {
        // Assigns the marker on every pass, so readers of this state are tied to recompositions of
        // this content according to the state's equality policy.
        recomposeMarker.value = Unit
        // Only an Unknown source is changed to Content, so any value already set elsewhere is
        // kept.
        if (compositionSource.value == androidx.constraintlayout.compose.CompositionSource.Unknown) {
            compositionSource.value =
                androidx.constraintlayout.compose.CompositionSource.Content
        }
        // Resetting before createRefs makes each recomposition reuse the same references in order
        // instead of adding new ones.
        scope.reset()
        // The references are matched by position in this destructuring, so reordering the names
        // changes which child each reference constrains.
        val (topBarRef, orderTimeRef, contentRef, imageRefRow, verticalGuideline) =
            scope.createRefs()

        // 构建详情内容（可滚动）
        activity.invokeDetailsContent(
            with(scope) {
                // Both the content and the app bar link to the parent top. The content is shifted
                // down by the system bar insets plus 44.dp, and the app bar is emitted afterwards,
                // so it is drawn above the content.
                Modifier
                    .systemBarsPadding()
                    .padding(top = 44.dp)
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top)
                    }
            },
            scrollState = scrollState,
            reservation = reservation,
            model = model
        )

        // 顶部导航与状态行
        BackButtonBar.AppBar(
            title =
                if (isPaymentRequired.value) {
                    // When payment is required, the title is the hotel name, or an empty string if
                    // the hotel or its name is null.
                    reservation.hotel?.name.orEmpty()
                } else {
                    stringResource(R.string.reservation_order_detail)
                },
            testTag = "title",
            modifier =
                with(scope) {
                    Modifier
                        .background(backgroundColor)
                        .systemBarsPadding()
                        .constrainAs(topBarRef) {
                            top.linkTo(parent.top)
                        }
                },
            hiddenBackButton = isPaymentRequired.value,
            onClickBack = onBackClick,
        )
        // The dates row appears only when payment is required, which is the same case that hides
        // the back button.
        if (isPaymentRequired.value) {
            // Only the first element of each pair from formatStayDates is used, and a missing
            // arrival or departure date is passed as an empty string.
            val (startTime, _) =
                activity.formatStayDates(context, reservation.arrivalDate.orEmpty())
            val (endTime, _) =
                activity.formatStayDates(context, reservation.departureDate.orEmpty())
            Row(
                modifier =
                    with(scope) {
                        Modifier
                            .fillMaxWidth()
                            .background(ThemeColors.surface)
                            .drawBehind {
                                // Draws a light gray line along the row's bottom edge. Because
                                // drawBehind comes before padding, the line spans the full row
                                // width, not just the padded area.
                                drawLine(
                                    color = Color.LightGray,
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height),
                                )
                            }
                            .padding(start = 16.dp, end = 16.dp, bottom = 6.dp)
                            .constrainAs(orderTimeRef) {
                                // The row is linked directly below the app bar's bottom edge.
                                top.linkTo(topBarRef.bottom)
                            }
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Dates are joined by a hyphen with no spaces, so a start of A and an end of B
                // display as "A-B".
                Text(
                    text = "$startTime-$endTime",
                    modifier = Modifier.testTag("topArrivalTime"),
                    color = ThemeColors.onSurface,
                    fontSize = 14.sp,
                )
                // A null confirmation number leaves only the label text.
                Text(
                    text = stringResource(R.string.reservation_order_conf_number) +
                        (
                            reservation.confNumber
                                ?: ""
                        ),
                    modifier = Modifier.testTag("topConfNumber"),
                    color = ThemeColors.onSurface,
                    fontSize = 14.sp,
                )
            }
        }

        // 加载指示
        if (activity.showLoading(model)) {
            // The view is emitted only when showLoading returns true, and isLoading receives the
            // result of a second showLoading call.
            ComposeLoadingView(
                modifier = Modifier.fillMaxSize(),
                isLoading = activity.showLoading(model),
            )
        }

        // 浮动营销图标
        val cancelShown = remember { mutableStateOf(true) }
        // The icon requires a logged-out user and a true remembered flag. The flag survives
        // recomposition, so the icon stays hidden for as long as this content remains composed and
        // the flag stays false.
        if (!AccountHelper.instance.isLoggedIn() && cancelShown.value) {
            // The first element of the returned pair holds the campaign image, and the whole pair
            // is handed to the click handler.
            val preferenceImageData =
                getReservationDetailImageWithTrackingCode(
                    model.mainDispatcher,
                    reservation.hotel
                        ?.address
                        ?.country,
                )
            val campaignImage = preferenceImageData.first
            val url = campaignImage?.url
            // If the image is null or its url is empty, nothing is emitted.
            if (!url.isNullOrEmpty()) {
                Box(
                    modifier =
                        with(scope) {
                            // The empty constrainAs block adds no links, leaving the box to the
                            // layout's handling of an unconstrained child.
                            Modifier.constrainAs(imageRefRow) {
                            }
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Taps go to CampaignClickHandler with the reservation and the image pair. On
                    // close, FlagResetAction's resetFlag is called with the cancelShown state.
                    CampaignFloatingIcon(
                        iconUrl = url,
                        uiState = model.uiStateReadOnly,
                        onImageTapped =
                            CampaignClickHandler(
                                reservation = reservation,
                                reservationDetailImageWithTrackingCode = preferenceImageData,
                                activity = activity,
                            )::onCampaignClick,
                        onClose =
                            FlagResetAction(
                                cancelShown = cancelShown,
                            )::resetFlag,
                    )
                }
            }
        }
        // A new callback is built only when the scope or the holder changes; otherwise the one
        // from the first build with that pair is kept.
        val capture =
            remember(scope, constraintSetHolder) {
                capture(
                    scope = scope,
                    leftState = leftState,
                    rightState = rightState,
                    constraintSetHolder = constraintSetHolder,
                )
            }
        // The callback runs after each successful composition of this content, not during it.
        SideEffect { capture() }
    }
}
