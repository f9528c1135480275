/*
 * Shows a modal tips dialog whose visibility comes from a MutableState<Boolean> owned by the
 * caller. While that flag is true it renders a title, body text and two text actions. Each action
 * runs its caller callback first and then sets the shared flag to false, which removes the dialog
 * on the next recomposition. Reopening it is up to the caller, who sets the flag back to true.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import cn.syvizo.android.hhonors.core.R

@Composable
fun UsageTipsDialog(
    showDialog: MutableState<Boolean>,
    onBrowse: () -> Unit = { },
    onConfirm: () -> Unit = { }
) {
    // Reading showDialog.value here subscribes this composable to the state, so writes from either
    // action or from the caller trigger recomposition; while it is false nothing is emitted.
    val shouldShow = showDialog.value
    if (shouldShow) {
        // Not dismissable by back press or outside click; only the buttons close it
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(false, false, false)
        ) {
            // Modifier order matters here: the outer 56dp horizontal padding insets the card, then
            // clip and background paint a rounded white area only inside it, and the trailing 20dp
            // padding spaces the content within that area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 56.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color.White)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.usage_tips_title),
                    modifier = Modifier.padding(top = 8.dp),
                    color = ThemeColors.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500
                )
                Text(
                    text = stringResource(R.string.usage_tips_content),
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    color = ThemeColors.onSurface,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
                // Arrangement.End pushes both actions to the right edge, with browse placed before
                // confirm.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The callback runs before the flag is cleared, so onBrowse still sees
                    // showDialog.value as true.
                    val browseClick = {
                        onBrowse()
                        showDialog.value = false
                    }
                    Text(
                        text = stringResource(R.string.usage_tips_browse),
                        modifier = Modifier.padding(end = 4.dp).clickable(browseClick),
                        color = ThemeColors.error,
                        fontSize = 16.sp
                    )
                    // Here clickable comes before padding, so the 20dp start and 4dp end padding
                    // are part of the touch target; in the browse action padding comes first, so
                    // its 4dp lies outside.
                    Text(
                        text = stringResource(R.string.usage_tips_confirm),
                        modifier = Modifier.clickable {
                            onConfirm()
                            showDialog.value = false
                        }.padding(start = 20.dp, end = 4.dp),
                        color = ThemeColors.primary,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun UsageTipsDialogPreview() {
    // remember keeps the state across preview recompositions, and starting at true renders the
    // dialog open. Only onBrowse is passed, so onConfirm keeps its empty default.
    val dialog = remember { mutableStateOf(true) }
    UsageTipsDialog(dialog, { })
}
