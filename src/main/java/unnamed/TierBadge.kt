package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * The meter's badge for a tier that is kept or has nothing left to reach: the tier's
 * congratulation image and, when the tier has one, its congratulation message.
 */
@Composable
fun TierBadge(tier: Tier) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().testTag("TierBadge"), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(TierUtil.instance.getMeterRemainCongratulationIcon(tier)), tier.getDisplayName(context))
        val message = TierUtil.instance.getCongratulationMessage(tier, context)
        if (message.isNotEmpty()) {
            Text(
                message,
                Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
                color = colorResource(R.color.text_black),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
