/*
 * Obtains an LSN from a DigitalKeyAdapter, authorizing the adapter first when it holds none, and
 * reports the outcome both to callbacks and to the framework op state. Control runs from fetchLsn
 * to authorizeFramework, which gets the auth code from the delegate on the io scheduler and
 * handles it on the single scheduler, then to authorizeAdapter and back to adapter.fetchLsn.
 * AuthorizeErrorConsumer and handleS2RAuthFailure turn failures into DigitalKeyErrors. retrieveLsn
 * wraps this callback path in one shared Observable through EmitterLsnCallback, and a successful
 * authorization also pushes the LSN into the lsn relay.
 */
package com.syvizo.lockframework.core

import android.text.TextUtils
import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter
import com.syvizo.lockframework.core.callback.RetrieveLsnCallback
import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.FrameworkAuthCallback
import com.syvizo.lockframework.model.FrameworkOpState
import com.syvizo.lockframework.model.LockFrameworkDelegate
import com.syvizo.lockframework.model.retrieveAuthCode
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import unnamed.LevelOption

@LevelOption
class DKAuthorizationManager(private val adapter: DigitalKeyAdapter) {

    companion object {
        internal val TAG = Logger.getTag(DKAuthorizationManager::class.java)
    }

    /**
     * Must be assigned before authorizeFramework runs, including through fetchLsn when no LSN is
     * stored; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var lockFrameworkDelegate: LockFrameworkDelegate
    /**
     * Set only by retrieveLsn and not cleared in this class, so every later call gets the same
     * stream.
     */
    private var retrieveLsnObservable: Observable<String>? = null

    /**
     * Starts as an empty string, so a new subscriber receives "" until authorizeAdapter or
     * updateLsn pushes a real LSN.
     */
    private var _lsn: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    val lsn: BehaviorRelay<String>
        get() = _lsn

    /**
     * The LSN is read back from the adapter after authorize succeeds rather than taken from the
     * authorize result, and an empty LSN counts as failure.
     */
    private fun authorizeAdapter(shouldReset: Boolean, authCode: String, callback: RetrieveLsnCallback) {
        Logger.d(TAG, "authorizeAdapter> authCode: $authCode")

        if (shouldReset) {
            Logger.d(TAG, "authorizeAdapter> Resetting and initializing adapter ...")
            adapter.reset()
            adapter.init()
        }

        adapter.authorize(authCode)
            .subscribe(
                Consumer { result ->
                    Logger.d(TAG, "authorizeAdapter> result: $result")
                    val lsn = adapter.fetchLsn()
                    // TextUtils.isEmpty is true for both null and "", so either value sets
                    // AuthorizationError and fails the callback with a default error.
                    if (TextUtils.isEmpty(lsn)) {
                        LockFramework.instance.changeOpState(FrameworkOpState.AuthorizationError(DigitalKeyError()))
                        callback.onLsnFail(DigitalKeyError())
                    } else {
                        Logger.d(TAG, "authorizeAdapter> lsn is not empty or null!")
                        // The op state becomes Authorized before the callback runs, and the relay
                        // is updated last, so relay subscribers see the LSN only after the
                        // callback.
                        LockFramework.instance.changeOpState(FrameworkOpState.Authorized)
                        callback.onLsnSuccess(lsn)
                        _lsn.accept(lsn)
                    }
                },
                AuthorizeErrorConsumer<Throwable>(callback)
            )
    }

    /**
     * Builds the error for a failed auth-code request. The message is copied from the throwable,
     * and the code is set as follows: CONNECTION_EXCEPTION_CODE for connect or socket timeouts,
     * the HTTP status for an HttpException (a 401 gives 401), and the default otherwise. It also
     * sets the op state, so callers only pass the result on.
     */
    private fun handleS2RAuthFailure(throwable: Throwable?): DigitalKeyError {
        Logger.e(TAG, "handleS2RAuthFailure> ", throwable)

        val digitalKeyError = DigitalKeyError()
        digitalKeyError.errorMessage = throwable?.message

        when (throwable) {
            is ConnectException, is SocketTimeoutException -> {
                digitalKeyError.errorCode = DigitalKeyError.CONNECTION_EXCEPTION_CODE
            }
            is HttpException -> {
                digitalKeyError.errorCode = throwable.code()
            }
        }

        Logger.d(TAG, "handleS2RAuthFailure> changing OpState to AuthorizationError ...")
        LockFramework.instance.changeOpState(FrameworkOpState.AuthorizationError(digitalKeyError))
        return digitalKeyError
    }

    /**
     * fetchLsn runs only on subscription, with shouldReset false. EmitterLsnCallback turns its
     * result into one onNext plus onComplete, or into one onError.
     */
    private fun obtainLsnFromEmitter(enableCreate: Boolean): Observable<String> {
        Logger.d(TAG, "obtainLsnFromEmitter> enableCreate: $enableCreate")
        return Observable.create(
            ObservableOnSubscribe<String> { e -> fetchLsn(false, EmitterLsnCallback(e), enableCreate) }
        )
    }

    /**
     * Sets the state to Authorizing before the auth code is requested. lsnCallback defaults to a
     * FrameworkLsnCallback wrapping callback; if lsnCallback is passed, callback is not used.
     */
    fun authorizeFramework(
        shouldReset: Boolean = false,
        callback: FrameworkAuthCallback? = null,
        lsnCallback: RetrieveLsnCallback = FrameworkLsnCallback(callback)
    ) {
        Logger.d(TAG, "authorizeFramework> ")
        LockFramework.instance.changeOpState(FrameworkOpState.Authorizing)
        // Errors from the auth-code stream go to handleS2RAuthFailure, which has already set the
        // op state by the time onLsnFail runs.
        lockFrameworkDelegate.retrieveAuthCode()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe(
                Consumer { authorizationCode ->
                    Logger.d(TAG, "authorizeFramework> authCode: $authorizationCode ")
                    // An empty or null auth code never reaches the adapter and fails the same way
                    // as an empty LSN.
                    if (!TextUtils.isEmpty(authorizationCode)) {
                        authorizeAdapter(shouldReset, authorizationCode, lsnCallback)
                    } else {
                        Logger.d(TAG, "authorizeFramework> changing OpState to AuthorizationError ...")
                        LockFramework.instance.changeOpState(
                            FrameworkOpState.AuthorizationError(DigitalKeyError())
                        )
                        lsnCallback.onLsnFail(DigitalKeyError())
                    }
                },
                Consumer { throwable -> lsnCallback.onLsnFail(handleS2RAuthFailure(throwable)) }
            )
    }

    /**
     * A stored LSN is returned at once; otherwise authorization starts and reports to the callback,
     * unless the framework is already authorized or authorizing, which fails the callback.
     */
    @LevelOption
    fun fetchLsn(
        shouldReset: Boolean = false,
        callback: RetrieveLsnCallback,
        enableCreate: Boolean = false
    ) {
        Logger.d(TAG, "fetchLsn> enableCreate: $enableCreate")
        val lsn = adapter.fetchLsn()
        Logger.d(TAG, "fetchLsn> lsn: $lsn")
        if (!TextUtils.isEmpty(lsn)) {
            callback.onLsnSuccess(lsn)
            return
        }

        // A second fetchLsn call while the state is Authorizing fails at once with a default
        // DigitalKeyError instead of joining the running authorization; this also happens once the
        // framework is authorized but the adapter returns no LSN.
        if (!LockFramework.instance.isAuthorized &&
            LockFramework.instance.frameworkOpState.value != FrameworkOpState.Authorizing
        ) {
            authorizeFramework(shouldReset, lsnCallback = callback)
        } else {
            callback.onLsnFail(DigitalKeyError())
        }
    }

    /**
     * Reads the adapter directly, with no authorization and no empty check, so the result may be
     * null or empty.
     */
    fun fetchLsnDirty(): String? = adapter.fetchLsn()

    /**
     * Does not re-init the adapter, change the op state or clear the lsn relay.
     */
    fun resetAdapter() {
        adapter.reset()
    }

    // One shared stream is reused by all callers once created.
    @Synchronized fun retrieveLsn(): Observable<String> {
        Logger.d(TAG, "refreshLsn> ")
        // Each call made while logged out gets a fresh error Observable and leaves the cached
        // stream untouched.
        if (!LockFramework.instance.loggedIn) {
            return Observable.error(Exception("User not logged in"))
        }
        // @Synchronized makes this check and assignment atomic, so concurrent callers get one
        // instance. share() lets overlapping subscribers join one fetchLsn run, and a subscription
        // after completion or error starts a new run.
        if (retrieveLsnObservable == null) {
            retrieveLsnObservable = obtainLsnFromEmitter(false).subscribeOn(Schedulers.single()).share()
        }
        return retrieveLsnObservable!!
    }

    /**
     * Changes only the relay, not the adapter or the op state, so the relay can differ from
     * fetchLsnDirty.
     */
    fun updateLsn(lsn: String) = _lsn.accept(lsn)
}
