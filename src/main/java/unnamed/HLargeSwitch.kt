package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Two large side-by-side options of which exactly one is selected; the first starts selected.
 * Tapping the other option selects it and reports its index (0 or 1) to [onSelectionChanged].
 * [optionKey] and [optionKey2] are the options' test tags.
 */
@Composable
fun hLargeSwitch(
    optionText: String,
    optionKey: String,
    optionText2: String,
    optionKey2: String,
    onSelectionChanged: (Int) -> Unit,
) {
    val selected = remember { mutableIntStateOf(0) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        listOf(optionText to optionKey, optionText2 to optionKey2).forEachIndexed { index, (text, key) ->
            if (index > 0) Spacer(Modifier.width(8.dp))
            val isSelected = selected.intValue == index
            val shape = RoundedCornerShape(4.dp)
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .background(if (isSelected) Color(0xFFEAF1FB) else Color.White, shape)
                    .border(1.dp, if (isSelected) ThemeColors.primary else Color(0xFFDDDDDD), shape)
                    .testTag(key)
                    .clickAction {
                        if (selected.intValue != index) {
                            selected.intValue = index
                            onSelectionChanged(index)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.width(120.dp),
                    color = if (isSelected) ThemeColors.primary else ThemeColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                )
            }
        }
    }
}
