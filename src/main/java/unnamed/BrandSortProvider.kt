package unnamed

import cn.syvizo.android.hhonors.core.bean.filter.DcpFilterSortByBrandData
import cn.syvizo.android.hhonors.core.worker.SortByBrandWorker

/** The brands in their display order, as SortByBrandWorker last cached them; empty when none are cached. */
object BrandSortProvider {
    fun brands(): List<DcpFilterSortByBrandData> = SortByBrandWorker.getCachedBrands().orEmpty()
}
