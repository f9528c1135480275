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
import unnamed.PrefsHolder

open class BaseScreenViewModel : ViewModel(), LifecycleObserver, Logger2 {
    val scope = AppLocalStorage.getInstance()
    val ioDispatcher = PrefsHolder.ioDispatcher
    val mainDispatcher = PrefsHolder.mainDispatcher
    val events = SingleLiveEvent<ErrorState>()
    val loading = MutableLiveData<Boolean>()

    /**
     * This runs only if this ViewModel is registered as an observer of a lifecycle, and then on
     * every ON_STOP, not only on onCleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun autoCancelChildren() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Logging overrides are empty, so log output from view models is dropped.
     */
    override fun d(message: Any?) {}

    override fun e(message: Any?) {}

    override fun v(message: Any?) {}

    override fun onCleared() {
        super.onCleared()
    }

}
