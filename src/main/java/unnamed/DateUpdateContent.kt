package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The date-update prompt of the search results: "Select dates" calls [onSelectDate], "Update
 * dates" calls [onConfirm].
 */
@Composable
fun DateUpdateContent(onSelectDate: () -> Unit, onConfirm: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.surface, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedButton(
            onClick = onSelectDate,
            modifier = Modifier.weight(1f).withTestTag("selectDateButton"),
            content = DateUpdateDialogSingletons.selectDateLabel,
        )
        TextButton(
            onClick = onConfirm,
            modifier = Modifier.weight(1f).withTestTag("confirmDateButton"),
            content = DateUpdateDialogSingletons.confirmLabel,
        )
    }
}
