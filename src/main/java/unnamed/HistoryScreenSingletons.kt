/*
 * Holds two composable lambdas for lazy-list items: a loading indicator and a grey "no more" text.
 * Both span the full width with 32 dp of padding above and below.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R

object HistoryScreenSingletons {
    /**
     * Held as vals in an object, so each caller reuses the same lambda instance instead of
     * building a new one on each use.
     */
    val loadingIndicatorLambda: @Composable LazyItemScope.() -> Unit = { loadingIndicatorContent() }
    val noMoreTextLambda: @Composable LazyItemScope.() -> Unit = { noMoreTextContent() }

    @Composable
    private fun LazyItemScope.noMoreTextContent() {
        // The text comes from a string resource, so it follows the current locale. The colour
        // 0xFF666666 is an opaque grey.
        Text(
            text = stringResource(R.string.e_fapiao_history_no_more),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 32.dp),
            color = Color(0xFF666666),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    private fun LazyItemScope.loadingIndicatorContent() {
        // Uses the same width and padding as the "no more" text.
        LoadingIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 32.dp),
        )
    }
}
