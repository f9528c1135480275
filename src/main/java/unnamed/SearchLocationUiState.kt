package unnamed

import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction

/**
 * What the location search screen shows: the guest's recent searches, the popular cities, and the
 * autocomplete suggestions for the text typed (Empty while nothing is typed).
 */
data class SearchLocationUiState(
    val histories: List<Prediction>? = null,
    val popular: List<Prediction>? = null,
    val suggestions: Resource<List<Prediction>> = StabilityMarker.Empty,
)
