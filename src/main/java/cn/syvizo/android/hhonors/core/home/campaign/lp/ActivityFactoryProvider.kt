/*
 * Adapts a ComponentActivity into a zero-argument function that returns the activity's default
 * ViewModelProvider.Factory.
 */
package cn.syvizo.android.hhonors.core.home.campaign.lp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory{
    fun getViewModelFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    /**
     * The factory is read from the activity on each call and never cached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory()
    }
}
