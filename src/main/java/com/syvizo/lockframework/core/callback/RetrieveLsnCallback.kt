package com.syvizo.lockframework.core.callback

import com.syvizo.lockframework.exception.DigitalKeyError
import unnamed.LevelOption

/**
 * This is the interface your lock app has to implement to receive the LSN device ID.
 */
@LevelOption
interface RetrieveLsnCallback {

    /**
     * Callback to indicate the LSN device ID for scanning for locks.
     */
    fun onLsnSuccess(lsn: String)

    /**
     * Callback to indicate that the LSN could not be retrieved.
     */
    fun onLsnFail(error: DigitalKeyError)
}
