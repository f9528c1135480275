/*
 * Adapts a span function that takes index and item to the two-argument form a lazy grid asks for,
 * looking the item up by index. An index outside items throws.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanFunction(
    private val spanFunction: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(laziGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return spanFunction(laziGridItemSpanScope, index, items[index])
    }
}
