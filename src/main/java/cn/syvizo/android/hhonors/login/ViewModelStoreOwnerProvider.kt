/*
 * Calls the owner producer on each invocation, so the ViewModelStore's owner is resolved when it
 * is needed rather than at construction.
 */
package cn.syvizo.android.hhonors.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
