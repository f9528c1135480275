/*
 * Bridges a LSN callback to an RxJava emitter: success emits the LSN and completes, and failure
 * errors with a DigitalKeyException wrapping the DigitalKeyError. Neither emits once the
 * subscriber has disposed.
 */
package com.syvizo.lockframework.core

import com.syvizo.lockframework.core.callback.RetrieveLsnCallback
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.exception.DigitalKeyException
import io.reactivex.ObservableEmitter

class EmitterLsnCallback(private val emitter: ObservableEmitter<String>) : RetrieveLsnCallback {

    override fun onLsnSuccess(lsn: String) {
        if (!emitter.isDisposed) {
            emitter.onNext(lsn)
            emitter.onComplete()
        }
    }

    override fun onLsnFail(error: DigitalKeyError) {
        if (!emitter.isDisposed) {
            emitter.onError(DigitalKeyException(error))
        }
    }
}
