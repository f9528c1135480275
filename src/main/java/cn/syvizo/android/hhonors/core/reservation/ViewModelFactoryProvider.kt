/*
 * Returns the activity's default ViewModel factory, read on each invoke rather than at
 * construction.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
