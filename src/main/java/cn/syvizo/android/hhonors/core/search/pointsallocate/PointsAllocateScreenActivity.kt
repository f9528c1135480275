/*
 * Runs a screen where the current guest's points are spread over the rooms of one hotel stay, and
 * returns the adjusted rooms to the caller as an activity result. Launcher.createIntent packs the
 * hotel, room lists, payment options, increments and offer into extras; onCreate reads them
 * lazily, finishes at once if a required one is missing, and hands the rest to
 * PointsAllocateScreenViewModel. Row actions from PointsAllocateAdapter go through the listener to
 * the view model, whose callbacks redraw one row or the whole list. LiveData observers drive the
 * confirm button, hint label, loading view and error dialogs. On confirm, rates from the view
 * model's payment options are copied onto the returned rooms and onto the rooms held by
 * SearchHelper before the result is set.
 */
package cn.syvizo.android.hhonors.core.search.pointsallocate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.shopavail.PamIncrementWrapper
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import unnamed.AccountHelper
import unnamed.AppContainer
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import unnamed.ErrorState
import unnamed.GuestHelper
import unnamed.LocationPermissionHelper
import unnamed.PointsAllocateBinding
import unnamed.PointsErrorType
import unnamed.ViewBlurHelper
import unnamed.orZeroLong

class PointsAllocateScreenActivity : CoreBaseActivity() {

    lateinit var mBinding: PointsAllocateBinding

    val toPointsPage: Boolean by lazy {
        BooleanUtils.orFalse(intent?.getBooleanExtra(TO_POINTS_PAGE, false))
    }

    val viewModel by viewModels<PointsAllocateScreenViewModel>()

    /**
     * Looked up once, when the activity object is built and before onCreate; its total points seed
     * the view model and it is also handed to the adapter.
     */
    val guest: Guest? = GuestHelper.get(AccountHelper.instance)

    /**
     * Must stay lazy: listener is declared below, so evaluating this during construction would
     * pass a listener that is still null. The list starts empty and is filled by updateRooms.
     */
    val adapter by lazy {
        PointsAllocateAdapter(
            viewModel,
            guest,
            listener,
            emptyList()
        )
    }

    val listener = object : PointsAllocateAdapter.PointsAllocateListener {

        // The flag set here picks which LiveData the confirm button submits and makes
        // exitOrConfirm ask before leaving.
        override fun setUpdating(update: Boolean) {
            viewModel.updating = update
        }

        override fun onClearClicked(position: Int) {
            viewModel.resetRoom(position) { updateItem(position) }
            AppContainer.ServiceLocatorInstance.getInstance().currCoreQuantumEngine.trackClearPoints(hotelDetail)
        }

        override fun onApplyClicked(position: Int) {
            // The second callback receives a row position and opens the remove dialog for that
            // row.
            viewModel.refreshRate(
                position,
                { updateItem(it) },
                { showRemoveDialog(it) }
            )
            AppContainer.ServiceLocatorInstance.getInstance().currCoreQuantumEngine.trackApplyPoints(hotelDetail)
        }

        override fun onRemoveClicked(position: Int) {
            // Rebinds the whole list rather than a single row once the view model reports the
            // selection done.
            viewModel.selectRoom(position) { reloadHotels() }
        }

        // The argument order differs between the two calls: the listener gets (position,
        // newPoints) and the view model takes (newPoints, position), so moving 3000 points on row
        // 1 becomes updateProgress(3000, 1, ...).
        override fun onPointsChanged(
            position: Int,
            newPoints: Int,
            onGetConflictPointHotel: (PamRoom) -> Unit
        ) = viewModel.updateProgress(newPoints, position, onGetConflictPointHotel)
    }

    /**
     * Uses the untyped getParcelable on every API level; a null result makes onCreate finish the
     * screen.
     */
    private val hotelDetail by lazy {
        intent?.extras?.getParcelable<HotelDetail>(KEY_HOTEL_DETAIL)
    }

    /**
     * API 33 and later use the typed overload and older levels use the reified one. The screen
     * cannot open without this value.
     */
    private val shopPaymentOptions: ShopPaymentOptions? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(
                KEY_SHOP_PAYMENT_OPTIONS,
                ShopPaymentOptions::class.java
            )
        } else intent?.extras?.getParcelable<ShopPaymentOptions>(KEY_SHOP_PAYMENT_OPTIONS)
    }

    /**
     * Optional: it may be null and is passed on to the view model as it is.
     */
    private val generatedOffer: GeneratedOffer? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(
                KEY_GENERATED_OFFER,
                GeneratedOffer::class.java
            )
        } else intent?.extras?.getParcelable<GeneratedOffer>(KEY_GENERATED_OFFER)
    }

    /**
     * A missing extra gives false; the value is null only when intent itself is null.
     */
    val generatedOfferChecked by lazy {
        intent?.getBooleanExtra(KEY_GENERATED_OFFER_CHECKED, false)
    }

    /**
     * Required: null or empty makes onCreate finish the screen.
     */
    val roomInfoList by lazy {
        intent?.extras?.getParcelableArrayList<GuestRoomInfo>(KEY_ROOM_INFO_LIST)
    }

    /**
     * Optional list, passed to the view model even when null.
     */
    val pamRooms by lazy {
        intent?.extras?.getParcelableArrayList<PamRoom>(KEY_PAM_ROOM_LIST)
    }

    /**
     * Required: null or empty makes onCreate finish the screen, as with roomInfoList.
     */
    val paymentIncrements: ArrayList<PamIncrementWrapper>? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelableArrayList(
                KEY_SHOP_PAYMENT_INCREMENTS,
                PamIncrementWrapper::class.java
            )
        } else intent?.extras?.getParcelableArrayList<PamIncrementWrapper>(KEY_SHOP_PAYMENT_INCREMENTS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PointsAllocateBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // The callback is registered before the input checks, so system back goes through
        // exitOrConfirm in the same way as the on-screen back button.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    exitOrConfirm()
                }
            },
        )

        // Every !! below relies on this check. The lazy values are read once, so they cannot turn
        // null between the check and the call. The early return skips all the wiring that follows.
        hotelDetail?.let { hotelDetail ->
            if (roomInfoList.isNullOrEmpty() || shopPaymentOptions == null || paymentIncrements.isNullOrEmpty()) {
                finish()
                return
            }
            viewModel.initialize(
                hotelDetail.ctyhocn.orEmpty(),
                SearchHelper.getInstance().getArguments(),
                guest?.hhonors?.summary?.totalPoints.orZeroLong(),
                roomInfoList!!,
                pamRooms,
                toPointsPage,
                shopPaymentOptions!!,
                paymentIncrements!!,
                generatedOffer,
                generatedOfferChecked
            )
            // The adapter is first accessed here, which creates it.
            mBinding.listView.adapter = this@PointsAllocateScreenActivity.adapter
            mBinding.listView.layoutManager = LinearLayoutManager(this)
            mBinding.backButton.setOnClickListener {
                exitOrConfirm()
            }
            // Does nothing while there are no rooms. While a row is mid-edit it submits the
            // adjusted copies; otherwise it submits the committed rooms.
            mBinding.confirmButton.setOnClickListener {
                if (viewModel.roomsLiveData.value.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                if (viewModel.updating) {
                    submitResult(viewModel.adjustedRoomsLiveData.value)
                } else {
                    submitResult(viewModel.roomsLiveData.value)
                }
            }
            // A disabled button also gets its text dimmed to white30, so the user can see why
            // tapping does nothing.
            viewModel.detailFlagLiveData.observe(this) { canSubmit ->
                mBinding.confirmButton.isEnabled = canSubmit
                mBinding.confirmButton.setTextColor(
                    getColor(if (canSubmit) R.color.hh_white else R.color.white30)
                )
            }

            // This observer and the next one each pair their new value with the latest value of
            // the other LiveData, treating an unset one as 0. The label is then correct whichever
            // emits first.
            viewModel.pointsLiveData.observe(this) { lowestPoints ->
                updatePointsLabel(lowestPoints, viewModel.incrementLiveData.value ?: 0L)
            }

            viewModel.incrementLiveData.observe(this) { increment ->
                updatePointsLabel(viewModel.pointsLiveData.value ?: 0L, increment)
            }

            // Shown only when a blurred bitmap can be loaded; createIntent saves a blurred copy of
            // the caller's view before launch.
            ViewBlurHelper.loadBlurredBitmap(this)?.let { blurredBitmap ->
                mBinding.root.background = BitmapDrawable(resources, blurredBitmap)
            }

            viewModel.roomsLiveData.observe(
                this
            ) { hotels ->
                updateRooms(hotels)
            }

            viewModel.loading.observe(this) {
                if (it) {
                    mBinding.loadingView.showLoading()
                } else {
                    mBinding.loadingView.hideLoading()
                }
            }

            viewModel.events.observe(this) { it ->
                showErrorEvent(it)
            }
            setLightStatusBar(false)

            // Tracked only once setup has succeeded, so screens closed by the input checks are not
            // counted.
            AppContainer.ServiceLocatorInstance.getInstance().currCoreQuantumEngine.trackPointsAllocatePage(hotelDetail)
        } ?: run {
            // With no hotel detail, nothing is initialized and the screen closes.
            finish()
        }
    }

    /**
     * With lowestPoints 5000 and increment 1000, both numbers are formatted into the hint. Zero or
     * negative values hide the hint with INVISIBLE, so the layout keeps its space.
     */
    fun updatePointsLabel(lowestPoints: Long, increment: Long) {
        if (lowestPoints > 0) {
            mBinding.hintTextView.visibility = View.VISIBLE
            mBinding.hintTextView.text =
                getString(R.string.points_allocate_s1_2, lowestPoints, increment)
        } else {
            mBinding.hintTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Order matters: rates go onto the rooms being returned and onto the SearchHelper rooms before
     * the result intent is built. The payment options and offer come from the view model, not from
     * the launch extras.
     */
    fun submitResult(pamRooms: List<PamRoom>?) {
        AppContainer.ServiceLocatorInstance.getInstance().currCoreQuantumEngine.trackSubmitPoints(hotelDetail)
        pamRooms?.forEach { pamRoom ->
            pamRoom.tempPoints
        }
        attachRoomRates(pamRooms ?: emptyList(), viewModel.shopPaymentOptions)
        applyRoomRates(
            SearchHelper.getInstance().getOrCreateRooms(),
            viewModel.shopPaymentOptions,
        )
        // The list is copied into an ArrayList because putExtra needs that type for a parcelable
        // list; a null list is sent as empty.
        val data = Intent().apply {
            putExtra(
                RESULT_PAM,
                ArrayList(pamRooms ?: emptyList())
            )
            putExtra(KEY_SHOP_PAYMENT_OPTIONS, viewModel.shopPaymentOptions)
            putExtra(KEY_GENERATED_OFFER, viewModel.generatedOffer)
        }
        this.setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Pairs the i-th room with the i-th rate in totals.roomRates. With three rooms and two rates,
     * the third room is skipped and setRoomRateAndPam is not called for it. A room whose roomRate
     * is null gets no field copies but is still passed to setRoomRateAndPam with null.
     */
    fun applyRoomRates(
        guestRoomInfo: List<GuestRoomInfo>?,
        shopPaymentOptions: ShopPaymentOptions?
    ) {
        guestRoomInfo?.forEachIndexed { index, guestRoomInfo ->
            val newHotelRoomRate = shopPaymentOptions?.totals?.roomRates?.getOrNull(index)
                ?: return@forEachIndexed
            // Fields are overwritten in place on the room's existing rate object. Rate-plan text
            // is copied only when that room already has a ratePlan.
            guestRoomInfo.roomRate?.apply {
                guarantee = newHotelRoomRate.guarantee

                ratePlan?.apply {
                    disclaimer = newHotelRoomRate.ratePlan?.disclaimer
                }

                ratePlan?.apply {
                    ratePlanName = newHotelRoomRate.ratePlan?.ratePlanName
                }

                amountBeforeTax = newHotelRoomRate.amountBeforeTax
                amountAfterTax = newHotelRoomRate.amountAfterTax
                totalCostPoints = newHotelRoomRate.totalCostPoints
                totalServiceCharges = newHotelRoomRate.totalServiceCharges
                totalTaxes = newHotelRoomRate.totalTaxes
            }
            guestRoomInfo.setRoomRateAndPam(guestRoomInfo.roomRate)
        }
    }

    /**
     * Same index pairing as applyRoomRates. Rooms without a matching rate keep their earlier
     * rates, and both fields are set to the same rate object.
     */
    fun attachRoomRates(pamRooms: List<PamRoom>, shopPaymentOptions: ShopPaymentOptions?) {
        pamRooms.forEachIndexed { index, pamRoom ->
            shopPaymentOptions?.totals?.roomRates?.getOrNull(index)?.let { roomRate ->
                pamRoom.availRoomRate = roomRate
                pamRoom.updatedRoomRate = roomRate
            }
        }
    }

    /**
     * Leaves at once only when no rate was updated and no row is mid-edit; otherwise the leave
     * dialog asks first.
     */
    private fun exitOrConfirm() {
        if (!viewModel.rateUpdated && !viewModel.updating) {
            finish()
        } else {
            showMaterialDialog(
                materialDialog = { buildLeaveDialog() }
            )
        }
    }

    /**
     * Returns RESULT_OK carrying only the flag and no rooms; the CUR_ERROR dialog uses it.
     */
    fun finishWithUncheckResult() {
        val data = Intent().apply {
            putExtra(RESULT_BACK_HOTEL_CUR_UNCHECK, true)
        }
        this.setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Confirming retries refreshRate, which can open this dialog again for the same row. Declining
     * or backing out resets that row instead. Taps outside the dialog do not cancel it.
     */
    fun showRemoveDialog(position: Int) {
        AppContainer.ServiceLocatorInstance.getInstance().currCoreQuantumEngine.trackRemovePointsDialog()
        showMaterialDialog(
            materialDialog = {
                title(R.string.points_allocate_s2_6)
                content(R.string.points_allocate_s2_7)
                positiveText(R.string.points_allocate_s2_8)
                negativeText(R.string.hh_Cancel)
                onPositive { dialog, which ->
                    viewModel.refreshRate(
                        position,
                        { updateItem(it) },
                        { showRemoveDialog(it) }
                    )
                }
                onNegative { dialog, which ->
                    viewModel.resetRoom(position) { updateItem(position) }
                }
                cancelListener {
                    viewModel.resetRoom(position) { updateItem(position) }
                }
                canceledOnTouchOutside(false)
                autoDismiss(true)
            }
        )
    }

    /**
     * Confirming applies rates to the listed positions, and the view model's callback may show
     * this dialog again with a new list. Declining closes the screen without setting a result
     * here.
     */
    fun showAllocateDialog(pamRooms: List<Int>) {
        AppContainer.ServiceLocatorInstance.getInstance().currCoreQuantumEngine.trackRemovePointsDialog()
        showMaterialDialog(
            materialDialog = {
                title(R.string.points_allocate_s2_6)
                content(R.string.points_allocate_s2_7)
                positiveText(R.string.points_allocate_s2_8)
                negativeText(R.string.hh_Cancel)
                onPositive { dialog, which ->
                    viewModel.applyRates(pamRooms,
                        { updateItem(it) }, {
                            showAllocateDialog(it)
                        })
                }
                onNegative { dialog, which ->
                    finish()
                }
                canceledOnTouchOutside(false)
                autoDismiss(true)
            }
        )
    }

    /**
     * Null is ignored, and a new list rebinds every row.
     */
    private fun updateRooms(rooms: List<PamRoom>?) {
        rooms ?: return
        adapter.hotels = rooms
        adapter.notifyDataSetChanged()
    }

    private fun reloadHotels() {
        updateRooms(viewModel.roomsLiveData.value)
    }

    /**
     * The positive button is labelled Cancel and only dismisses the dialog; leaving the screen is
     * the negative action.
     */
    private fun CoreMaterialDialog.DialogBuilder.buildLeaveDialog() {
        title(R.string.points_allocate_s2_2)
        content(R.string.points_allocate_s2_3)
        positiveText(R.string.hh_Cancel)
        canceledOnTouchOutside(false)
        autoDismiss(true)
        negativeText(R.string.points_allocate_s2_4)
        onNegative { dialog, which ->
            finish()
        }
    }

    fun updateItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Each known error type gets its own dialog. Anything else, including null, is tracked and
     * closes the screen when OK is pressed. CUR_ERROR lacks autoDismiss, and its confirm returns
     * the uncheck result. POINTS_CANNOT_PAY_ALL cannot be cancelled and shows the guest's points
     * string, which is empty when there is no guest.
     */
    private fun showErrorEvent(it: ErrorState?) {
        when (it) {
            PointsErrorType.POINTS_NOT_ENOUGH -> {
                showMaterialDialog(
                    materialDialog = {
                        content(R.string.points_allocate_s2_13)
                        positiveText(R.string.hh_OK)
                        canceledOnTouchOutside(false)
                        autoDismiss(true)
                    }
                )
            }
            PointsErrorType.SOMEONE_UPDATING -> {
                showMaterialDialog(
                    materialDialog = {
                        title(R.string.points_allocate_s2_9)
                        content(R.string.points_allocate_s2_10)
                        positiveText(R.string.hh_OK)
                        canceledOnTouchOutside(false)
                        autoDismiss(true)
                    }
                )
            }
            PointsErrorType.CUR_ERROR -> {
                showMaterialDialog(
                    materialDialog = {
                        content(R.string.hh_generated_cur_error)
                        positiveText(R.string.hh_confirm)
                        onPositive { dialog, which ->
                            finishWithUncheckResult()
                        }
                        canceledOnTouchOutside(false)
                    }
                )
            }
            PointsErrorType.POINTS_CANNOT_PAY_ALL -> {
                val msg = getString(R.string.points_allocate_s2_1, GuestHelper.get(AccountHelper.instance)?.guestPointsString ?: "")
                showMaterialDialog(
                    materialDialog = {
                        title(R.string.points_allocate_s2_0)
                        content(msg)
                        positiveText(R.string.hh_OK)
                        cancelable(false)
                        canceledOnTouchOutside(false)
                        autoDismiss(true)
                        onPositive { dialog, which -> }
                    }
                )
            }
            else -> {
                AppContainer.ServiceLocatorInstance.getInstance().currCoreQuantumEngine.trackPointsErrorDialog()
                showMaterialDialog(
                    materialDialog = {
                        content(R.string.points_allocate_s2_5)
                        positiveText(R.string.hh_OK)
                        onPositive { dialog, which ->
                            finish()
                        }
                        canceledOnTouchOutside(false)
                        autoDismiss(true)
                    }
                )
            }
        }
    }

    companion object Launcher {

        /**
         * Blurs and saves rootView before the activity starts, so onCreate can load it as the
         * background. Every argument is stored under one of the keys below, and nulls are stored
         * as they are.
         */
        fun createIntent(
            context: Context,
            toPointsPage: Boolean?,
            rootView: View,
            hotelDetail: HotelDetail?,
            roomList: ArrayList<GuestRoomInfo>,
            pamRooms: ArrayList<PamRoom>?,
            shopPaymentOptions: ShopPaymentOptions? = null,
            pamIncrementWrapper: ArrayList<PamIncrementWrapper>? = null,
            generatedOffer: GeneratedOffer?,
            generatedOfferChecked: Boolean = false
        ) = Intent(context, PointsAllocateScreenActivity::class.java).also { intent ->
            ViewBlurHelper.blurAndSave(context, rootView)
            intent.putExtra(TO_POINTS_PAGE, toPointsPage)
            intent.putExtra(KEY_HOTEL_DETAIL, hotelDetail)
            intent.putExtra(KEY_ROOM_INFO_LIST, roomList)
            intent.putExtra(KEY_PAM_ROOM_LIST, pamRooms)
            intent.putExtra(KEY_SHOP_PAYMENT_OPTIONS, shopPaymentOptions)
            intent.putExtra(KEY_SHOP_PAYMENT_INCREMENTS, pamIncrementWrapper)
            intent.putExtra(KEY_GENERATED_OFFER, generatedOffer)
            intent.putExtra(KEY_GENERATED_OFFER_CHECKED, generatedOfferChecked)
        }

        /**
         * The extras keys shared with the launching code; RESULT_PAM and
         * RESULT_BACK_HOTEL_CUR_UNCHECK are read by the caller from the result intent.
         */
        const val KEY_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"
        const val KEY_PAM_ROOM_LIST = "KEY_PAM_ROOM_LIST"
        const val KEY_ROOM_INFO_LIST = "KEY_ROOM_INFO_LIST"
        const val KEY_SHOP_PAYMENT_OPTIONS = "KEY_SHOP_PAYMENT_OPTIONS"
        const val KEY_SHOP_PAYMENT_INCREMENTS = "KEY_SHOP_PAYMENT_INCREMENTS"
        const val KEY_GENERATED_OFFER = "KEY_GENERATED_OFFER"
        const val KEY_GENERATED_OFFER_CHECKED = "KEY_GENERATED_OFFER_CHECKED"
        const val TO_POINTS_PAGE = "TO_POINTS_PAGE"
        const val RESULT_PAM = "RESULT_PAM"
        const val RESULT_BACK_HOTEL_CUR_UNCHECK = "RESULT_BACK_HOTEL_CUR_UNCHECK"
    }
}
