/*
 * Gets the ViewModelStore from the owner that the producer returns at call time, not when this
 * object is created.
 */
package cn.syvizo.android.hhonors.search.hotel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProviderD(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
