/*
 * Returns the activity's ViewModelStore through a no-argument function, for code that expects a
 * store producer.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SearchHotelDetailViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
