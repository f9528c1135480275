/*
 * Runs the digital-key unlock screen for one stay device. onCreate resolves the stay group and
 * stay from the shared stays view model, then picks the lock status and device. A home-page launch
 * takes its device from the companion field that createIntent sets; other launches take it from
 * the stay's stored lock status. An observer on the lock state's integer value then drives the
 * flow: 61 subscribes to the lock SDK's operation events and schedules an unlock, 62 shows
 * progress, 63 success and 64 the error view. navigateAway leaves the screen, choosing its target
 * from the last recorded SDK error code.
 */
package cn.syvizo.android.hhonors.core.dk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.dk.faq.DkFaqListScreenActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceType
import com.syvizo.lockframework.model.FrameworkOpState
import unnamed.BuildFlags
import unnamed.DkDeviceUnlockBinding
import unnamed.GlobalStore
import unnamed.ImageLoader
import unnamed.LockHelper
import unnamed.LockState
import android.util.Log
import unnamed.ServiceLocatorInstance
import unnamed.setClickListener
import unnamed.trackDigitalKeyUnlockSuccess
import unnamed.trackDigitalKeyUnlockError
import unnamed.observeEvent
import unnamed.LockStatus

class DkDeviceUnlockScreenActivity : CoreBaseActivity() {

    /**
     * Read lazily from the launch intent, or an empty string without extras; used to match stays
     * and passed to the key manager and the stays screen.
     */
    val confNumber: String by lazy { getConfNumberFromIntent(this) }
    /**
     * 0 when the intent has no extras; the value -111 only changes which stay list onCreate
     * searches first.
     */
    val stayId: Long by lazy { getStayIdFromIntent(this) }
    /**
     * The three mock values are read only by scheduleUnlockCheck, and only in debug builds.
     */
    val isMockDebug by lazy { getMockDebugFromIntent(this) }
    val isMockIsSuccess by lazy { getMockIsSuccessFromIntent(this) }
    val mockErrorCode by lazy { getMockErrorCodeFromIntent(this) }
    /**
     * onCreate reads this shared view model's current values synchronously, so a list that is not
     * loaded yet yields no match.
     */
    val viewModel: StaysScreenViewModel = GlobalStore.staysViewModel

    val isFromHomePage by lazy {
        isFromHomePage(this)
    }

    /**
     * Main-looper handler for the delayed unlock calls; onDestroy clears all of its pending
     * callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Allows one retry of SDK error code 8 per activity instance; after it is cleared, a further
     * code 8 is shown as an error.
     */
    private var retryPending = true

    private lateinit var mBinding: DkDeviceUnlockBinding
    /**
     * Last SDK error code shown; showUnlocked and an error without an SDK error reset it to 0.
     * navigateAway branches on it.
     */
    private var errorCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DkDeviceUnlockBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        // Back press goes through navigateAway, so it leads where the close button and the
        // auto-close after success lead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateAway()
            }
        })

        // With stayId -111 the shared-stay list is searched first and the upcoming list second;
        // any other id uses the reverse order. Either way the first group whose confNumber matches
        // wins.
        var upcomingStayUnity = if (stayId == -111L) {
            viewModel.uiState.dkReceiverSharedStay.value?.data?.second?.find {
                it.confNumber == confNumber
            } ?: viewModel.uiState.upcomingStaysResult.value?.data?.find {
                it.confNumber == confNumber
            }
        } else {
            viewModel.uiState.upcomingStaysResult.value?.data?.find {
                it.confNumber == confNumber
            } ?: viewModel.uiState.dkReceiverSharedStay.value?.data?.second?.find {
                it.confNumber == confNumber
            }
        }
        Log.v("DkUnlock", upcomingStayUnity.toString())

        val upcomingStay = if (isFromHomePage) {
            if (upcomingStayUnity == null) {
                // This reads the companion's device, because the local currentDevice is declared
                // further down. createIntent stores that device only for FROM_HOME_PAGE launches;
                // without it, the screen finishes here.
                val device = currentDevice ?: run {
                    finish()
                    return
                }
                // Fallback for home launches: match the companion device's devicePermission
                // against confNumber in the dkUpcomingStay list.
                upcomingStayUnity = viewModel.uiState.dkUpcomingStay.value?.data?.find {
                    it.confNumber == device.devicePermission
                }
                Log.w("DkUnlock", "find unity from deviceName:${upcomingStayUnity?.confNumber}")
            }
            // Home launches use the group's first item and may end up with no stay; a fresh lock
            // state is then built below.
            upcomingStayUnity?.items?.firstOrNull()
        } else {
            if (upcomingStayUnity == null) {
                finish()
                return
            } else {
                // A group with no items cannot supply a stay, so the screen closes instead of
                // running find on nothing.
                if (upcomingStayUnity.items.isEmpty()) {
                    finish()
                    return
                }
                upcomingStayUnity.items.find { it.stayId == stayId }
            }
        }
        Log.v("DkUnlock", upcomingStay.toString())
        // Non-home launches need the item whose stayId matches; with no match the screen closes.
        if (!isFromHomePage && upcomingStay == null) {
            finish()
            return
        }
        // Kept in fields for onResume theming, event tracking and the mock callbacks in
        // scheduleUnlockCheck.
        this.unity = upcomingStayUnity
        stay = upcomingStay


        ImageLoader.showImage(this, R.drawable.bg_dk_screen_green, mBinding.backgroundImage)
        mBinding.closeButton.setClickListener {
            navigateAway()
        }

        mBinding.faqButton.setClickListener {
            with(DkFaqListScreenActivity.LAUNCHER) { this@DkDeviceUnlockScreenActivity.start() }
        }

        mBinding.keyCardButton.setClickListener {
            DkKeyManagerScreenActivity.start(this, confNumber)
        }

        // 如果没有房间号，隐藏 keyCard 按钮。
        // show keyCard btn

        if (isFromHomePage || upcomingStayUnity == null || upcomingStayUnity.items.any { it.checkin?.roomAssigned.isNullOrEmpty() }) {
            mBinding.keyCardButton.visibility = View.INVISIBLE
        } else {
            mBinding.keyCardButton.visibility = View.VISIBLE
        }

        // Filled per launch path below. switchDuration is the delay before the unlock call: 500 ms
        // by default, 3000 ms when the reused state was still 62 or 64.
        var lockState: LockStatus.DeviceLock? = null
        var currentDevice: DKDevice? = null
        var switchDuration = 500L

        if (isFromHomePage) {
            // This is the companion field, which only createIntent or setCurrentDevice set.
            currentDevice = DkDeviceUnlockScreenActivity.currentDevice
            val value = upcomingStay?.lockStatus?.value
            if (value is LockStatus.DeviceLock) {
                lockState = value
                // Example: reopening while the stored state is 62 gives switchDuration 3000, so
                // the new attempt starts 3 s later; a stored 63 keeps 500 ms.
                when (lockState.state.value) {
                    62 -> {
                        switchDuration = 3000L
                    }

                    64 -> {
                        switchDuration = 3000L
                    }
                }
                // Resetting to 61 before the observer is added means the observer receives 61
                // first and starts a new attempt.
                lockState.state.value = 61
            } else {
                // A fresh lock state starts its first attempt (61), as a reused one does above.
                lockState = LockStatus.DeviceLock().apply { state.value = 61 }
            }
        } else {
            // Non-home launches get the device only from a stored DeviceLock; without one,
            // lockState stays null and the screen closes below.
            val value = upcomingStay?.lockStatus?.value

            if (value is LockStatus.DeviceLock) {
                lockState = value
                currentDevice = lockState.device
                when (lockState.state.value) {
                    62 -> {
                        switchDuration = 3000L
                    }

                    64 -> {
                        switchDuration = 3000L
                    }
                }
                lockState.state.value = 61
            }
        }

        // Both a lock state and a device are needed for the flow; missing either ends the screen
        // here.
        if (lockState == null || currentDevice == null) {
            finish()
            return
        }

        mBinding.deviceNameText.text = DkKeyFlowHelper.getDeviceDisplayName(currentDevice)


        val unlockState = lockState.state
        // Each state change updates the screen; setting the value from inside this observer
        // triggers the next branch.
        unlockState.observe(this) {
            when (it) {
                61 -> {
                    // 监听 SDK 开锁状态，延迟后调用 SDK 开锁
                    lockState.error = null
                    // The SDK events drive the state: Unlocking sets 62, UnlockSuccess sets 63 and
                    // UnlockError sets 64, each also passed to the stay's updateLockStatus.
                    LockHelper.getInstance().opStateEvent.observeEvent(this) { action ->
                        when (action) {
                            is FrameworkOpState.Unlocking -> {
                                lockState.state.value = 62
                                upcomingStay?.updateLockStatus(lockState)
                            }

                            is FrameworkOpState.UnlockSuccess -> {
                                // removeObservers(this) drops every observer this activity holds
                                // on the event stream, so no later SDK events reach this screen.
                                LockHelper.getInstance().opStateEvent.removeObservers(this)
                                lockState.state.value = 63
                                upcomingStay?.updateLockStatus(lockState)
                            }

                            is FrameworkOpState.UnlockError -> {
                                // The first code 8 schedules one more unlock after 2500 ms and
                                // leaves this observer registered, so the retry's result still
                                // arrives here.
                                if (action.error.errorCode == 8 && retryPending) {
                                    retryPending = false
                                    scheduleUnlockCheck(2500L, currentDevice, lockState)
                                    return@observeEvent
                                }
                                LockHelper.getInstance().opStateEvent.removeObservers(this)
                                lockState.error = action.error
                                lockState.state.value = 64
                                upcomingStay?.updateLockStatus(lockState)
                            }

                            else -> {
                            }
                        }
                    }
                    // Moving to 62 before scheduling shows the progress text during the
                    // switchDuration wait.
                    lockState.state.value = 62
                    scheduleUnlockCheck(switchDuration, currentDevice, lockState)

                }

                62 -> {
                    showUnlocking(currentDevice)
                }

                63 -> {
                    showUnlocked(currentDevice)
                }

                64 -> {
                    showUnlockError(currentDevice, lockState.error)
                }
                else -> {}
            }
        }


    }

    /**
     * Bundle.getLong already gives 0 for a missing key; the elvis covers an intent without extras.
     */
    private fun getStayIdFromIntent(dkDeviceUnlockScreenActivity: DkDeviceUnlockScreenActivity): Long {
        val extras = dkDeviceUnlockScreenActivity.intent?.extras
        return extras?.getLong(EXTRA_STAY_ID) ?: 0L
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending unlock calls so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null)
        // The device is held in the companion, which outlives this instance; this drops that
        // reference unless the screen is being recreated.
        if (!isChangingConfigurations) {
            currentDevice = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the theme on each resume; the last argument tells it whether the error view
        // is currently showing.
        DkThemeUi.applyThemeViews(
            this,
            unity,
            mBinding.backgroundImage,
            mBinding.openDoorImage,
            mBinding.firstTipIcon,
            mBinding.firstTipText,
            mBinding.secondTipIcon,
            mBinding.secondTipText,
            mBinding.closeDoorImage,
            mBinding.statusIcon,
            mBinding.errorLayout.visibility == View.VISIBLE
        )
    }

    private var unity: UpcomingStayUnity? = null
    private var stay: UpcomingStay? = null

    /**
     * Success view: leaves through navigateAway after 1800 ms, vibrates once and, except for home
     * launches, reports success. Setting errorCode to 0 makes that exit take the stays or main
     * route.
     */
    fun showUnlocked(device: DKDevice?) {
        mBinding.statusText.text = "已解锁!"
        mBinding.statusLayout.visibility = View.VISIBLE
        mBinding.successIcon.visibility = View.VISIBLE

        mBinding.root.postDelayed({
            navigateAway()
        }, 1800L)

        // 震动反馈
        val vibrator = getSystemService(android.content.Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(300L)
        // 从首页进入时不统计
        if (!isFromHomePage) {
            ServiceLocatorInstance.getInstance().tracker.trackDigitalKeyUnlockSuccess(
                unity?.items?.firstOrNull()?.hotel?.ctyhocn,
                device,
                stay?.isDkShardStay == true
            )
        }
        errorCode = 0
    }

    /**
     * 解锁失败状态
     *
     * @param dkDevice 当前设备
     * @param dkKeyError SDK 返回的错误（可能为 null）
     */
    fun showUnlockError(
        dkDevice: DKDevice,
        dkKeyError: DigitalKeyError?,
    ) {
        // 默认进入失败态
        mBinding.hintLayout.visibility = View.GONE
        mBinding.statusIcon.visibility = View.VISIBLE

        mBinding.firstTipIcon.visibility = View.GONE
        mBinding.firstTipText.visibility = View.GONE
        mBinding.secondTipIcon.visibility = View.GONE
        mBinding.secondTipText.visibility = View.GONE
        mBinding.statusLayout.visibility = View.GONE
        mBinding.errorLayout.visibility = View.VISIBLE
        mBinding.closeDoorImage.visibility = View.GONE
        // Reset first so an error without an SDK error does not keep an older code for
        // navigateAway.
        errorCode = 0

        if (dkKeyError == null) {
            ImageLoader.showImage(this, R.drawable.bg_dk_screen_red, mBinding.backgroundImage)
            mBinding.statusIcon.background =
                ContextCompat.getDrawable(this, R.drawable.ic_dk_unlock_error)
            mBinding.errorMessageText.text = getString(R.string.hh_dk_unlock_failed_msg)
        } else {
            // DkKeyFlowHelper supplies the message and a flag; true picks the red background and
            // error icon, false the grey background and key icon.
            val (message, showIcon) = with(DkKeyFlowHelper) { dkKeyError.getErrorMessage(dkDevice) }
            if (showIcon) {
                ImageLoader.showImage(this, R.drawable.bg_dk_screen_red, mBinding.backgroundImage)
                mBinding.statusIcon.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_dk_unlock_error)
            } else {
                ImageLoader.showImage(this, R.drawable.bg_dk_screen_grey, mBinding.backgroundImage)
                mBinding.statusIcon.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_dk_screen_key)
            }

            // For these three SDK codes the list of authorized devices is refreshed through
            // LockHelper.
            if (dkKeyError.errorCode == 0x0017 || dkKeyError.errorCode == 0x0019 || dkKeyError.errorCode == 0x0029) {
                LockHelper.getInstance().refreshAuthorizedDevices()
            }


            // Stored for navigateAway, where code 7 only finishes this screen.
            errorCode = dkKeyError.errorCode

            mBinding.errorMessageText.text = message
        }

        mBinding.openDoorImage.visibility = View.GONE

        val vibrator = getSystemService(android.content.Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(300L)

        // A second 300 ms vibration 500 ms later makes the error feedback a double pulse.
        mBinding.root.postDelayed({
            vibrator?.vibrate(300L)
        }, 500L)

        // 从首页进入时不统计
        if (!isFromHomePage) {
            ServiceLocatorInstance.getInstance().tracker.trackDigitalKeyUnlockError(
                unity?.items?.firstOrNull()?.hotel?.ctyhocn,
                dkDevice,
                stay?.isDkShardStay == true
            )
        }

        // Logs the hex form of the SDK code, or null when no SDK error was given.
        Log.e("DkUnlock", "unlock error: ${dkKeyError?.let { with(DkKeyFlowHelper) { it.getHexErrorCode() } }}")
    }

    fun showUnlocking(dkDevice: DKDevice) {
        // Elevators get the first unlocking text; private doors and every other type share the
        // second.
        mBinding.statusText.text = when (dkDevice.deviceType) {
            DeviceType.Elevator -> {
                getString(R.string.hh_dk_unlock_unlocking_1)
            }

            DeviceType.PrivateDoor -> {
                getString(R.string.hh_dk_unlock_unlocking_2)
            }

            else -> {
                getString(R.string.hh_dk_unlock_unlocking_2)
            }
        }
        mBinding.statusLayout.visibility = View.VISIBLE
        mBinding.successIcon.visibility = View.GONE
        mBinding.errorLayout.visibility = View.GONE
    }


    /**
     * 延迟后调用 SDK 开锁；调试模式下按 mock 参数模拟开锁结果。
     */
    fun scheduleUnlockCheck(
        time: Long,
        dkDevice: DKDevice,
        status: LockStatus.DeviceLock?,
    ) {
        // Runs after time ms. A debug build launched with mock debug fakes the result: success
        // sets 63 after a further 1000 ms; failure sets 64, with an error built from mockErrorCode
        // parsed as hex, e.g. "1A" gives 26 and unparsable text gives 0. Otherwise the real unlock
        // starts and its result arrives through the SDK event observer.
        handler.postDelayed({
            try {
                if (BuildFlags.isDebug()) {
                    if (isMockDebug == true) {
                        if (isMockIsSuccess == true) {
                            handler.postDelayed({
                                if (status != null) {
                                    status.state.value = 63
                                    stay?.updateLockStatus(status)
                                }
                            }, 1000)
                            return@postDelayed
                        } else {
                            if (mockErrorCode == null) {
                                if (status != null) {
                                    status.state.value = 64
                                    stay?.updateLockStatus(status)
                                }
                            } else if (status != null) {
                                val dkError = DigitalKeyError().apply {
                                    errorCode = mockErrorCode?.toIntOrNull(16) ?: 0
                                }
                                status.error = dkError
                                status.state.value = 64
                                stay?.updateLockStatus(status)
                            }
                            return@postDelayed
                        }
                    }
                }
                val lockHelper = LockHelper.getInstance()
                lockHelper.unlockDevice(dkDevice)
            } catch (e: Exception) {
                // An exception from the unlock call sets 64 without attaching an error, so
                // showUnlockError shows the generic failure message.
                if (status != null) {
                    status.state.value = 64
                    stay?.updateLockStatus(status)
                }
                Log.e("DkDeviceUnlockScreenActivity", "解锁失败: ${e.message}")
            }
        }, time)
    }

    private fun navigateAway() {
        // Ignored once the screen is closing. launchWhenResumed defers the navigation until the
        // activity is resumed.
        if (isFinishing || isDestroyed) return
        lifecycleScope.launchWhenResumed {
            when (errorCode) {
                // SDK code 7 only closes this screen; every other code, including 0, goes to the
                // main screen for home launches or to the stays screen for confNumber.
                7 -> {
                    finish()
                }

                else -> {
                    if (isFromHomePage) {
                        MainActivity.backToMain(this@DkDeviceUnlockScreenActivity)
                    } else {
                        MainActivity.startToStayForDk(
                            this@DkDeviceUnlockScreenActivity,
                            confNumber,
                            false
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_CONF_NUMBER = "KEY_STAY_CONF_NUMBER"
        const val EXTRA_STAY_ID = "KEY_STAY_ID"

        // for debug mock
        const val EXTRA_MOCK_DEBUG = "KEY_MOCK_DEBUG"
        /**
         * The mock keys are read only by the debug branch of scheduleUnlockCheck.
         */
        const val EXTRA_MOCK_IS_SUCCESS = "KEY_MOCK_IS_SUCCESS"
        const val EXTRA_MOCK_ERROR_CODE = "KEY_MOCK_ERROR_CODE"
        const val EXTRA_FROM = "KEY_FROM"
        const val FROM_HOME_PAGE = "FROM_HOME_PAGE"

        private fun getConfNumberFromIntent(activity: DkDeviceUnlockScreenActivity): String {
            val extras = activity.intent?.extras
            return extras?.getString(EXTRA_CONF_NUMBER) ?: ""
        }

        private fun getMockDebugFromIntent(activity: DkDeviceUnlockScreenActivity): Boolean? {
            val extras = activity.intent?.extras
            return extras?.getBoolean(EXTRA_MOCK_DEBUG)
        }

        private fun getMockErrorCodeFromIntent(activity: DkDeviceUnlockScreenActivity): String? {
            val extras = activity.intent?.extras
            return extras?.getString(EXTRA_MOCK_ERROR_CODE)
        }


        private fun getMockIsSuccessFromIntent(activity: DkDeviceUnlockScreenActivity): Boolean? {
            val extras = activity.intent?.extras
            return extras?.getBoolean(EXTRA_MOCK_IS_SUCCESS)
        }

        private fun isFromHomePage(activity: DkDeviceUnlockScreenActivity): Boolean {
            val extras = activity.intent?.extras
            val from = extras?.getString(EXTRA_FROM)
            return from == FROM_HOME_PAGE
        }

        /**
         * Holds the device for home-page launches because it is not put into the intent; onDestroy
         * clears it unless the activity is being recreated.
         */
        private var currentDevice: DKDevice? = null

        /**
         * Builds the intent with createIntent, which also sets the companion device, and starts
         * the activity from the given context.
         */
        fun start(
            context: Context, confNumber: String, stayId: Long,
            from: String? = null, dkDevice: DKDevice? = null,
            debug: Boolean = false, isSuccess: Boolean? = null, errorCode: String? = null
        ) {
            context.startActivity(
                createIntent(context, confNumber, stayId, from, dkDevice, debug, isSuccess, errorCode)
            )
        }

        fun createIntent(
            context: Context, confNumber: String, stayId: Long,
            from: String? = null, dkDevice: DKDevice? = null,
            debug: Boolean = false, isSuccess: Boolean? = null, errorCode: String? = null
        ): Intent {
            // Side effect: every call replaces the companion device, and non-home calls clear it,
            // so a later createIntent changes what an earlier intent's screen will read.
            if (from == FROM_HOME_PAGE) {
                currentDevice = dkDevice
            } else {
                currentDevice = null
            }
            return Intent(context, DkDeviceUnlockScreenActivity::class.java).apply {
                putExtra(EXTRA_CONF_NUMBER, confNumber)
                putExtra(EXTRA_STAY_ID, stayId)

                putExtra(EXTRA_MOCK_DEBUG, debug)
                // Both mock values are written even when null.
                putExtra(EXTRA_MOCK_IS_SUCCESS, isSuccess)
                putExtra(EXTRA_MOCK_ERROR_CODE, errorCode)

                putExtra(EXTRA_FROM, from)
            }
        }

        /**
         * Direct access to the companion device, outside the createIntent path.
         */
        fun getCurrentDevice(): DKDevice? = currentDevice
        fun setCurrentDevice(device: DKDevice?) {
            currentDevice = device
        }
    }
}
