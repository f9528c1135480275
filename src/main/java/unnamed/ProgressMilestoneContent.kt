/*
 * Builds the content of a constraint layout showing a reward progress bar with milestone labels
 * and icons, then captures the resulting constraint set. Each run resets the shared constraint
 * scope and creates ten fresh references. It lays a light grey 4 dp track and a filled bar whose
 * width comes from progress, then chains the labels: the third label is placed against the track,
 * the second against the third, the first against the second, and the current label against the
 * first. Listeners hand measured coordinates to float states owned by the caller. A side effect
 * snapshots the scope's constraints after each composition.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel

/**
 * Invoked as a composable lambda, so every recomposition reruns the whole body against the same
 * scope and states held in these fields. progress must be a Number at runtime, because both width
 * calculations cast it and any other type throws ClassCastException.
 */
class ProgressMilestoneContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val constraintScope: ConstraintLayoutScope,
    private val constraintSetHolder: ConstraintSetHolder,
    private val constraintSetState: MutableState<RawConstraintSet?>,
    private val appliedConstraintSetState: MutableState<RawConstraintSet?>,
    private val meter: AccountMeterState,
    private val context: Context,
    private val viewModel: AccountScreenViewModel,
    private val barXPosition: MutableFloatState,
    private val progress: Any,
    private val currentRightEdge: MutableFloatState,
    private val nextXPosition: MutableFloatState
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        recomposeTrigger.value = Unit
        // This run changes the source only while it is still Unknown, so a value already set
        // elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass recorded before new references are created, so each
        // composition describes the layout from scratch instead of adding links on top of stale
        // ones.
        constraintScope.reset()
        with(constraintScope) {
            val references = constraintScope.createRefs()
            // References are destructured in creation order. The current-label pair is constrained
            // only when the meter is claimable; otherwise those two references stay unused for
            // this pass.
            val (
                nextProgressBarConstraint, progressConstraint, currentRewardsRewardLevelConstraint,
                nextRewardLevel1Constraint, nextRewardLevel2Constraint, nextRewardLevel3Constraint,
                currentRewardsRewardLevelIconConstraint, nextRewardLevel1IconConstraint,
                nextRewardLevel2IconConstraint, nextRewardLevel3IconConstraint
            ) = references

            // Full-width track. Its listener is built from barXPosition once and then reused
            // across recompositions, because remember has no key.
            Box(
                modifier = BackgroundModifiers.roundedBackground(
                    radius = 3.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .onGloballyPositioned(remember { PositionXListener(barXPosition) })
                        .constrainAs(
                            nextProgressBarConstraint,
                            ParentBottomConstraint.instance
                        ),
                    color = Color(0xFFEAEAEA)
                )
            )
            // Treats progress as pixels, truncates it to Int and converts it with the current
            // density. For example, progress 150.7 on density 2 gives 150 px, which is 75 dp.
            val progressDp =
                with(LocalDensity.current) { (progress as Number).toInt().toDp() }
            val progressModifier = BackgroundModifiers.roundedBackground(
                radius = 3.dp,
                modifier = Modifier
                    .width(progressDp)
                    .height(4.dp)
                    .constrainAs(
                        progressConstraint,
                        remember(nextProgressBarConstraint) {
                            // Keyed on the track reference, so a new constraint object is built
                            // only when that reference changes. Every constrainAs below uses the
                            // same keying pattern with the reference it depends on.
                            StartTopBottomConstraint(
                                nextProgressBarConstraint
                            )
                        }
                    ),
                color = ThemeColors.primary
            )
            // The returned modifier is discarded; the bar keeps the width set above.
            progressModifier.then(Modifier.width(DensityDpConverter.toDp((progress as Number).toInt())))
            // The filled bar is composed after the track, so it draws over the track where they
            // overlap.
            Box(
                modifier = progressModifier.tag("progressValue")
            )

            // The current label and its icon exist only when isClaimable returns true. No next
            // label is constrained against them, so the next labels are placed the same way either
            // way.
            if (isClaimable(meter)) {
                // Shows meter.currentPoints as text. Its right edge goes to a listener built once
                // from currentRightEdge.
                currentView(
                    Modifier
                        .tag("current")
                        .onGloballyPositioned(remember { RightEdgeListener(currentRightEdge) })
                        .constrainAs(
                            currentRewardsRewardLevelConstraint,
                            remember(nextRewardLevel1Constraint) {
                                EndToStartMarginConstraint(
                                    nextRewardLevel1Constraint
                                )
                            }
                        ),
                    pointText = "${meter.currentPoints.value}"
                )
                // This icon is constrained only against the current label's reference, so it
                // follows wherever that label lands.
                MilestoneRewardIcon(
                    context = context,
                    modifier = Modifier
                        .constrainAs(
                            currentRewardsRewardLevelIconConstraint,
                            remember(currentRewardsRewardLevelConstraint) {
                                BottomOffsetConstraint(
                                    currentRewardsRewardLevelConstraint
                                )
                            }
                        )
                        .tag("currentMilestoneIcon"),
                    tag = "currentMilestoneIcon",
                    meter = meter,
                    accountViewModel = viewModel
                )
            }

            // First next label. Its x offset in the parent goes through PositionInParentRecorder
            // with nextXPosition, and clicks run a first-state action that is rebuilt only when
            // meter changes.
            nextView(
                modifier = Modifier
                    .tag("next1")
                    .onGloballyPositioned(remember { PositionInParentRecorder(nextXPosition) })
                    .constrainAs(
                        nextRewardLevel1Constraint,
                        remember(nextRewardLevel2Constraint) {
                            EndToStartConstraint(
                                nextRewardLevel2Constraint
                            )
                        }
                    )
                    .clickable(remember(meter) { ApplyFirstStateAction(meter) }),
                tag = "next1",
                meter = meter
            )
            // Each next icon gets the same NEXT_SPACING end padding and is constrained against its
            // own label's reference, which keeps each icon paired with its label.
            MilestoneRewardIcon(
                context = context,
                modifier = Modifier
                    .padding(end = NEXT_SPACING)
                    .constrainAs(
                        nextRewardLevel1IconConstraint,
                        remember(nextRewardLevel1Constraint) {
                            BottomToTopConstraint(
                                nextRewardLevel1Constraint
                            )
                        }
                    )
                    .tag("next1MilestoneIcon"),
                tag = "next1MilestoneIcon",
                meter = meter,
                accountViewModel = viewModel
            )

            // The second label is constrained against the third label's reference, continuing the
            // chain that ends at the track.
            nextView(
                modifier = Modifier
                    .tag("next2")
                    .constrainAs(
                        nextRewardLevel2Constraint,
                        remember(nextRewardLevel3Constraint) {
                            EndToStartAlignment(
                                nextRewardLevel3Constraint
                            )
                        }
                    )
                    .clickable(remember(meter) { ApplySecondStateAction(meter) }),
                tag = "next2",
                meter = meter
            )
            MilestoneRewardIcon(
                context = context,
                modifier = Modifier
                    .padding(end = NEXT_SPACING)
                    .constrainAs(
                        nextRewardLevel2IconConstraint,
                        remember(nextRewardLevel2Constraint) {
                            BottomToTopAlignment(
                                nextRewardLevel2Constraint
                            )
                        }
                    )
                    .tag("next2MilestoneIcon"),
                tag = "next2MilestoneIcon",
                meter = meter,
                accountViewModel = viewModel
            )

            // The third label anchors the chain: it is the only next label constrained against the
            // track, so the first and second labels shift whenever it moves.
            nextView(
                modifier = Modifier
                    .tag("next3")
                    .constrainAs(
                        nextRewardLevel3Constraint,
                        remember(nextProgressBarConstraint) {
                            EndToEndConstraint(
                                nextProgressBarConstraint
                            )
                        }
                    )
                    .clickable(remember(meter) { ApplyThirdStateAction(meter) }),
                tag = "next3",
                meter = meter
            )
            MilestoneRewardIcon(
                context = context,
                modifier = Modifier
                    .padding(end = NEXT_SPACING)
                    .constrainAs(
                        nextRewardLevel3IconConstraint,
                        remember(nextRewardLevel3Constraint) {
                            BottomToTopFillConstraint(
                                nextRewardLevel3Constraint
                            )
                        }
                    )
                    .tag("next3MilestoneIcon"),
                tag = "next3MilestoneIcon",
                meter = meter,
                accountViewModel = viewModel
            )

            // SideEffect runs after this composition is applied, so the capture sees the
            // constraints recorded in this pass. The action is remembered per scope and holder,
            // and it runs again after every successful recomposition.
            SideEffect(
                remember(constraintScope, constraintSetHolder) {
                    ConstraintSetCaptureAction(
                        scope = constraintScope,
                        state = constraintSetState,
                        appliedState = appliedConstraintSetState,
                        holder = constraintSetHolder
                    )
                }
            )
        }
    }
}
