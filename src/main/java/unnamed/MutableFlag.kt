package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * A value that observers follow: each subscriber gets the latest value (once one is set), then
 * every later [update].
 */
class MutableFlag<T : Any> : Observable<T>() {
    private val relay: BehaviorRelay<T> = BehaviorRelay.create()

    fun update(value: T) {
        relay.accept(value)
    }

    val value: T?
        get() = relay.value

    override fun subscribeActual(observer: Observer<in T>) {
        relay.subscribe(observer)
    }
}
