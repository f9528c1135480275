/*
 * Supplies the activity's default ViewModel factory when invoked, as the factory producer for a
 * ViewModelLazy.
 */
package cn.syvizo.android.hhonors.core.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
