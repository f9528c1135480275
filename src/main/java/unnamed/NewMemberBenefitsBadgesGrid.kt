/*
 * Renders a four-column grid of benefit badges for whichever tier level the activity has selected.
 * NewMemberBenefitsBadgesGrid asks the view model for a map from level to benefit lists and reads
 * the selected level from the activity's LiveData. It then hands both to addBenefitItems, which
 * emits one AllBenefitsItem per non-null benefit of that level. Tapping a badge calls the
 * activity's showDetailDialog with that benefit.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.account.member.NewMemberBenefitsScreenActivity
import cn.syvizo.android.hhonors.core.account.member.NewMemberBenefitsScreenViewModel
import cn.syvizo.android.hhonors.lib.tierjson.BenefitsDetailItem
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

@Composable
fun AllBenefitsItem(benefit: BenefitsDetailItem, onClick: () -> Unit) {
  // Enabled benefits show their active icon and disabled ones show the disabled icon.
  val iconId = if (benefit.enable) benefit.iconActiveId else benefit.iconDisableId
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = onClick)
      .padding(vertical = 4.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // An icon id of 0 means no icon, so both the image and its spacer are skipped and the label
    // moves to the top of the cell.
    if (iconId != 0) {
      Image(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        contentScale = ContentScale.Fit
      )
      Spacer(modifier = Modifier.height(4.dp))
    }

    // The label turns gray when the benefit is disabled, and long labels are cut off after two
    // lines.
    Text(
      text = benefit.label,
      color = if (benefit.enable) Color.Black else Color.Gray,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      maxLines = 2
    )
  }
}

@Composable
fun NewMemberBenefitsBadgesGrid(
  hhBenefits: HHonorsBenefits,
  vm: NewMemberBenefitsScreenViewModel,
  activity: NewMemberBenefitsScreenActivity,
  modifier : Modifier = Modifier
) {
  // The map is keyed by tier level, and each value is that level's possibly null list of possibly
  // null items.
  val tieredBenefitsList =
    vm.buildTierItems(hhBenefits)
  // observeAsState yields null until the LiveData holds a value, so level 0 is shown first.
  val level = activity.selectedPosition.observeAsState().value ?: 0

  LazyVerticalGrid(
    columns = GridCells.Fixed(4), // 列数
    modifier = modifier.padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    addBenefitItems(tieredBenefitsList, level, activity, this)
  }
}

/**
 * Adds grid cells only for the given level; other levels in the map are ignored.
 */
private fun addBenefitItems(
  tieredBenefitsList: HashMap<Int, List<BenefitsDetailItem?>?>,
  level: Int,
  activity: NewMemberBenefitsScreenActivity,
  scope: LazyGridScope
) {
  // A missing level or a null list gives an empty grid, and null entries are dropped, so a level
  // list of [a, null, b] yields two badges.
  val currentList = tieredBenefitsList[level]?.filterNotNull() ?: emptyList()
  // Keying remember on both activity and benefit keeps the same click lambda across recompositions
  // until either one changes.
  scope.items(currentList) { benefit ->
    val handleClick = remember(activity, benefit) {
      { activity.showDetailDialog(benefit) }
    }

    AllBenefitsItem(benefit = benefit, onClick = handleClick)
  }
}
