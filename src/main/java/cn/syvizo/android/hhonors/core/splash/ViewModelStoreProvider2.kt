/*
 * Supplies the activity's ViewModelStore when invoked, so a ViewModelLazy scopes its view model to
 * that activity.
 */
package cn.syvizo.android.hhonors.core.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
