/*
 * Shows a milestone reward dialog whose icon and description depend on the milestone type, using
 * the three helper functions at the end of the file. Only for the 120-night milestone, it adds two
 * mutually exclusive reward options and a save button. The current selection, the stored
 * preference and the last saved selection are kept in remembered state. Saving sends the selection
 * through the account view model, whose callbacks update that state or bring up an error dialog.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest

@Composable
internal fun MilestoneRewardDialog(
    context: Context,
    bonusPoints: String,
    showDialog: MutableState<Boolean>,
    milestoneType: StayTierType,
    stayCount: Int?,
    accountViewModel: AccountScreenViewModel
) {
    // Passed to the tips dialog as its second argument and set by the view model callbacks below,
    // so the save flow can toggle that flag.
    val milestoneTipsDialogShow = remember {
        mutableStateOf(false)
    }
    CommonAccountTipsDialog(
        showDialog,
        milestoneTipsDialogShow.value,
        dialogTitle(),
        iconResource(milestoneType),
        descriptionText(bonusPoints, milestoneType)
    ) {
        // The reward choice is only offered for the 120-night milestone
        if (milestoneType == StayTierType.STAY_120) {
            // Choice is editable only from 100 to 119 nights, since the upper bound 120 is
            // excluded; a null count counts as 0, so for example 119 enables it while 99, 120 or
            // null do not.
            val isEnable = (stayCount ?: 0) in 100..<120
            // Used only while editing is disabled: under 100 nights neither box is shown checked,
            // while at 120 or more the current choice is still shown.
            val isExtend = (stayCount ?: 0) < 100
            // Stored preference, read once from the current guest's preferences; it stays null
            // when there is no guest or no stored earning choice.
            val cucChecked =
                remember {
                    val guest = AccountHelper.currentGuest()
                    mutableStateOf((guest as Guest?)?.preferences?.curEarning())
                }

            // Keyed on the stored preference, so whenever it changes the on-screen selection is
            // rebuilt from it; with no stored preference the selection starts at CUC.
            val cucAndPointsChecked = remember(cucChecked.value) {
                mutableStateOf(cucChecked.value ?: RewardChoice.CUC)
            }
            // Remembered without a key, so it holds the first selection until a save overwrites
            // it; the failure handler restores the selection from it.
            val cucAndPointsCheckedDefault =
                remember {
                    mutableStateOf(
                        cucAndPointsChecked.value
                    )
                }
            val commitButtonEnable = remember {
                mutableStateOf(false)
            }
            // Recomputed when the selection or the stored preference changes; if nothing is stored
            // yet the button is enabled even for the default CUC, and otherwise only when the
            // selection differs, e.g. stored POINTS with CUC selected enables it and switching
            // back disables it.
            LaunchedEffect(cucAndPointsChecked.value, cucChecked.value) {
                if (isEnable.not()) commitButtonEnable.value = false
                else {
                    commitButtonEnable.value = if (cucChecked.value == null) true
                    else cucAndPointsChecked.value != cucChecked.value
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clickable {
                        // Taps are ignored outside the 100 to 119 range, so the selection cannot
                        // change there.
                        if (isEnable) cucAndPointsChecked.value = RewardChoice.CUC
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // Outside the editable range this box is unchecked below 100 nights and mirrors
                // the selection at 120 or more; inside the range it always mirrors the selection.
                HiltonCheckBox(
                    modifier = Modifier.testTagContent("upgradeCb"),
                    checked = if (!isEnable) !isExtend && cucAndPointsChecked.value == RewardChoice.CUC else cucAndPointsChecked.value == RewardChoice.CUC,
                    enabled = isEnable,
                )
                Spacer(modifier = Modifier.width(3.dp))
                Text(
                    text = "$bonusPoints \u91cc\u7a0b\u7891\u5956\u52b1\u79ef\u5206 + \u5ba2\u623f\u5347\u7ea7\u786e\u8ba4\u5956\u52b1",
                    color = if (isEnable) colorResource(id = R.color.text_black)
                    else colorResource(id = R.color.text_light_gray),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W500,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clickable {
                        if (isEnable) cucAndPointsChecked.value = RewardChoice.POINTS
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Same checked rule as the first box, applied to the POINTS option.
                HiltonCheckBox(
                    modifier = Modifier.testTagContent("pointsCb"),
                    checked = if (!isEnable) !isExtend && cucAndPointsChecked.value == RewardChoice.POINTS else cucAndPointsChecked.value == RewardChoice.POINTS,
                    enabled = isEnable,
                )
                Spacer(modifier = Modifier.width(3.dp))
                Text(
                    text = "$bonusPoints \u91cc\u7a0b\u7891\u5956\u52b1\u79ef\u5206 + 30,000\u989d\u5916\u5956\u52b1\u79ef\u5206",
                    color = if (isEnable) colorResource(id = R.color.text_black)
                    else colorResource(id = R.color.text_light_gray),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W500,
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
            HButton(
                modifier = Modifier
                    .padding(horizontal = 52.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                text = "\u4fdd\u5b58\u504f\u597d",
                testTag = "confirmButton",
                contentColor = Color(0xFFFFFFFF),
                backgroundColor = if (commitButtonEnable.value) Color(0xFF002F61)
                else colorResource(id = R.color.text_light_gray),
                enabled = commitButtonEnable.value,
                onClick = {
                    if (commitButtonEnable.value) {
                        // Sends the selected option with three callbacks: the first stores it as
                        // saved and hides the tips dialog, the second shows the tips dialog, and
                        // the trailing one hides it and shows a message dialog.
                        accountViewModel.signInAndRefresh(cucAndPointsChecked.value, {
                            // The saved copy is updated before the stored preference; the stored
                            // preference then rebuilds the selection to the same value, so the
                            // button turns disabled.
                            cucAndPointsCheckedDefault.value = cucAndPointsChecked.value
                            cucChecked.value = cucAndPointsChecked.value
                            milestoneTipsDialogShow.value = false
                        }, {
                            milestoneTipsDialogShow.value = true
                        }) {
                            milestoneTipsDialogShow.value = false
                            (context as? CoreBaseActivity)?.showMaterialDialog {
                                it.content(context.getString(R.string.hh_account_preference_update_failed))
                                it.positiveText(context.getString(R.string.hh_confirm))
                                it.onPositive { dialog, which ->
                                    // Restore the last saved choice after a failed update
                                    when (cucAndPointsCheckedDefault.value) {
                                        RewardChoice.CUC -> cucAndPointsChecked.value = RewardChoice.CUC
                                        RewardChoice.POINTS -> cucAndPointsChecked.value =
                                            RewardChoice.POINTS
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * Only STAY_60, STAY_100 and STAY_120 have text, each with bonusPoints inserted into it; STAY_80
 * and every other type return an empty string.
 */
fun descriptionText(bonusPoints: String, milestoneType: StayTierType): String = when (milestoneType) {
    StayTierType.STAY_60 -> "\u5f53\u524d\u65e5\u5386\u5e74\u5185\u82e5\u60a8\u4f4f\u6ee160\u4e2a\u5408\u683c\u623f\u665a\uff0c\u60a8\u4e0d\u4ec5\u53ef\u4ee5\u83b7\u5f97${bonusPoints}\u79ef\u5206\uff0c\u8fd8\u53ef\u4ee5\u83b7\u5f97\u4e00\u5f20\u53ef\u8d60\u4e88\u4eb2\u53cb\u7684\u91d1\u4f1a\u7c4d\u4f1a\u5458\u5361\u3002"

    StayTierType.STAY_100 -> "\u5f53\u524d\u65e5\u5386\u5e74\u5185\u82e5\u60a8\u4f4f\u6ee1100\u4e2a\u5408\u683c\u623f\u665a\uff0c\u60a8\u4e0d\u4ec5\u53ef\u4ee5\u83b7\u5f97${bonusPoints}\u79ef\u5206\uff0c\u8fd8\u53ef\u4ee5\u83b7\u5f97\u4e00\u5f20\u53ef\u8d60\u4e88\u4eb2\u53cb\u7684\u94bb\u77f3\u4f1a\u7c4d\u4f1a\u5458\u5361\u3002"

    StayTierType.STAY_120 -> "\u5f53\u524d\u65e5\u5386\u5e74\u5185\u60a8\u4f4f\u6ee1120\u4e2a\u5408\u683c\u623f\u665a\u540e\uff0c\u5728\u83b7\u5f97\u539f\u6709${bonusPoints}\u91cc\u7a0b\u7891\u5956\u52b1\u79ef\u5206\u57fa\u7840\u4e0a\uff0c\u60a8\u53ef\u4ee5\u9009\u62e9\u989d\u5916\u83b7\u5f97\u4e00\u5f20\u5ba2\u623f\u5347\u7ea7\u786e\u8ba4\u5956\u52b1\uff0c\u6216\u9009\u62e9\u989d\u591630,000\u5956\u52b1\u79ef\u5206\u3002\n\u60a8\u53ef\u4ee5\u5728\u5230\u8fbe100\u4e2a\u623f\u665a\u540e\uff0c\u4e8e\u7b2c119\u4e2a\u623f\u665a\u524d\u786e\u5b9a\u60a8\u7684\u9009\u62e9\u3002\u5982\u679c\u60a8\u5728\u7b2c119\u4e2a\u623f\u665a\u524d\u672a\u80fd\u9009\u62e9\uff0c\u60a8\u5c06\u9ed8\u8ba4\u83b7\u5f97\u4e00\u5f20\u5ba2\u623f\u5347\u7ea7\u786e\u8ba4\u5956\u52b1\u3002"

    else -> ""
}

/**
 * Fixed title string, the same for every milestone type.
 */
fun dialogTitle(): String = "\u91cc\u7a0b\u7891\u5956\u52b1"

/**
 * STAY_60 to STAY_120 map to their dialog icons; any other type falls back to
 * icon_milestone_stay_60, which is a different drawable from the 60-night dialog icon.
 */
fun iconResource(milestoneType: StayTierType) = when (milestoneType) {
    StayTierType.STAY_60 -> R.drawable.icon_milestone_dialog_60
    StayTierType.STAY_80 -> R.drawable.icon_milestone_dialog_80
    StayTierType.STAY_100 -> R.drawable.icon_milestone_dialog_100
    StayTierType.STAY_120 -> R.drawable.icon_milestone_dialog_120
    else -> R.drawable.icon_milestone_stay_60
}
