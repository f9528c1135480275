/*
 * Provides a composable lambda for login button content: a full-width box with 14 dp vertical
 * padding, holding one white, 16 sp sans-serif label read from a string resource.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R

object LoginScreenComposables {
    val loginButtonContent: @Composable () -> Unit = {
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp, horizontal = 0.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // align(Center) on the child overrides the box's TopStart alignment, so the label sits
            // centered in the padded area.
            androidx.compose.material.Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(id = R.string.ls_s6_0),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = FontFamily.SansSerif,
            )
        }
    }
}
