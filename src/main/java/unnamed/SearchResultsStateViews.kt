package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R

/** Shown in place of the results list when the search found no hotels. */
@Composable
fun SearchResultsEmptyView() = SearchResultsMessage(stringResource(R.string.filter_no_results))

/** Shown in place of the results list when the search failed. */
@Composable
fun SearchResultsErrorView() = SearchResultsMessage(stringResource(R.string.search_error_message))

@Composable
private fun SearchResultsMessage(text: String) {
    Box(modifier = Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text = text, color = ThemeColors.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}
