/*
 * Supplies view-model creation extras from the given function, falling back to the activity's
 * defaults when the function or its result is null.
 */
package cn.syvizo.android.hhonors.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val function: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {

  override fun invoke(): CreationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
