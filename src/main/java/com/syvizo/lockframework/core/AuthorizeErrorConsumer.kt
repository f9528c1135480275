/*
 * Handles an error from the adapter's authorize stream by logging it, moving the framework op
 * state to AuthorizationError and failing the LSN callback with the same kind of DigitalKeyError.
 */
package com.syvizo.lockframework.core

import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.core.callback.RetrieveLsnCallback
import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.exception.DigitalKeyException
import com.syvizo.lockframework.model.FrameworkOpState
import io.reactivex.functions.Consumer

internal class AuthorizeErrorConsumer<T> internal constructor(private val callback: RetrieveLsnCallback) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        Logger.e(DKAuthorizationManager.TAG, "authorizeAdapter> ", throwable)
        // Any throwable that is not a DigitalKeyException gives null here, so both uses below fall
        // back to a new default DigitalKeyError. The op state and the callback then get separate
        // instances.
        val digitalKeyException = if (throwable is DigitalKeyException) throwable else null
        LockFramework.instance.changeOpState(
            FrameworkOpState.AuthorizationError(digitalKeyException?.digitalKeyError ?: DigitalKeyError())
        )
        callback.onLsnFail(digitalKeyException?.digitalKeyError ?: DigitalKeyError())
    }
}
