/*
 * Looks up the owner through the producer on each invoke and returns its ViewModelStore, never
 * caching either.
 */
package cn.syvizo.android.hhonors.search.reservation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreResolver(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
