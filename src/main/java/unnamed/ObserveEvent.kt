package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.SingleLiveEvent

/**
 * Observes a stream of events: a [SingleLiveEvent] hands each new value to [observer] once
 * (see [SingleLiveEvent.observeOnce]); any other LiveData is observed as usual.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) {
    if (this is SingleLiveEvent<T>) {
        observeOnce(owner, observer)
    } else {
        observe(owner, observer)
    }
}
