package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the values that are not null; null values are skipped. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) observer(value) }
}
