/*
 * Supplies ViewModel CreationExtras as a no-argument function, preferring an optional
 * caller-supplied producer.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SearchHotelDetailCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer means the activity's default extras are used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
