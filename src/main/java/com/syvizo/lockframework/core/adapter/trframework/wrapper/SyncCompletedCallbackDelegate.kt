package com.syvizo.lockframework.core.adapter.trframework.wrapper

import com.brivono.fs.trframework.TRFramework

class SyncCompletedCallbackDelegate(private val delegate: TRFramework.TRErrorDelegate) :
        TRFrameworkWrapper.TRErrorDelegateWrapper {

    /**
     * Unwraps and then forwards. A null error is forwarded to the delegate as null.
     */
    override fun onComplete(error: TRErrorWrapper?) {
        delegate.onComplete(error?.unwrap())
    }
}
