/*
 * Returns the activity's default view-model factory, read fresh on each call through either invoke
 * or the viewModelFactory property.
 */
package cn.syvizo.android.hhonors.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

  val viewModelFactory: ViewModelProvider.Factory
    get() = activity.defaultViewModelProviderFactory

  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
