/*
 * Shows a full-width modal card that explains how a room-upgrade reward is used and redeemed. Its
 * visibility is driven entirely by a caller-owned MutableState<Boolean>. While that flag is true
 * the composable emits a Dialog, and setting it false (through hideDialog or the close icon)
 * removes the dialog on the next recomposition. A ConstraintLayout overlays a close icon on the
 * top-end corner of the text column, and a preview wraps the dialog with a remembered state that
 * starts open.
 */
package unnamed

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import cn.syvizo.android.hhonors.core.R

@Composable
fun homeCurDetailDialog(dialogState: MutableState<Boolean>) {
    // Visibility depends only on this flag and the dialog keeps no state of its own, so the caller
    // must hold the same MutableState across recompositions, for example with remember.
    if (dialogState.value) {
        // Back press and outside taps are both disabled, which leaves the close icon as the user's
        // way out; usePlatformDefaultWidth = false lets fillMaxWidth span the window minus the
        // 16dp side margins.
        Dialog(
            onDismissRequest = {
                dialogState.hideDialog()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            // Modifier order matters here: padding comes before clip, so the margin sits outside
            // the card, and clip comes before background, so the white fill follows the 6dp
            // rounded corners.
            val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(6.dp))
                .background(Color.White)
            ConstraintLayout(modifier = modifier) {
                // Both children link their top to the parent's top, so the icon overlaps the
                // column's upper-right area instead of pushing the text down.
                val (icon,main) = createRefs()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(main) {
                            top.linkTo(parent.top)
                        }
                        .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 30.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The full-width outer box centres the badge horizontally, even though the
                    // column itself aligns its children to Start.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // A 44dp box with 10dp padding on every side leaves a 24dp area for the
                        // icon.
                        Box(
                            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(6.dp))
                                .background(Brush.horizontalGradient(listOf(Color(0xFF012F61), Color(0xFF007293))))
                                .padding(10.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.icon_cur_home),
                                contentDescription = "curTag"
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // Builds a single annotated string so the two headings render in W600 while
                    // the body text stays regular, all within one Text.
                    val labelText = buildAnnotatedString {
                        val thumbText = "如何使用"
                        withStyle(style = SpanStyle(fontWeight = FontWeight.W600)) {
                            append("$thumbText\n")
                        }
                        append("客房升级确认奖励可让会员在预订时锁定高级客房或套房升级，一张客房升级确认奖励可用于最长 7 晚的入住。自发放后，有12个月的兑换期限。\n" + "客房升级确认奖励，适用于部分提供客房升级确认的星岚旗下品牌酒店。")
                        // The two newlines, following the line break the first body already ends
                        // with, leave a blank line between the sections.
                        append("\n\n")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.W600)) {
                            append("如何兑换\n")
                        }
                        append("兑换用于新预订\n可通过星岚会员俱乐部 App 、星岚会员俱乐部微信小程序、星岚官网或拨打 +1-800-555-0100 预订。\n如需用于已有预订\n请在办理电子入住前（抵店前 36 小时）致电 +1-800-555-0100。")
                    }
                    Text(
                        text = labelText,
                        modifier = Modifier,
                        color = ThemeColors.surface,
                        fontSize = 12.sp
                    )
                }
                // Declared after the column, so it draws on top of the column where the two
                // overlap and stays tappable there.
                Image(
                    painter = painterResource(id = R.drawable.icon_dialog_close),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(icon) {
                            top.linkTo(parent.top)
                            // Together with the top link, this pins the icon to the card's top-end
                            // corner; the column's inner padding does not apply to the icon.
                            end.linkTo(parent.end)
                        }
                        .testTag("closeIcon")
                        .clickable { dialogState.value = false }
                )
            }
        }
    }
}

/**
 * Extension used by onDismissRequest; writing value recomposes any reader of the state, and that
 * recomposition drops the Dialog.
 */
fun MutableState<Boolean>.hideDialog() {
    value = false
}


@Preview()
@Composable
fun previewHomeCurDetailDialog() {
    // remember keeps one state across preview recompositions, and the initial true renders the
    // dialog open.
    val dialogState = remember {
        mutableStateOf(true)
    }
    homeCurDetailDialog(dialogState)
}
