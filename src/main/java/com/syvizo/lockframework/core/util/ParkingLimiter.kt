package com.syvizo.lockframework.core.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import com.syvizo.lockframework.core.dagger.LockFrameworkDagger
import com.syvizo.lockframework.core.model.realm.ParkingEntity
import com.syvizo.lockframework.core.repository.ParkingLimiterLocalRepository
import com.syvizo.lockframework.exception.EmptyLogOnError
import io.realm.ObjectChangeSet
import io.realm.RealmObjectChangeListener
import java.util.concurrent.atomic.AtomicBoolean
import androidx.annotation.VisibleForTesting
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import javax.inject.Inject

/**
 * Limits Parking door unlocks to the maximum number of trips within a programmed interval of time.
 */

class ParkingLimiter(propertyCode: String, openCap: Int, lockoutTimeMs: Long, callback: (Boolean) -> Unit) :
    Handler.Callback, RealmObjectChangeListener<ParkingEntity> {

    companion object {
        private val TAG = Logger.getTag(ParkingLimiter::class.java)
        private const val MSG_UNLOCK_CHECK = 1

    }

    @Inject
    lateinit var parkingLimiterRepo: ParkingLimiterLocalRepository
    private val mParkingCheckHandler: Handler
    private lateinit var parkingEntity: ParkingEntity
    private val isInitialized = AtomicBoolean(false)
    private val mCallback: (unlockAllowed: Boolean) -> Unit = callback
    val propertyCode: String
    private val mOpenCap: Int
    private val mLockoutTime: Long

    init {
        LockFrameworkDagger.appComponent.inject(this)
        this.propertyCode = propertyCode
        this.mOpenCap = openCap
        this.mLockoutTime = lockoutTimeMs

        // Messages arrive on the calling thread's Looper and are routed to handleMessage.
        mParkingCheckHandler = Handler(this)
        findFirstAsync()
    }

    @SuppressLint("CheckResult")
    private fun adjustTimesForReboot() {
        parkingLimiterRepo.adjustTimesForReboot(propertyCode, mLockoutTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action { checkAndNotifyAvailability() }, EmptyLogOnError.DEFAULT)
    }

    private fun checkAndNotifyAvailability() {
        val numReleaseTimes = parkingEntity!!.releaseTime.size

        if (numReleaseTimes < mOpenCap) {
            mCallback.invoke(java.lang.Boolean.TRUE)
        } else {
            mCallback.invoke(java.lang.Boolean.FALSE)
            // With a cap of 0, nothing can be released, so no retry is scheduled.
            if (mOpenCap > 0) {
                //Are we still full? We need to set up ANOTHER alarm to retry the check for a possible release
                val nextReleaseTime = parkingEntity.releaseTime.minOrNull() ?: 0L
                // Release times are on the elapsedRealtime clock. The check fires 1 s after the
                // oldest one. For example, oldest 50,000 and now 20,000 gives a delay of 31,000
                // ms.
                mParkingCheckHandler.sendEmptyMessageDelayed(
                    MSG_UNLOCK_CHECK,
                    nextReleaseTime + 1000 - SystemClock.elapsedRealtime()
                )
            }
        }
    }

    private fun findFirstAsync() {
        parkingEntity = parkingLimiterRepo.findManagedEntityAsync(propertyCode)
        parkingEntity.addChangeListener(this) //calls onChange when query is async complete
    }

    private fun initializeTimes() {
        // The flag is set before the asynchronous reboot adjustment finishes, so availability can
        // be answered from unadjusted times.
        isInitialized.set(true)
        adjustTimesForReboot()
    }

    /**
     * Checks the list of parking door release times to see if another unlock is available to be used. If so,
     * adds a release time (the current time plus the lockout time) onto the list of times. This function should be
     * called every time the Parking door is unlocked.
     */
    @SuppressLint("CheckResult")
    fun addParkingUnlock() {
        Logger.d(TAG, "inside parking unlock");
        Logger.d(TAG, "parking current time:  " + SystemClock.elapsedRealtime());
        Logger.d(TAG, "parking release times:" + parkingEntity.releaseTime);

        // At or above the cap, no release time is added.
        if (parkingEntity.releaseTime.size >= mOpenCap) {
            Logger.w(TAG, "Called the parking function that signifies that the parking door was unlocked, but unlock should not have been allowed to begin with!")
            return
        }

        // Release time is now plus the lockout. For example, 10,000 + 60,000 gives 70,000 ms of
        // uptime.
        parkingLimiterRepo.insertNewParkingUnlockTime(propertyCode, SystemClock.elapsedRealtime() + mLockoutTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                // A retry is scheduled only on the unlock that brings the count exactly to the
                // cap.
                if (parkingEntity!!.releaseTime.size ==
                    mOpenCap
                ) {
                    //We have reached capacity, so set an alarm to restart this process once an unlock becomes available
                    //The added delay is to guarantee that SystemClock is greater than the parking release time
                    mParkingCheckHandler.sendEmptyMessageDelayed(
                        MSG_UNLOCK_CHECK, (parkingEntity.releaseTime.minOrNull() ?: 0L)
                                + 1000 - SystemClock.elapsedRealtime()
                    )
                }
            }, EmptyLogOnError.DEFAULT)
    }

    /**
     * Removes the oldest Parking Release Time if the Parking is no longer locked.
     * Note: Invoked by Handler to check for a possible match. If parking is still locked, then no time is removed.
     */
    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun attemptRemoveOldestTime() {
        // Before the first load, or with no release times, there is nothing to expire.
        if (!isInitialized.get() || parkingEntity!!.releaseTime.size == 0) {
            return
        }

        val oldestUnlockTime = parkingEntity.releaseTime.minOrNull() ?: 0L
        // Only one expired time is removed per check. The availability check after it may schedule
        // the next one.
        if (oldestUnlockTime <= SystemClock.elapsedRealtime()) {
            //We need to delete one of the overlapping unlock times, as it has now exprired
            parkingLimiterRepo.removeOldestTime(propertyCode).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    checkAndNotifyAvailability()
                }, EmptyLogOnError.DEFAULT)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_UNLOCK_CHECK -> {
                attemptRemoveOldestTime()
                return true
            }
        }
        // Any other message type is left unhandled.
        return false
    }

    /**
     * Is unlocking the parking door currently allowed?
     * return Returns true if less than the open cap has been met within the last lockout period
     */
    fun isParkingUnlockAllowed(): Boolean {
        //If our local object has been loaded, then we have queried our release times. If not, wait for listener callback
        return isInitialized.get() && parkingEntity!!.releaseTime.size < mOpenCap
    }

    /**
     * Callback from observing ParkingEntity.
     */
    @SuppressLint("CheckResult")
    override fun onChange(t: ParkingEntity, changeSet: ObjectChangeSet?) {
        // Dropping every listener first means onChange acts at most once per findFirstAsync.
        parkingEntity.removeAllChangeListeners()

        // Loaded but invalid means no stored entity exists. One is created, then queried again,
        // which re-enters onChange.
        if (t.isLoaded && !t.isValid && !isInitialized.get()) {
            parkingEntity.removeChangeListener(this)
            parkingLimiterRepo.createNewManagedEntity(propertyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    findFirstAsync() //will cause a callback from query to re-enter this function
                }, EmptyLogOnError.DEFAULT)
            return
        }
        // Times are initialized only once, after the first successful load.
        if (t.isLoaded && !isInitialized.get()) {
            parkingEntity.removeChangeListener(this)
            initializeTimes()
        }
    }
}
