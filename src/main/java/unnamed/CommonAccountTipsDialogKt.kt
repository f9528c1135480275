/*
 * A Compose tips dialog that is shown while the caller's show state is true and hidden by setting
 * it to false. CommonAccountTipsDialog adds a Dialog only in that state, and TipsDialogContent
 * draws a white rounded card containing a close icon, an icon-and-title row, the content text and
 * optional caller-supplied child content. The close icon and a tap outside the dialog both clear
 * the shared state, which removes the dialog on the next recomposition. A loading view can be laid
 * over the whole card.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cn.syvizo.android.hhonors.core.R

/**
 * Called from the dialog's dismiss request, which the properties below raise only for taps
 * outside, not for back presses.
 */
private fun dismissTipsDialog(show: MutableState<Boolean>) {
    show.value = false
}

/**
 * Called when the close icon is tapped; it has the same effect as dismissTipsDialog.
 */
private fun closeTipsDialog(show: MutableState<Boolean>) {
    show.value = false
}

@Composable
private fun TipsDialogContent(
    isLoading: Boolean,
    content: String,
    childContent: (@Composable () -> Unit)?,
    show: MutableState<Boolean>,
    @DrawableRes imageRes: Int,
    title: String,
) {
    // The Box fills the dialog window so the card can be centred and the loading view can cover
    // everything.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center, content = {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White)
                .padding(bottom = 20.dp)
                .testTag("commonDialog"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This row pushes the close icon to the top-right corner of the card.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_dialog_close),
                    contentDescription = "",
                    modifier = Modifier
                        .testTag("closeIcon")
                        .clickable { closeTipsDialog(show) })
            }
            // The title icon and title text sit centred side by side, with 6dp between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = "",
                    modifier = Modifier.testTag("titleIcon")
                )
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .testTag("titleText"),
                    color = ThemeColors.titleText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600
                )
            }
            // The body text has 20dp side padding to match the title row, and a line height of
            // twice its font size.
            Text(
                text = content,
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .testTag("contentText"),
                color = ThemeColors.surface,
                fontSize = 12.sp,
                lineHeight = 24.sp
            )
            // Caller-supplied content such as buttons goes below the body text; when it is null,
            // only the spacer follows.
            childContent?.invoke()
            // This leaves a gap at the bottom of the card, on top of its own 20dp bottom padding.
            Spacer(modifier = Modifier.padding(top = 12.dp))
        }
        if (isLoading) {
            // The loading view is drawn after the card inside the Box, so it is laid over the
            // card.
            ComposeLoadingView(modifier = Modifier.fillMaxSize())
        }
    })
}

@Composable
fun CommonAccountTipsDialog(
    show: MutableState<Boolean>,
    isLoading: Boolean,
    title: String,
    @DrawableRes imageRes: Int,
    content: String,
    childContent: (@Composable () -> Unit)? = null
) {
    // Only this state controls visibility, so setting it to false removes the Dialog.
    if (show.value) {
        // With usePlatformDefaultWidth false, the card's own 16dp side padding sets its width
        // instead of the platform default.
        Dialog(
            onDismissRequest = { dismissTipsDialog(show) },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            TipsDialogContent(
                isLoading = isLoading,
                content = content,
                childContent = childContent,
                show = show,
                imageRes = imageRes,
                title = title
            )
        }
    }
}
