/*
 * Supplies a ViewModel factory on demand by returning the given activity's default factory each
 * time it is invoked.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
