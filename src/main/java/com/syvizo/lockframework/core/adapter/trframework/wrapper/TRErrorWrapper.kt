/*
 * Wraps a TRError from the framework as an Exception. It converts the error into the library's
 * DigitalKeyError, carrying over the integer error code, the message and the cause, and it offers
 * a formatted description for logging.
 */
package com.syvizo.lockframework.core.adapter.trframework.wrapper

import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.exception.DigitalKeyError
import com.brivono.fs.trframework.TRError
import com.brivono.fs.trframework.TRFrameworkError
import unnamed.LevelOption

@LevelOption
class TRErrorWrapper(
        private val instance: TRError
) : Exception() {

    /**
     * The error is logged before conversion; the code is stored as its integer value.
     */
    fun createDigitalKeyError(): DigitalKeyError {
        Logger.d("TRErrorWrapper", "createDigitalKeyError> instance: ${instance}")
        val digitalKeyError = DigitalKeyError()
        digitalKeyError.errorCode = instance.errorCode.intVal()
        digitalKeyError.errorMessage = instance.errorMessage
        digitalKeyError.exception = instance.exception
        return digitalKeyError
    }

    fun getErrorCode(): TRFrameworkError? = instance.errorCode
    fun getErrorMessage(): String? = instance.errorMessage
    fun getException(): Exception? = instance.exception
    override fun toString(): String {
        // The code appears in both decimal and hex, for example 255 and 0xff, followed by the
        // message, the exception and the recovery suggestion.
        return "[errorCode] " + instance.errorCode.intVal() + ", 0x" + Integer.toHexString(instance.errorCode.intVal()) + " [errorMessage] " + instance.errorMessage + " [exception] " + instance.exception + " " + instance.recoverySuggestion
    }

    fun unwrap(): TRError = instance
}
