/*
 * Renders the logged-in account meter: a heading with the current year, a stage selector and an
 * animated body for the chosen stage. The member's tier comes from the tier LiveData on
 * meterState. MeterStage.stagesFor turns that tier into the list of stages to offer, and one
 * remembered MutableState holds the chosen stage. With two or more stages, tapping a title writes
 * that state through setBaoJi or setShenJi; with one stage or none, composition forces the state
 * to that stage or to End. AnimatedContent then cross-fades the body to match.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

@Composable
fun AccountPageLoggedInMeterView(meterState: AccountMeterState, benefits: HHonorsBenefits) {
    val context = LocalContext.current
    // Until the LiveData emits, the tier reads as Tier.UNKNOWN, so the first frame shows whatever
    // stages stagesFor returns for that value.
    val tierState = meterState.tier.observeAsState(Tier.UNKNOWN)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.bg_account_page))
            .testTag("MeterLayout")
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The string resource takes the current year as its format argument, and the year is read
        // again on every recomposition of this column.
        Text(
            text = context.getString(R.string.as_t3_0, HotelDateUtils.currentYear()),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 12.dp),
            color = colorResource(id = R.color.hh_black),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // Keyed on the tier, so the stage list is recomputed whenever the tier changes.
        val needTabs = remember(tierState.value) {
            MeterStage.stagesFor(tierState.value)
        }

        // This remember has no key, so the chosen stage survives tier changes and starts as BaoJi.
        // Only the single-stage branch below overrides it. If the tier later moves back to two or
        // more stages, the last forced value stays selected.
        val loggedInMeterMeterChoose = remember { mutableStateOf(MeterStage.BaoJi) }

        // Both titles are always drawn here, whatever order or members needTabs holds, as long as
        // it has at least two entries.
        if (needTabs.size >= 2) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .background(
                        colorResource(id = R.color.hh_lightSmoke),
                        RoundedCornerShape(20.dp)
                    )
                    .testTag("MeterTitleLayout")
                    .padding(3.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Baoji Title part
                    val isSelectBaoj =
                        loggedInMeterMeterChoose.value == MeterStage.BaoJi

                    // The selected title gets a white rounded background and 14 sp black text, and
                    // the other gets 12 sp gray text. Tapping this title writes BaoJi into the
                    // shared state, which recomposes both titles and retargets AnimatedContent.
                    Text(
                        text = "保级进程",
                        modifier = Modifier
                            .then(if (isSelectBaoj) Modifier.background(colorResource(id = R.color.hh_white), RoundedCornerShape(12.dp)) else Modifier)
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .testTag("MeterRemainTitle")
                            .noRippleClickable { setBaoJi(loggedInMeterMeterChoose) },
                        color = colorResource(id = if (isSelectBaoj) R.color.text_black else R.color.text_light_gray),
                        fontSize = if (isSelectBaoj) 14.sp else 12.sp,
                        fontWeight = FontWeight.W500
                    )
                    // 8 dp gap between the two pill-shaped titles inside the 3 dp-padded rounded
                    // box.
                    Spacer(Modifier.width(8.dp))
                    // Shenji Title part
                    val isSelectShenj =
                        loggedInMeterMeterChoose.value == MeterStage.ShenJi

                    Text(
                        text = "升级进程",
                        modifier = Modifier
                            .then(if (isSelectShenj) Modifier.background(colorResource(id = R.color.hh_white), RoundedCornerShape(12.dp)) else Modifier)
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .testTag("MeterUpgradeTitle")
                            .noRippleClickable { setShenJi(loggedInMeterMeterChoose) },
                        color = colorResource(id = if (isSelectShenj) R.color.text_black else R.color.text_light_gray),
                        fontSize = if (isSelectShenj) 14.sp else 12.sp,
                        fontWeight = FontWeight.W500
                    )
                }
            }
        } else {
            // An empty list gives null from firstOrNull and falls through to the End case. For
            // example, stages [ShenJi] writes ShenJi into the choice during composition, so the
            // body matches the only title shown even though the choice started as BaoJi.
            when (needTabs.firstOrNull()) {
                MeterStage.BaoJi -> {
                    loggedInMeterMeterChoose.value = MeterStage.BaoJi
                    Text(
                        text = "保级进程",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("MeterRemainTitle"),
                        color = colorResource(id = R.color.text_black),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                }

                MeterStage.ShenJi -> {
                    loggedInMeterMeterChoose.value = MeterStage.ShenJi
                    Text(
                        text = "升级进程",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("MeterUpgradeTitle"),
                        color = colorResource(id = R.color.text_black),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                }

                else -> loggedInMeterMeterChoose.value = MeterStage.End
            }
        }

        // Each change of the chosen stage starts a fade. The content lambda is given the stage it
        // is drawing, which is the outgoing one during a transition. That is why the branches
        // switch on stage rather than on the state.
        AnimatedContent(
            targetState = loggedInMeterMeterChoose.value,
            transitionSpec = {
                fadeTransform()
            }
        ) { stage ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                when (stage) {
                    MeterStage.End -> {
                        Spacer(Modifier.height(14.dp))
                        TierBadge(tier = tierState.value)
                    }

                    MeterStage.BaoJi -> {
                        Spacer(Modifier.height(14.dp))

                        // This remember has no key, so the check runs when this BaoJi content
                        // first enters composition and is reused while it stays. A tier or meter
                        // change arriving while BaoJi is shown does not rerun the check. A
                        // lifetime tier counts as met regardless of nights, stays or points.
                        val isTierMaintainMet = remember {
                            TierUtil.instance.isTierMaintenanceMet(
                                tierState.value,
                                meterState.qualifyingNights,
                                meterState.qualifyingStays,
                                meterState.basePoints
                            ) || tierState.value.isLifetime()
                        }

                        if (isTierMaintainMet) {
                            TierBadge(tier = tierState.value)
                        } else {
                            // When maintenance is not yet met, the tier builds the circle meter's
                            // status from the same meterState and benefits.
                            MemberMeterCircleView(
                                tierState.value.createTierStatus(
                                    meterState,
                                    false,
                                    benefits
                                ),
                                meterState
                            )
                        }
                    }

                    MeterStage.ShenJi -> {
                        // Unlike the End and BaoJi branches, no 14 dp spacer is placed above this
                        // content.
                        MeterUpgradeView(
                            meterState,
                            tierState.value,
                            benefits
                        )
                    }
                }
            }
        }

    }
}

/**
 * Writing the state here is what drives the title styling and the AnimatedContent target. Writing
 * the value that is already held changes nothing.
 */
private fun setBaoJi(loggedInMeterMeterChoose: MutableState<MeterStage>) {
    loggedInMeterMeterChoose.value = MeterStage.BaoJi
}

private fun setShenJi(loggedInMeterMeterChoose: MutableState<MeterStage>) {
    loggedInMeterMeterChoose.value = MeterStage.ShenJi
}

/**
 * Enter and exit fades each last 200 ms and run together, so the old and new content cross-fade
 * over the same interval.
 */
private fun AnimatedContentTransitionScope<MeterStage>.fadeTransform(): ContentTransform {
    val enter = fadeIn(
        animationSpec = tween(durationMillis = 200)
    )
    val exit = fadeOut(
        animationSpec = tween(durationMillis = 200)
    )
    // The default SizeTransform animates the container's size between the two contents' sizes,
    // since the End badge, meter and upgrade views can differ in height.
    return ContentTransform(
        enter,
        exit,
        sizeTransform = SizeTransform()
    )
}
