/*
 * Supplies view-model creation extras, taking them from the given function when it returns
 * non-null and otherwise from the activity's defaults.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val function: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
