/*
 * Hands out the activity's default view-model factory, reading it from the activity at each call.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  operator override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
