package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import unnamed.FilterTagType

/** One filter tag of the row above the results: checked tags get the checked background. */
@Composable
fun FlagTag(model: FilterTagModel, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val checked = model.type == FilterTagType.HOTEL_PREAUTHORIZE || model.checked
    val title = if (model.type == FilterTagType.POINT_FLASH && !model.checkedPointFlash.isNullOrEmpty()) {
        model.checkedPointFlash.orEmpty()
    } else {
        model.tile
    }
    Text(
        text = title,
        fontSize = 12.sp,
        modifier = modifier
            .padding(end = 8.dp)
            .background(
                colorResource(if (checked) R.color.filter_checked_bg else R.color.filter_unchecked_bg),
                RoundedCornerShape(4.dp)
            )
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 6.dp)
    )
}
