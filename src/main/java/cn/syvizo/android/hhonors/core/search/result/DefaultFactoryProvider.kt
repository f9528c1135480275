/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property afresh on every
 * call instead of caching it at construction.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
