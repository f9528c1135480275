package cn.syvizo.android.hhonors.core.home.seasonal

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData

class SeasonalHotelLandingPageActivity : CoreBaseActivity() {

    @Preview
    @Composable
    fun AppBarPreview() {
        val state = rememberLazyListState()
        renderAppBar(state)
    }

    @Composable
    fun cardItem(state: LazyListState, index: Int, size: Int, click: ((Int) -> Unit), hotel: CampaignHotel) {
        //边距
        val cardModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
        val shape = RoundedCornerShape(6.dp)
        Card(
            modifier = cardModifier,
            shape = shape,
            backgroundColor = Color.White,
            elevation = 3.dp
        ) {
            // The arguments come in a different order, so this calls the other cardItem overload
            // inside the card rather than recursing into this one.
            cardItem(hotel, this@SeasonalHotelLandingPageActivity, state, index, size, click)
        }
        // The spacer sits outside the card, so consecutive items are separated by a 16dp gap below
        // each card.
        Spacer(modifier = Modifier.height(16.dp))
    }

    companion object Launcher {
        fun start(
            context: Context,
            keyword: String? = null,
            termsData: ArrayList<PiplTermData>? = null
        ) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
            context.startActivity(createIntent(context, keyword, termsData))
        }

        fun createIntent(
            context: Context,
            keyword: String?,
            termsData: ArrayList<PiplTermData>? = null
        ): Intent {
            return Intent(context, SeasonalHotelLandingPageActivity::class.java).apply {
                // These key strings must match whatever reads the extras back. A null keyword or
                // terms list is stored as a null extra.
                putExtra("KEY_KEY_WORD", keyword)
                putExtra("KEY_POLICY_TERMS", termsData)
            }
        }
    }
}
