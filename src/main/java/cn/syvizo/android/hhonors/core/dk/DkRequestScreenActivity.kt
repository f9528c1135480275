/*
 * Shows the progress of a digital-key request for one stay, found by its confirmation number and
 * stay id among the upcoming stays held by a shared view model. onCreate resolves the stay, binds
 * the room info and buttons, and observes the stay's lock status. onLockStatusChanged turns each
 * status into text changes, dialogs, a key-creation call or navigation. The back press and the
 * close button both go through removeStayAndExit, which drops the stay's group from the cached
 * list before opening the main screen. onResume reapplies the theme views with the group resolved
 * in onCreate.
 */
package cn.syvizo.android.hhonors.core.dk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.dk.faq.DkFaqListScreenActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import unnamed.AppContainer
import unnamed.DkRequestPageBinding
import unnamed.GlobalStore
import unnamed.ImageLoader
import unnamed.LockHelper
import unnamed.LockStatus
import unnamed.setClickListener
import unnamed.ServiceLocatorInstance
import unnamed.trackDigitalKeyRequestLoading
import unnamed.Success

class DkRequestScreenActivity : CoreBaseActivity() {
    /**
     * Read lazily from the launch intent and falls back to an empty string when there are no
     * extras or the extra is absent.
     */
    val confNumber: String by lazy { intent?.extras?.getString(CONF_NUMBER_KEY) ?: "" }
    /**
     * Falls back to 0L when the intent has no extras, and getLong itself returns 0 when the key is
     * missing.
     */
    val stayId: Long by lazy { intent?.extras?.getLong(STAY_ID_KEY) ?: 0L }
    private lateinit var mBinding: DkRequestPageBinding
    /**
     * Taken from GlobalStore when the activity is constructed; both the lookup in onCreate and the
     * removal in removeStayAndExit read its upcomingStaysResult.
     */
    val viewModel: StaysScreenViewModel = GlobalStore.staysViewModel
    private var stay: UpcomingStay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DkRequestPageBinding.inflate(layoutInflater, null, false).also {
            setContentView(it.rootLayout)
        }
        // The back press is sent to removeStayAndExit instead of the default pop, so leaving this
        // way also drops the stay from the cached list.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    removeStayAndExit()
                }
            },
        )
        // The lookup has two steps: first the group whose confNumber matches, then the item with
        // the matching stayId. A miss at either step, or a group with no items, finishes the
        // activity before any view is bound or any observer is added.
        val unity = viewModel.uiState.upcomingStaysResult.value?.data?.find {
            it.confNumber == confNumber
        }
        if (unity == null || unity.items.isEmpty()) {
            finish()
            return
        }
        val stay = unity.items.find { it.stayId == stayId }
        if (stay == null) {
            finish()
            return
        }
        // Both are kept for later use: stay by removeStayAndExit, unity by onResume for theming.
        this.stay = stay
        this.unity = unity
        mBinding.closeButton.setClickListener {
            onCloseClicked(it)
        }
        // The room title shows only when a room is assigned; a null or empty value hides the view
        // entirely.
        val roomAssigned = stay.checkin?.roomAssigned
        if (!roomAssigned.isNullOrEmpty()) {
            mBinding.roomTitle.text = getString(R.string.hh_dk_key_room_suffix, roomAssigned)
        } else {
            mBinding.roomTitle.visibility = View.GONE
        }
        mBinding.roomType.text = stay.roomType?.roomTypeName
        ImageLoader.loadImage(this, R.drawable.bg_dk_screen_green, mBinding.dkBg)
        mBinding.moreButton.setClickListener {
            onFaqClicked(it)
        }
        mBinding.keyManagerButton.setClickListener {
            onKeyManagerClicked(it)
        }
        // The observer is tied to this activity's lifecycle, and each emitted status goes to
        // onLockStatusChanged together with the stay resolved above.
        stay.lockStatus.observe(this) { status ->
            onLockStatusChanged(stay, status)
        }
        // Logs the loading event with the hotel code, which may be null when the stay has no
        // hotel.
        ServiceLocatorInstance.getInstance().tracker.trackDigitalKeyRequestLoading(
            stay.hotel?.ctyhocn,
        )
    }

    /**
     * Assigned in onCreate and read in onResume to choose the theme.
     */
    private var unity: UpcomingStayUnity? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the themed views are refreshed again when the user returns from
        // the FAQ or key manager screens.
        DkThemeUi.applyThemeViews(
            this,
            unity,
            mBinding.dkBg,
            mBinding.dkThemeBg,
            mBinding.themeDescriptionImage,
            mBinding.themeDescriptionText,
            mBinding.themeSwitchImage,
            mBinding.themeSwitchText,
            mBinding.dkBgShadow,
            mBinding.keyView,
        )
    }

    // Drops the current stay from the cached upcoming stays and goes back to the main screen
    private fun removeStayAndExit() {
        // Does nothing once the activity is already finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        val stays = viewModel.uiState.upcomingStaysResult.value?.data
        val myStay = stays?.firstOrNull {
            it.confNumber == stay?.confNumber
        }
        // Publishes a new list without the matching group instead of mutating the current one.
        // When the list or the group is missing, the cache is left as it is, but navigation still
        // happens.
        if (stays != null && myStay != null) {
            viewModel.uiState.upcomingStaysResult.value = Success(stays.toMutableList().apply {
                remove(myStay)
            })
        }
        MainActivity.startToStayForDk(this, confNumber, false)
    }

    private var hasNavigated = false

    /**
     * CreateKey starts key creation; Polling and Ready update the texts, DuplicateBind asks before
     * closing, and any other status, null included, finishes the activity.
     */
    private fun onLockStatusChanged(stay: UpcomingStay, lockStatus: LockStatus?) {
        when (lockStatus) {
            is LockStatus.CreateKey -> {
                // The flag makes CreateKey act once per activity instance: a repeated CreateKey
                // neither adds a second status observer nor calls createDkKey again.
                if (!hasNavigated) {
                    hasNavigated = true
                    lockStatus.createState.observe(this) {
                        when (it) {
                            // State 43 shows an unknown-error dialog that cannot be dismissed by
                            // touching outside it; confirming finishes the activity.
                            43 -> {
                                showCoreDialog { dialogBuilder ->
                                    dialogBuilder.content(R.string.error_unknown)
                                    dialogBuilder.positiveText(R.string.hh_confirm)
                                    dialogBuilder.positiveColor(ContextCompat.getColor(this@DkRequestScreenActivity, R.color.secondaryColor))
                                    dialogBuilder.autoDismiss(true)
                                    dialogBuilder.canceledOnTouchOutside(false)
                                    dialogBuilder.onPositive { _, _ ->
                                        finish()
                                    }
                                }
                            }
                            // State 41 only updates the two texts, and any other state value is
                            // ignored.
                            41 -> {
                                mBinding.lockStatusTitle.text = getString(R.string.hh_dk_request_loading1)
                                mBinding.lockStatusTips.text = getString(R.string.hh_dk_request_loading11)
                            }
                        }
                    }
                    // Key creation starts here, once, right after the createState observer is
                    // attached.
                    LockHelper.getInstance().createDkKey(stay)
                }
            }
            is LockStatus.Polling -> {
                mBinding.lockStatusTitle.text = getString(R.string.hh_dk_request_loading2)
                mBinding.lockStatusTips.text = getString(R.string.hh_dk_request_loading11)
            }
            is LockStatus.Ready -> {
                mBinding.lockStatusTitle.text = getString(R.string.hh_dk_request_loading3)
                mBinding.lockStatusTips.text = getString(R.string.hh_dk_request_loading31)
                mBinding.keyView.background = ContextCompat.getDrawable(this, R.drawable.ic_dk_request_success)
                // INVISIBLE keeps the bottom layout's space, so the rest of the screen does not
                // shift.
                mBinding.bottomLayout.visibility = View.INVISIBLE
                // The check runs twice: once before scheduling, and again inside the runnable,
                // because the activity may finish or be destroyed during the 2300 ms wait.
                if (!isDestroyed && !isFinishing) {
                    mBinding.rootLayout.postDelayed({
                        if (!isDestroyed && !isFinishing) {
                            MainActivity.startToStayForDk(
                                this,
                                confNumber,
                                false,
                            )
                        }
                    }, 2300)
                }
            }
            is LockStatus.DuplicateBind -> {
                showCoreDialog { dialogBuilder ->
                    dialogBuilder.title(R.string.hh_dk_lock_status_duplication_bind_title)
                    dialogBuilder.content(R.string.hh_dk_lock_status_duplication_bind_content)
                    dialogBuilder.positiveText(R.string.hh_got_it)
                    dialogBuilder.positiveColor(ContextCompat.getColor(this@DkRequestScreenActivity, R.color.secondaryColor))
                    dialogBuilder.autoDismiss(true)
                    dialogBuilder.canceledOnTouchOutside(false)
                    dialogBuilder.onPositive { _, _ ->
                        finish()
                    }
                }
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Holds the extra keys that onCreate reads, plus the launch helpers that set them.
     */
    companion object LAUNCHER {
        const val CONF_NUMBER_KEY = "KEY_STAY_CONF_NUMBER"
        const val STAY_ID_KEY = "KEY_STAY_ID"

        fun start(context: Context, confNumber: String, stayId: Long) {
            context.startActivity(createIntent(context, confNumber, stayId))
        }

        fun startClearTop(context: Context, confNumber: String, stayId: Long) {
            context.startActivity(
                createIntent(context, confNumber, stayId).apply {
                    // With CLEAR_TOP and SINGLE_TOP, an instance already on the task's stack is
                    // kept, activities above it are removed, and it receives the new intent
                    // instead of being recreated.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                },
            )
        }

        fun createIntent(context: Context, confNumber: String, stayId: Long): Intent {
            return Intent(context, DkRequestScreenActivity::class.java).apply {
                putExtra(CONF_NUMBER_KEY, confNumber)
                putExtra(STAY_ID_KEY, stayId)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        removeStayAndExit()
    }

    private fun onKeyManagerClicked(view: View) {
        DkKeyManagerScreenActivity.start(this, confNumber)
    }

    private fun onFaqClicked(view: View) {
        // with(...) brings the LAUNCHER companion into scope so that its start extension can be
        // called on this activity as the receiver.
        with(DkFaqListScreenActivity.LAUNCHER) { this@DkRequestScreenActivity.start() }
    }
}
