package cn.syvizo.android.hhonors.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

/**
 * LiveData that remembers the last value delivered to each observer to avoid delivering it again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T?) : super(value)

    /**
     * Keyed by the caller's observer, not the wrapper handed to LiveData. Entries are dropped when
     * the owner is destroyed.
     */
    private val observerValues = mutableMapOf<Observer<T>, T>()
    private val pendingObservers = mutableSetOf<Observer<T>>()

    /**
     * Skips the value that was current when observing started if it arrives unchanged;
     * later values are always delivered
     */
    fun observeOnce(owner: LifecycleOwner, observer: Observer<T>) {

        // An observer already tracked by either observe method is ignored, so repeated calls never
        // register twice.
        if (!observerValues.containsKey(observer) && pendingObservers.add(observer)) {

            // With no current value nothing is recorded, and the first value delivered is compared
            // against null.
            value?.let {
                observerValues[observer] = it
            }

            // A new wrapper is registered, so removeObserver(observer) with the original instance
            // does not detach it. Use removeObservers(owner) instead.
            val function: (T) -> Unit = { dispatchOnce(observer, it) }
            super.observe(owner, Observer(function))

            owner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    observerValues.remove(observer)
                    pendingObservers.remove(observer)
                }
            })
        }
    }

    /**
     * Delivers a value only if it differs from the last one delivered to this observer
     * Stops tracking the observer when the owner is destroyed
     */
    fun observeChanges(owner: LifecycleOwner, observer: Observer<T>) {

        if (!observerValues.containsKey(observer)) {
            value?.let {
                observerValues[observer] = it
            }

            val function: (T) -> Unit = { dispatchIfChanged(observer, it) }
            super.observe(owner, Observer(function))

            owner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    observerValues.remove(observer)
                }
            })
        }
    }

    //Once event dispatching
    private fun dispatchOnce(observer: Observer<T>, value: T) {

        // Example: the value is 5 when observing starts. The first dispatch of 5 is skipped, and a
        // later 5 is delivered because the observer is then no longer pending.
        if (!pendingObservers.contains(observer) || observerValues[observer] != value) {
            observer.onChanged(value)
        }

        observerValues[observer] = value
        pendingObservers.remove(observer)
    }

    //Dispatching only when contents change
    private fun dispatchIfChanged(observer: Observer<T>, value: T) {
        // Compared with equals(), so an equal but distinct object is not delivered.
        if (observerValues[observer] != value) {
            observer.onChanged(value)
        }
        observerValues[observer] = value
    }

    /**
     * Clears tracking for every observer, but detaches LiveData observers only for the given
     * owner.
     */
    fun clearObservers(lifecycleOwner: LifecycleOwner) {
        observerValues.clear()
        removeObservers(lifecycleOwner)
    }
}
