/*
 * Supplies two full-screen Compose states for search results: one for an empty result and one for
 * a load error. Each one stacks a fixed 88 dp top gap above an ErrorLayout, arranged from the top
 * and aligned to the start. The lambda fields wrap these functions so callers can pass them as
 * composable content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import cn.syvizo.android.hhonors.core.R

object SearchResultsComposables {
    /**
     * Exposes noDataContent as a value for parameters that take composable content.
     */
    val noDataLambda = @Composable { noDataContent() }

    @Composable
    fun noDataContent() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SpacerHelper2.spacer(
                heightDp = 88f,
                modifier = Modifier,
            )
            ErrorLayout(description = stringResource(id = R.string.search_results_no_data))
        }
    }

    val errorLambda = @Composable { errorContent() }

    @Composable
    fun errorContent() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SpacerHelper2.spacer(
                heightDp = 88f,
                modifier = Modifier,
            )
            // Unlike the no-data state, this one also passes a network-error drawable to
            // ErrorLayout.
            ErrorLayout(description = stringResource(id = R.string.hh_general_error_content_2), imagePainterId = R.drawable.ic_stay_net_error)
        }
    }
}
