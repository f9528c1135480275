/*
 * Runs the hotel booking form for the rooms chosen in the search dialog: it checks the selection,
 * hands it to SearchReservationScreenViewModel, and acts as that model's Navigator, so the model
 * drives dialogs, pickers, navigation and loading through the overrides here. The member and guest
 * tabs swap a sign-in, logged-in or guest-form child into one container, and the login state
 * decides which is shown. A submit tap runs ReservationStateAction, which either scrolls to the
 * first invalid field or calls submit(). submit() sends a card booking through submitReservation
 * or another payment type through submitPayment, and the model's error events come back to
 * handleReservationStatus as alerts.
 */
package cn.syvizo.android.hhonors.search.reservation

import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import unnamed.PaymentMethod
import cn.syvizo.android.hhonors.core.status.AllocateStatus
import unnamed.LiveDataUtils
import unnamed.NavigationHelper
import helper.SystemHelper
import cn.syvizo.android.hhonors.core.base.AccountActivity
import unnamed.DialogCallbacks
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.core.activity.BaseActivityViewModel
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import org.threeten.bp.temporal.ChronoUnit
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.entity.LoggedIn
import cn.syvizo.android.hhonors.core.error.ErrorType
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import unnamed.dpToPx
import unnamed.hideKeyboard
import unnamed.buildAnnotatedText as linkText
import cn.syvizo.android.hhonors.core.ext.navigateToHotelDetail
import cn.syvizo.android.hhonors.core.ext.navigateToHotelSearch
import cn.syvizo.android.hhonors.core.ext.navigateToRateDetailList
import cn.syvizo.android.hhonors.core.ext.navigateToReservationConfirmation
import cn.syvizo.android.hhonors.core.ext.navigateToRoomDetail
import cn.syvizo.android.hhonors.core.ext.navigateToRoomType
import unnamed.orZero
import unnamed.screenHeight
import cn.syvizo.android.hhonors.core.ext.showAdditionalNameDialog
import cn.syvizo.android.hhonors.core.ext.showAddressPicker
import cn.syvizo.android.hhonors.core.ext.showCountryPicker
import cn.syvizo.android.hhonors.core.ext.showEmailPicker
import cn.syvizo.android.hhonors.core.ext.showMobilePicker
import cn.syvizo.android.hhonors.core.ext.showPaymentMethodPicker
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.model.SearchParameters
import unnamed.PaymentResultListener
import unnamed.PaymentOrderRequest
import cn.syvizo.android.hhonors.core.pay.PaymentError
import cn.syvizo.android.hhonors.core.pay.PaymentType
import cn.syvizo.android.hhonors.core.payment.PaymentManager
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail as RateDetail
import cn.syvizo.android.hhonors.core.util.formatTotalPrice
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import unnamed.BuildConfig
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.search.booking.GuestFormFragment
import cn.syvizo.android.hhonors.search.booking.LoggedInFragment
import cn.syvizo.android.hhonors.search.booking.RoomInfoAdapter
import cn.syvizo.android.hhonors.search.booking.SignInFragment
import unnamed.FragmentSearchReservationBinding
import cn.syvizo.android.hhonors.core.search.payment.PaymentListBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class SearchReservationScreenFragment : BaseFragment2(), SearchReservationScreenViewModel.Navigator {

    /**
     * Scoped to this fragment, so the form state lives as long as this screen's back-stack entry.
     */
    private val mVm: SearchReservationScreenViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so it holds the rooms picked on the earlier search screen;
     * onViewCreated reads them and goBack resets them.
     */
    private val searchDialogViewModel: SearchDialogViewModel by viewModels({ accountActivity }) { viewModelFactory }

    private val activityViewModel: BaseActivityViewModel by viewModels({ accountActivity }) { viewModelFactory }

    /**
     * Receives the tab and error notifications that the tab listeners and handleReservationStatus
     * send.
     */
    private val flowController by lazy { accountActivity.flowManager.reservationFlow }

    /**
     * Both arguments are read from the fragment's arguments under the keys in the companion
     * object.
     */
    private val ctyhocn: String by ArgumentDelegate(this, CTYHOCN)
    private val searchParameters: SearchParameters by ArgumentDelegate(this, SEARCHPARAMETERS)

    /**
     * Set only through the popup setter near the end of the class; the back handler and
     * onDestroyView check isInitialized before they touch it.
     */
    private lateinit var mPopup: CoreMaterialDialog

    private lateinit var mFragLoggedIn: LoggedInFragment
    private var roomInfoAdapter: RoomInfoAdapter? = null

    private lateinit var mBinding: FragmentSearchReservationBinding

    private lateinit var paymentManager: PaymentManager

    /**
     * One guest form instance is kept for the fragment's life, so tab switches reattach the same
     * form, and the submit paths read card and guest data from it.
     */
    private val paymentHelper: GuestFormFragment by lazy {
        GuestFormFragment.newInstance(ctyhocn, searchParameters)
    }

    /**
     * The collapse distance, in pixels, at which the hotel info cards finish fading in the offset
     * listener.
     */
    private val maxScroll: Int by lazy {
        requireContext().dpToPx(46f).toInt()
    }

    val mWorkManager: WorkManager by lazy { WorkManager.getInstance(requireContext()) }

    /**
     * A back press first closes an open form dialog. Only when none is showing does it leave the
     * screen through goBack.
     */
    private val backPressCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this@SearchReservationScreenFragment::mPopup.isInitialized && mPopup.isShowing) {
                    mPopup.dismiss()
                } else {
                    goBack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSearchReservationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::mPopup.isInitialized && mPopup.isShowing) {
            mPopup.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilt with each view, since it is tied to viewLifecycleOwner.
        paymentManager = PaymentManager(viewLifecycleOwner, accountActivity)

        // A missing value counts as no rooms, which falls through to popping the screen.
        val roomInfoList = searchDialogViewModel.guestRooms.value ?: emptyList()
        // every room needs both a room type and a rate, otherwise there is nothing to book
        if (roomInfoList.isNotEmpty() && roomInfoList.find { it.roomType == null || it.roomRate == null } == null) {
            logDebug("TouchId gotoReservationDetails onViewCreated 2")
            setupToolbarLayout()

            // The navigator is set before initialize and the loads, so callbacks raised during
            // loading reach this fragment.
            mVm.setNavigator(this@SearchReservationScreenFragment)
            mVm.initialize(ctyhocn, searchParameters, roomInfoList)
            mVm.loadReservationInfo(accountActivity.accountManager.isLoggedIn, searchParameters.pamEnabled, roomInfoList)
            mVm.loadPaymentMethods()
            mVm.updateSubmitState()

            mBinding.vm = mVm
            // A tap marks a submit in flight and runs the form's check, which books or points at what is missing.
            mBinding.submit.setOnClickListener {
                mVm.isSubmittingLive.value = true
                ReservationStateAction(accountActivity).invoke()
            }
            mBinding.backButton.setOnClickListener { goBack() }

            // This uses mVm.hotelDetail, so it runs only after initialize has set the model up.
            bindHotelInfo(searchParameters, roomInfoList, mVm.hotelDetail)
            observeRoomState()

            mBinding.lifecycleOwner = viewLifecycleOwner

            // Reports the starting tab to the flow controller. The tab UI itself follows from the
            // loginState observer in observeRoomState.
            if (accountActivity.accountManager.isLoggedIn) {
                flowController.onGuestTabSelected(mVm.hotelDetail)
            } else {
                flowController.onSignInTabSelected(mVm.hotelDetail)
            }
            // The valid path ends here; only an empty or incomplete room list reaches the pop
            // below.
            return
        }

        logDebug("TouchId gotoReservationDetails onViewCreated 1")
        // With no complete room list there is nothing to book, so the screen closes itself.
        findNavController().popBackStack()
    }

    override fun onStart() {
        super.onStart()
        // Added in onStart and removed in onStop, so the listener is never registered twice and
        // does no work while the screen is stopped.
        mBinding.appbar.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    override fun onStop() {
        super.onStop()
        mBinding.appbar.removeOnOffsetChangedListener(onOffsetChangedListener)
    }

    /**
     * p is the collapse fraction from 0 (expanded) to 1 (collapsed). At p = 0.5 the bar background
     * gets alpha 127 and the icon and title grey becomes 255 - 113 = 142, moving from white toward
     * dark.
     */
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val p = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

        val alpha = (255 * p).toInt()
        val v = 255 - (226 * p).toInt()
        val backgroundColor = Color.argb(alpha, 255, 255, 255)
        val contentColor = Color.argb(255, v, v, v)

        mBinding.customAppBarLayout.setBackgroundColor(backgroundColor)

        mBinding.backButton.imageTintList = ColorStateList.valueOf(contentColor)
        mBinding.shareImage.imageTintList = ColorStateList.valueOf(contentColor)
        mBinding.title.setTextColor(contentColor)

        // Posted rather than run inline, so the status bar switch happens after the current layout
        // pass.
        mBinding.customAppBarLayout.post {
            setupTabsOnScroll(p)
        }

        // The divisor leaves out maxScroll, so the info cards reach full fade before the bar is
        // fully collapsed. With a range of 400 px and maxScroll of 138 px, an offset of -250 gives
        // p3 = 250 / 262 ≈ 0.95, and above 0.95 the cards are set to GONE.
        val p3 = Math.abs(verticalOffset).toFloat() / (appBarLayout.totalScrollRange - maxScroll)
        val a = 1f - p3
        mBinding.hotelInfoUpLayout.alpha = a
        mBinding.hotelInfoDownLayout.alpha = a

        mBinding.hotelInfoUpLayout.visibility = if (p3 > 0.95f) View.GONE else View.VISIBLE
        mBinding.hotelInfoDownLayout.visibility = if (p3 > 0.95f) View.GONE else View.VISIBLE
    }

    /**
     * Clearing the listeners and tabs first lets this run again on each logged-out emission
     * without stacking listeners or duplicating tabs.
     */
    private fun setupTabs() {
        mBinding.tabs.clearOnTabSelectedListeners()
        mBinding.tabs.removeAllTabs()
        mBinding.tabs.addTab(
            mBinding.tabs.newTab().setText(R.string.reservation_tab_member).setTag("0")
        )
        mBinding.tabs.addTab(
            mBinding.tabs.newTab().setText(R.string.reservation_tab_guest).setTag("1")
        )

        mBinding.tabs.applyStyle()

        // Tag "0" is the member tab (sign-in, no payment section) and "1" is the guest tab (guest
        // form and payment). A reselect swaps the child without animation or a flow notification.
        mBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.tag == "0") {
                    mVm.checkedTab.value = 0
                    mVm.showPaymentInfo.value = false
                    replaceTabFragment(SignInFragment())
                } else {
                    mVm.checkedTab.value = 1
                    mVm.showPaymentInfo.value = true
                    replaceTabFragment(paymentHelper)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.tag == "0") {
                    mVm.checkedTab.value = 0
                    mVm.showPaymentInfo.value = false
                    // false picks the slide-left animation for the member tab; the guest tab below
                    // uses slide-right.
                    replaceTabFragment(SignInFragment(), false)
                    flowController.onSignInTabSelected(mVm.hotelDetail)
                } else {
                    mVm.checkedTab.value = 1
                    mVm.showPaymentInfo.value = true
                    replaceTabFragment(paymentHelper, true)
                    flowController.onGuestTabSelected(mVm.hotelDetail)
                }
            }
        })

        // Restores the last checked tab, defaulting to the member tab. The first tab added is
        // already selected, so for position 0 TabLayout fires the reselect handler rather than the
        // select handler.
        val currentTabPosition = mVm.checkedTab.value ?: 0
        mBinding.tabs.selectTab(mBinding.tabs.getTabAt(currentTabPosition))
    }

    /**
     * Past half collapse the bar turns white, so the status bar is switched to its light style,
     * which uses dark icons.
     */
    private fun setupTabsOnScroll(p: Float) {
        val isBlack = p > 0.5f
        SystemHelper.setLightStatusBar(accountActivity, isBlack)
    }

    private fun setupTermsText() {
        // A tapped link opens the page of its key (rate rules or terms).
        mBinding.terms.text = requireContext().linkText(R.string.reservation_terms, onclick = LinkClickHandler(this))
        // Without LinkMovementMethod the spans in the terms text would not respond to taps.
        mBinding.terms.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only when the activity reports a top inset do the fake toolbar and custom bar grow by that
     * inset, and the spacer in the custom bar is sized to it. With no inset, the layout's own
     * sizes stay.
     */
    private fun setupToolbarLayout() {
        setupTermsText()

        mBinding.run {
            hotelInfoUpLayout.clipToOutline = true
            hotelInfoDownLayout.clipToOutline = true

            // make room for the status bar above the toolbar
            if (accountActivity.topInset > 0) {
                dummyToolbar.layoutParams = CollapsingToolbarLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    accountActivity.resources.getDimensionPixelSize(R.dimen.toolbar_height) + accountActivity.topInset
                ).run {
                    collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                    this
                }

                customAppBarLayout.layoutParams = CollapsingToolbarLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    accountActivity.resources.getDimensionPixelSize(R.dimen.toolbar_height) + accountActivity.topInset
                ).run {
                    collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                    this
                }

                // The spacer height is set through a ConstraintSet because its height is a
                // constraint of customAppBarLayout.
                ConstraintSet().run {
                    clone(customAppBarLayout)
                    constrainHeight(
                        space.id, accountActivity.topInset
                    )
                    applyTo(customAppBarLayout)
                }
            }
        }
    }

    /**
     * The adapter is built and filled only on the first call, so a later call with another room
     * list reuses the old rows. Tapping a row with a room type code opens that room type for the
     * hotel when the hotel code is known.
     */
    private fun bindHotelInfo(searchParameters: SearchParameters, roomInfoList: List<GuestRoomInfo>, hotelInfo: HotelDetail) {
        if (roomInfoAdapter == null) {
            roomInfoAdapter = RoomInfoAdapter { typeCode ->
                if (typeCode != null) {
                    hotelInfo.ctyhocn?.let {
                        findNavController().navigateToRoomType(it, typeCode)
                    }
                }
            }
            roomInfoAdapter?.submitData(roomInfoList)
        }
        mBinding.roomInfoRv.adapter = roomInfoAdapter

        val hotel = mVm.hotelDetail
        // Names over 12 characters drop to 16sp; a null name counts as length 0.
        if (hotel.name?.length.orZero() > 12) {
            mBinding.hotelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        mBinding.hotelName.text = hotel.name
        mBinding.locationText.text = hotel.address?.city

        hotel.images?.getCover()?.let {
            Glide.with(this@SearchReservationScreenFragment)
                .load(it).into(mBinding.hotelImage)
        }

        // The re-layout requests are posted so they run after the new text and clip outline take
        // effect.
        mBinding.hotelInfoUpLayout.post {
            mBinding.hotelName.requestLayout()
        }
        mBinding.hotelInfoDownLayout.post {
            mBinding.locationText.requestLayout()
        }

        // A stay of 0 days (check-in and check-out on the same date) shows bare month/day, for
        // example 6/1 to 6/1. Longer stays add the hotel's check-in and check-out times to each
        // date.
        val checkInRange = ChronoUnit.DAYS.between(searchParameters.departureDate, searchParameters.leaveDate).toInt()
        if (checkInRange == 0) {
            val checkInDate = searchParameters.departureDate
            mBinding.checkInTimeText.text = getString(R.string.date_month_day, checkInDate.monthValue, checkInDate.dayOfMonth)
            val checkOutDate = searchParameters.leaveDate
            mBinding.checkOutTimeText.text = getString(R.string.date_month_day, checkOutDate.monthValue, checkOutDate.dayOfMonth)
        } else {
            val checkInDate = searchParameters.departureDate
            mBinding.checkInTimeText.text = getString(R.string.date_month_day_time, checkInDate.monthValue, checkInDate.dayOfMonth, hotel.registration?.checkinTime)
            val checkOutDate = searchParameters.leaveDate
            mBinding.checkOutTimeText.text = getString(R.string.date_month_day_time, checkOutDate.monthValue, checkOutDate.dayOfMonth, hotel.registration?.checkoutTime)
        }

        // The total is redrawn only when a currency is already set; an update that arrives before
        // the currency is known is skipped.
        mVm.totalPriceReadOnlyLive.observe(viewLifecycleOwner) { (total, awards) ->
            mVm.currencyReadOnlyLive.value?.run {
                mBinding.total.text = formatTotalPrice(accountActivity, total, this, awards)
            }
        }
    }

    /**
     * Drives the tab area from login state. Logged in shows the payment section and puts the
     * logged-in child in place, unless the guest tab is checked. Logged out rebuilds the tabs from
     * scratch.
     */
    private fun observeRoomState() {
        accountActivity.accountManager.loginState.observe(viewLifecycleOwner) {
            val loggedIn = it is LoggedIn
            // Mirrors login state into the model for the submit checks in ReservationStateAction
            // and the submit paths.
            mVm.getIsLoggedInLive().value = loggedIn
            if (loggedIn) {
                mVm.showPaymentInfo.value = true
                if (mVm.checkedTab.value != 1) {
                    mFragLoggedIn = LoggedInFragment.newInstance()
                    replaceTabFragment(mFragLoggedIn)
                }
            } else {
                setupTabs()
            }
        }
    }

    /**
     * leftAnimation null means no animation, true slides in from the right, and false slides in
     * from the left.
     */
    private fun replaceTabFragment(fragment: Fragment, leftAnimation: Boolean? = null) {
        // keep the tabs from being switched again while the transition runs
        val touchables = mBinding.tabs.touchables
        touchables.forEach {
            it.isEnabled = false
        }
        // 350 ms matches the window in which the tabs stay disabled after a swap.
        mBinding.tabs.postDelayed({
            touchables.forEach {
                it.isEnabled = true
            }
        }, 350L)
        childFragmentManager.beginTransaction().run {
            leftAnimation?.let {
                if (it) {
                    setCustomAnimations(
                        R.anim.slide_right_in, R.anim.slide_right_fade_out
                    )
                } else {
                    setCustomAnimations(
                        R.anim.slide_left_in, R.anim.slide_left_fade_out
                    )
                }
            }
            replace(R.id.currentTabLayer, fragment)
            // State loss is allowed, so a swap from a late callback does not throw once state is
            // saved.
            commitAllowingStateLoss()
        }
    }

    /**
     * Scrolls to offset pixels below the top of the tabs. The smooth variant below animates the
     * same target.
     */
    fun scrollToTabs(offset: Int, collapseAppbar: Boolean = false) {
        if (collapseAppbar) {
            mBinding.appbar.setExpanded(false, true)
        }
        mBinding.scrollView.scrollTo(0, mBinding.tabs.top + offset)
    }

    fun scrollToTabsSmooth(offset: Int, collapseAppbar: Boolean = false) {
        if (collapseAppbar) {
            mBinding.appbar.setExpanded(false, true)
        }
        mBinding.scrollView.smoothScrollTo(0, mBinding.tabs.top + offset)
    }

    /**
     * Adds the top of each ancestor up to, but not including, contentLayout. A view at top 20
     * inside a parent at top 300 whose parent is contentLayout gives 320. If contentLayout is not
     * an ancestor, the sum runs up to the root view.
     */
    private fun computeViewTop(view: View): Int {
        var top = view.top
        var entry = view
        while (entry.parent is View && (entry.parent as View).id != R.id.contentLayout) {
            entry = entry.parent as View
            top += entry.top
        }
        return top
    }

    /**
     * A member booking without quick enrollment lets the model build the payment input with no
     * method. Otherwise the guest form builds it for the chosen paymentMethod code.
     */
    suspend fun submitPayment(paymentMethod: Int, quickEnrollment: Boolean = false) {
        if (mVm.isLoggedIn() && !quickEnrollment) {
            mVm.submitPaymentReservation(mVm.createPaymentInput(null))
        } else {
            mVm.submitPaymentReservation(paymentHelper.createPaymentInput(paymentMethod))
        }
    }

    /**
     * Three paths: a member without quick enrollment books with model-built input; a guest stay
     * that is not PAM eligible builds input from a fixed pair without tokenizing; otherwise the
     * card is tokenized first, and quick enrollment enrolls the guest before booking.
     */
    suspend fun submitReservation(quickEnrollment: Boolean = false) {
        if (mVm.isLoggedIn() && !quickEnrollment) {
            val reservationRequestData = mVm.createReservationInput(null, searchParameters.pamEnabled)
            mVm.submitReservation(reservationRequestData)
            return
        }

        if (!mVm.isPAMEligible()) {
            val reservationRequestData = paymentHelper.createReservationInput(Pair("DUMMY", "DUMMY"), quickEnrollment)
            mVm.submitReservation(reservationRequestData)
            return
        }

        accountActivity.showLoading()

        // Card data is read before the try, so a failure reading the form is not caught below.
        val (type, cardId, cardInfo) = paymentHelper.readCardInfo()
        try {
            val (newCardId, exception) = mVm.tokenizeCard(type, cardId, cardInfo)
            if (newCardId != null) {
                val requestData = paymentHelper.createReservationInput(newCardId, quickEnrollment)
                if (quickEnrollment) {
                    // The booking runs as the callback of quick enrollment, so it starts only
                    // after enrollment calls back.
                    mVm.quickEnroll(newCardId.first, cardId, cardInfo, newCardId.second) {
                        mVm.submitReservation(requestData)
                    }
                } else {
                    mVm.submitReservation(requestData)
                }
            } else {
                accountActivity.hideLoading()
                // An HTTP failure shows the invalid-payment alert first, then a marker keyed by
                // status: 400 marks the card fields, 500 marks the payment method, and any other
                // code adds the generic error.
                if (exception is HttpException) {
                    handleReservationStatus(ErrorType.PAYMENT_INVALID)
                    when (exception.code()) {
                        400 -> {
                            paymentHelper.showPaymentError()
                        }
                        500 -> {
                            paymentHelper.showPaymentMethodError()
                        }
                        else -> {
                            accountActivity.showUnknownError(this@SearchReservationScreenFragment)
                        }
                    }
                } else {
                    handleReservationStatus(ErrorType.PAYMENT_ERROR)
                }
            }
        } catch (e: CancellationException) {
            accountActivity.hideLoading()
            throw e
        } catch (e: Exception) {
            accountActivity.hideLoading()
            accountActivity.showUnknownError(this@SearchReservationScreenFragment)
        }
    }

    /**
     * Maps each model error status to an alert built on the activity, and some statuses also
     * notify the reservation flow. INACTIVITY shows no alert and returns to search once the
     * activity is resumed.
     */
    private fun handleReservationStatus(status: ErrorType) {
        when (status) {
            ErrorType.NETWORK -> {
                accountActivity.showAlert(this) {
                }
                accountActivity.flowManager.reservationFlow.onNetworkError(mVm.hotelDetail)
            }

            ErrorType.INACTIVITY -> {
                // Launched on the activity's scope, so the jump to search still happens if this
                // fragment's own scope has ended.
                accountActivity.lifecycleScope.launchWhenResumed {
                    navigateToSearch()
                }
            }

            ErrorType.INVALID_CREDIT_CARD -> {
                accountActivity.showAlert(this) {
                }
                accountActivity.flowManager.reservationFlow.onInvalidCreditCard(mVm.hotelDetail)
            }

            ErrorType.CARD_EXPIRED -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.CARD_EXPIRED_LOCAL_CHECK -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.INVALID_CLIENT -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.INVALID_MULTI_ROOM_RATE_AP -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.PAYMENT_INVALID -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.PAYMENT_ERROR -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.RESERVATION_INVALID_PERSONAL_INFO -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.RESERVATION_ROOM_AND_RATE_SOLD_OUT -> {
                accountActivity.showAlert(this) {
                    title(R.string.reservation_status_title)
                    content(R.string.reservation_room_sold_out)
                    positiveText(R.string.ok)
                    onPositive { _, _ ->
                        navigateToSearch() //back to search page
                    }
                    positiveColorRes(R.color.dialog_button)
                }
            }

            ErrorType.RESERVATION_FAILED -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.PAYMENT_FAILED -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.QUERY_STATUS_CANCELED_AND_REFUNDED -> {
                accountActivity.showAlert(this) {
                    title(R.string.reservation_status_title)
                    // Only Alipay and WeChat Pay pick a refund message; any other payment type
                    // leaves the content unset.
                    when (mVm.selectedPaymentTypeReadOnlyLive.value) {
                        PaymentType.ALI_PAY.code -> {
                            content(R.string.reservation_refunded_alipay)
                        }
                        PaymentType.WECHAT_PAY.code -> {
                            content(R.string.reservation_refunded_wechat)
                        }
                    }
                    positiveText(R.string.ok)
                    onPositive { _, _ ->
                        navigateToSearch() //back to search page
                    }
                    positiveColorRes(R.color.dialog_button)
                }
            }

            ErrorType.QUERY_STATUS_NETWORK_LOGGED_IN -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.QUERY_STATUS_NETWORK_NON_LOGIN -> {
                accountActivity.showAlert(this) {
                    title(R.string.reservation_query_failed_title)
                    content(R.string.reservation_query_failed_content)
                    positiveText(R.string.call)
                    onPositive { _, _ ->
                        accountActivity.callPhone("400-000-0000")
                    }
                    negativeText(R.string.cancel)
                    positiveColorRes(R.color.dialog_button)
                    negativeColorRes(R.color.dialog_button)
                }
            }

            ErrorType.QUERY_STATUS_NETWORK_DISCONNECT -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.QUERY_STATUS_FAILED -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.WECHAT_INSTALL_OR_UPDATE -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.WECHAT_USER_CANCELED,
            ErrorType.ALIPAY_USER_CANCELED -> {
                accountActivity.showAlert(this) {
                }
            }

            ErrorType.WECHAT_FAILED,
            ErrorType.ALIPAY_FAILED -> {
                accountActivity.showAlert(this) {
                }
            }

            else -> {
                // outside of production the status is appended to the message
                val msg = if (BuildConfig.FLAVOR != "prod" && status != ErrorType.UNKNOWN) {
                    accountActivity.getString(R.string.error_unknown) + "[" + status + "]"
                } else {
                    accountActivity.getString(R.string.error_unknown)
                }
                accountActivity.showAlert(this) {
                    content(msg)
                }
            }
        }
    }

    /**
     * Pops everything up to and including the search screen, then opens a fresh hotel search with
     * the same hotel and parameters. Both steps run inside performAction.
     */
    private fun navigateToSearch() {
        accountActivity.performAction {
            findNavController().popBackStack(R.id.searchScreenFragment, true)
            findNavController().navigateToHotelSearch(ctyhocn, searchParameters, true)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Observed with the fragment, not its view, as owner. Each event is handled only once the
        // fragment is resumed.
        mVm.events.observe(this) {
            lifecycleScope.launchWhenResumed {
                handleReservationStatus(it)
            }
        }
        // When loading starts, the model is told and the host loader shows, non-modal unless
        // isLoadingModal says otherwise. When it ends, the submit state is refreshed and the
        // loader hidden.
        mVm.loading.observe(this) {
            if (it) {
                mVm.onLoadingStarted()
                accountActivity.showLoading(mVm.isLoadingModal.value ?: false, mVm.loadingText.value)
            } else {
                mVm.updateSubmitState()
                accountActivity.hideLoading()
            }
        }
    }

    override fun showHotelInfo(hotel: HotelDetail) {
    }

    override fun showPaymentDetails(hotel: HotelDetail) {
        accountActivity.hideKeyboard()
        accountActivity.performAction {
            parentFragmentManager.showPaymentMethodPicker(hotel, this@SearchReservationScreenFragment)
        }
    }

    override fun showRemainingTime(remain: Long) {
        // The countdown is shown through the model's loading text, so each tick redraws the modal
        // loader with the seconds left.
        mVm.setLoading(true, true, getString(R.string.payment_countdown, remain))
    }

    @Deprecated("Not need anymore HAPP-2984")
    override suspend fun resetSearchDialog() {
        withContext(Dispatchers.IO) {
            searchDialogViewModel.clearMultiRoomSelection()
        }
    }

    override fun showPaymentOptionsDialog() {
        PaymentListBottomSheetDialogFragment.newInstance().show(childFragmentManager, "PaymentList")
    }

    override fun pickAddressCountry() {
        accountActivity.hideKeyboard()
        accountActivity.performAction {
            view?.run {
                clearFocus()
                context.hideKeyboard(this)
            }
            parentFragmentManager.showCountryPicker(this@SearchReservationScreenFragment, REQUEST_CODE_PAYMENT_ADD_BILLING_ADDRESS)
        }
    }

    override fun onAdditionalNameClick() {
        accountActivity.hideKeyboard()
        accountActivity.performAction {
            parentFragmentManager.showAdditionalNameDialog(this@SearchReservationScreenFragment)
        }
    }

    override fun onEmailClick() {
        accountActivity.hideKeyboard()
        accountActivity.performAction {
            parentFragmentManager.showEmailPicker(this@SearchReservationScreenFragment)
        }
    }

    override fun onMobileClick() {
        // Unlike the other pickers, this one opens directly rather than through performAction.
        accountActivity.hideKeyboard()
        parentFragmentManager.showMobilePicker(this)
    }

    /**
     * Cancels every coroutine currently in lifecycleScope, including an earlier submit, so only
     * one submission runs. A null payment type submits nothing, and credit card goes through
     * submitReservation.
     */
    fun submit(quickEnrollment: Boolean = false) {
        lifecycleScope.coroutineContext.cancelChildren()
        lifecycleScope.launchWhenResumed {
            accountActivity.hideKeyboard()

            val type = mVm.selectedPaymentTypeReadOnlyLive.value
            when (type) {
                PaymentType.CREDIT_CARD.code -> {
                    submitReservation(quickEnrollment)
                }

                null -> {
                }

                else -> {
                    submitPayment(type, quickEnrollment)
                }
            }
        }
    }

    override fun dialNumber(number: String) {
        accountActivity.callPhone(number)
    }

    override fun showPaymentResult(data: PaymentOrderRequest, orderId: String) {
        // The processing flag is set before the payment SDK result arrives and cleared in every
        // listener callback.
        activityViewModel.onPaymentProcessing(true)
        paymentManager.submitResult(data, object : PaymentResultListener {
            override fun onComplete() {
                lifecycleScope.launchWhenResumed {
                    // The order is confirmed only while resumed; the processing flag is cleared
                    // either way.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        mVm.submitOrder(orderId)
                    }
                    activityViewModel.onPaymentProcessing(false)
                }
            }

            override fun onError(paymentError: PaymentError) {
                lifecycleScope.launchWhenResumed {
                    accountActivity.hideLoading()
                    mVm.onThirdPartyPayError(paymentError)
                    activityViewModel.onPaymentProcessing(false)
                }
            }

            override fun onResult(result: String) {
                lifecycleScope.launchWhenResumed {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        mVm.submitOrder(orderId)
                    }
                    activityViewModel.onPaymentProcessing(false)
                }
            }
        })
    }

    /**
     * Runs in three steps 333 ms apart, about one second in all: the layer grows to screen height,
     * the app bar collapses, and then a focused guest form field is scrolled into view below the
     * bar.
     */
    override suspend fun expandEffectiveLayer() {
        withContext(Dispatchers.Main) {
            // lift layer up
            delay(333)
            ConstraintSet().run {
                clone(mBinding.constraintLayout)
                constrainHeight(
                    R.id.effectiveLayerContainer, requireContext().screenHeight
                )
                applyTo(mBinding.constraintLayout)
            }

            // Captures the lazy form once, before the delays, for the focus check after them.
            val paymentHelper = paymentHelper
            delay(333)
            mBinding.appbar.setExpanded(false, true)

            delay(333)
            if (paymentHelper.hasFocusedInput()) {
                scrollToEditText(paymentHelper.focusedEditText, mBinding.scrollView, mBinding.appbar.bottom)
            }
        }
    }

    override suspend fun collapseEffectiveLayer() {
        withContext(Dispatchers.Main) {
            // After 300 ms the layer returns to a fixed 96dp height.
            delay(300)
            ConstraintSet().run {
                clone(mBinding.constraintLayout)
                constrainHeight(
                    R.id.effectiveLayerContainer, requireContext().dpToPx(96f).toInt()
                )
                applyTo(mBinding.constraintLayout)
            }
        }
    }

    /**
     * After an inactivity event, back goes to a fresh search rather than the previous screen. In
     * both cases the shared room selection is cleared afterwards.
     */
    override fun goBack() {
        if (mVm.events.value == ErrorType.INACTIVITY) {
            navigateToSearch()
        } else {
            findNavController().popBackStack()
        }
        searchDialogViewModel.reset()
    }

    override fun showMessage(titleResId: Int) {
        mVm.setLoading(true, true, getString(titleResId))
    }

    override fun showPaymentMethods() {
        // 8475 is the request code that onActivityResult matches to refresh the model when a card
        // is added.
        accountActivity.startCardList(this, ctyhocn, mVm.hotelDetail.brandCode, 8475)
    }

    override fun showGuestRoomInfoList(list: List<GuestRoomInfo>) {
        accountActivity.performAction {
            val bundle = Bundle().apply {
                putParcelableArrayList(
                    "rate_detail_list", RateDetail.fromGuestRoomInfos(ctyhocn, java.time.LocalDate.ofEpochDay(searchParameters.leaveDate.toEpochDay()), list)
                )
            }
            findNavController().navigateToRateDetailList(bundle)
        }
    }

    override suspend fun fetchGuestCardInfo(confNumber: String, postalCode: String?) {
        // Navigation runs on the lifecycle scope's context, so it is cancelled with that scope.
        withContext(lifecycleScope.coroutineContext) {
            findNavController().navigateToReservationConfirmation(confNumber, postalCode)
        }
    }

    override fun showGuestRoomInfo(guestRoomInfo: GuestRoomInfo) {
        accountActivity.performAction {
            val data = RateDetail.fromGuestRoomInfo(ctyhocn, java.time.LocalDate.ofEpochDay(searchParameters.leaveDate.toEpochDay()), guestRoomInfo, false)
            findNavController().navigateToRoomDetail(data)
        }
    }

    /**
     * Requires a hotel code; a null ctyhocn throws here.
     */
    override fun showHotelDetail(hotel: HotelDetail) {
        val controller = findNavController()
        controller.navigateToHotelDetail(hotel.ctyhocn!!)
    }

    override fun pickBillingCountry() {
        accountActivity.performAction {
            view?.run {
                clearFocus()
                context.hideKeyboard(this)
            }
            accountActivity.hideKeyboard()
            parentFragmentManager.showCountryPicker(this@SearchReservationScreenFragment, REQUEST_CODE_PAYMENT_ADD_BILLING_COUNTRY)
        }
    }

    /**
     * Re-applies the late-arrival guarantee choice: the "after" box restores high, the "before"
     * box restores low, and with neither checked it defaults to high. Each path also reports the
     * choice to the model.
     */
    @SuppressLint("ResourceType")
    override fun restoreArrivalGuarantee() {
        lifecycleScope.launch {
            if (mBinding.arrivalLaterGuaranteeAfter.isChecked || mBinding.arrivalLaterGuaranteeBefore.isChecked) {
                if (mBinding.arrivalLaterGuaranteeAfter.isChecked) {
                    mBinding.arrivalLaterGuarantee.check(0)
                    mBinding.arrivalLaterGuarantee.check(R.id.high)
                    mVm.onArrivalGuaranteeChanged(mBinding.arrivalLaterGuarantee, R.id.high)
                } else {
                    mBinding.arrivalLaterGuarantee.check(1)
                    mBinding.arrivalLaterGuarantee.check(R.id.low)
                    mVm.onArrivalGuaranteeChanged(mBinding.arrivalLaterGuarantee, R.id.low)
                }
            } else {
                mBinding.arrivalLaterGuarantee.check(0)
                mBinding.arrivalLaterGuarantee.check(R.id.high)
                mVm.onArrivalGuaranteeChanged(mBinding.arrivalLaterGuarantee, R.id.high)
            }
        }
    }

    /**
     * Hides any loader first, then routes each request code to the model or guest form. For the
     * list pickers, a missing index extra arrives as -1, and a cancel clears that pending
     * selection. Unknown codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        accountActivity.hideLoading()
        when (requestCode) {
            2222 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getStringExtra("result_additional_name")?.let {
                        mVm.updateAdditionalName(it)
                    }
                }
            }

            REQUEST_CODE_PAYMENT_ADD_BILLING_COUNTRY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing country extra is ignored, and the form keeps its previous value.
                    data?.getParcelableExtra<Country>("country")?.run {
                        paymentHelper.updateBillingCountry(this)
                    }
                }
            }

            REQUEST_CODE_PAYMENT_ADD_BILLING_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<Country>("country")?.run {
                        paymentHelper.updateAddressCountry(this)
                    }
                }
            }

            5555 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.run {
                        mVm.selectMobile(getIntExtra("chosen_mobile", -1))
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    mVm.cancelMobileSelection()
                }
            }

            6666 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.run {
                        mVm.selectAddress(getIntExtra("chosen_address", -1))
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    mVm.cancelAddressSelection()
                }
            }

            7777 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.run {
                        mVm.selectEmail(getIntExtra("chosen_email", -1))
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    mVm.cancelEmailSelection()
                }
            }

            8475 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mVm.onCardAdded()
                }
            }

            8888 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.run {
                        mVm.selectPayment(getIntExtra("chosen_payment", -1))
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    mVm.cancelPaymentSelection()
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_PAYMENT_ADD_BILLING_ADDRESS = 4623
        const val REQUEST_CODE_PAYMENT_ADD_BILLING_COUNTRY = 2758
        const val CTYHOCN = "ctyhocn"
        const val SEARCHPARAMETERS = "searchParameters"

        /**
         * Let the helper classes in this package reach the host activity and hotel code of a given
         * fragment.
         */
        fun accountActivityOf(fragment: SearchReservationScreenFragment): AccountActivity = fragment.accountActivity

        fun ctyhocnOf(fragment: SearchReservationScreenFragment): String = fragment.ctyhocn
    }

    override suspend fun onGuestQueried() {
        accountActivity.hideLoading()
    }

    override fun showNavigator() = showHotelDetail(mVm.hotelDetail)

    override fun showNavigatorView() {
        accountActivity.showAlert(this, HotlineDialogConfig(accountActivity))
    }

    /**
     * Opens the same page as tapping the "terms" link in the terms text.
     */
    override fun showNavigatorTerms() = LinkClickHandler(this).invoke("terms")

    override fun showNavigatorScreen() = mVm.showGuestRoomInfo()

    override fun showRoomCountDialog() {
        accountActivity.showAlert(this, AlternateConfirmDialogConfig)
    }

    override fun showGuaranteeAlert() {
        accountActivity.showAlert(this, ConfirmDialogConfig2)
    }

    override fun showPaymentTerms() = LinkClickHandler(this).invoke("rules")

    override fun showPaymentOptions() = showPaymentOptionsDialog()

    override fun onAddressClick() {
        accountActivity.hideKeyboard()
        accountActivity.performAction {
            parentFragmentManager.showAddressPicker(this@SearchReservationScreenFragment)
        }
    }

    override fun onGuestNameClick() {
        accountActivity.performAction {
            accountActivity.hideKeyboard()
        }
    }

    override fun showRoomTypes(ctyhocn: String, typeCode: String) {
        findNavController().navigateToRoomType(ctyhocn, typeCode)
    }

    /**
     * Queues one background run of UpcomingStaysWorker through WorkManager, which runs it apart
     * from this screen's lifecycle.
     */
    override fun fetchGuestInfo() {
        val upcomingStaysWorker = OneTimeWorkRequestBuilder<UpcomingStaysWorker>().build()
        mWorkManager.enqueue(upcomingStaysWorker)
    }

    /**
     * The note's links are given a no-op click handler, so tapping them does nothing beyond the
     * default.
     */
    override fun showPaymentHint() {
        showDialog {
            val view = LayoutInflater.from(accountActivity).inflate(R.layout.upcoming_stays_complete_payment_note, null)
            if (view != null) {
                val tv = view.findViewById<AppCompatTextView>(R.id.note)
                tv.text = accountActivity.linkText(R.string.upcoming_stays_payment_note) { }
                tv.movementMethod = LinkMovementMethod.getInstance()
                customView(view, true)
                positiveText(accountActivity.getString(R.string.ok))
            }
        }
    }

    /**
     * Shows the closed-reservation dialog only when no form dialog exists yet. The OK button
     * dismisses it, and dismissing hides the loader and leaves the screen. The hotel is tracked on
     * each call.
     */
    private fun showDismissDialog(act: AccountActivity, status: AllocateStatus) {
        if (popup == null) {
            popup = act.showDialogWhenStarted(Lifecycle.State.STARTED) {
                title(act.getString(R.string.reservation_closed_title))
                content(act.getString(R.string.reservation_closed_message))
                // autoDismiss is off, so the dialog closes only through onPositive's dismiss,
                // which then runs the dismiss listener.
                autoDismiss(false)
                dismissListener {
                    progressDialog.dismiss()
                    finishScreen()
                }
                positiveText(act.getString(R.string.ok))
                onPositive(DialogCallbacks.dismiss)
            }
        }
        act.appComponent().tracker().track(mVm.hotelDetail)
    }

    private suspend fun submitReservationCoroutine(params: ReservationInput) {
        mVm.submitReservation(params)
    }

    /**
     * Waits until resumed, then builds the reservation detail. A guest, or a member on the guest
     * tab, gets it from BookingData; a member on the member tab gets a guest query from the model.
     * The loader is hidden before navigating.
     */
    private suspend fun launchNavigation(cardSessionRequestId: String?, idExternal: String?) = lifecycle.whenResumed {
        trackAction("TouchId gotoReservationDetails")
        touchIdHelper.checkTouchId {
            val reservationDetail = if (!mVm.isLoggedIn()) {
                repository.buildReservationDetail(cardSessionRequestId, idExternal)
            } else if (mBinding.tabs.selectedTabPosition != 1) {
                mVm.buildGuestQuery(cardSessionRequestId.orEmpty(), idExternal)
            } else {
                repository.buildReservationDetail(cardSessionRequestId, idExternal)
            }
            progressDialog.dismiss()
            NavigationHelper.navigate(findNavController(), reservationDetail)
        }
    }
    /** The dialog the form shows: the one that a back press and onDestroyView close. */
    private var popup: CoreMaterialDialog?
        get() = if (::mPopup.isInitialized) mPopup else null
        set(value) {
            // A null assignment is ignored, so once a dialog is stored the getter keeps returning
            // it.
            if (value != null) mPopup = value
        }

    /** The host's loading, which the form shows while it books. */
    private val progressDialog = object {
        fun dismiss() = accountActivity.hideLoading()
    }

    /** Once a member has booked, the host may offer the fingerprint sign-in. */
    private val touchIdHelper = object {
        fun checkTouchId(then: () -> Unit) {
            // The continuation runs before the fingerprint prompt check, so navigation is not held
            // up by it.
            then()
            accountActivity.checkTouchIdAlert(2, true)
        }
    }

    /** The booking's data: the stay booked, the payment chosen and the member's saved card. */
    private val repository = BookingData()

    /**
     * Reads booking data through the model's repository and the guest form's view model, for the
     * submit check and the navigation above.
     */
    private inner class BookingData {
        fun buildReservationDetail(confNumber: String?, postalCode: String?) =
            mVm.mRepo.buildGuestQuery(confNumber.orEmpty(), postalCode, mVm, paymentHelper.vm)

        // An unspecified payment type maps to the payment type section, so the submit check can
        // scroll to it; any chosen type maps to null, meaning no error there.
        fun getPaymentTypeViewId(paymentType: Int): Int? = if (paymentType == PaymentType.UNSPECIFIED.value) R.id.paymentTypeLayout else null

        fun hasSavedCard(): Boolean = mVm.mRepo.selectedCard() != null

        /** Tells [onChecked] whether the saved card has expired. */
        fun requestCardCheck(onChecked: (Boolean) -> Unit) = onChecked(mVm.mRepo.selectedCard()?.isExpired() == true)
    }

    private fun finishScreen() {
        findNavController().popBackStack()
    }

    private fun trackAction(action: String) = accountActivity.appComponent().tracker().track(action)

    private fun navigateToDetails() = submit()

    private fun getScrollOffset(view: View): Int = computeViewTop(view)

    /**
     * Runs on each submit tap. The error view is the first unspecified field, then a card error
     * for members or the payment section for guests.
     */
    private inner class ReservationStateAction(private val activity: AccountActivity) : () -> Unit {
        override fun invoke() {
            @IdRes val errorViewId = if (mVm.isLoggedIn()) {
                val unspecifiedError = mVm.getUnspecifiedError()
                val cardError = mVm.getCardError()
                unspecifiedError ?: cardError
            } else {
                val unspecifiedError = mVm.getUnspecifiedError()
                val paymentType = mVm.selectedPaymentTypeReadOnlyLive.value ?: PaymentMethod.UNSPECIFIED.code
                val paymentErrorViewId = repository.getPaymentTypeViewId(paymentType)
                unspecifiedError ?: paymentErrorViewId
            }
            // Submits only while the tap's submitting flag is still set and no field is missing. A
            // guest with a saved card books only after the card check reports it unexpired; an
            // expired card stops here.
            if (LiveDataUtils.valueEquals(mVm.isSubmittingLive, true) && errorViewId == null) {
                if (mVm.validatePaymentCard()) {
                    if (mVm.isLoggedIn() || !repository.hasSavedCard()) {
                        navigateToDetails()
                    } else {
                        repository.requestCardCheck {
                            if (!it) {
                                navigateToDetails()
                            }
                        }
                    }
                }
            } else {
                // With something to fix, the app bar collapses and the form scrolls to the
                // offending view, found in the activity; if that view is not found, it does not
                // scroll.
                mVm.isPaymentSubmittingLive.postValue(true)
                mBinding.appBarLayout.setExpanded(false, true)
                if (errorViewId != null) {
                    val errorView = activity.findViewById<View>(errorViewId)
                    if (errorView != null) {
                        mBinding.scrollView.scrollTo(0, getScrollOffset(errorView))
                    }
                } else if (!LiveDataUtils.valueEquals(mVm.isSubmittingLive, true)) {
                    // No field to point at: scroll to the bottom of the form.
                    mBinding.scrollView.scrollTo(0, 9999)
                }
            }
        }
    }
    /**
     * Builds a resubmit prompt whose OK runs submit() again; status is stored but unused in the
     * dialog.
     */
    private inner class RetryDialogConfig(
        private val activity: AccountActivity,
        private val status: AllocateStatus
    ) : (CoreMaterialDialog.DialogBuilder) -> Unit {
        override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
            builder.apply {
                title(activity.getString(R.string.resubmit_title))
                content(activity.getString(R.string.resubmit_message))
                positiveText(activity.getString(R.string.ok))
                onPositive { _, _ ->
                    submit()
                }
            }
        }
    }

    /**
     * Hotline prompt: Call dials the hotel hotline, and Cancel just closes.
     */
    private class HotlineDialogConfig(private val activity: AccountActivity) : (CoreMaterialDialog.DialogBuilder) -> Unit {
        override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
            builder.apply {
                title(activity.getString(R.string.hotline_title))
                content(activity.getString(R.string.hotline_message))
                positiveText(activity.getString(R.string.call))
                negativeText(activity.getString(R.string.cancel))
                onNegative { _, _ -> }
                onPositive { _, _ ->
                    activity.callPhone("555-0100")
                }
            }
        }
    }

    /**
     * Both notice dialogs share a title and OK styling and differ only in their message.
     */
    private object ConfirmDialogConfig2 : (CoreMaterialDialog.DialogBuilder) -> Unit {
        override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
            builder.apply {
                title(R.string.notice_title)
                content(R.string.notice_message)
                positiveText(R.string.ok)
                positiveColorRes(R.color.P_l)
            }
        }
    }

    private object AlternateConfirmDialogConfig : (CoreMaterialDialog.DialogBuilder) -> Unit {
        override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
            builder.apply {
                title(R.string.notice_title)
                content(R.string.notice_alternate_message)
                positiveText(R.string.ok)
                positiveColorRes(R.color.P_l)
            }
        }
    }
}
