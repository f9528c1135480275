/*
 * Runs the reservation form. The caller puts hotel and pricing data into the intent through start.
 * The form takes the guest rooms from SearchHelper, hands everything to
 * SearchReservationScreenViewModel, and builds the header, price, add-ons and submit controls.
 * Whether a guest is signed in decides which helper drives the form: ReservationLoggedInPresenter
 * or LoggedOutReservationController. The view model's observers forward payment, rate-plan and
 * total changes to whichever helper exists. Sub-screens are opened by first assigning
 * activityResultCallback and then launching through startActivityLauncher. The view model reports
 * a booked or 2FA-blocked reservation back through the Navigator methods, and the ways out report
 * to the caller through boolean result extras such as RESULT_GO_HOME.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.about.FaqInAppRatingDialogFragment
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.BaseScreenActivity
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelImage
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.Totals
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.bean.shopavail.PamIncrementWrapper
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.payment.PaymentManager
import cn.syvizo.android.hhonors.core.profile.EmailScreenActivity
import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity
import cn.syvizo.android.hhonors.core.profile.PaymentScreenActivity
import cn.syvizo.android.hhonors.core.profile.ProfileAddressScreenActivity
import cn.syvizo.android.hhonors.core.reservation.AdditionalGuestsScreenActivity
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import cn.syvizo.android.hhonors.core.reservation.ReservationFormDetailsScreenActivity
import cn.syvizo.android.hhonors.core.search.addons.AddOnsDialogFragment
import cn.syvizo.android.hhonors.core.search.hotel.info.SearchHotelRoomInfoCurBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.search.hotel.rate.HotelRateDetailActivity
import cn.syvizo.android.hhonors.core.search.hotel.rate.HotelRateDetailListActivity
import cn.syvizo.android.hhonors.core.search.hotel.rate.HotelTaxUIDate
import cn.syvizo.android.hhonors.core.search.payment.PaymentListBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.search.pointsallocate.PointsAllocateScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.loggedin.ReservationLoggedInPresenter
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.LoggedOutReservationController
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import cn.syvizo.android.hhonors.core.twofa.TwoFaDialogFragment
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.login.LoginScreenActivity
import com.google.android.material.appbar.AppBarLayout
import java.time.LocalDate
import unnamed.AccountManager
import unnamed.ActivityReservationFormBinding
import unnamed.AddOnsMode
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.DialogCallbacks
import unnamed.DisplayUtils
import unnamed.ErrorState
import unnamed.FormFieldUtils
import unnamed.ImageLoader
import unnamed.ImageUrls
import unnamed.KeyboardHeightProvider
import unnamed.PiplTermsManager
import unnamed.Success
import unnamed.PreferenceStore
import unnamed.PriceFormatter
import unnamed.RecentReservations
import unnamed.ReservationErrorDialogs
import unnamed.StatusBarHelper
import unnamed.StayDateUtils
import unnamed.TwoFaModel
import unnamed.TwoFaScene
import unnamed.currentGuest
import unnamed.getNavigationBarHeight
import unnamed.observeEvent
import unnamed.isAddOnsGuideShown
import unnamed.onSingleClick
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZero
import unnamed.setAddOnsGuideShown
import unnamed.toArrayList

/**
 * Receives keyboard height changes through KeyboardHeightProvider.Listener and the outcome of a
 * submitted booking through the view model's Navigator callbacks (navigateToConfirmation,
 * navigateToOrderConfirmation, navigateToQuickEnroll, navigateToMfa).
 */
class ReservationFormScreenActivity : BaseScreenActivity(), KeyboardHeightProvider.Listener,
    SearchReservationScreenViewModel.Navigator {

    /**
     * Assigned at the start of onCreate; the offset listener, the observers and every helper below
     * read it, so none of them may run before onCreate.
     */
    lateinit var mBinding: ActivityReservationFormBinding

    /**
     * Read once from the launch intent, with the typed getParcelable on API 33 and later and the
     * older generic call below that; null when the extra is absent, which makes onCreate finish
     * the screen.
     */
    val hotelDetail: HotelDetail? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelable(KEY_SEARCH_HOTEL_DETAIL, HotelDetail::class.java)
            } else {
                it.extras?.getParcelable<HotelDetail>(KEY_SEARCH_HOTEL_DETAIL)
            }
        }
    }

    /**
     * Same version split as hotelDetail; null when the caller passed no tax periods.
     */
    val taxPeriods: ArrayList<HotelTaxUIDate>? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelableArrayList(KEY_TAX_PERIODS, HotelTaxUIDate::class.java)
            } else {
                it.extras?.getParcelableArrayList<HotelTaxUIDate>(KEY_TAX_PERIODS)
            }
        }
    }

    val shopPaymentOptions: ShopPaymentOptions? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelable(KEY_SHOP_PAYMENT_OPTIONS, ShopPaymentOptions::class.java)
            } else {
                it.extras?.getParcelable<ShopPaymentOptions>(KEY_SHOP_PAYMENT_OPTIONS)
            }
        }
    }

    /**
     * Null when start was given no increment list, because start then stores a null extra.
     */
    val pamIncrements: ArrayList<PamIncrementWrapper>? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelableArrayList(KEY_PAM_INCREMENTS, PamIncrementWrapper::class.java)
            } else {
                it.extras?.getParcelableArrayList<PamIncrementWrapper>(KEY_PAM_INCREMENTS)
            }
        }
    }

    val addOnsUi: AddOnsUI? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelable(KEY_ADD_ONS_UI, AddOnsUI::class.java)
            } else {
                it.extras?.getParcelable<AddOnsUI>(KEY_ADD_ONS_UI)
            }
        }
    }

    private val generatedOffer: GeneratedOffer? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extras?.getParcelable(KEY_GENERATED_OFFER, GeneratedOffer::class.java)
            } else {
                it.extras?.getParcelable<GeneratedOffer>(KEY_GENERATED_OFFER)
            }
        }
    }

    /**
     * Missing extras read as false; the value is null only when the activity has no intent.
     */
    val addOnsEnabled: Boolean? by lazy {
        intent?.getBooleanExtra(KEY_IS_ADDONS_ENABLE, false)
    }

    /**
     * Last toolbar state applied by offsetChangedListener, so the colours change only when the
     * state flips.
     */
    private var isCollapsed: Boolean = false

    /**
     * Last keyboard height accepted by onKeyboardHeightChanged; 0 means the keyboard is closed,
     * and scrollToView relies on that.
     */
    private var keyboardHeight: Int = 0

    /** Added to the screen height before the navigation bar is taken off; none here, as in the example below. */
    private val navigationBarOffset: Int = 0

    /**
     * Created on first use in initReservation; being lazy, the same instance is handed to the view
     * model again when the form is re-initialised.
     */
    private val paymentManager by lazy {
        PaymentManager(this, this)
    }

    // 登录
    private var loggedInPresenter: ReservationLoggedInPresenter? = null

    /**
     * Scoped to this activity, so its state outlives re-initialisation and configuration changes.
     */
    val viewModel: SearchReservationScreenViewModel by viewModels()

    /**
     * When true, onCreate goes straight to the points allocation screen, and cancelling that
     * screen closes this one as well.
     */
    private val toPointsPage: Boolean by lazy {
        intent?.getBooleanExtra(TO_POINTS_PAGE, false).orFalse()
    }

    // 未登录
    private var loggedOutPresenter: LoggedOutReservationController? = null

    /**
     * The KEY_ and TO_POINTS_PAGE names must match between start and the lazy readers above; the
     * RESULT_ names are boolean extras in the intent handed back to the caller.
     */
    companion object {
        const val KEY_SEARCH_HOTEL_DETAIL = "KEY_SEARCH_HOTEL_DETAIL"
        const val KEY_PAM_INCREMENTS = "KEY_PAM_INCREMENTS"
        const val KEY_ADD_ONS_UI = "KEY_ADD_ONS_UI"
        const val KEY_TAX_PERIODS = "KEY_TAX_PERIODS"
        const val KEY_SHOP_PAYMENT_OPTIONS = "KEY_SHOP_PAYMENT_OPTIONS"
        const val KEY_GENERATED_OFFER = "KEY_GENERATED_OFFER"
        const val TO_POINTS_PAGE = "TO_POINTS_PAGE"
        const val KEY_IS_ADDONS_ENABLE = "KEY_IS_ADDONS_ENABLE"

        const val RESULT_GO_HOTEL_DETAIL = "RESULT_GO_HOTEL_DETAIL"
        const val RESULT_GO_STAY = "RESULT_GO_STAY"
        const val RESULT_GO_HOME = "RESULT_GO_HOME"
        const val RESULT_BACK_HOTEL_CUR_UNCHECK = "RESULT_BACK_HOTEL_CUR_UNCHECK"

        /**
         * Boolean extras read from the result of the order details screen in
         * navigateToOrderConfirmation.
         */
        const val goBackToHomeScreen = "goBackToHomeScreen"
        const val goBackToHotelDetail = "goBackToHotelDetail"

        /**
         * Puts every argument into one intent and launches it, so the caller's launcher gets the
         * RESULT_ extras that this screen sets when it leaves.
         */
        fun start(
            activity: Activity,
            toPointsPage: Boolean,
            launcher: ActivityResultLauncher<Intent>,
            hotelDetail: HotelDetail?,
            addOnsUI: AddOnsUI?,
            taxPeriods: ArrayList<HotelTaxUIDate>?,
            shopPaymentOptions: ShopPaymentOptions?,
            pamIncrementList: List<PamIncrementWrapper>? = null,
            generatedOffer: GeneratedOffer?,
            addOnsEnable: Boolean
        ) {
            val intent = Intent(activity, ReservationFormScreenActivity::class.java)
            intent.putExtra(TO_POINTS_PAGE, toPointsPage)
            intent.putExtra(KEY_SEARCH_HOTEL_DETAIL, hotelDetail)
            intent.putExtra(KEY_ADD_ONS_UI, addOnsUI)
            intent.putExtra(KEY_TAX_PERIODS, taxPeriods)
            intent.putExtra(KEY_SHOP_PAYMENT_OPTIONS, shopPaymentOptions)
            // A List is copied into an ArrayList before it goes into the intent; a null list stays
            // a null extra, and pamIncrements then reads null.
            intent.putExtra(KEY_PAM_INCREMENTS, pamIncrementList?.let { ArrayList(it) })
            intent.putExtra(KEY_GENERATED_OFFER, generatedOffer)
            intent.putExtra(KEY_IS_ADDONS_ENABLE, addOnsEnable)
            launcher.launch(intent)
        }
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
     * collapses. With the -30 threshold, an offset of -29 counts as expanded and -30 as collapsed.
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val collapsed = verticalOffset <= -30
            // Stops here unless the state flips, so the styling below runs once per transition and
            // not on every scroll frame.
            if (isCollapsed == collapsed) {
                return@OnOffsetChangedListener
            }
            var backgroundColor = Color.TRANSPARENT
            var contentColor = Color.WHITE
            if (collapsed) {
                isCollapsed = true
                backgroundColor = Color.WHITE
                contentColor = Color.BLACK
            } else {
                isCollapsed = false
            }
            // Dark status-bar text goes with the white collapsed toolbar; light text goes with the
            // transparent toolbar over the hotel image.
            StatusBarHelper.setDarkText(this@ReservationFormScreenActivity, isCollapsed)
            mBinding.toolbarTitle.setTextColor(contentColor)
            mBinding.cancelButton.setTextColor(contentColor)
            mBinding.toolbar.setBackgroundColor(backgroundColor)
            mBinding.backButton.imageTintList = ColorStateList.valueOf(contentColor)
        }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is ignored while loading is true, so a running submission cannot be left; a null
        // loading value counts as idle.
        if (viewModel.loading.value != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityReservationFormBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        StatusBarHelper.setDarkText(this, false)
        // Search dates and guest rooms come from the shared SearchHelper, not from the intent.
        val arguments = SearchHelper.getInstance().getArguments()
        val guestRooms = SearchHelper.getInstance().getOrCreateRooms()

        // 关键数据为空,就不展示该页面
        val hotelDetail = hotelDetail
        val addOnsUI = addOnsUi
        val taxPeriods = taxPeriods
        // finish() does not stop execution, so the else branch keeps the form from being bound
        // when the hotel is missing or there are no rooms.
        if (hotelDetail == null || guestRooms.isEmpty()) finish() else {
            // The first room without a type or a rate closes the screen and returns, so a
            // partially priced stay is never shown.
            guestRooms.forEach {
                if (it.roomType == null || it.roomRate == null) {
                    finish()
                    return
                }
            }
            mBinding.setViewModel(viewModel)
            mBinding.setLifecycleOwner(this)
            // The navigator is set before initReservation, so calls the view model makes while it
            // initialises already reach this activity.
            viewModel.mNavigator = this
            val holder = AccountManager
            // Only the signed-out state is pushed to the view model here.
            if (!holder.getInstance().isLoggedIn) {
                viewModel.updateLoginState(false)
            }
            // No points allocation exists yet when the form opens, so pamRooms starts as null.
            initReservation(
                hotelDetail,
                arguments,
                guestRooms,
                null,
                addOnsUI,
                taxPeriods,
                shopPaymentOptions,
                pamIncrements,
                generatedOffer,
                addOnsEnabled
            )
            KeyboardHeightProvider(this).attach(this)

            // When a login completes while this screen is alive, the PIPL term ticks are put back
            // before the reservation is submitted, so a choice made before the login is not lost.
            // The observer is removed in onDestroy.
            holder.getInstance().loggedInEvent.observeEvent(this) {
                restorePiplTermSelection()
                viewModel.createReservation()
            }
            viewModel.loadGuestRooms()
            viewModel.loadAppStartup()
            // updateAddOns re-sends this value. True pushes the current room list to SearchHelper
            // and re-initialises the form; false puts back the view model's roomInfos. Both then
            // recompute payment options.
            viewModel.addOnsChanged.observe(this) {
                if (it) {
                    reloadRoomsAndPayment()
                } else {
                    restoreRoomsAndPayment()
                }
            }
            if (toPointsPage) {
                openPointsAllocate(toPointsPage)
            }
        }
    }

    /**
     * Drops the loggedInEvent observer explicitly, so a later login cannot submit on behalf of a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        val holder = AccountManager
        holder.getInstance().loggedInEvent.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // The quick-enrol password is wiped whenever the form goes to the background.
        loggedOutPresenter?.loggedOutView?.clearQuickEnrollPassword()
    }

    /**
     * Tracks the new-card number field with a view tag. A touch outside the focused field sets the
     * marker; the next touch inside clears it and tells the signed-out form to narrow the card
     * field. For example, a touch outside, then one inside, then another inside notifies once. The
     * event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { mev ->
            if (mev.action == MotionEvent.ACTION_DOWN) {
                currentFocus?.let { vv ->
                    if (vv is EditText && vv.getId() == R.id.creditCardNewEdit) {
                        if (isTouchInsideEditText(vv, mev)) {
                            (vv.getTag(R.id.creditCardNewEdit) as? String)?.let {
                                if (it == "TAG_CHECK_ITEM_EXTERNAL_CLICK") {
                                    vv.setTag(R.id.creditCardNewEdit, "")
                                    loggedOutPresenter?.loggedOutView?.notifyPaymentCreditCardNumberNarrow()
                                }
                            }
                        } else {
                            vv.setTag(R.id.creditCardNewEdit, "TAG_CHECK_ITEM_EXTERNAL_CLICK")
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // Returns true when the touch lies inside the given EditText.
    fun isTouchInsideEditText(v: View?, mev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val left: Int
            val top: Int
            val right: Int
            val bottom: Int
            // Builds the field's bounds in window coordinates, with every edge excluded: for left
            // 100 and width 200, x=100 is outside, x=150 inside and x=300 outside.
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            left = location[0]
            top = location[1]
            bottom = top + v.getHeight()
            right = left + v.getWidth()
            return mev.x > left.toFloat() && mev.x < right.toFloat() && mev.y > top.toFloat() && mev.y < bottom.toFloat()
        }
        return false
    }

    /**
     * Called from onCreate and from reinitIfLoggedIn. Each call hands the data to the view model,
     * restarts the inactivity timer and runs initViews again, which chooses the presenter afresh.
     */
    fun initReservation(
        detail: HotelDetail,
        search: SearchArguments,
        guestRoomInfos: List<GuestRoomInfo>,
        pamRooms: ArrayList<PamRoom>?,
        addOnsUI: AddOnsUI? = null,
        taxPeriods: List<HotelTaxUIDate>? = null,
        shopPaymentOptions: ShopPaymentOptions? = null,
        pamIncrementList: List<PamIncrementWrapper>? = null,
        generatedOffer: GeneratedOffer? = null,
        addOnsEnable: Boolean? = null
    ) {
        viewModel.initWithHotelDetail(
            detail,
            search,
            guestRoomInfos,
            pamRooms,
            paymentManager,
            addOnsUI,
            taxPeriods,
            shopPaymentOptions,
            pamIncrementList,
            generatedOffer,
            addOnsEnable
        )
        viewModel.startInactivityTimer()
        initViews()
    }

    private fun initViews() {
        // Leaving is blocked while a submission is loading, as in onBackPressed.
        mBinding.backButton.onSingleClick {
            if (viewModel.loading.value != true) {
                finish()
            }
        }
        // autoDismiss is off, so each button closes the dialog itself. The positive button keeps
        // the form. The negative button returns home and clears the room selections in
        // SearchHelper.
        mBinding.cancelButton.onSingleClick {
            showMaterialDialog { builder ->
                builder.autoDismiss(false)
                builder.title(getString(R.string.reservation_cancel_title))
                builder.content(getString(R.string.reservation_cancel_msg))
                builder.positiveText(getString(R.string.reservation_cancel_cancel))
                builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
                builder.negativeText(getString(R.string.reservation_cancel_ok))
                builder.negativeColor(ContextCompat.getColor(builder.context, R.color.hh_error))
                builder.onNegative { dialog, action ->
                    DialogCallbacks.dismiss(dialog, action)
                    goHome()
                    SearchHelper.getInstance().clearRoomSelections()
                }
                builder.onPositive { dialog, action -> DialogCallbacks.dismiss(dialog, action) }
            }
        }
        mBinding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        mBinding.toolbar.layoutParams.let {
            // The toolbar covers the status bar plus a 56dp bar, and the top padding keeps its
            // content below the status bar. For example, with a 72px status bar at density 3, the
            // height is 72 + 168 = 240px.
            it.height = DisplayUtils.getStatusBarHeight(this) + DisplayUtils.dp2px(this, 56.0f).toInt()
        }
        mBinding.toolbar.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0)
        mBinding.hotelName.text = viewModel.hotelDetail.name
        mBinding.hotelAddress.text = viewModel.hotelDetail.addressLine
        viewModel.hotelDetail.images?.getCover()?.let { cover ->
            val imagePath = ImageUrls.resolve(this, cover)
            ImageLoader.load(this, imagePath, mBinding.hotelImage)
        }

        // A stay of one or more nights shows arrival and departure with check-in and check-out
        // times. Zero or fewer nights, such as arrival equal to departure, is shown as day use
        // with the arrival date only.
        val nightNum = StayDateUtils.nightsBetween(viewModel.searchArguments.arrivalDate, viewModel.searchArguments.leaveDate)
        if (nightNum > 0) {
            val arrivalDatePair = StayDateUtils.formatDate(this, viewModel.searchArguments.arrivalDate)
            mBinding.arrivalDate.text = "${arrivalDatePair.first} ${arrivalDatePair.second}"
            mBinding.checkInTime.text = getString(R.string.hotel_reservation_time1, viewModel.hotelDetail.registration?.checkinTime)
            val departureDatePair = StayDateUtils.formatDate(this, viewModel.searchArguments.leaveDate)
            mBinding.departureDate.text = "${departureDatePair.first} ${departureDatePair.second}"
            mBinding.checkOutTime.text = getString(R.string.hotel_reservation_time2, viewModel.hotelDetail.registration?.checkoutTime)
            mBinding.nightsText.text = getString(R.string.hotel_reservation_night, nightNum)
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to the
            // intrinsic size first; without that the icon would not show.
            mBinding.nightsText.setCompoundDrawables(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_vec_night
                )?.also {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                },
                null,
                null,
                null
            )
            mBinding.stayDatesLayout.visibility = View.VISIBLE
            mBinding.dayUseLayout.visibility = View.GONE
        } else {
            val departureDatePair = StayDateUtils.formatDate(this, viewModel.searchArguments.arrivalDate)
            mBinding.dayUseDate.text = "${departureDatePair.first} ${departureDatePair.second}"
            mBinding.stayDatesLayout.visibility = View.GONE
            mBinding.dayUseLayout.visibility = View.VISIBLE
        }

        val guest = AccountManager.currentGuest()
        // A guest who is not signed in, or has no summary, counts as 0 points.
        val total = guest?.hhonors?.summary?.totalPoints.orZero()
        var isCUREnable = false

        // Points + money is offered for PAM rates unless a GoHilton rate is booked
        if (total >= 5000L && viewModel.guestRoomInfoList.any { it.roomRate?.isPamRate() == true }) {
            isCUREnable = viewModel.guestRoomInfoList.none { it.roomRate?.ratePlan?.isGoHiltonRate().orFalse() }
            if (isCUREnable) {
                mBinding.usePointsButton.apply {
                    visibility = View.VISIBLE
                }
            }
        }
        if (!isCUREnable) {
            // INVISIBLE, not GONE, so the button keeps its space in the layout.
            mBinding.usePointsButton.visibility = View.INVISIBLE
        }
        mBinding.usePointsButton.onSingleClick {
            // Allocation needs both the shop payment options and at least one PAM increment;
            // otherwise an error dialog is shown that closes the form.
            if (viewModel.shopPaymentOptions != null && !viewModel.pamIncrements.isNullOrEmpty()) {
                openPointsAllocate()
            } else {
                showErrorDialog {
                    finish()
                }
            }
        }
        mBinding.rateDetailButton.onSingleClick {
            // One room opens the single rate detail; two or more open the per-room list.
            if (viewModel.guestRoomInfoList.size <= 1) {
                goToRateDetail()
            } else {
                goToRateDetailList()
            }
            Analytics.getInstance().searchTracker.trackRateDetailClick(viewModel.hotelDetail)
        }
        setupAddOnsEntry()
        // Only one presenter is non-null at a time (chosen at the end of this method), so exactly
        // one validation runs. The message is cleared first so the loading view does not show
        // stale text.
        mBinding.submitButton.onSingleClick {
            if (viewModel.loading.value != true) {
                viewModel.messageLiveData.value = ""
                loggedInPresenter?.validateAndSubmit()
                loggedOutPresenter?.validateAndSubmitInput()
            }
        }
        viewModel.totalPairLive.observe(this) {
            updatePriceAndPoints()
        }

        viewModel.paymentTypeLive.observe(this) {
            loggedInPresenter?.loggedInView?.updateSelectedPayment(it)
            loggedOutPresenter?.loggedOutView?.updateSelectedPayment(it)
        }

        viewModel.paymentTypeOptionsLive.observe(this) {
            loggedInPresenter?.loggedInView?.updateSupportPayment()
            loggedOutPresenter?.loggedOutView?.updateSupportPayment()
        }

        // True hides the payment section in whichever form is active; false shows it again.
        viewModel.ratePlanLive.observe(this) {
            if (it) {
                loggedInPresenter?.loggedInView?.hidePayment()
                loggedOutPresenter?.loggedOutView?.hidePayment()
            } else {
                loggedInPresenter?.loggedInView?.showPayment()
                loggedOutPresenter?.loggedOutView?.showPayment()
            }
        }

        // initViews can run more than once through reinitIfLoggedIn. Without removing the old
        // observer first, each action would run once per registration.
        viewModel.uiAction.removeObservers(this)
        viewModel.uiAction.observeEvent(this) { action ->
            lifecycleScope.launchWhenResumed {
                action.run(this@ReservationFormScreenActivity)
            }
        }

        // What the booking ends in: a failure (server error, payment left or failed, inactivity) shows its dialog;
        // success has already moved on. Removed first for the same reason as the action observers above.
        viewModel.events.removeObservers(this)
        viewModel.events.observe(this) { result ->
            if (result != null && result !== ErrorState.SUCCESS) {
                ReservationErrorDialogs.handleReservationError(this, result)
            }
        }

        // While loading, the view model's load job is cancelled and the current message is shown;
        // when loading ends, the inactivity timer starts again.
        viewModel.loading.observe(this) { needLoading ->
            if (needLoading) {
                viewModel.cancelLoadJob()
                mBinding.loadingView.showLoading(viewModel.messageLiveData.value)
            } else {
                viewModel.startInactivityTimer()
                mBinding.loadingView.hideLoading()
            }
        }

        // The presence of a current guest decides which form is built. The other presenter is set
        // to null, so the observers above talk to one form only.
        val holder = AccountManager
        if (holder.currentGuest() != null) {
            loggedOutPresenter = null
            loggedInPresenter = ReservationLoggedInPresenter(this).apply {
                initView()
            }
            // Undoes what a previous signed-out pass may have done to the submit button and
            // header, since this branch can run after a login through reinitIfLoggedIn.
            if (mBinding.submitButton.visibility != View.VISIBLE) {
                mBinding.submitButton.visibility = View.VISIBLE
                updateAddOnsEntryVisibility(true)
                mBinding.headerLayout.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
            // The header scrolls away until only the toolbar remains, which drives
            // offsetChangedListener.
            mBinding.collapsingLayout.updateLayoutParams<AppBarLayout.LayoutParams> {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            }
            // The card row is refreshed when the guest profile changes or the view model reports a
            // payment refresh.
            holder.getInstance().guestLiveData.observe(this) {
                loggedInPresenter?.loggedInView?.notifyCc(viewModel.getGuestPaymentMethod())
            }
            viewModel.paymentRefreshed.observeEvent(this) {
                loggedInPresenter?.loggedInView?.notifyCc(viewModel.getGuestPaymentMethod())
            }
        } else {
            loggedInPresenter = null
            // The controller calls back with hideSubmit. True hides submit and the add-ons entry,
            // fixes the header at 100dp, pins the app bar with scrollFlags 0 and loads a fixed
            // elevation animator. False restores the scrolling layout.
            loggedOutPresenter = LoggedOutReservationController(this) { hideSubmit ->
                if (hideSubmit) {
                    mBinding.submitButton.visibility = View.GONE
                    updateAddOnsEntryVisibility(false)
                    mBinding.headerLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = DisplayUtils.dp2px(this@ReservationFormScreenActivity, 100.0f).toInt()
                    }
                    mBinding.collapsingLayout.updateLayoutParams<AppBarLayout.LayoutParams> { scrollFlags = 0 }
                    mBinding.appBarLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                        this@ReservationFormScreenActivity,
                        R.animator.appbar_elevation_animator_0
                    )
                } else {
                    mBinding.submitButton.visibility = View.VISIBLE
                    updateAddOnsEntryVisibility(true)
                    mBinding.headerLayout.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    mBinding.collapsingLayout.updateLayoutParams<AppBarLayout.LayoutParams> {
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    }
                }
            }.also {
                it.initLoggedOutView()
            }
        }
    }

    fun showSubmitLoading() {
        mBinding.loadingView.showLoading()
    }

    fun hideSubmitLoading() {
        mBinding.loadingView.hideLoading()
    }

    /**
     * Builds a reservation record for analytics from whichever presenter exists. It then flags
     * stays for refresh, reloads the guest and records the confirmation number. Only once the
     * screen is resumed does it open stays and reset codes.
     */
    override fun navigateToConfirmation(confNumber: String, postalCode: String?, isQuickEnroll: Boolean) {
        val loggedIn = loggedInPresenter
        val reservation = if (loggedIn != null) loggedIn.createReservation(confNumber) else loggedOutPresenter?.queryReservation(confNumber)
        reservation?.let { Analytics.getInstance().searchTracker.trackReservation(it, viewModel.paymentTypeLive.value.orZero(), viewModel.addOnsUI) }
        StaysScreenViewModel.setForceRefresh(true)
        AccountManager.getInstance().refreshGuestInfo()
        RecentReservations.add(confNumber)
        lifecycleScope.launchWhenResumed {
            // The stay prompt is flagged only when isPrepay is exactly false; a null value counts
            // as true here.
            FaqInAppRatingDialogFragment.promptShownStay = viewModel.isPrepay.value == false
            MainActivity.startToStay(this@ReservationFormScreenActivity)
            SearchHelper.getInstance().resetCodes()
        }
    }

    /**
     * Opens the order details screen. Coming back with goBackToHomeScreen wins over
     * goBackToHotelDetail; with neither flag, the form stays open.
     */
    override fun navigateToOrderConfirmation(confNumber: String, postalCode: String?, isQuickEnroll: Boolean, orderId: String?) {
        activityResultCallback = { result ->
            val toHome = result.data?.extras?.getBoolean(goBackToHomeScreen).orFalse()
            val toHotelDetail = result.data?.extras?.getBoolean(goBackToHotelDetail).orFalse()
            if (toHome) {
                goHome()
            } else if (toHotelDetail) {
                goHotelDetail()
            }
        }
        // Only the signed-out presenter is asked, so for a signed-in guest the reservation passed
        // on is null.
        val reservation = loggedOutPresenter?.queryReservation(confNumber)
        startActivityLauncher.launch(
            ReservationFormDetailsScreenActivity.IntentFactory().createIntent(
                this,
                reservation,
                viewModel.paymentTypeLive.value,
                orderId,
                viewModel.isPrepay.value == true,
                viewModel.isPointsPayment.value == true
            )
        )
    }

    /**
     * Here the booking is only tracked; this callback opens no screen.
     */
    override fun navigateToQuickEnroll(
        confNumber: String,
        postalCode: String?,
        isQuickEnroll: Boolean
    ) {
        val loggedIn = loggedInPresenter
        val reservation = if (loggedIn != null) loggedIn.createReservation(confNumber) else loggedOutPresenter?.queryReservation(confNumber)
        reservation?.let { Analytics.getInstance().searchTracker.trackReservation(it, viewModel.paymentTypeLive.value.orZero(), viewModel.addOnsUI) }
    }

    override fun navigateToMfa(
        mfa: String?,
        input: ReservationInput
    ) {
        // Without a verification item nothing is shown. Otherwise a code is requested, and the 2FA
        // dialog opens once that request calls back, carrying the reservation input so it can be
        // resubmitted.
        viewModel.getVerificationItem()?.let { item ->
            viewModel.requestTotp(item) {
                val builder = TwoFaModel.Builder()
                builder.message = getString(R.string.search_reservation_submit_error_2fa_msg)
                builder.scene = TwoFaScene.RESERVATION_PAM
                viewModel.getVerificationItem()?.let {
                    builder.verificationItem = it
                }
                // A null mfa value is passed as an empty string.
                builder.setReservation(input, mfa ?: "")
                TwoFaDialogFragment(TwoFaModel(builder), viewModel).showDefault(supportFragmentManager)
            }
        }
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int, screenHeight: Int, isOpen: Boolean) {
        // Heights above half the screen are not a keyboard
        if (keyboardHeight > screenHeight / 2) {
            return
        }
        // For example, on a 2400px screen a 900px height is kept, while 1300px is dropped and
        // leaves the stored height unchanged.
        this.keyboardHeight = keyboardHeight
        if (keyboardHeight == 0) {
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        } else {
            // Bottom padding equal to the keyboard lets the form scroll above it, and collapsing
            // the app bar frees more room.
            mBinding.contentLayout.setPadding(0, 0, 0, keyboardHeight)
            mBinding.appBarLayout.setExpanded(false, true)
        }
    }

    /**
     * Scrolls the scroll view so v sits just above the keyboard. The delay is 800ms when no
     * keyboard height is known yet, so the keyboard has time to report one. Returns the result of
     * postDelayed, or null when v is null.
     */
    fun scrollToView(v: View?): Boolean? {
        if (v != null) {
            return v.postDelayed({
                if (keyboardHeight != 0) {
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)
                    // The offset is the keyboard's top edge minus the view's top. For example,
                    // screen 2400, navigation bar 100, keyboard 800 and view top 1700 give -200,
                    // so the content scrolls up by 200px over 500ms.
                    val offset = DisplayUtils.getScreenHeight(this) + navigationBarOffset -
                        getNavigationBarHeight() - keyboardHeight - location[1]
                    findViewById<NestedScrollView>(R.id.scrollView)?.smoothScrollBy(0, -offset, 500)
                }
            }, if (keyboardHeight == 0) 800L else 0L)
        }
        return null
    }

    fun resetProgress() {
        hideLoading()
        hideSubmitLoading()
    }

    /**
     * The view model's room list becomes the shared search rooms before re-initialising, so the
     * rebuilt form and later searches use the same rooms.
     */
    private fun reloadWithSelectedRooms() {
        val search = SearchHelper.getInstance()
        val rooms = viewModel.guestRoomInfoList.toArrayList()
        search.setRooms(rooms)
        reinitIfLoggedIn()
        viewModel.updateRoomCategories()
    }

    /**
     * Does nothing for a signed-out guest. Otherwise it rebuilds the form from the view model's
     * current state, not from the intent.
     */
    fun reinitIfLoggedIn() {
        if (AccountManager.currentGuest() != null) {
            initReservation(
                viewModel.hotelDetail,
                viewModel.searchArguments,
                viewModel.guestRoomInfoList,
                viewModel.pamRooms,
                viewModel.addOnsUI,
                viewModel.taxPeriods,
                viewModel.shopPaymentOptions,
                pamIncrements
            )
        }
    }

    fun setupAddOnsEntry() {
        // With neither add-ons nor an offer, the entry is left unwired.
        if (viewModel.addOnsUI == null && viewModel.getOffer() == null) {
            return
        }
        updateAddOnsEntryVisibility(true)
        mBinding.addOnsEntry.onSingleClick {
            // The first tap hides the "new" badge for good.
            if (shouldShowAddOnsBadge()) {
                markAddOnsBadgeSeen()
            }
            // With only an offer, the dialog opens directly. Otherwise the view model checks the
            // add-ons first: its first callback shows the dialog and its second reports whether
            // they are available.
            if (viewModel.addOnsUI == null) {
                showAddOnsDialog()
            } else {
                viewModel.loadAddOnsForEnrollment({ showAddOnsDialog() }) { available -> onAddOnsValidated(available) }
            }
        }
        mBinding.addOnsNewBadge.onSingleClick {
        }
    }

    /**
     * With an offer, the incentive is marked handled, the add-ons are cleared and prices are
     * settled before the dialog opens again. Without an offer, the add-ons are cleared and an
     * error is shown when they are available, and only the error is shown when they are not.
     */
    private fun onAddOnsValidated(available: Boolean) {
        if (viewModel.getOffer() != null) {
            if (viewModel.addOnEnabledLive.value.orFalse()) {
                viewModel.curIncentiveHandled = true
            } else {
                viewModel.addOnsIncentiveHandled = true
            }
            // Computed before updateAddOns(null), which clears addOnsUI. With nothing selected,
            // the current options are reused; otherwise null forces a fresh price load.
            val hasSelectedAddOns = viewModel.addOnsUI?.addOnDetails?.any { it.isSelected == true }.orFalse()
            updateAddOns(null)
            loadShopPaymentOptions(
                if (!hasSelectedAddOns) viewModel.shopPaymentOptions else null,
                { showAddOnsDialog() },
                {
                    // Failing to load prices leaves the form in an unknown state, so the only
                    // button closes the screen.
                    showMaterialDialog { builder ->
                        builder.content(R.string.error_unknown)
                        builder.positiveText(R.string.hh_got_it)
                        builder.autoDismiss(false)
                        builder.cancelable(false)
                        builder.canceledOnTouchOutside(false)
                        builder.onPositive { _, _ -> finish() }
                    }
                }
            )
        } else if (available) {
            val hasSelectedAddOns = viewModel.addOnsUI?.addOnDetails?.any { it.isSelected == true }
            if (hasSelectedAddOns.orFalse()) {
                // Selected add-ons changed the price, so fresh options are loaded before the
                // add-ons are cleared and the error is shown.
                loadShopPaymentOptions(
                    null,
                    {
                        updateAddOns(null)
                        showMaterialDialog { builder ->
                            builder.content(R.string.add_ons_reservation_form_customize_error)
                            builder.positiveText(R.string.hh_got_it)
                            builder.autoDismiss(false)
                            builder.cancelable(false)
                            builder.canceledOnTouchOutside(false)
                            builder.onPositive { dialog, action -> DialogCallbacks.dismiss(dialog, action) }
                        }
                    },
                    {
                        showMaterialDialog { builder ->
                            builder.content(R.string.error_unknown)
                            builder.positiveText(R.string.hh_got_it)
                            builder.autoDismiss(false)
                            builder.cancelable(false)
                            builder.canceledOnTouchOutside(false)
                            builder.onPositive { _, _ -> finish() }
                        }
                    }
                )
            } else {
                updateAddOns(null)
                showMaterialDialog { builder ->
                    builder.content(R.string.add_ons_reservation_form_customize_error)
                    builder.positiveText(R.string.hh_got_it)
                    builder.autoDismiss(false)
                    builder.cancelable(false)
                    builder.canceledOnTouchOutside(false)
                    builder.onPositive { dialog, action -> DialogCallbacks.dismiss(dialog, action) }
                }
            }
        } else {
            showMaterialDialog { builder ->
                builder.content(R.string.add_ons_reservation_form_customize_error)
                builder.positiveText(R.string.hh_got_it)
                builder.autoDismiss(false)
                builder.cancelable(false)
                builder.canceledOnTouchOutside(false)
                builder.onPositive { dialog, action -> DialogCallbacks.dismiss(dialog, action) }
            }
        }
    }

    fun showAddOnsDialog(showAddOnsUI: Boolean = true) {
        // A deep copy goes to the dialog, so its edits reach the view model only through the
        // callbacks. first() throws on an empty room list.
        val addOnsUI = if (showAddOnsUI && viewModel.addOnsUI != null) {
            viewModel.addOnsUI!!.deepCopy().apply {
                roomTypeName = viewModel.guestRoomInfoList.first().roomType?.roomTypeName ?: ""
            }
        } else {
            null
        }
        val hotelCode = viewModel.hotelDetail.ctyhocn ?: ""
        val ratePlanCode = viewModel.guestRoomInfoList.first().roomRate?.ratePlan?.ratePlanCode ?: ""
        val formType = AddOnsMode.RESERVATION_FORM
        val listener = object : AddOnsDialogFragment.AddOnsDialogCallback {
            override fun onAddOnsConfirmed(addOnsUI: AddOnsUI) {
            }

            // The new totals are merged before the add-ons are replaced, so the reload triggered
            // by addOnsChanged sees prices that already include them.
            override fun onAddOnsChanged(
                addOnsUI: AddOnsUI?,
                offeredCURChecked: Boolean?,
                shopPaymentOptions: ShopPaymentOptions?
            ) {
                if (shopPaymentOptions != null) {
                    mergeShopPaymentOptions(shopPaymentOptions)
                }
                updateAddOns(addOnsUI)
                updateOfferedCur(offeredCURChecked)
            }
        }
        // Besides the data, the dialog gets callbacks: show the offered room's details, reload
        // prices after clearing the add-ons, record which incentives were handled, and close the
        // form.
        val fragment: BaseDialogFragment = AddOnsDialogFragment(
            hotelCode,
            ratePlanCode,
            formType,
            addOnsUI,
            viewModel.shopPaymentOptions,
            viewModel.getOffer(),
            viewModel.addOnEnabledLive.value.orFalse(),
            viewModel.addOnsIncentiveHandled,
            viewModel.curIncentiveHandled,
            listener,
            {
                val ctyhocn = viewModel.hotelDetail.ctyhocn ?: ""
                val roomTypeName = viewModel.getOffer()?.offeredRoomTypeName
                val roomTypeDesc = viewModel.getOffer()?.offeredRoomTypeDesc
                val images = (viewModel.getOffer()?.images ?: emptyList()).map { HotelImage(it.url) }
                val roomInfoFragment: BaseDialogFragment = SearchHotelRoomInfoCurBottomSheetDialogFragment.newInstance(
                    ctyhocn,
                    HotelRoomType(roomTypeName = roomTypeName, roomTypeDesc = roomTypeDesc, carousel = images),
                    viewModel.hotelDetail
                )
                roomInfoFragment.show(supportFragmentManager, "SearchHotelRoomInfoCurBottomSheetDialogFragment")
            },
            { options: ShopPaymentOptions? ->
                updateAddOns(null)
                // A null options value makes loadShopPaymentOptions fetch fresh prices; a failed
                // fetch closes the form.
                loadShopPaymentOptions(options, { }, { finish() })
            },
            { addOnsHandled: Boolean, curHandled: Boolean ->
                if (addOnsHandled) {
                    viewModel.addOnsIncentiveHandled = true
                }
                if (curHandled) {
                    viewModel.curIncentiveHandled = true
                }
            },
            {
                finish()
            }
        )
        fragment.show(supportFragmentManager, AddOnsDialogFragment.addOnTag)
        Analytics.getInstance().addOnsTracker.trackAddOnsShown(viewModel.hotelDetail.ctyhocn ?: "", addOnsUI)
    }

    fun updateAddOns(addOns: AddOnsUI?) {
        viewModel.addOnsUI = addOns
        // Writes back the current value, so the addOnsChanged observer in onCreate runs again even
        // though the value itself does not change.
        viewModel.addOnsChanged.value = viewModel.addOnsChanged.value == true
        updateAddOnsEntryVisibility(addOns != null)
    }

    /**
     * The flag is stored even when there is no offer, but the CUR status row is updated only when
     * an offer exists. A null value counts as unchecked.
     */
    fun updateOfferedCur(offeredCURChecked: Boolean?) {
        viewModel.addOnEnabledLive.value = offeredCURChecked.orFalse()
        viewModel.getOffer()?.let {
            if (offeredCURChecked.orFalse()) {
                mBinding.curStatus.text = getString(R.string.hh_cur_used)
                mBinding.curUsedIcon.visibility = View.VISIBLE
            } else {
                mBinding.curStatus.text = getString(R.string.hh_cur_available)
                mBinding.curUsedIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Given options, it stores them, recomputes payment and reports success. Given null, it
     * fetches and then calls itself with the result, so onSuccess only ever runs after the options
     * are stored.
     */
    fun loadShopPaymentOptions(
        shopPaymentOptions: ShopPaymentOptions?,
        onSuccess: (ShopPaymentOptions) -> Unit,
        onFail: () -> Unit
    ) {
        if (shopPaymentOptions != null) {
            viewModel.shopPaymentOptions = shopPaymentOptions
            viewModel.updatePaymentOptions(false)
            onSuccess.invoke(shopPaymentOptions)
        } else {
            viewModel.loadShopPaymentOptions(SearchHelper.getInstance().getOrCreateRooms(), {
                loadShopPaymentOptions(it, onSuccess, onFail)
            }, {
                onFail.invoke()
            }, true)
        }
    }

    // Takes the new totals but keeps the rest of the current room rates
    fun mergeShopPaymentOptions(shopPaymentOptions: ShopPaymentOptions) {
        // New totals without a value leave the current options untouched.
        val newTotals = shopPaymentOptions.totals ?: return
        val originalTotals = viewModel.shopPaymentOptions?.totals
        // Rates are paired by index: each current rate takes the price fields of the new rate at
        // the same position, while its other fields, such as the rate plan, stay as they were.
        val totals: Totals? = originalTotals?.let { ot ->
            ot.copy(
                guestTotalCostAfterTax = newTotals.guestTotalCostAfterTax,
                roomRates = viewModel.shopPaymentOptions?.totals?.roomRates?.mapIndexed { index, rate ->
                    newTotals.roomRates?.get(index)?.let { newRate ->
                        rate.copy(
                            totalCostPoints = newRate.totalCostPoints,
                            amountBeforeTax = newRate.amountBeforeTax,
                            guestTotalCostAfterTax = newRate.guestTotalCostAfterTax,
                            totalServiceCharges = newRate.totalServiceCharges,
                            totalTaxes = newRate.totalTaxes,
                            amountAfterTax = newRate.amountAfterTax
                        )
                    } ?: rate
                } ?: emptyList(),
                totalAddOnsAmount = newTotals.totalAddOnsAmount,
                totalCostPoints = newTotals.totalCostPoints
            )
        }
        viewModel.shopPaymentOptions = viewModel.shopPaymentOptions?.copy(totals)
    }

    fun openMobile() {
        DisplayUtils.hideKeyboard(this, mBinding.root)
        // The current phone id is kept before launching, so a cancelled pick puts back the
        // previous phone.
        val phoneId = viewModel.getGuestPhone()?.phoneId
        activityResultCallback = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Bundle.getInt yields 0 for a missing key, so only a result without extras skips
                // the update.
                val chosenMobile = result.data?.extras?.getInt("RESULT_CHOSEN_MOBILE")
                if (chosenMobile != null) {
                    viewModel.setPhoneById(chosenMobile)
                    loggedInPresenter?.basicInfoSheet?.bindPhone()
                }
            } else {
                viewModel.resolvePhone(phoneId)
                loggedInPresenter?.basicInfoSheet?.bindPhone()
            }
        }
        startActivityLauncher.launch(MobileScreenActivity.createIntent(this, true))
    }

    fun chooseCountry() {
        DisplayUtils.hideKeyboard(this, mBinding.root)
        // A new country changes the phone prefix and address country of the signed-out form,
        // blanks every address field and drops piplTerms so the terms are loaded again.
        activityResultCallback = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val country = result.data?.extras?.getParcelable<Country>("country")
                if (country != null) {
                    loggedOutPresenter?.loggedOutView?.setPhoneCountry(country)
                    loggedOutPresenter?.loggedOutView?.setAddressCountry(country.code)
                    viewModel.countryName.value = country.name
                    FormFieldUtils.resetAll(
                        viewModel.addressLine1,
                        viewModel.addressLine2,
                        viewModel.addressLine3,
                        viewModel.city,
                        viewModel.state,
                        viewModel.district,
                        viewModel.postalCode
                    )
                    viewModel.piplTerms = null
                }
            }
        }
        startActivityLauncher.launch(ChooseCountryActivity.createIntent(this))
    }

    fun openAdditionalGuests() {
        DisplayUtils.hideKeyboard(this, mBinding.root)
        Analytics.getInstance().searchTracker.trackAdditionalGuestsClick(viewModel.hotelDetail)
        // A non-OK result, or a result without the list, leaves the guest list unchanged;
        // otherwise the returned list replaces it as a whole.
        activityResultCallback = callback@{ result ->
            if (result.resultCode != Activity.RESULT_OK) return@callback
            val model = viewModel
            model.guestRoomInfoList =
                result.data?.extras?.getParcelableArrayList("result_additional_name") ?: return@callback
            loggedInPresenter?.loggedInView?.notifyAdditionalGuestName(model.guestRoomInfoList)
            loggedOutPresenter?.loggedOutView?.notifyAdditionalGuestName(model.guestRoomInfoList)
        }
        // The offer goes to the additional-guests screen only while CUR is switched on.
        startActivityLauncher.launch(
            AdditionalGuestsScreenActivity.createIntent(
                this,
                viewModel.hotelDetail,
                ArrayList(viewModel.guestRoomInfoList),
                if (viewModel.addOnEnabledLive.value.orFalse()) viewModel.getOffer() else null
            )
        )
    }

    fun openAddress() {
        DisplayUtils.hideKeyboard(this, mBinding.root)
        // As in openMobile, the previous address is kept so a cancelled pick restores it.
        val addressId = viewModel.getGuestAddress()?.addressId
        activityResultCallback = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val chosenAddress = result.data?.extras?.getInt("chosen_address")
                if (chosenAddress != null) {
                    viewModel.setAddressById(chosenAddress)
                    loggedInPresenter?.basicInfoSheet?.bindAddress()
                }
            } else {
                viewModel.resolveAddress(addressId)
                loggedInPresenter?.basicInfoSheet?.bindAddress()
            }
        }
        startActivityLauncher.launch(ProfileAddressScreenActivity.createIntent(this, true))
    }

    fun openEmail() {
        DisplayUtils.hideKeyboard(this, mBinding.root)
        // As in openMobile, the previous email is kept so a cancelled pick restores it.
        val emailId = viewModel.getGuestEmail()?.emailId
        activityResultCallback = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val chosenEmail = result.data?.extras?.getInt("chosen_email")
                if (chosenEmail != null) {
                    viewModel.setEmailById(chosenEmail)
                    loggedInPresenter?.basicInfoSheet?.bindEmail()
                }
            } else {
                viewModel.resolveEmail(emailId)
                loggedInPresenter?.basicInfoSheet?.bindEmail()
            }
        }
        startActivityLauncher.launch(EmailScreenActivity.createIntent(this, true))
    }

    fun openPayment() {
        DisplayUtils.hideKeyboard(this, mBinding.root)
        // As in openMobile, the previous card is kept so a cancelled pick restores it.
        val paymentId = viewModel.getGuestPaymentMethod()?.paymentId
        activityResultCallback = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val chosenPayment = result.data?.extras?.getInt("chosen_payment")
                if (chosenPayment != null) {
                    viewModel.setPaymentById(chosenPayment) { }
                    loggedInPresenter?.loggedInView?.notifyCc(viewModel.getGuestPaymentMethod())
                }
            } else {
                viewModel.resolvePaymentMethod(paymentId) { }
                loggedInPresenter?.loggedInView?.notifyCc(viewModel.getGuestPaymentMethod())
            }
        }
        startActivityLauncher.launch(
            PaymentScreenActivity.createIntent(
                this,
                true,
                ArrayList(
                    (viewModel.hotelDetail.creditCardTypes ?: emptyList()).mapNotNull {
                        PaymentScreenActivity.HotelCreditCardTypeItem.from(
                            it
                        )
                    }
                )
            )
        )
    }

    /**
     * Opens points allocation. Options and offer from the result replace the current ones only
     * when present, and rooms are applied only when the list is non-empty. If the screen was
     * opened at launch, cancelling it also closes this form.
     */
    fun openPointsAllocate(detailToPointsPage: Boolean? = null) {
        DisplayUtils.hideKeyboard(this, mBinding.root)
        Analytics.getInstance().searchTracker.trackPointsClick(viewModel.hotelDetail)
        activityResultCallback = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getBooleanExtra(RESULT_BACK_HOTEL_CUR_UNCHECK, false).orFalse()) {
                    backWithCurUnchecked()
                }
                val pamData = result.data
                val pamRooms: List<PamRoom>? = if (pamData != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pamData.extras?.getParcelableArrayList("RESULT_PAM", PamRoom::class.java)
                    } else {
                        pamData.extras?.getParcelableArrayList<PamRoom>("RESULT_PAM")
                    }
                } else {
                    null
                }
                val rooms = (pamRooms ?: emptyList()).toArrayList()
                val optionsData = result.data
                val options: ShopPaymentOptions? = if (optionsData != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        optionsData.extras?.getParcelable(KEY_SHOP_PAYMENT_OPTIONS, ShopPaymentOptions::class.java)
                    } else {
                        optionsData.extras?.getParcelable<ShopPaymentOptions>(KEY_SHOP_PAYMENT_OPTIONS)
                    }
                } else {
                    null
                }
                if (options != null) {
                    viewModel.shopPaymentOptions = options
                }
                val offerData = result.data
                val offer: GeneratedOffer? = if (offerData != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        offerData.extras?.getParcelable(KEY_GENERATED_OFFER, GeneratedOffer::class.java)
                    } else {
                        offerData.extras?.getParcelable<GeneratedOffer>(KEY_GENERATED_OFFER)
                    }
                } else {
                    null
                }
                if (offer != null) {
                    viewModel.setOffer(offer)
                }
                if (rooms.isNotEmpty()) {
                    viewModel.pamRooms = rooms
                    // The PAM choices are written into the guest rooms first, because the room
                    // categories, payment options and service fee that follow are recomputed from
                    // them.
                    GuestRoomInfo.applyPamUpdates(viewModel.guestRoomInfoList, rooms)
                    viewModel.updateRoomCategories()
                    viewModel.updatePaymentOptions(true)
                    loggedInPresenter?.loggedInView?.updateServicePee()
                }
            } else if (detailToPointsPage.orFalse()) {
                finish()
            }
        }
        startActivityLauncher.launch(
            PointsAllocateScreenActivity.createIntent(
                this,
                detailToPointsPage,
                mBinding.root,
                viewModel.hotelDetail,
                ArrayList(viewModel.guestRoomInfoList),
                viewModel.pamRooms,
                viewModel.shopPaymentOptions,
                pamIncrements,
                viewModel.getOffer(),
                viewModel.addOnEnabledLive.value.orFalse()
            )
        )
    }

    fun goToRateDetail() {
        // The offer reaches the rate detail only while CUR is switched on.
        val ctyhocn = viewModel.hotelDetail.ctyhocn
        startActivity(
            HotelRateDetailActivity.createIntent(
                this,
                ctyhocn ?: "",
                shopPaymentOptions = viewModel.shopPaymentOptions,
                addOnsUI = viewModel.addOnsUI,
                generatedOffer = if (viewModel.addOnEnabledLive.value.orFalse()) viewModel.getOffer() else null
            )
        )
    }

    fun goToRateDetailList() {
        val ctyhocn = viewModel.hotelDetail.ctyhocn
        startActivity(HotelRateDetailListActivity.createIntent(this, ctyhocn ?: "", viewModel.shopPaymentOptions))
    }

    fun markAddOnsBadgeSeen() {
        // Stored in preferences, so the badge stays hidden on later visits as well.
        AppPreferences.getInstance().setAddOnsGuideShown(true)
        mBinding.addOnsNewBadge.visibility = View.GONE
    }

    fun updateAddOnsEntryVisibility(visibility: Boolean) {
        // An offer shows the entry whatever the flag; add-ons alone need the flag. For example:
        // false with add-ons and no offer is GONE; false with an offer is VISIBLE. curStatus is
        // only ever made visible here.
        val isShow = (visibility && viewModel.addOnsUI != null) || viewModel.getOffer() != null
        mBinding.addOnsEntry.visibility = if (isShow) View.VISIBLE else View.GONE
        mBinding.addOnsNewBadge.visibility = if (isShow && shouldShowAddOnsBadge()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (viewModel.getOffer() != null) {
            mBinding.curStatus.visibility = View.VISIBLE
        }
    }

    fun shouldShowAddOnsBadge(): Boolean {
        return !AppPreferences.getInstance().isAddOnsGuideShown()
    }

    fun restoreRoomsAndPayment() {
        // Puts back the view model's roomInfos, for when addOnsChanged reports false.
        viewModel.guestRoomInfoList = viewModel.roomInfos
        viewModel.updatePaymentOptions(false)
    }

    fun reloadRoomsAndPayment() {
        reloadWithSelectedRooms()
        viewModel.updatePaymentOptions(false)
    }

    fun updatePriceAndPoints() {
        // With confidential rates, the total shows a label instead of an amount: one text when
        // every rate is confidential, another when only some are. Without them, the amount is
        // shown.
        viewModel.totalPairLive.value?.let { value ->
            val totals = viewModel.shopPaymentOptions?.totals
            val hasConfidentialRate = totals?.roomRates?.any { it.ratePlan?.confidentialRates.orFalse() }
            if (hasConfidentialRate.orFalse()) {
                val allConfidentialRates = totals?.roomRates?.all { it.ratePlan?.confidentialRates.orFalse() }
                mBinding.totalPrice.text = if (allConfidentialRates.orFalse()) {
                    getString(R.string.hotel_confidential_rates)
                } else {
                    getString(R.string.hotel_include_confidential_rates)
                }
            } else {
                showPrice(value)
            }
            updateCurrencyNotice(totals)
            if (viewModel.isPointsEnabled) {
                // A total of 0 points means the stay can only be paid in cash, so the points
                // choice is reset and the rest is skipped. Otherwise the default points selection
                // is restored and the payment section is shown.
                if (value.second == 0L) {
                    loggedInPresenter?.loggedInView?.initRadioGroup()
                    viewModel.isCashOnly.value = true
                    return
                }
                viewModel.isCashOnly.value = false
                viewModel.pointsSelection.value = viewModel.defaultPointsSelection
                viewModel.ratePlanLive.value = false
            }
        }
    }

    fun showSpecialRequest() {
        val nonSmoking = viewModel.hotelDetail.amenities?.firstOrNull { it.id == HotelAmenityId.NONSMOKING }
        // True only when the hotel lists NONSMOKING and not SMOKINGALLOWED: [NONSMOKING] gives
        // true, [NONSMOKING, SMOKINGALLOWED] gives false, and no amenities give false.
        val nonSmokingOnly = if (nonSmoking != null) {
            viewModel.hotelDetail.amenities?.firstOrNull { it.id == HotelAmenityId.SMOKINGALLOWED } == null
        } else {
            false
        }
        var petsAllowed = false
        val pets = viewModel.hotelDetail.pets
        if (pets != null) {
            petsAllowed = pets.petsAllowed == true
        }
        val petsDescription = viewModel.hotelDetail.pets?.description
        ReservationSpecialRequestDialog.create(
            nonSmokingOnly,
            petsAllowed,
            petsDescription ?: "",
            viewModel.requestAccessibleRoom,
            viewModel.requestPetFriendly,
            viewModel.requestHighFloor,
            viewModel.reservationBedType,
            viewModel.reservationSmokingType,
            viewModel.requestQuietRoom
        ) { accessible, petFriendly, highFloor, bedType, smokingType, quiet ->
            viewModel.requestAccessibleRoom = accessible
            viewModel.requestPetFriendly = petFriendly
            viewModel.requestHighFloor = highFloor
            viewModel.reservationBedType = bedType
            viewModel.reservationSmokingType = smokingType
            viewModel.requestQuietRoom = quiet
            // Any ticked option, or a bed or smoking choice, marks the special-request row as
            // filled.
            val hasRequest = accessible || petFriendly || highFloor || bedType != null || smokingType != null || quiet
            loggedInPresenter?.loggedInView?.notifySpecialRequirement(hasRequest)
            loggedOutPresenter?.loggedOutView?.notifySpecialRequirement(hasRequest)
        }.show2(this)
    }

    fun restorePiplTermSelection() {
        // Copies are made so ticking them does not change the objects still held in piplTerms.
        // Ticks from the current flow value are then carried over by termId.
        val terms = PiplTermsManager.filterUnacceptedTerms(viewModel.piplTerms).map { it.copy() }
        for (term in viewModel.piplTermsFlow.value.data ?: emptyList()) {
            if (term.isSelected) {
                terms.firstOrNull { it.termId == term.termId }?.isSelected = true
            }
        }
        viewModel.piplTermsFlow.value = Success(terms)
    }

    fun goHome() {
        // The "appLocalFrom" marker is read and cleared in one step, so it affects only this
        // return home.
        val preferences = AppPreferences.getInstance() as PreferenceStore
        val from = preferences.getString("appLocalFrom", "")
        preferences.setString("appLocalFrom", "")
        // Coming from "fromSclp", the search dates reset to tonight only: today to tomorrow.
        if (from == "fromSclp") {
            val search = SearchHelper.getInstance()
            search.setDates(LocalDate.now(), LocalDate.now().plusDays(1L))
        }
        // Result code 0 is RESULT_CANCELED, so the caller must read the boolean extra rather than
        // the code. goStays, goHotelDetail and backWithCurUnchecked follow the same pattern.
        setResult(
            0,
            Intent().also {
                it.putExtra(RESULT_GO_HOME, true)
            }
        )
        finish()
    }

    /**
     * The log-in row of the signed-out form: opens the log-in screen, and a guest who comes back
     * logged in gets the signed-in form.
     */
    fun finishWithResult() {
        // The callback re-initialises the form, which does nothing if the guest is still signed
        // out.
        activityResultCallback = { reinitIfLoggedIn() }
        LoginScreenActivity.launch(this, is401Flag = false, receiveEnrollSuccess = false)
    }

    fun goStays() {
        setResult(
            0,
            Intent().also {
                it.putExtra(RESULT_GO_STAY, true)
            }
        )
        finish()
    }

    fun goHotelDetail() {
        setResult(
            0,
            Intent().also {
                it.putExtra(RESULT_GO_HOTEL_DETAIL, true)
            }
        )
        finish()
    }

    fun backWithCurUnchecked() {
        setResult(
            0,
            Intent().also {
                it.putExtra(RESULT_BACK_HOTEL_CUR_UNCHECK, true)
            }
        )
        finish()
    }

    fun showPaymentList() {
        PaymentListBottomSheetDialogFragment()
            .show(supportFragmentManager, "PaymentList")
    }

    fun updateCurrencyNotice(totals: Totals?) {
        val isConfidentialRate = totals?.roomRates?.any { it.ratePlan?.confidentialRates.orFalse() }
        // The currency notice shows only when no rate is confidential and the total is above zero.
        // For example, 0.0 hides it, while 120.5 shows it with the options' currency code.
        if (!isConfidentialRate.orFalse() && !(totals?.guestTotalCostAfterTax.orZero() <= 0.0)) {
            mBinding.currencyNotice.visibility = View.VISIBLE
            mBinding.currencyNotice.text = getString(
                R.string.search_hotel_rate_curr_display,
                viewModel.shopPaymentOptions?.totals?.currencyCode ?: ""
            )
            return
        }
        mBinding.currencyNotice.visibility = View.GONE
    }

    // Falls back to a two-line layout when price and points do not fit on one line
    fun showPrice(priceAndPoint: Pair<Double, Long>) {
        val totalPriceStr = PriceFormatter.formatPriceAndPoints(
            this,
            priceAndPoint.first,
            viewModel.currencyCode ?: "",
            priceAndPoint.second
        )
        mBinding.totalPrice.text = totalPriceStr
        // The 50ms delay lets the text view lay out the new text before lineCount is read. With
        // one line, the combined text stays; with more, the first line keeps only the price and
        // the second line shows the combined price and points.
        mBinding.totalPrice.postDelayed({
            if (mBinding.totalPrice.layout.lineCount > 1) {
                mBinding.totalPriceSecondLine.visibility = View.VISIBLE
                mBinding.totalPrice.text = PriceFormatter.formatPrice(this, priceAndPoint.first, viewModel.currencyCode)
                mBinding.totalPriceSecondLine.text = PriceFormatter.formatPriceSpannable(
                    this,
                    priceAndPoint.first,
                    viewModel.currencyCode ?: "",
                    priceAndPoint.second,
                    true
                )
            } else {
                mBinding.totalPriceSecondLine.visibility = View.GONE
                mBinding.totalPrice.text = totalPriceStr
            }
        }, 50L)
    }
}
