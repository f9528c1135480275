/*
 * Resolves the ViewModelStore lazily: the owner producer is called on each invoke, not when the
 * provider is built.
 */
package cn.syvizo.android.hhonors.search.hotel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
