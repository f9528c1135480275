/*
 * Location-search screen state; each of the three lists defaults to null.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction

data class SearchLocationUiState(
    val histories: List<Prediction>? = null,
    val popular: List<Prediction>? = null,
    val suggestions: Resource<List<Prediction>>? = null,
)
