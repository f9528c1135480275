/*
 * Hands out the activity's view-model store on each call, through either invoke or the store
 * property.
 */
package cn.syvizo.android.hhonors.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {

  val store: ViewModelStore
    get() = activity.viewModelStore

  override fun invoke(): ViewModelStore = activity.viewModelStore
}
