/*
 * Supplies the activity's default ViewModel factory, read from the activity at each invocation.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
