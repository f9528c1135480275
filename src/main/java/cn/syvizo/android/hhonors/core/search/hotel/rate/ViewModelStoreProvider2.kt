/*
 * Supplies the activity's view-model store, as a no-argument function object, each time it is
 * invoked.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
