/*
 * Keeps the signed-in user's authorized locks, plus any error, in a behavior relay that late
 * subscribers can still read. A refresh goes through the key adapter, which calls back into
 * onSyncSuccess or onSyncError. Both reread the stored locks on an IO thread and publish them only
 * while the framework is logged in. They then clear the in-progress flag and set the framework
 * sync state. refreshKeys lets callers share one running refresh, and updateDigitalKeyLockList
 * rereads stored locks without touching refresh or sync state.
 */
package com.syvizo.lockframework.core

import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRErrorWrapper
import com.syvizo.lockframework.core.callback.DigitalKeySyncResult
import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.FrameworkSyncState
import com.syvizo.lockframework.model.LockFrameworkDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class manages keys for the framework. It holds interfaces for refresh/sync operations and callbacks.
 */
class DKKeyManager(
    val keyAdapter: DigitalKeyAdapter)
    : DigitalKeySyncResult {
    /**
     * Must be assigned before a failed sync finishes reading stored locks while logged in, because
     * onSyncError calls it and an unassigned lateinit throws.
     */
    lateinit var lockFrameworkDelegate: LockFrameworkDelegate

    val TAG: String? = Logger.getTag(DKKeyManager::class)

    /**
     * Holds the lock list paired with an error. A null error marks a good read, while a failed
     * read publishes an empty list with its error.
     */
    val authorizedLockRelay: BehaviorRelay<Pair<List<DKDevice?>?, DigitalKeyError?>?> = BehaviorRelay.create()

    /**
     * Observable that will emit true when a refresh is in progress, false otherwise.
     */
    val refreshInProgressRelay = BehaviorRelay.createDefault(false)

    /**
     * Guard for updateDigitalKeyLockList: the first call sets it, and in this class only reset
     * clears it again.
     */
    private val updateInProgress = AtomicBoolean()

    /**
     * Returns false when nothing has been published yet, or when the pair or list is null or
     * empty. Null entries still count toward the size.
     */
    fun deviceHasKeys(): Boolean {
        return if (authorizedLockRelay.hasValue()) {
            val pair = authorizedLockRelay.value
            val lockList = pair?.first
            val size = lockList?.size ?: 0
            size > 0
        } else false
    }

    fun didKeySyncTimeout(): Observable<Boolean?> {
        return keyAdapter.didKeySyncTimeout()
    }

    fun isUCSDown(): Boolean {
        return keyAdapter.isUCSDown()
    }

    override fun onSyncError(error: DigitalKeyError?) {
        Logger.w(TAG, "onSyncError> Error in refresh keys, falling back to any keys already stored in the db" + error?.errorMessage.orEmpty(), error?.exception)
        // Falls back to whatever is already stored. Unlike the success path, it also passes the
        // list and the adapter's fetchLsn value to the delegate.
        keyAdapter.authorizedLocks
            .subscribeOn(Schedulers.io())
            .subscribe({ digitalKeyEntries: List<DKDevice>? ->
                if (LockFramework.instance.loggedIn) {
                    val digitalKeyEntryList = digitalKeyEntries?.toMutableList() ?: mutableListOf()
                    authorizedLockRelay.accept(digitalKeyEntryList to null)
                    lockFrameworkDelegate.keySyncNotification(digitalKeyEntryList, keyAdapter.fetchLsn())
                }
                // The flag is cleared only after the list is published, so callers waiting in
                // refreshKeys see the new list when they complete.
                refreshInProgressRelay.accept(false)
                LockFramework.instance.changeSyncState(FrameworkSyncState.Error(error))
            }, { e ->
                Logger.w(TAG, "Failure retrieving keys from the local db", e)
                if (LockFramework.instance.loggedIn) {
                    // A TRErrorWrapper supplies its own DigitalKeyError, and any other throwable
                    // gets a generic one.
                    authorizedLockRelay.accept(mutableListOf<DKDevice?>() to ((e as? TRErrorWrapper)?.createDigitalKeyError() ?: DigitalKeyError("Error refreshing keys")))
                }
                refreshInProgressRelay.accept(false)
                LockFramework.instance.changeSyncState(FrameworkSyncState.Error((e as? TRErrorWrapper)?.createDigitalKeyError() ?: DigitalKeyError("Error refreshing keys")))
            })
    }

    override fun onSyncSuccess() {
        Logger.d(TAG, "onSyncSuccess> ")
        keyAdapter.authorizedLocks
            .subscribeOn(Schedulers.io())
            .subscribe({ digitalKeyEntries: List<DKDevice>? ->
                Logger.d(TAG, "Keys successfully synced! $digitalKeyEntries")
                if (LockFramework.instance.loggedIn) {
                    val digitalKeyEntryList = digitalKeyEntries?.toMutableList() ?: mutableListOf()
                    authorizedLockRelay.accept(digitalKeyEntryList to null)
                }
                refreshInProgressRelay.accept(false)
                LockFramework.instance.changeSyncState(FrameworkSyncState.Complete)
            }, { e ->
                Logger.w(TAG, "Failure retrieving keys from the local db: ", e)
                if (LockFramework.instance.loggedIn) {
                    authorizedLockRelay.accept(mutableListOf<DKDevice?>() to ((e as? TRErrorWrapper)?.createDigitalKeyError() ?: DigitalKeyError("Error retrieving keys after refreshing")))
                }
                refreshInProgressRelay.accept(false)
                LockFramework.instance.changeSyncState(FrameworkSyncState.Error((e as? TRErrorWrapper)?.createDigitalKeyError() ?: DigitalKeyError("Error retrieving keys after refreshing")))
            })
    }

    fun refreshKeys(authManager: DKAuthorizationManager): Completable {
        Logger.d(TAG, "refreshKeys> ")
        synchronized(this) {
            // Never null, because the relay was created with a default of false.
            val refresh = refreshInProgressRelay.value!!
            // A caller arriving during a running refresh starts nothing and just waits on the same
            // flag. The check and the set share one lock, so two callers cannot both start a
            // refresh.
            if (!refresh) {
                refreshInProgressRelay.accept(true)
                // Passing this as the callback makes the adapter report back through onSyncSuccess
                // or onSyncError, which clear the flag.
                keyAdapter.refreshKeys(this, authManager)
            }
        }
        // Completes once no refresh is in progress any more
        return refreshInProgressRelay
            .filter { !it }
            .elementAt(0L)
            .flatMapCompletable { RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE) }
    }

    /**
     * Publishes an empty list with no error, so deviceHasKeys returns false until the next read.
     */
    fun reset() {
        updateInProgress.set(false)
        authorizedLockRelay.accept(mutableListOf<DKDevice?>() to null)
    }

    fun updateDigitalKeyLockList() {
        Logger.d(TAG, "updateDigitalKeyLockList> ")
        synchronized(updateInProgress) {
            // Only the first caller after construction or reset goes on, and every later call
            // returns at once.
            if (updateInProgress.getAndSet(true)) {
                return
            }
        }
        // Unlike the sync callbacks, this read leaves the refresh flag and the framework sync
        // state alone.
        keyAdapter.authorizedLocks
            .subscribeOn(Schedulers.io())
            .subscribe({ digitalKeyEntries: List<DKDevice>? ->
                if (LockFramework.instance.loggedIn) {
                    val digitalKeyEntryList = digitalKeyEntries?.toMutableList() ?: mutableListOf()
                    authorizedLockRelay.accept(digitalKeyEntryList to null)
                }
            }, { e ->
                if (LockFramework.instance.loggedIn) {
                    authorizedLockRelay.accept(mutableListOf<DKDevice?>() to ((e as? TRErrorWrapper)?.createDigitalKeyError() ?: DigitalKeyError("Error updating lock list")))
                }
            })
    }
}
