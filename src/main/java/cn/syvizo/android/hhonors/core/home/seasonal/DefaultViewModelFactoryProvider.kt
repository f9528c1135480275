/*
 * Hands out the activity's default ViewModelProvider.Factory, either through invoke as a Function0
 * or directly through provideFactory, and both read the same property.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory

    fun provideFactory() = activity.defaultViewModelProviderFactory
}
