/*
 * Supplies CreationExtras for a view model lookup. The optional provider's result is preferred,
 * and the activity's default extras are used when the provider is absent or returns null.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Copied to a local so the null check smart-casts.
        val extrasProvider = extrasProvider
        if (extrasProvider != null) {
            val creationExtras = extrasProvider()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
