/*
 * Produces ViewModel creation extras, using the given producer's result when there is one and
 * falling back to the activity's defaults.
 */
package cn.syvizo.android.hhonors.core.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reached when the producer is null or when it returns null.
        return activity.defaultViewModelCreationExtras
    }
}
