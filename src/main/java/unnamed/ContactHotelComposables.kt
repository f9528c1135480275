/*
 * Draws a contact-the-hotel popup: a title, then rows separated by thin dividers for hotel
 * messaging, calling the hotel and cancelling. Each tappable row forwards its tap to one of the
 * caller's callbacks, so the composable holds no state of its own. The isMessagingEnabled flag
 * decides whether the messaging row is tappable or shown inactive with an explanatory note.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R

@Composable
fun ContactHotelComposable(
    isMessagingEnabled: Boolean,
    onMessagingClick: () -> Unit,
    onCallHotelClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The theme colors are read once and reused for the sheet background and for the accent color
    // of the tappable rows.
    val colors = AppTextTheme.colors;
    // Only the top corners are rounded, at 12dp. Padding comes after background in the modifier
    // chain, so the 28dp inset lies inside the colored shape rather than around it.
    Column(Modifier.background(
        color = colors.background,
        shape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
    ).padding(28.dp), Arrangement.Top, Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.contact_hotel_popup_title),
            Modifier.padding(bottom = 28.dp),
            color = Color(0xFF111111),
            fontSize = 14.sp
        );
        Divider(color = Color(0xFFCCCCCC), thickness = 0.5.dp);
        // When the flag is true, the messaging row is a clickable accent row. When it is false,
        // two plain texts are shown and no callback is wired, so onMessagingClick is never
        // invoked.
        if (isMessagingEnabled) {
            Text(
                stringResource(R.string.contact_hotel_popup_hotel_messaging),
                ClickableModifier.clickable(
                    Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    { onMessagingClick() }
                ),
                color = colors.accent,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            );
        } else {
            // Messaging unavailable: greyed-out label plus an explanation, not clickable
            Text(
                stringResource(R.string.contact_hotel_popup_hotel_messaging),
                Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 6.dp),
                color = Color(0xFF999999),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            );

            // The label's 16dp top padding and the note's 16dp bottom padding give this two-text
            // block the same outer spacing as the enabled row's vertical 16dp.
            Text(
                stringResource(R.string.contact_hotel_popup_hotel_messaging_disable_tips),
                Modifier.fillMaxWidth().padding(bottom = 16.dp),
                color = Color(0xFF999999),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            );
        }
        Divider(color = Color(0xFFCCCCCC), thickness = 0.5.dp);
        // The call row is clickable whatever the messaging flag is.
        Text(
            stringResource(R.string.contact_hotel_popup_call_hotel),
            ClickableModifier.clickable(
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                { onCallHotelClick() }
            ),
            color = colors.accent,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        );
        Divider(color = Color(0xFFCCCCCC), thickness = 0.5.dp);
        // Cancel gets 24dp bottom padding instead of 16dp, which adds extra space at the bottom of
        // the sheet.
        Text(
            stringResource(R.string.hh_Cancel),
            ClickableModifier.clickable(
                Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 24.dp),
                { onCancelClick() }
            ),
            color = Color(0xFF111111),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        );
    }
}

@Preview
@Composable
fun ContactHotelComposablePreview() {
    // The preview renders only the disabled-messaging branch, with no-op callbacks.
    ContactHotelComposable(isMessagingEnabled = false, {}, {}, {})
}
