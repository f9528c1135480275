/*
 * Adapts a ComponentActivity into a zero-argument function that returns its ViewModelStore, so
 * ViewModels resolved through it live in that activity's store.
 */
package cn.syvizo.android.hhonors.core.home.campaign.lp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore{
    fun getViewModelStore(): ViewModelStore {
        return activity.viewModelStore
    }

    override fun invoke(): ViewModelStore {
        return getViewModelStore()
    }
}
