/*
 * Supplies CreationExtras on demand: the given function's result when a function was passed,
 * otherwise the activity's default view-model creation extras.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val function: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
