/*
 * Returns the activity's view-model store, reading it from the activity at each call.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
  operator override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
