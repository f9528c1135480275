/*
 * Runs a Bluetooth lock search screen for one stay. On creation it looks up the stay group and the
 * stay in the StaysScreenViewModel held by StaysViewModelHolder, using the confirmation number and
 * stay id from the intent extras, and finishes early if nothing matches unless it was opened from
 * the home page. Each resume checks BLE permissions, then either starts a single scan through the
 * LockHelper singleton or shows a Bluetooth request dialog; a BroadcastReceiver repeats that
 * choice when the adapter turns on or off. LockHelper's devices LiveData drives the list and
 * background, and tapping a row opens DkDeviceUnlockScreenActivity. Dialog show and dismiss
 * callbacks hide and restore the content and tips.
 */
package cn.syvizo.android.hhonors.core.dk

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.dk.faq.DkFaqListScreenActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel

import com.syvizo.lockframework.core.adapter.trframework.TRDigitalKeyLock
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceStatus
import com.syvizo.lockframework.model.DeviceType

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlin.reflect.KFunction

import unnamed.ServiceLocatorInstance
import unnamed.trackDeviceSearch
import unnamed.trackDeviceUnlock
import unnamed.BuildFlags
import unnamed.AppLocalStorage

import unnamed.CampaignSectionAdapter
import unnamed.DkDeviceSearchPageScreenBinding
import unnamed.Failure
import unnamed.ImageLoader
import unnamed.ItemDkSearchDevicesBinding
import unnamed.ItemPayload
import unnamed.ItemViewHolder
import unnamed.LockHelper
import unnamed.LockStatus
import unnamed.NameProvider
import unnamed.Resource
import unnamed.StaysViewModelHolder
import unnamed.isDkShareSuppressed
import unnamed.setClickListener
import unnamed.observeEvent
import unnamed.FailException

/**
 * Acts as show, dismiss and cancel listener for dialogs it is attached to, so the screen content
 * and tips are hidden while such a dialog is up and restored when it closes or is cancelled.
 */
class DkDeviceSearchScreenActivity :
    CoreBaseActivity(),
    DialogInterface.OnDismissListener,
    DialogInterface.OnShowListener,
    DialogInterface.OnCancelListener {

    /**
     * Taken from StaysViewModelHolder rather than created here, so the lookups in onCreate read
     * only stay results already loaded into it; if neither list holds a match, a screen not opened
     * from the home page finishes at once.
     */
    val viewModel: StaysScreenViewModel = StaysViewModelHolder.viewModel
    private var upcomingStay: UpcomingStay? = null
    private var upcomingStayUnity: UpcomingStayUnity? = null

    /**
     * Each of these values is read from the intent extras on first access and cached from then on.
     */
    private val confNumberLazy: Lazy<String> = lazy { parseConfNumberFromIntent() }
    private val stayIdLazy: Lazy<Long> = lazy { parseStayIdFromIntent() }
    private val fromLazy: Lazy<String> = lazy { parseFromFromIntent() }
    private val fromHomePageLazy: Lazy<Boolean> = lazy { parseIsFromHomePage() }
    private val appPreferencesLazy: Lazy<AppLocalStorage> = lazy { createAppPreferences() }

    private var bluetoothRequestDialog: DkBlueToothRequestDialogFragment? = null
    /**
     * Keeps onResume and the STATE_ON broadcast from starting a second scan;
     * showBluetoothRequestDialog clears it so the next enable scans again.
     */
    private var scanStarted = false

    // region Binding

    private lateinit var mBinding: DkDeviceSearchPageScreenBinding

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mBinding = DkDeviceSearchPageScreenBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.rootLayout)
        // Back presses go through finishOrGoHome, so outside the home page flow they open the main
        // screen on this stay instead of just closing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishOrGoHome()
            }
        })
        var unity: UpcomingStayUnity? = null
        val stayId = getStayId2()
        // For stay id -111 the paged stays are searched before the upcoming stays
        unity = if (stayId == -111L) {
            // Example: if the conf number is in both lists, the shared stay entry wins here and
            // the upcoming entry is used only when the shared list has no match or is not loaded.
            viewModel.uiState.dkReceiverSharedStay.value?.data?.second
                ?.firstOrNull { it.confNumber == getConfNumber2() }
                ?: viewModel.uiState.upcomingStaysResult.value?.data
                    ?.firstOrNull { it.confNumber == getConfNumber2() }
        } else {
            // Any other stay id reverses the order: upcoming stays first, then the shared stays.
            viewModel.uiState.upcomingStaysResult.value?.data
                ?.firstOrNull { it.confNumber == getConfNumber2() }
                ?: viewModel.uiState.dkReceiverSharedStay.value?.data
                    ?.second
                    ?.firstOrNull { it.confNumber == getConfNumber2() }
        }
        var stay: UpcomingStay? = null
        // From the home page no stay is required, so upcomingStay stays null, the group may be
        // null and the screen still runs.
        if (!isFromHomePage()) {
            if (unity == null) {
                finish()
                return
            }
            if (unity.items.isEmpty()) {
                finish()
                return
            }
            // The stay must be in the matched group under the same stay id; a group holding only
            // other stays ends the screen.
            stay = unity.items.firstOrNull { it.stayId == getStayId2() }
            if (stay == null) {
                finish()
                return
            }
        }
        upcomingStay = stay
        upcomingStayUnity = unity
        mBinding.closeButton.setClickListener(::onCloseClicked)
        mBinding.moreButton.setClickListener(::onFaqClicked)
        mBinding.keyManagerButton.setClickListener(::onKeyManagerClicked)
        // The unlock tip shows until the user closes it, and onUnlockTipsDismissed stores this
        // flag so it stays hidden on later visits.
        if (!appPreferencesLazy.value.getBoolean("KEY_DK_SHARE_UNLOCK_TIPS_HELP", false)) {
            mBinding.unlockTipsLayout.isVisible = true
            mBinding.closeUnlockTipsImage.setClickListener(::onUnlockTipsDismissed)
        }
        // The key manager button keeps its space but is hidden from the home page, without a
        // group, or when any stay in the group has no assigned room; for two stays where only the
        // second has an empty roomAssigned, the loop reaches it and hides the button.
        if (isFromHomePage() || unity == null) {
            mBinding.keyManagerButton.isInvisible = true
        } else {
            mBinding.keyManagerButton.isVisible = true
            for (item in unity.items) {
                if (item.checkin?.roomAssigned.isNullOrEmpty()) {
                    mBinding.keyManagerButton.isInvisible = true
                    break
                }
            }
        }
        // Debug builds only: title taps from the third on pause LockHelper and alternate the
        // device list, so tap 3 shows the two demo devices, tap 4 empties it, tap 5 shows them
        // again.
        var touchTimes = 0
        if (BuildFlags.isDebug()) {
            mBinding.titleText.setOnClickListener {
                touchTimes += 1
                if (touchTimes < 3) {
                    return@setOnClickListener
                }
                val lockHelper = LockHelper.getInstance()
                lockHelper.paused = true
                if (touchTimes % 2 != 0) {
                    lockHelper.devices.value = arrayListOf<DKDevice>(DemoPrivateDoorDevice(), DemoElevatorDevice())
                } else {
                    lockHelper.devices.value = ArrayList()
                }
            }
            mBinding.moreButton.setOnLongClickListener { onDeviceInfoLongClick(it) }
        }
        // Registered here and unregistered in onDestroy; the ACL actions are received too, but
        // onReceive acts only on adapter state changes.
        stateReceiver = BluetoothStateReceiver()
        val filter = IntentFilter()
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED")
        this.registerReceiver(stateReceiver, filter)
        // The adapter is created once and reached by the devices observer below through its
        // closure; rows report taps back through onDeviceUnlockRequested.
        val deviceListAdapter = DeviceListAdapter(::onDeviceUnlockRequested)
        mBinding.deviceRecycler.adapter = deviceListAdapter
        val value = appPreferencesLazy.value
        val suppressShareTips = value.isDkShareSuppressed()
        // The manager tip shows only when a group exists, share tips are not suppressed, no stay
        // in the group is a shared stay, and the tip was not closed before.
        val realUnity = unity
        if (realUnity == null) {
            mBinding.dkTipsCloseButton.isVisible = false
            mBinding.dkTipsButton.isVisible = false
        } else if (!suppressShareTips
            && !realUnity.items.any { it.isDkShardStay }
            && !value.getBoolean("KEY_DK_SHARE_MANAGER_DK_TIPS", false)
        ) {
            mBinding.dkTipsCloseButton.isVisible = true
            mBinding.dkTipsButton.isVisible = true
            mBinding.dkTipsButton.setClickListener(::onManageKeysClicked)
            mBinding.dkTipsCloseButton.setClickListener(::onManagerTipsDismissed)
        } else {
            mBinding.dkTipsCloseButton.isVisible = false
            mBinding.dkTipsButton.isVisible = false
        }
        // Tied to this activity's lifecycle, so device updates stop reaching the list once it is
        // destroyed.
        LockHelper.getInstance().devices.observe(this) { onDevicesChanged(deviceListAdapter, it) }
        // Only failed removals lead to a dialog; onStateChanged ignores other results.
        viewModel.uiState.dkReceiverInRemovingProcess.observeEvent(this) {
            onStateChanged(it)
        }
        // Tracking runs only outside the home page flow, the only case in which upcomingStay can
        // be set.
        if (!isFromHomePage()) {
            this.upcomingStay?.also {
                ServiceLocatorInstance.getInstance().tracker.trackDeviceSearch(it.hotel?.ctyhocn, it.isDkShardStay)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so revoking a permission while away closes the screen on
        // return.
        if (!DkKeyFlowHelper.hasAllBlePermissions(this)) {
            finish()
            return
        }
        // Any earlier request dialog is closed first, so a new one from showBluetoothRequestDialog
        // is not stacked on top of it.
        bluetoothRequestDialog?.dismissAllowingStateLoss()
        if (isBluetoothEnabled()) {
            startScanning()
        } else {
            showBluetoothRequestDialog()
        }
        // Theme views are set again on each resume with the group, which is null when opened from
        // the home page without a match.
        DkThemeUi.applyThemeViews(
            this, upcomingStayUnity,
            dkBg = mBinding.dkBg, dkBgShadow = mBinding.dkBgShadow,
            themeDescriptionImg = mBinding.themeDescriptionImage, themeDescriptionText = mBinding.themeDescriptionText,
            themeSwitchImg = mBinding.themeSwitchImage, themeSwitchText = mBinding.themeSwitchText,
            dkThemeBg = mBinding.dkThemeBg, keyView = mBinding.keyView
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is null when onCreate finished early, before registering it; then there is
        // nothing to unregister.
        stateReceiver?.also(this::unregisterReceiver)
    }

    // endregion

    // region Logic

    private var stateReceiver: BluetoothStateReceiver? = null

    /**
     * Snapshots taken in onShow, so setTipsVisibility(true) brings back only the tips that were
     * showing before the dialog appeared.
     */
    private var upperTipsVisible = false
    private var lowerTipsVisible = false
    private var helpTipsEnabled = true

    /**
     * Records which tips are visible before hiding them, since after hiding the views no longer
     * tell what to restore.
     */
    override fun onShow(dialog: DialogInterface?) {
        upperTipsVisible = mBinding.themeDescriptionImage.visibility == View.VISIBLE
        lowerTipsVisible = mBinding.themeSwitchImage.visibility == View.VISIBLE
        helpTipsEnabled = mBinding.unlockTipsLayout.isVisible
        setTipsVisibility(false)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        setTipsVisibility(true)
    }

    override fun onCancel(dialog: DialogInterface?) {
        setTipsVisibility(true)
    }

    /**
     * The content container always follows isShow, while each tip group changes only if its
     * snapshot says it was showing.
     */
    private fun setTipsVisibility(isShow: Boolean) {
        this.mBinding.contentContainer.isVisible = isShow
        if (upperTipsVisible) {
            this.mBinding.themeDescriptionImage.isVisible = isShow
            this.mBinding.themeDescriptionText.isVisible = isShow
        }
        if (lowerTipsVisible) {
            this.mBinding.themeSwitchImage.isVisible = isShow
            this.mBinding.themeSwitchText.isVisible = isShow
        }
        if (helpTipsEnabled) {
            // When enabled, the unlock tip is made invisible rather than gone, so the layout keeps
            // its space while the dialog is open.
            this.mBinding.unlockTipsLayout.isInvisible = !isShow
        } else {
            this.mBinding.unlockTipsLayout.isVisible = false
        }
    }

    /**
     * A null or empty list shows the grey background and the empty layout; the adapter keeps its
     * old rows but they are hidden. Two devices give the green background, a count text built from
     * "2" and two rows.
     */
    private fun onDevicesChanged(adapter: DeviceListAdapter, list: List<DKDevice>?) {
        if (list.isNullOrEmpty()) {
            ImageLoader.loadImage(this, R.drawable.bg_dk_screen_grey, mBinding.dkBg)
            mBinding.nonDevicesLayout.isVisible = true
            mBinding.devicesLayout.isVisible = false
        } else {
            ImageLoader.loadImage(this, R.drawable.bg_dk_screen_green, mBinding.dkBg)
            mBinding.nonDevicesLayout.isVisible = false
            mBinding.devicesLayout.isVisible = true
            mBinding.deviceSizeTips.text = getString(R.string.hh_dk_search_device_tips, list.size.toString())
            val items = list.map {
                DeviceViewHolder.createItem(it)
            }
            adapter.submitList(items)
        }
        // The same list, null included, is copied to the stay's dkDevices; with no stay this is
        // skipped.
        upcomingStay?.dkDevices?.value = list
    }

    /**
     * Updates the stay's lock state if it is already DeviceLock, then opens the unlock screen
     * directly or, for account requests, through a bottom sheet, and finally tracks the unlock.
     */
    private fun onDeviceUnlockRequested(device: DKDevice, isMethodAccountRequest: Boolean) {
        // Only a stay already in the DeviceLock state is updated: the chosen device is set and the
        // previous error cleared before the unlock screen opens.
        val unlockState = upcomingStay?.lockStatus?.value as? LockStatus.DeviceLock
        if (unlockState != null) {
            unlockState.device = device
            unlockState.error = null
            unlockState.state.value = 61
        }
        // The shown code passes true only from the debug long press in DeviceViewHolder; the sheet
        // returns the guest flag and amenity name that openUnlockScreen forwards.
        if (isMethodAccountRequest) {
            val dialog = DkTestQaTeamBottomSheetDialogFragment()
            dialog.onConfirm = { isGuest, amenityName ->
                openUnlockScreen(device, isGuest, amenityName)
            }
            dialog.show(supportFragmentManager, "DkTestQaTeamBottomSheetDialogFragment")
        } else {
            // A device counts as an elevator by its type or by a name containing "elevator" in any
            // case.
            val isElevator = device.deviceType == DeviceType.Elevator
            val nameIsElevator = device.deviceName.contains("elevator", ignoreCase = true)
            if (isElevator || nameIsElevator) {
                // The current list comes from the first element of devicesWithError, or is empty
                // when that value is null.
                val currentDevices = LockHelper.getInstance().devicesWithError.value?.first ?: emptyList()
                val elevatorDevices = filterElevatorDevices(currentDevices)
                if (elevatorDevices.size > 1) {
                    openDeviceUnlock(device)
                } else {
                    openDeviceUnlock(device)
                }
            } else {
                openDeviceUnlock(device)
            }
        }
        // Tracking covers both paths above and runs even if the user later cancels the bottom
        // sheet.
        if (!isFromHomePage()) {
            upcomingStay?.also {
                ServiceLocatorInstance.getInstance().tracker.trackDeviceUnlock(it.hotel?.ctyhocn, device, it.isDkShardStay)
            }
        }
    }

    /**
     * The device is passed as TRDigitalKeyLock, which becomes null if it is a different DKDevice
     * type.
     */
    private fun openUnlockScreen(device: DKDevice, isGuest: Boolean, amenityName: String?) {
        DkDeviceUnlockScreenActivity.start(
            this, getConfNumber2(),
            getStayId2(), getFrom(),
            device as? TRDigitalKeyLock,
            true, isGuest, amenityName
        )
    }

    /**
     * Uses the same test as onDeviceUnlockRequested; for an Elevator named "Lift", a PrivateDoor
     * named "Elevator B" and a PrivateDoor named "Room 505" it returns the first two.
     */
    private fun filterElevatorDevices(data: List<DKDevice>): List<DKDevice> {
        val elevatorDevices = ArrayList<DKDevice>()
        for (item in data) {
            val isElevator = item.deviceType == DeviceType.Elevator
            val nameIsElevator = item.deviceName.contains("elevator", ignoreCase = true)
            if (isElevator || nameIsElevator) {
                elevatorDevices.add(item)
            }
        }
        return elevatorDevices
    }

    private fun openDeviceUnlock(device: DKDevice) {
        DkDeviceUnlockScreenActivity.start(
            this, getConfNumber2(),
            getStayId2(), getFrom(),
            device
        )
    }

    /**
     * Only FailException results act; every other Resource is ignored.
     */
    private fun onStateChanged(it: Resource<*>) {
        if (it is FailException<*>) {
            showCancelFailureDialog(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showCancelFailureDialog(failure: FailException<*>) {
        // On dismiss, the failure's data is cast to a list of stay groups and removed from the
        // view model; null data removes nothing.
        showMaterialDialog {
            title(getString(R.string.hh_dk_share_dialog_cancellation_failed_title))
            content(getString(R.string.hh_dk_share_receiver_dialog_invalidate_content))
            positiveText(getString(R.string.hh_got_it))
            positiveColor(ContextCompat.getColor(context, R.color.secondaryColor))
            autoDismiss(true)
            dismissListener {
                viewModel.removeUpcomingStays(failure.data as List<UpcomingStayUnity>? ?: emptyList())
            }
        }
    }

    private fun finishOrGoHome() {
        // Stops a second close or back press during finishing from starting the main screen again.
        if (isFinishing || isDestroyed) {
            return
        }
        if (isFromHomePage()) {
            finish()
        } else {
            // Outside the home page flow this opens the main screen at the stay; this activity is
            // not finished here.
            MainActivity.startToStayForDk(this, getConfNumber2(), false)
        }
    }

    private fun showBluetoothRequestDialog() {
        // Clears the scan guard, resets LockHelper and empties its device list, so the screen
        // shows no devices until Bluetooth is back on and a new scan starts.
        scanStarted = false
        val instance = LockHelper.getInstance()
        instance.reset()
        instance.devices.value = ArrayList()
        val dialog = DkBlueToothRequestDialogFragment.newInstance()
        this.bluetoothRequestDialog = dialog
        // Closing the request dialog through its own callback counts as a back press, which ends
        // up in finishOrGoHome.
        dialog.dismissCallback = {
            onBackPressed()
        }
        dialog.showNow(supportFragmentManager, "DkBlueToothRequestDialogFragment")
    }

    @SuppressLint("MissingPermission")
    private fun isBluetoothEnabled(): Boolean {
        // A device without a Bluetooth adapter gets null here and is handled as Bluetooth off.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter?.isEnabled != true) {
            return false
        }
        return true
    }

    private fun startScanning() {
        // Repeated calls are no-ops until showBluetoothRequestDialog clears the flag.
        if (scanStarted) {
            return
        }
        scanStarted = true
        val lockHelper = LockHelper.getInstance()
        // Authorized devices are refreshed before scanning; the results reach the screen through
        // the devices LiveData observed in onCreate.
        lockHelper.refreshAuthorizedDevices()
        lockHelper.scanNearbyDevices()
    }

    private fun parseConfNumberFromIntent(): String {
        // A missing extra, or an intent without extras, gives an empty string.
        return intent?.extras?.getString(STAY_CONF_NUMBER_KEY) ?: ""
    }

    private fun parseStayIdFromIntent(): Long {
        // Bundle.getLong gives 0 for a missing key, and missing extras also give 0.
        return intent?.extras?.getLong(STAY_ID_KEY) ?: 0L
    }

    fun getConfNumber2(): String {
        return confNumberLazy.value
    }

    fun getStayId2(): Long {
        return stayIdLazy.value
    }

    private fun parseFromFromIntent(): String {
        return intent?.extras?.getString(FROM_KEY) ?: ""
    }

    fun getFrom(): String {
        return fromLazy.value
    }

    private fun parseIsFromHomePage(): Boolean {
        // True only when the from extra equals FROM_HOME_PAGE_VALUE exactly; a null from passed to
        // start gives false.
        return intent?.extras?.getString(FROM_KEY) == FROM_HOME_PAGE_VALUE
    }

    fun isFromHomePage(): Boolean {
        return fromHomePageLazy.value
    }

    private fun createAppPreferences(): AppLocalStorage {
        return AppLocalStorage.getInstance()
    }

    fun getAppPreferences(): AppLocalStorage {
        return appPreferencesLazy.value
    }

    // endregion

    // region UI Events

    private fun onCloseClicked(view: View) {
        finishOrGoHome()
    }

    private fun onFaqClicked(view: View) {
        with(DkFaqListScreenActivity.LAUNCHER) { this@DkDeviceSearchScreenActivity.start() }
    }

    private fun onKeyManagerClicked(view: View) {
        DkKeyManagerScreenActivity.start(this, getConfNumber2(), getStayId2())
    }

    private fun onUnlockTipsDismissed(view: View) {
        mBinding.unlockTipsLayout.isVisible = false
        // The stored flag is read in onCreate, so the tip stays hidden on later visits.
        getAppPreferences().setBoolean("KEY_DK_SHARE_UNLOCK_TIPS_HELP", true)
    }

    /**
     * Debug only: writes each device's name and formatted access end date into the unlock tips
     * text, with "null" for a missing date; a device whose date fails to format is left out.
     */
    private fun onDeviceInfoLongClick(v: View): Boolean {
        var result = ""
        for (item in LockHelper.getInstance().devicesWithError.value?.first ?: emptyList()) {
            val accessEndDate = item.accessEndDate
            if (accessEndDate == null) {
                result += "${item.deviceName} null\n"
                continue
            }
            try {
                val dateStr = accessEndDate.format(
                    DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH时mm分ss秒")
                )
                result += "${item.deviceName} $dateStr\n"
                Log.d("Home DK Entry", "Dk access end date: ${item.deviceName} $dateStr")
            } catch (ex: Exception) {
                // ignore
            }
        }
        mBinding.unlockTipsText.text = result
        // Returning false leaves the long click unconsumed.
        return false
    }

    private fun onManageKeysClicked(view: View) {
        DkKeyManagerScreenActivity.start(this, getConfNumber2(), getStayId2())
    }

    private fun onManagerTipsDismissed(view: View) {
        mBinding.dkTipsButton.isVisible = false
        mBinding.dkTipsCloseButton.isVisible = false
        // onCreate reads this flag, so the manager tip does not return on later visits.
        getAppPreferences().setBoolean("KEY_DK_SHARE_MANAGER_DK_TIPS", true)
    }

    // endregion

    // region Components

    companion object {

        const val STAY_CONF_NUMBER_KEY = "KEY_STAY_CONF_NUMBER"
        const val STAY_ID_KEY = "KEY_STAY_ID"
        const val FROM_KEY = "KEY_FROM"
        const val FROM_HOME_PAGE_VALUE = "FROM_HOME_PAGE"

        /**
         * With from left null the extra is stored as null, so isFromHomePage is false and getFrom
         * returns an empty string.
         */
        fun start(context: Context, confNumber: String, stayId: Long, from: String? = null) {
            context.startActivity(createIntent(context, confNumber, stayId, from))
        }

        fun createIntent(context: Context, confNumber: String, stayId: Long, from: String? = null): Intent {
            val intent = Intent(context, DkDeviceSearchScreenActivity::class.java)
            intent.putExtra(STAY_CONF_NUMBER_KEY, confNumber)
            intent.putExtra(STAY_ID_KEY, stayId)
            intent.putExtra(FROM_KEY, from)
            return intent
        }
    }

    /**
     * Debug-only fake door used by the title taps; every value is fixed except accessEndDate,
     * which is the current time on each read, and updateDeviceStatus returns the same object
     * unchanged.
     */
    class DemoPrivateDoorDevice : DKDevice {
        override val deviceSerialNumber: String get() {
            return "Serial \\(arc4random_uniform(1000))"
        }

        override val isPublicLock: Boolean get() {
            return true
        }

        override val deviceStatus: DeviceStatus get() {
            return DeviceStatus.InRange
        }

        override val lastRSSI: Int get() {
            return -85
        }

        override val averageRSSI: Int get() {
            return -85
        }

        override val deviceId: String get() {
            return "123456789"
        }

        override val accessEndDate: LocalDateTime get() {
            return LocalDateTime.now()
        }

        override val deviceName: String get() {
            return "Room 505"
        }

        override val deviceOwnerName: String get() {
            return "DCAOTHF"
        }

        override val permissionId: Long get() {
            return 0
        }

        override val devicePermission: String get() {
            return "3357610679"
        }

        override val devicePermissionDetail: String get() {
            return "1231"
        }

        override val deviceType: DeviceType get() {
            return DeviceType.PrivateDoor
        }

        override fun updateDeviceStatus(deviceStatus: DeviceStatus): DKDevice {
            return this
        }
    }

    /**
     * Same as DemoPrivateDoorDevice apart from name, permission value and the Elevator type, so
     * the elevator checks and filterElevatorDevices pick it up.
     */
    class DemoElevatorDevice : DKDevice {
        override val deviceSerialNumber: String get() {
            return "Serial \\(arc4random_uniform(1000))"
        }

        override val isPublicLock: Boolean get() {
            return true
        }

        override val deviceStatus: DeviceStatus get() {
            return DeviceStatus.InRange
        }

        override val lastRSSI: Int get() {
            return -85
        }

        override val averageRSSI: Int get() {
            return -85
        }

        override val deviceId: String get() {
            return "123456789"
        }

        override val accessEndDate: LocalDateTime get() {
            return LocalDateTime.now()
        }

        override val deviceName: String get() {
            return "Room 506"
        }

        override val deviceOwnerName: String get() {
            return "DCAOTHF"
        }

        override val permissionId: Long get() {
            return 0
        }

        override val devicePermission: String get() {
            return "231232313"
        }

        override val devicePermissionDetail: String get() {
            return "1231"
        }

        override val deviceType: DeviceType get() {
            return DeviceType.Elevator
        }

        override fun updateDeviceStatus(deviceStatus: DeviceStatus): DKDevice {
            return this
        }
    }

    /**
     * Binds one found device to a row and sends taps to the adapter's unlockCallback.
     */
    class DeviceViewHolder(parent: ViewGroup) :
        ItemViewHolder<DeviceListAdapter, ItemDkSearchDevicesBinding, DeviceViewHolder.DeviceItem>(
            parent, R.layout.item_dk_search_devices
        ) {

        class DeviceItem(val device: DKDevice) : NameProvider {

            /**
             * The row's name is the device serial number.
             */
            override val name: String get() {
                return device.deviceSerialNumber
            }
        }

        override fun bind(adapter: DeviceListAdapter, position: Int, data: DeviceItem?) {
            // A null item leaves the row as it was bound before.
            val dkDevice = data?.device ?: return
            binding.deviceNameText.text = DkKeyFlowHelper.getDeviceDisplayName(dkDevice)
            ImageLoader.loadImage(binding.root.context, DkKeyFlowHelper.getDeviceIcon(dkDevice), binding.deviceIcon)
            // A plain tap passes false; in debug builds a long press passes true and consumes the
            // event.
            binding.root.setClickListener {
                adapter.unlockCallback.invoke(dkDevice, false)
            }
            if (BuildFlags.isDebug()) {
                binding.root.setOnLongClickListener {
                    adapter.unlockCallback.invoke(dkDevice, true)
                    true
                }
            }
        }

        companion object ViewHolderFactory {

            fun createItem(dkDevice: DKDevice): ItemPayload {
                return ItemPayload(1, DeviceItem(dkDevice))
            }
        }
    }

    class DeviceListAdapter(
        val unlockCallback: (DKDevice, Boolean) -> Unit
    ) : CampaignSectionAdapter() {

        override fun getViewHolderCreator(): KFunction<ItemViewHolder<*, *, *>> {
            // The base adapter uses this constructor reference to create every row holder.
            return ::DeviceViewHolder
        }
    }

    private inner class BluetoothStateReceiver : BroadcastReceiver() {

        /**
         * Only adapter state changes are acted on; the ACL connect and disconnect broadcasts match
         * no branch.
         */
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                "android.bluetooth.adapter.action.STATE_CHANGED" -> {
                    // A missing extra gives 0, which matches neither STATE_ON nor STATE_OFF, and
                    // the turning-on and turning-off states are ignored as well.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (state) {
                        BluetoothAdapter.STATE_ON -> {
                            val isDialogShowing = bluetoothRequestDialog?.isVisible == true
                            if (isDialogShowing) {
                                bluetoothRequestDialog?.dismissAllowingStateLoss()
                            }
                            // Safe to call again: startScanning does nothing while a scan has
                            // already started.
                            startScanning()
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            val isDialogShowing = bluetoothRequestDialog?.isVisible == true
                            if (isDialogShowing) {
                                bluetoothRequestDialog?.dismissAllowingStateLoss()
                            }
                            // The dialog is not shown after the state is saved; the next onResume
                            // then finds Bluetooth off and shows it instead.
                            if (!supportFragmentManager.isStateSaved) {
                                showBluetoothRequestDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion
}
