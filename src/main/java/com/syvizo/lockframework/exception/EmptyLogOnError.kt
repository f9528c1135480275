package com.syvizo.lockframework.exception

import com.syvizo.lockframework.core.util.Logger
import io.reactivex.functions.Consumer

/** An error handler for fire-and-forget streams: it only logs the error. */
class EmptyLogOnError : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.e(TAG, "Unhandled stream error", throwable)
    }

    companion object {
        private val TAG = Logger.getTag(EmptyLogOnError::class.java)

        @JvmField
        val DEFAULT = EmptyLogOnError()
    }
}
