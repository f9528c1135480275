package unnamed

import androidx.lifecycle.ViewModel
import cn.syvizo.android.hhonors.core.search.utils.DiscountRateMap

/** The discount-rate mapping: read from storage, or fetched once and stored (see [loadCachedString]). */
object DiscountRateLoader {
    fun loadDiscountRates(vm: ViewModel, finish: (LoadResult<List<DiscountRateMap>>) -> Unit) =
        unnamed.loadDiscountRates(vm, finish)
}
