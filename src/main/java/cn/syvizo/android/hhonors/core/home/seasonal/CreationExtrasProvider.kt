/*
 * Supplies view-model creation extras on demand: the given function's result when one was passed,
 * otherwise the activity's default extras.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
  operator override fun invoke(): CreationExtras {
    return function?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
