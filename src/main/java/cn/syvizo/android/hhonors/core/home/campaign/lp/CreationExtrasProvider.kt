package cn.syvizo.android.hhonors.core.home.campaign.lp

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producer runs on every invoke, and its result replaces the activity's defaults rather than
 * merging with them.
 */
class CreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras{
    // Falls back to the activity's default extras when no producer is given
    override fun invoke(): CreationExtras {
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
