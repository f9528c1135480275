/*
 * Shows a modal alert: a full-screen dimmed overlay holding a rounded card with an optional title,
 * an optional message and up to two text buttons aligned to the right. Each piece of text appears
 * only when its argument is non-null. The spacing between pieces is added only when both
 * neighbours are present. The composable keeps no visibility state of its own, so the caller hides
 * it by no longer calling it, usually from inside onConfirm or onCancel.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

/**
 * @param modifier 占满弹窗页面
 */
@Composable
fun AlertPopup(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    confirmText: String? = null,
    cancelText: String? = null,
    onConfirm: (() -> Unit) = {},
    onCancel: (() -> Unit) = {},
) {
    // No dismiss handler is passed to Popup, so closing the alert depends entirely on the caller's
    // callbacks.
    Popup {
        // The caller's modifier is applied to this full-screen layer rather than to the card. The
        // 30dp padding keeps the card away from the screen edges, and the 0x99 alpha gives a
        // translucent black scrim.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color(0x99000000))
                .padding(30.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Both colours are read once here so the card background and the two buttons share the
            // same theme values.
            val primaryTextColor = AppTheme.colors.primaryText
            val primarySubColor = AppTheme.colors.primarySub

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(primarySubColor, RoundedCornerShape(8.dp))
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
            ) {

                title?.let {
                    Text(text = it, style = AppTheme.typography.S3sn)
                }

                // The 16dp gap appears only when both title and message exist. A title with no
                // message therefore goes straight to the 26dp gap.
                if (title != null && message != null) {
                    Spacer(Modifier.height(16.dp))
                }
                message?.let {
                    Text(text = it, style = AppTheme.typography.S2sr)
                }

                // This gap is always added, even when neither button text is given, so the card
                // keeps the same bottom spacing.
                Spacer(Modifier.height(26.dp))

                // The buttons are right-aligned, and confirm is placed to the left of cancel.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The click area covers only the text and its 8dp bottom padding.
                    confirmText?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(bottom = 8.dp)
                                .clickable { onConfirm.invoke() },
                            color = primaryTextColor,
                            style = AppTheme.typography.S2sn,
                        )
                    }

                    // The 16dp gap between buttons is inserted only when both labels exist, so a
                    // single button sits flush to the right edge.
                    if (confirmText != null && cancelText != null) {
                        Spacer(Modifier.width(16.dp))
                    }

                    cancelText?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .clickable { onCancel.invoke() },
                            color = primaryTextColor,
                            style = AppTheme.typography.S2sn,
                        )
                    }
                }
            }
        }
    }
}

// PREVIEW

@Preview
@Composable
fun AlertPopupPreview() {
    // No callbacks are passed, so tapping either button in the preview runs the empty defaults.
    AlertPopup(
        title = "提示",
        message = "您的账单还在准备中，请稍后再试。",
        confirmText = "确认",
        cancelText = "取消",
    )
}
