/*
 * Renders an alert anchored to the bottom of its container. A full-width Box aligns a rounded-top
 * card to its bottom edge, and the card stacks an optional title, the message and a centered row
 * of dismiss and confirm buttons. The dismiss button calls onDismiss, and so does the tinted
 * backdrop when dismissable is true; only the confirm button calls onConfirm. Both callbacks
 * default to doing nothing, which the preview relies on.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * `BottomAlert` 用于在页面底部展示提示信息。
 *
 * @param title 底部提示块标题
 * @param message 提示文字
 * @param confirmText 确认按钮文字
 * @param dismissText 取消按钮文字
 * @param onDismiss 取消事件回调
 * @param onConfirm 确认事件回调
 */
@Composable
fun BottomAlert(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String,
    confirmText: String,
    dismissText: String,
    dismissable: Boolean = true,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Box(
        // When dismissable, a dim backdrop is added and tapping it calls onDismiss
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (dismissable) {
                    // The ARGB value 0x4D000000 is black at alpha 77 of 255, about 30 percent. The
                    // click handler covers the whole Box, so the backdrop area dismisses.
                    Modifier
                        .background(Color(0x4D000000))
                        .clickable { onDismiss() }
                } else {
                    // With dismissable false, then() adds nothing, so the Box has no tint and no
                    // click handler.
                    Modifier
                }
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Modifier order matters here. The shadow comes before the background, the surface color
        // is clipped to the rounded top corners, and the padding applies inside that. This leaves
        // 40dp below the buttons and 20dp above the title.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(Color(0x26000000), 0.dp, 10.dp, 0.dp, 0.dp, 1.dp)
                .background(
                    color = AppTheme.colors.surface,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(start = 24.dp, end = 24.dp, top = 20.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title and an empty title both skip the title and its spacer. The check also
            // smart-casts title to a non-null String for Text.
            if (!title.isNullOrEmpty()) {
                Text(text = title, style = AppTheme.typography.title)

                Spacer(Modifier.height(16.dp))
            }
            // 消息文本
            Text(
                text = message,
                style = AppTheme.typography.body,
            )

            Spacer(Modifier.height(20.dp))

            // 按钮排列
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // UI tests find the buttons by these test tags, so renaming a tag breaks those
                // lookups.
                HOutlinedButton(
                    text = dismissText,
                    testTag = "dismissButton",
                    backgroundColor = AppTheme.colors.primary,
                    contentColor = Color.White,
                    onClick = onDismiss,
                )

                Spacer(Modifier.width(40.dp))

                HButton(
                    text = confirmText,
                    testTag = "confirmButton",
                    backgroundColor = Color.White,
                    contentColor = AppTheme.colors.primary,
                    onClick = onConfirm,
                )
            }
        }
    }
}

@Preview
@Composable
fun BottomAlertPreview() {
    BottomAlert(
        title = "提示",
        message = "您的账单还在准备中，请稍后再试。",
        confirmText = "确认",
        dismissText = "取消",
    )

}
