/*
 * Returns the activity's ViewModelStore on each invoke, as a lazy store supplier.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
