/*
 * Looks up the store on each call by asking the producer for its owner, so the store always comes
 * from the current owner.
 */
package cn.syvizo.android.hhonors.search.hotel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProviderB(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
