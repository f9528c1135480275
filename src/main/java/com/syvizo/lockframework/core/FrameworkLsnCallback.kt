/*
 * Adapts LSN results to an optional FrameworkAuthCallback: success calls onAuthenticated and drops
 * the LSN, failure forwards the error to onAuthFail, and a null callback makes both do nothing.
 */
package com.syvizo.lockframework.core

import com.syvizo.lockframework.core.callback.RetrieveLsnCallback
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.FrameworkAuthCallback

class FrameworkLsnCallback(private val callback: FrameworkAuthCallback?) : RetrieveLsnCallback {

    override fun onLsnSuccess(lsn: String) {
        callback?.onAuthenticated()
    }

    override fun onLsnFail(error: DigitalKeyError) {
        callback?.onAuthFail(error)
    }
}
