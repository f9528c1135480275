/*
 * Returns the activity's ViewModelStore, reading it from the activity at each call.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
