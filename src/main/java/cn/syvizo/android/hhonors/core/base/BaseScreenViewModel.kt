/*
 * Base view model that gives screens shared singletons, a single-shot error event and a loading
 * flag, and cancels its running coroutines when an observed lifecycle stops.
 */
package cn.syvizo.android.hhonors.core.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import unnamed.AppLocalStorage
import unnamed.ErrorState
import unnamed.Logger2
import unnamed.GraphQlQueries

open class BaseScreenViewModel : ViewModel(), LifecycleObserver, Logger2 {
    /** The GraphQL API; ioDispatcher and mainDispatcher are the settings store, as callers use them. */
    val scope = GraphQlQueries.getInstance()
    val ioDispatcher = AppLocalStorage.getInstance()
    val mainDispatcher = AppLocalStorage.getInstance()
    val events = SingleLiveEvent<ErrorState>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Runs only if this view model is added as an observer of a lifecycle; cancelChildren stops
     * jobs in viewModelScope but leaves the scope active, so new launches still work afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun autoCancelChildren() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Logging through Logger2 is discarded here for d, e and v.
     */
    override fun d(message: Any?) {}

    override fun e(message: Any?) {}

    override fun v(message: Any?) {}

    override fun onCleared() {
        super.onCleared()
    }

}
