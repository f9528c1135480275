/*
 * Holds two shared row labels, one for selecting a date and one for confirming, each drawing a
 * string resource as 14sp text.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R

internal object DateUpdateDialogSingletons {

    /**
     * Stored as a val on the object, so every caller reuses one lambda instance.
     */
    val selectDateLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_date_update_select_date),
            fontSize = 14.sp,
        )
    }

    val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_date_update_confirm),
            fontSize = 14.sp,
        )
    }
}
