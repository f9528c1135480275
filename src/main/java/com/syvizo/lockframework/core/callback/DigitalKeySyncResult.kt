package com.syvizo.lockframework.core.callback

import com.syvizo.lockframework.exception.DigitalKeyError

/**
 * Implementations of onSyncError must cope with a null error that carries no details.
 */
interface DigitalKeySyncResult {

    /**
     * Called when the sync succeeds.
     */
    fun onSyncSuccess()

    /**
     * Called if there is an error syncing keys.
     */
    fun onSyncError(error: DigitalKeyError?)
}
