package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel

/** The yearly milestone bonuses, by qualifying nights, with the icon of each. */
private val MILESTONES = listOf(
    StayTierType.STAY_60 to R.drawable.icon_milestone_stay_60,
    StayTierType.STAY_80 to R.drawable.icon_milestone_stay_80,
    StayTierType.STAY_100 to R.drawable.icon_milestone_stay_100,
    StayTierType.STAY_120 to R.drawable.icon_milestone_stay_120
)

/**
 * The expanded meter's milestones: the qualifying nights of the year, the nights still needed for
 * the next milestone, and the four milestones, those reached shown in full and the others faded; a
 * tapped milestone opens its reward dialog, where the 120-night one takes the earning preference.
 */
@Suppress("FunctionName")
@Composable
fun LoggedInMilestoneView(context: Context, acsState: AccountMeterState, vm: AccountScreenViewModel) {
    val nights = acsState.nights
    val next = MILESTONES.firstOrNull { nights < it.first.nights }?.first?.nights
    val opened = remember { mutableStateOf<StayTierType?>(null) }
    val showDialog = remember { mutableStateOf(false) }
    opened.value?.let { type ->
        val bonus = acsState.summary?.milestones?.tiers?.firstOrNull { it.requiredNights == type.nights }
        MilestoneRewardDialog(context, bonus?.bonusPointsFmt ?: "${bonus?.bonusPoints ?: 0}", showDialog, type, nights, vm)
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("LoggedInMilestoneView")) {
        Text("里程碑奖励", color = colorResource(R.color.text_black), fontSize = 14.sp, fontWeight = FontWeight.W500)
        Spacer(Modifier.height(4.dp))
        Text(
            if (next == null) "本年度已入住${nights}晚，您已获得全部里程碑奖励"
            else "本年度已入住${nights}晚，再入住${next - nights}晚可获得${next}晚里程碑奖励",
            color = colorResource(R.color.secondaryTextColor),
            fontSize = 12.sp
        )
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            MILESTONES.forEach { (type, icon) ->
                val milestone = type.nights
                Column(
                    Modifier.alpha(if (nights >= milestone) 1f else 0.4f).testTag("milestone$milestone")
                        .clickable { opened.value = type; showDialog.value = true },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painterResource(icon), "${milestone}晚", Modifier.size(36.dp))
                    Text("${milestone}晚", color = colorResource(R.color.text_black), fontSize = 10.sp)
                }
            }
        }
    }
}
