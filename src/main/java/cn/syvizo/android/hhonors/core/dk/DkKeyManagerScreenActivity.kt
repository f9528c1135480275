/*
 * Shows the digital-key room rows and nearby lock-device rows for one group of stays, and runs the
 * key-share and share-cancellation flows. onCreate finds the UpcomingStayUnity by conf number in
 * the shared StaysScreenViewModel state and closes the screen if no unity with items is found.
 * Otherwise it builds the list through populateRoomList, which creates a new KeyManagerAdapter of
 * room rows and device-category rows. Row view holders call back into the activity through
 * adapter.activity to open dialogs, record the open dialog fragment, and start share, cancellation
 * or refresh requests. Results return through view-model observers, and handleShareError can route
 * through two-factor verification before the invitation is retried with a TOTP.
 */
package cn.syvizo.android.hhonors.core.dk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.dk.share.DkShareCancellationDialogFragment
import cn.syvizo.android.hhonors.core.dk.share.DkShareCreateException
import cn.syvizo.android.hhonors.core.dk.share.DkShareRequestDialogFragment
import cn.syvizo.android.hhonors.core.dk.share.DkShareTypeDialogFragment
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import com.syvizo.lockframework.model.DeviceType
import kotlin.reflect.KFunction
import unnamed.BaseMultiTypeAdapter
import unnamed.BaseViewHolder
import unnamed.DkKeyManagerBinding
import unnamed.ImageLoader
import unnamed.ItemDkKeyManagerOtherBinding
import unnamed.ItemDkKeyManagerRoomBinding
import unnamed.LockStatus
import unnamed.MultiTypeItem
import unnamed.ResourceSuccess
import unnamed.StaysViewModelHolder
import unnamed.getHtmlLinkText
import unnamed.handleResult
import unnamed.isDkShareSuppressed
import unnamed.setClickListener
import unnamed.LockHelper
import unnamed.observeEvent
import unnamed.ServiceLocatorInstance

/**
 * Reads stays only from StaysViewModelHolder and does not load them itself, so that holder must
 * already hold the stay lists when the screen opens.
 */
class DkKeyManagerScreenActivity : CoreBaseActivity() {

    /**
     * Assigned at the start of onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DkKeyManagerBinding

    /**
     * Set only when populateRoomList shows a non-empty list. A later rebuild that yields no rows
     * leaves the previous adapter here, and while it is null every notify call through ?. does
     * nothing.
     */
    var shareAdapter: KeyManagerAdapter? = null

    /**
     * Set by RoomViewHolder when the share request dialog opens; the error dialogs and
     * onTwoFaResult dismiss it.
     */
    private var shareRequestFragment: DkShareRequestDialogFragment? = null

    /**
     * Set by RoomViewHolder when the cancellation dialog opens; both cancellation result dialogs
     * dismiss it when "got it" is pressed.
     */
    private var shareCancellationFragment: DkShareCancellationDialogFragment? = null

    /**
     * Read once on first access; falls back to "" when the intent has no extras or no such key.
     */
    val confNumber: String by lazy {
        intent?.extras?.getString(EXTRA_CONF_NUMBER) ?: ""
    }

    /**
     * The -1 fallback applies only when there are no extras; if extras exist without this key,
     * Bundle.getLong yields 0.
     */
    val stayId: Long by lazy {
        intent?.extras?.getLong(EXTRA_STAY_ID) ?: -1L
    }

    val viewModel: DkKeyManagerViewModel by viewModels()

    /**
     * Taken from the holder when the activity object is constructed, before onCreate runs.
     */
    val staysViewModel: StaysScreenViewModel = StaysViewModelHolder.staysViewModel

    /**
     * Share names completed in this screen instance through the share-type dialog. They are added
     * to the request dialog's names before the server data reflects them, and they are not saved
     * across activity recreation.
     */
    private val shareNames: ArrayList<String> = ArrayList()

    /**
     * Read once from local storage; later changes to the stored flag are not seen by this activity
     * instance. RoomViewHolder reads it through adapter.activity.
     */
    private val shareBlocked: Boolean by lazy {
        SearchArguments.appLocalStorage.isDkShareSuppressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DkKeyManagerBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        // With the stay id -111 the home stay list is searched first, otherwise the upcoming stays
        val unity: UpcomingStayUnity? = if (stayId == -111L) {
            // In both branches the first non-null match wins, so a conf number found in both lists
            // resolves to whichever list is searched first. The receiver-shared result keeps its
            // stay list in the second element of a pair.
            staysViewModel.uiState.dkReceiverSharedStay.value?.data?.second
                ?.find { it.confNumber == confNumber }
                ?: staysViewModel.uiState.upcomingStaysResult.value?.data
                    ?.find { it.confNumber == confNumber }
        } else {
            staysViewModel.uiState.upcomingStaysResult.value?.data
                ?.find { it.confNumber == confNumber }
                ?: staysViewModel.uiState.dkReceiverSharedStay.value?.data?.second
                    ?.find { it.confNumber == confNumber }
        }

        // A missing unity or one without items ends the screen at once without setting up any
        // observers.
        if (unity != null && unity.items.isNotEmpty()) {
            mBinding.back.setClickListener { view -> onBackClick(view) }
            populateRoomList(unity)
            observeViewModel()
            // Every successful key-state event rebuilds the whole list from the unity captured
            // here, creating a new adapter each time.
            viewModel.keyState.liveData.observeEvent(this) { result ->
                if (result is ResourceSuccess<*>) {
                    populateRoomList(unity)
                }
            }
            mBinding.terms.text = buildTermsText()
            mBinding.terms.movementMethod = LinkMovementMethod.getInstance()
            // The device scan starts after the first list build, and populateRoomList reads only
            // the devices known at that moment. Devices found later appear only when a later
            // key-state success rebuilds the list.
            LockHelper.getInstance().scanNearbyDevices()
            LockHelper.getInstance().fetchRssiConfigs(listOf(unity))
            return
        }
        finish()
    }

    fun observeViewModel() {
        // Stay updates from the notifier cause a rebind only when a room row has the same conf
        // number.
        ServiceLocatorInstance.getInstance().upcomingStayNotifier.stay.observe(this) { stay -> onStayUpdated(stay) }
        staysViewModel.uiState.dkSenderCancelData.observeEvent(this) { result ->
            result.handleResult(
                this,
                onError = { error -> onStayLoadError(error) },
                onSuccess = { stay -> onStayLoadSuccess(stay) }
            )
        }
    }

    private fun onStayUpdated(stay: UpcomingStay?) {
        if (stay != null) {
            // notifyDataSetChanged runs once for each matching room row, and each call rebinds
            // every row.
            shareAdapter?.items?.forEachIndexed { _, item ->
                if (item.type == KeyManagerAdapter.TYPE_ROOM) {
                    val data = item.data as RoomViewHolder.RoomItemData
                    if (data.stay.confNumber == stay.confNumber) {
                        shareAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The failure dialog's button closes the cancellation dialog; the list is rebound so rows
     * reflect the current stay fields.
     */
    private fun onStayLoadError(error: Throwable?) {
        showMaterialDialog { builder ->
            builder.title(getString(R.string.hh_dk_share_dialog_cancellation_failed_title))
            builder.content(getString(R.string.hh_dk_share_dialog_cancellation_failed_content))
            builder.positiveText(getString(R.string.hh_got_it))
            builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
            builder.onPositive { _, _ -> shareCancellationFragment?.dismissAllowingStateLoss() }
        }
        shareAdapter?.notifyDataSetChanged()
    }

    /**
     * Rows are rebound before the success dialog appears, so the share count behind the dialog is
     * already updated.
     */
    private fun onStayLoadSuccess(stay: UpcomingStay) {
        shareAdapter?.notifyDataSetChanged()
        showMaterialDialog { builder ->
            builder.title(getString(R.string.hh_dk_share_dialog_cancellation_successful_title))
            builder.content(getString(R.string.hh_dk_share_dialog_cancellation_successful_content))
            builder.positiveText(getString(R.string.hh_got_it))
            builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
            builder.onPositive { _, _ -> shareCancellationFragment?.dismissAllowingStateLoss() }
        }
    }

    /**
     * The triple holds the stay, the share name and the share id. The name is recorded only when
     * the dialog reports onShared, and showNow adds the fragment synchronously.
     */
    fun showShareTypeDialog(result: Triple<UpcomingStay, String, String>) {
        val fragment = DkShareTypeDialogFragment.newInstance()
        fragment.upcomingStay = result.first
        fragment.shareId = result.third
        fragment.onShared = { shareNames.add(result.second) }
        fragment.showNow(supportFragmentManager, "DkShareTypeDialogFragment")
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * A RESULT_OK result with a "RESULT_TOTP" extra retries the invitation with that code and the
     * flag set to true. RESULT_OK without a code, or RESULT_CANCELED, closes the request dialog,
     * and any other result code does nothing. The cast holds because handleShareError installs
     * this callback only for DkShareCreateException.
     */
    private fun onTwoFaResult(error: Throwable, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val totp: String? = result.data?.extras?.getString("RESULT_TOTP")
            if (totp != null) {
                val exception = error as DkShareCreateException
                staysViewModel.createDkShareInvitation(exception.stay, exception.shareName, totp, true)
            } else {
                shareRequestFragment?.dismissAllowingStateLoss()
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            shareRequestFragment?.dismissAllowingStateLoss()
        }
    }

    /**
     * Every link in the terms text opens the same title and URL taken from string resources.
     */
    private fun openTermsPage(s: String) {
        WebViewScreenActivity.start(
            this,
            getString(R.string.arguments_title_terms),
            getString(R.string.arguments_url_terms)
        )
    }

    /**
     * Room rows come first, one per stay that is checked in and has a non-empty assigned room.
     * Device rows follow, one per distinct device type whose devicePermission equals the unity's
     * conf number, excluding PrivateDoor. For example, devices of types A, A and B give two device
     * rows, and their order follows HashSet iteration.
     */
    fun populateRoomList(upcomingStayUnity: UpcomingStayUnity) {
        mBinding.smartRefreshLayout.visibility = View.VISIBLE
        val adapter = KeyManagerAdapter(this, upcomingStayUnity)
        val tags = ArrayList<MultiTypeItem>()

        tags.addAll(upcomingStayUnity.items.mapNotNull { stay ->
            if (stay.isCheckIn() && !stay.checkin?.roomAssigned.isNullOrEmpty()) {
                RoomViewHolder.create(stay)
            } else {
                null
            }
        })

        val deviceTypes = HashSet<String>()
        // The first element of the devicesWithError pair is the device list; a null value is
        // treated as no devices.
        val devices = LockHelper.getInstance().devicesWithError.value?.first ?: emptyList()
        devices
            .filter { it.deviceType != DeviceType.PrivateDoor }
            .filter { it.devicePermission == upcomingStayUnity.confNumber }
            .forEach { deviceTypes.add(it.deviceType.rawValue) }
        tags.addAll(deviceTypes.map { OtherViewHolder.create(it) })

        adapter.updateItems(tags)
        // With no rows the placeholder is shown, and the RecyclerView keeps whatever adapter it
        // had.
        if (adapter.items.isEmpty()) {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.lookItemLayout.visibility = View.VISIBLE
            return
        }
        mBinding.recyclerView.visibility = View.VISIBLE
        mBinding.lookItemLayout.visibility = View.GONE
        mBinding.recyclerView.adapter = adapter
        shareAdapter = adapter
    }

    /**
     * A successful refresh reaches the keyState observer set up in onCreate, which rebuilds the
     * list.
     */
    fun requestUnity(stayUnity: UpcomingStayUnity) {
        viewModel.refreshDkeys(stayUnity)
    }

    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    override fun showLoading() {
        mBinding.loadingView.showLoading()
    }

    /**
     * Any exception while building the link text yields empty text, so onCreate still completes.
     */
    fun buildTermsText(): CharSequence {
        return try {
            getHtmlLinkText(R.string.hh_dk_key_manager_terms_tips) { url -> openTermsPage(url) }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The outcome arrives through the dkSenderCancelData observer and shows the success or failure
     * dialog.
     */
    fun submitShareCancellation(stay: UpcomingStay, shareNameList: List<Pair<String, String>>) {
        staysViewModel.shareStay(stay, shareNameList)
    }

    /**
     * The checks run in order. A DkShareCreateException with exceptionMessage
     * "TYPE_2FA_NO_VALIDATE_PHONE" shows a dialog. Any other DkShareCreateException starts
     * verification for "sms" or "email". A different Throwable whose message is "TYPE_LIMIT" shows
     * a dialog, and everything else shows a dialog with the same title and content.
     */
    fun handleShareError(exception: Throwable?) {
        if (exception is DkShareCreateException) {
            if (exception.exceptionMessage == "TYPE_2FA_NO_VALIDATE_PHONE") {
                showMaterialDialog { builder ->
                    builder.title(getString(R.string.hh_dk_share_dialog_cancellation_failed_title))
                    builder.content(getString(R.string.hh_dk_share_dialog_share_request_failed_content))
                    builder.positiveText(getString(R.string.hh_got_it))
                    builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
                    builder.onPositive { _, _ -> shareRequestFragment?.dismissAllowingStateLoss() }
                }
                return
            }
            // Replaced on every verification-bound error, so only the most recent exception is
            // retried. It is set before the launch so that the verification result reaches
            // onTwoFaResult.
            activityResultCallback = { result -> onTwoFaResult(exception, result) }
            val item: TwoFaVerificationScreenActivity.Item? = when (exception.method) {
                "sms" -> TwoFaVerificationScreenActivity.Item(
                    TwoFaVerificationScreenActivity.ItemType.MOBILE,
                    exception.deliveryId,
                    exception.addressMasked
                )
                "email" -> TwoFaVerificationScreenActivity.Item(
                    TwoFaVerificationScreenActivity.ItemType.EMAIL,
                    exception.deliveryId,
                    exception.addressMasked
                )
                else -> null
            }
            // For a method other than "sms" or "email", nothing is launched and no dialog is
            // shown; the request dialog stays open.
            if (item != null) {
                activityResultLauncher.launch(
                    TwoFaVerificationScreenActivity.createIntent(
                        this,
                        item,
                        exception.fromRetry,
                        getString(R.string.hh_dk_share_dialog_title)
                    )
                )
            }
            return
        }
        // This check reads Throwable.message, unlike the exceptionMessage field used in the branch
        // above.
        if (exception?.message == "TYPE_LIMIT") {
            showMaterialDialog { builder ->
                builder.title(getString(R.string.hh_dk_share_dialog_cancellation_failed_title))
                builder.content(getString(R.string.hh_dk_share_dialog_share_request_failed_content))
                builder.positiveText(getString(R.string.hh_got_it))
                builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
                builder.onPositive { _, _ -> shareRequestFragment?.dismissAllowingStateLoss() }
            }
            return
        }
        showMaterialDialog { builder ->
            builder.title(getString(R.string.hh_dk_share_dialog_cancellation_failed_title))
            builder.content(getString(R.string.hh_dk_share_dialog_share_request_failed_content))
            builder.positiveText(getString(R.string.hh_got_it))
            builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
            builder.onPositive { _, _ -> shareRequestFragment?.dismissAllowingStateLoss() }
        }
    }

    /**
     * The first attempt has no TOTP and the flag set to false; the retry in onTwoFaResult passes
     * the code and true.
     */
    fun requestShare(stay: UpcomingStay, shareName: String) {
        staysViewModel.createDkShareInvitation(stay, shareName, null, false)
    }

    class OtherViewHolder(parent: ViewGroup) :
        BaseViewHolder<KeyManagerAdapter, ItemDkKeyManagerOtherBinding, OtherViewHolder.OtherItemData>(
            parent,
            R.layout.item_dk_key_manager_other
        ) {

        /**
         * Example for the list [Room, Other, Other]: position 1 follows a room, so it gets a
         * visible content view and the flat list color. Position 2 is last, so it gets the rounded
         * shape and an invisible content view. If exactly one Other row exists, that row always
         * gets the rounded shape and an invisible content view.
         */
        override fun bind(adapter: KeyManagerAdapter, position: Int, data: OtherItemData?) {
            val itemBinding = binding
            // A null item falls back to an empty category for both the name and the icon.
            itemBinding.titleText.text = DkKeyFlowHelper.getCategoryName(data?.category ?: "")
            ImageLoader.load(
                itemBinding.root.context,
                DkKeyFlowHelper.getDeviceCategorySmallIcon(data?.category ?: ""),
                itemBinding.iconImage
            )
            if (adapter.hasOnlyOtherItems()) {
                itemBinding.contentView.visibility = View.INVISIBLE
                itemBinding.root.setBackgroundResource(R.drawable.shape_dk_key_manager_rv_bg)
                return
            }
            if (adapter.isPrecededByRoom(position)) {
                itemBinding.contentView.visibility = View.VISIBLE
                itemBinding.root.setBackgroundColor(context.getColor(R.color.dK_key_manager_list_bg))
                return
            }
            if (position == adapter.itemCount - 1) {
                itemBinding.contentView.visibility = View.INVISIBLE
                itemBinding.root.setBackgroundResource(R.drawable.shape_dk_key_manager_rv_bg)
                return
            }
            itemBinding.root.setBackgroundColor(context.getColor(R.color.dK_key_manager_list_bg))
            itemBinding.contentView.visibility = View.VISIBLE
        }

        class OtherItemData(val category: String)

        companion object {
            fun create(category: String): MultiTypeItem {
                return MultiTypeItem(KeyManagerAdapter.TYPE_OTHER, OtherItemData(category))
            }
        }
    }

    class RoomViewHolder(parent: ViewGroup) :
        BaseViewHolder<KeyManagerAdapter, ItemDkKeyManagerRoomBinding, RoomViewHolder.RoomItemData>(
            parent,
            R.layout.item_dk_key_manager_room
        ) {

        /**
         * Example for [Room, Room, Other]: position 0 gets the top shape with a divider, and
         * position 1 gets the bottom shape without a divider because the next row is not a room.
         * When exactly one room row exists it gets the full shape, even if Other rows follow.
         */
        override fun bind(adapter: KeyManagerAdapter, position: Int, data: RoomItemData?) {
            val itemBinding = binding
            if (data != null) {
                itemBinding.roomNumber.text = itemBinding.root.context.getString(
                    R.string.hh_dk_key_room_suffix,
                    data.stay.checkin?.roomAssigned ?: ""
                )
                itemBinding.roomType.text = data.stay.roomType?.roomTypeName
                if (!data.stay.roomType?.roomTypeName.isNullOrEmpty()) {
                    itemBinding.roomType.visibility = View.VISIBLE
                } else {
                    itemBinding.roomType.visibility = View.GONE
                }

                if (adapter.hasOnlyRoomItems()) {
                    itemBinding.root.setBackgroundResource(R.drawable.shape_dk_key_manager_rv_room_full_bg)
                    itemBinding.divider.visibility = View.INVISIBLE
                } else if (position == 0) {
                    itemBinding.root.setBackgroundResource(R.drawable.shape_dk_key_manager_rv_room_top_bg)
                    itemBinding.divider.visibility = View.VISIBLE
                } else if (adapter.isNotFollowedByRoom(position)) {
                    itemBinding.root.setBackgroundResource(R.drawable.shape_dk_key_manager_rv_room_bottom_bg)
                    itemBinding.divider.visibility = View.INVISIBLE
                } else {
                    itemBinding.root.setBackgroundColor(context.getColor(R.color.hh_white))
                    itemBinding.divider.visibility = View.VISIBLE
                }

                val shareBlocked = adapter.activity.shareBlocked
                // Sharing needs both the stay's server flag and the absence of local suppression.
                val shareEligible = data.stay.dkeyShareEligible && !shareBlocked

                // The manage control and count show only for a Ready lock on an eligible stay with
                // at least one existing share.
                if (data.stay.lockStatus.value is LockStatus.Ready && shareEligible) {
                    if (data.stay.dkeyShareCount > 0) {
                        itemBinding.shareManage.visibility = View.VISIBLE
                        itemBinding.shareCount.visibility = View.VISIBLE
                        itemBinding.shareCount.text = DkKeyFlowHelper.getShareCountText(data.stay.dkeyShareCount)
                    } else {
                        itemBinding.shareManage.visibility = View.GONE
                        itemBinding.shareCount.visibility = View.GONE
                    }
                } else {
                    itemBinding.shareManage.visibility = View.GONE
                    itemBinding.shareCount.visibility = View.GONE
                }

                // The lock status is read again at tap time. When the lock is Ready and sharing is
                // eligible, fewer than 4 shares opens the request dialog and 4 or more makes the
                // tap do nothing. Otherwise the stay is routed through the single-stay flow, with
                // "" and 0 used for a missing conf number or stay id.
                itemBinding.keyButton.setClickListener {
                    if (data.stay.lockStatus.value is LockStatus.Ready && shareEligible) {
                        if (data.stay.dkeyShareCount < 4) {
                            val fragment = DkShareRequestDialogFragment.newInstance()
                            val stay = data.stay
                            fragment.stay = stay
                            val list = DkKeyFlowHelper.getSharedKeys(stay) ?: emptyList()
                            // Server-known shared keys are combined with names shared in this
                            // session, each of the latter paired with "lsn".
                            fragment.roomNames = list + adapter.activity.shareNames.map { Pair(it, "lsn") }
                            fragment.onConfirm = { requestStay, shareName ->
                                adapter.activity.requestShare(requestStay, shareName)
                            }
                            val activity = adapter.activity
                            activity.shareRequestFragment = fragment
                            fragment.showNow(activity.supportFragmentManager, "DkShareRequestDialogFragment")
                            // The refresh is requested right after the dialog is shown; its
                            // success rebuilds the list with a new adapter.
                            adapter.activity.requestUnity(adapter.upcomingStayUnity)
                        }
                    } else {
                        DkKeyFlowHelper.routeSingleStay(
                            data.stay,
                            adapter.activity,
                            data.stay.confNumber ?: "",
                            data.stay.stayId ?: 0L,
                            true,
                            false
                        )
                    }
                }

                itemBinding.shareManage.setClickListener {
                    val fragment = DkShareCancellationDialogFragment.newInstance()
                    val stay = data.stay
                    fragment.stay = stay
                    // The dialog lists the same shared keys that the request dialog starts from,
                    // without the names shared in this session.
                    fragment.selections = DkKeyFlowHelper.getSharedKeys(stay)
                    fragment.onConfirmListener = { cancelStay, shareNameList ->
                        adapter.activity.submitShareCancellation(cancelStay, shareNameList)
                    }
                    adapter.activity.shareCancellationFragment = fragment
                    fragment.showNow(adapter.activity.supportFragmentManager, "DkShareCancellationDialogFragment")
                }

                val lockStatus = data.stay.lockStatus.value
                // When lockStatus has no value, the button's text, tint and visibility are left as
                // they were.
                if (lockStatus != null) {
                    val line: String = DkKeyFlowHelper.getActionButtonText(lockStatus, shareEligible)
                    val fontColor: Int = DkKeyFlowHelper.getActionButtonColor(lockStatus, shareEligible, data.stay.dkeyShareCount)
                    itemBinding.keyButton.text = line
                    itemBinding.keyButton.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(itemBinding.root.context, fontColor)
                    )
                    // INVISIBLE keeps the button's layout space, so the row height does not
                    // change.
                    if (line.isEmpty()) {
                        itemBinding.keyButton.visibility = View.INVISIBLE
                        return
                    }
                    itemBinding.keyButton.visibility = View.VISIBLE
                }
            }
        }

        class RoomItemData(val stay: UpcomingStay)

        companion object {
            fun create(stay: UpcomingStay): MultiTypeItem {
                return MultiTypeItem(KeyManagerAdapter.TYPE_ROOM, RoomItemData(stay))
            }
        }
    }

    /**
     * Gives view holders access to the activity and to the unity used for refresh requests.
     */
    class KeyManagerAdapter(
        val activity: DkKeyManagerScreenActivity,
        val upcomingStayUnity: UpcomingStayUnity
    ) : BaseMultiTypeAdapter() {

        /**
         * Maps each item type to the constructor of its view holder.
         */
        override fun registerViewHolders(map: HashMap<Int, KFunction<BaseViewHolder<*, *, *>>>) {
            map[TYPE_ROOM] = ::RoomViewHolder
            map[TYPE_OTHER] = ::OtherViewHolder
        }

        /**
         * True only when exactly one row is TYPE_OTHER, whatever the number of room rows.
         */
        fun hasOnlyOtherItems(): Boolean {
            return items.count { it.type == TYPE_OTHER } == 1
        }

        /**
         * At position 0 the lookup of index -1 yields null, so the result is false.
         */
        fun isPrecededByRoom(position: Int): Boolean {
            return items.getOrNull(position - 1)?.type == TYPE_ROOM
        }

        /**
         * For the last row the lookup yields null, which is not TYPE_ROOM, so the result is true.
         */
        fun isNotFollowedByRoom(position: Int): Boolean {
            return items.getOrNull(position + 1)?.type != TYPE_ROOM
        }

        /**
         * True only when exactly one row is TYPE_ROOM, even if Other rows are present.
         */
        fun hasOnlyRoomItems(): Boolean {
            return items.count { it.type == TYPE_ROOM } == 1
        }

        companion object {
            const val TYPE_ROOM: Int = 1
            const val TYPE_OTHER: Int = 2
        }
    }

    companion object {
        const val EXTRA_CONF_NUMBER: String = "KEY_STAY_CONF_NUMBER"
        const val EXTRA_STAY_ID: String = "KEY_STAY_ID"

        /**
         * The default stay id of -1 selects the upcoming-stays-first lookup in onCreate.
         */
        fun start(context: Context, confNumber: String, stayId: Long = -1L) {
            context.startActivity(create(context, confNumber, stayId))
        }

        /**
         * Both extras are always written, so the lazy fallbacks in the activity apply only to
         * intents built elsewhere.
         */
        fun create(context: Context, confNumber: String, stayId: Long = -1L): Intent {
            val intent = Intent(context, DkKeyManagerScreenActivity::class.java)
            intent.putExtra(EXTRA_CONF_NUMBER, confNumber)
            intent.putExtra(EXTRA_STAY_ID, stayId)
            return intent
        }
    }
}
