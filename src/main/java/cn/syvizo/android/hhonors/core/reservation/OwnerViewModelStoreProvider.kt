/*
 * Resolves a ViewModelStore on each call from whatever owner the producer currently returns.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The cast fails with ClassCastException when the produced object is not a
        // ViewModelStoreOwner.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
