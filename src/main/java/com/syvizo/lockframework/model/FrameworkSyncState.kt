/*
 * Tracks key synchronization as idle, syncing, complete or failed, where a failure may carry a
 * null DigitalKeyError that prints as null. description must name every state, because its when
 * has no else branch.
 */
package com.syvizo.lockframework.model

import com.syvizo.lockframework.exception.DigitalKeyError

sealed class FrameworkSyncState {

    object Idle : FrameworkSyncState()

    object Syncing : FrameworkSyncState()

    object Complete : FrameworkSyncState()

    data class Error(val error: DigitalKeyError?) : FrameworkSyncState()

    val description: String
        get() {
            return when(this) {
                Idle -> "idle"
                Syncing -> "syncing"
                Complete -> "complete"
                is Error -> "error - $error"
            }
        }
}
