/*
 * Returns CreationExtras from the optional function, or the activity's default extras when that
 * function is null or returns null.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ViewModelCreationExtrasProvider(private val function: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
