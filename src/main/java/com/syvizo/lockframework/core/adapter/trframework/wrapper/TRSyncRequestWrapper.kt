/*
 * Holds either a framework sync request or just a sync type, and sends the request's completion to
 * a wrapper-level callback. With a request, setInstance builds a bridging framework delegate that
 * reads the callback field each time it fires and wraps the error. Assigning syncCompletedCallback
 * stores the callback and registers that bridge on the request.
 */
package com.syvizo.lockframework.core.adapter.trframework.wrapper

import com.brivono.fs.trframework.TRError
import com.brivono.fs.trframework.TRFramework
import com.brivono.fs.trframework.TRSyncRequest
import com.brivono.fs.trframework.TRSyncType
import unnamed.LevelOption

@LevelOption
class TRSyncRequestWrapper {

    private var type: TRSyncType? = null

    /**
     * The bridge reads this when the request completes, so replacing it after registration still
     * changes who receives later results.
     */
    private var callback: TRFrameworkWrapper.TRErrorDelegateWrapper? = null
    private var instance: TRSyncRequest? = null
    /**
     * Non-null only while a request is held; this is the delegate handed to the request.
     */
    private var temporarySyncCompletedCallback: TRFramework.TRErrorDelegate? = null

    var syncCompletedCallback: TRFrameworkWrapper.TRErrorDelegateWrapper?
        get() {
            return if (instance == null) {
                callback
            } else {
                syncCompletedCallbackInstance
            }
        }
        set(value) {
            if (instance == null) {
                callback = value
            } else {
                syncCompletedCallbackInstance = value
            }
        }

    /**
     * Each get with a bridge present builds a new SyncCompletedCallbackDelegate around it, so
     * calling that object unwraps the error, and the bridge wraps it again for callback.
     */
    var syncCompletedCallbackInstance: TRFrameworkWrapper.TRErrorDelegateWrapper?
        get() {
            val cb = temporarySyncCompletedCallback
            return if (cb != null) {
                SyncCompletedCallbackDelegate(cb)
            } else {
                null
            }
        }
        private set(value) {
            val instance = instance
            callback = value
            if (instance != null) {
                instance.setSyncCompletedCallback(temporarySyncCompletedCallback)
            } else {
                callback = value
            }
        }

    /**
     * Creates a full sync wrapper without an underlying request.
     */
    constructor() {
        type = TRSyncType.TRSyncTypeFull
        setInstance(null)
    }

    constructor(syncRequest: TRSyncType) {
        type = syncRequest
    }

    constructor(request: TRSyncRequest) {
        setInstance(request)
    }

    // Property

    val syncType: TRSyncType?
        get() {
            val request = instance
            // Without a request this is the constructor's type: full for the no-argument form, or
            // the given type for the type form.
            return if (request == null) type else request.syncType
        }

    // Private

    private fun setInstance(request: TRSyncRequest?) {
        instance = request
        if (request == null) {
            temporarySyncCompletedCallback = null
        } else {
            // Passes the framework error to the current wrapper callback. A null error (success)
            // is passed on as null.
            temporarySyncCompletedCallback = TRFramework.TRErrorDelegate { e: TRError? ->
                callback?.onComplete(e?.let { TRErrorWrapper(it) })
            }
        }
    }
}
