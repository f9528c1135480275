/*
 * Hands out the activity's ViewModelStore, either through invoke as a Function0 or directly
 * through provideStore.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider3(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore

    fun provideStore() = activity.viewModelStore
}
