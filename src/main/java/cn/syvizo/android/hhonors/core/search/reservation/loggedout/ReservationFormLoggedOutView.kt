/*
 * Hosts the reservation form for guests who are not signed in, shown as one RecyclerView inside a
 * NestedScrollView and fed by a ReservationFormDelegate adapter. init must run before the other
 * public methods because it sets formVm and the adapter. Each of the two tabs keeps its own item
 * list, built on first visit and handed to the adapter on each switch. The update methods find a
 * row by its view-type number, replace or change its data and rebind that position. checkInput
 * validates the second tab's rows, scrolls to the first error, then opens an offer dialog, starts
 * quick enroll or goes to reservation; the two build methods read the same rows back into request
 * objects.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.search.AlternativePaymentInputV2
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationResDepositInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationSpecialRequestsInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayGuestInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayRequestsInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationWithPaymentGuaranteeInputV2
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenizeResult
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import cn.syvizo.android.hhonors.login.PersonalizedOfferDialogActivity

import kotlin.jvm.JvmOverloads

import unnamed.ContextUtils
import unnamed.PaymentActionType
import unnamed.PaymentMethodMapper
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.ReservationFormDelegate
import unnamed.RoomStayMapper
import unnamed.ServiceLocatorInstance
import unnamed.SoftKeyboardHelper
import unnamed.TypedPayload
import unnamed.checkAllTermsSelected
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroDouble
import unnamed.orZeroInt

/**
 * The public methods below all read formVm or loggedOutListAdapter, both lateinit, so calling any
 * of them before init throws UninitializedPropertyAccessException.
 */
class ReservationFormLoggedOutView : FrameLayout {

    /**
     * JvmOverloads generates the one-, two- and three-argument forms, so layout inflation and code
     * both reach this path; every constructor ends in initView.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * FrameLayout only has the four-argument super constructor from API 21 on; the annotation lets
     * lint accept it in this class.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    /**
     * Assigned in init and passed to the adapter, so the view and its rows work on the same model
     * instance.
     */
    lateinit var formVm: SearchReservationScreenViewModel

    /**
     * Filled once on first visit and reused, so returning to a tab resubmits the same payload
     * objects instead of fresh empty rows.
     */
    private val firstTabList = ArrayList<TypedPayload>()
    private val secondTabList = ArrayList<TypedPayload>()

    lateinit var loggedOutListAdapter: ReservationFormDelegate
    private lateinit var scrollView: NestedScrollView
    /**
     * Takes focus before tab switches and validation, so no edit field stays focused while rows
     * are swapped or checked.
     */
    private lateinit var fakeFocusView: View
    private lateinit var recyclerView: RecyclerView

    private fun initView(context: Context) {
        // Passing this as root attaches the inflated children directly to the FrameLayout, so the
        // three ids below must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.view_search_reservation_logged_out, this)
        scrollView = findViewById(R.id.scrollView)
        recyclerView = findViewById(R.id.recyclerView)
        fakeFocusView = findViewById(R.id.focusView)

        // the helper calls back with this view as receiver; the callback drops the current focus
        with(SoftKeyboardHelper) {
            // clearFocusedView reads loggedOutListAdapter, so this callback depends on init having
            // created the adapter before the keyboard first hides.
            installKeyboardCallbacks(onHide = { clearFocusedView(this@ReservationFormLoggedOutView) })
        }
    }

    /**
     * Creates the adapter, shows the first tab and only then attaches the adapter to the list. The
     * five callbacks are handed on to the adapter or used on tab switches; the activity also
     * serves as lifecycle owner for the observer.
     */
    fun init(
        activity: ReservationFormScreenActivity,
        formVm: SearchReservationScreenViewModel,
        tabSwitchCb: (domestic: Boolean) -> Unit,
        go2LoginCb: () -> Unit,
        go2PaymentSelectDialogCb: () -> Unit,
        go2SpecialRequirementCb: () -> Unit
    ) {
        this.formVm = formVm

        // The last two lambdas route the adapter's scroll requests to postScrollTo and its tab
        // clicks to onTabSwitched, which keeps the tab lists in this view.
        loggedOutListAdapter = ReservationFormDelegate(
            activity,
            formVm,
            go2LoginCb,
            go2PaymentSelectDialogCb,
            go2SpecialRequirementCb,
            { postScrollTo(activity, this, it) },
            { onTabSwitched(activity, tabSwitchCb, formVm, it) }
        )

        // The first tab reports true to the host; onTabSwitched reports false for the second tab.
        tabSwitchCb(true)
        toFirstTabState(formVm)

        // Tied to the activity lifecycle; toggleSecondTabItem does nothing until the second tab's
        // list exists, so values arriving earlier only matter through the check in
        // toSecondTabState.
        formVm.showCardLive.observe(activity) { toggleSecondTabItem(it) }

        // Without an item animator, notifyItemChanged rebinds a row in place with no change
        // animation while its data is swapped.
        recyclerView.itemAnimator = null
        recyclerView.adapter = loggedOutListAdapter
    }

    /**
     * The header row's data says which tab is showing: true for the first, false for the second. A
     * click on the tab already showing returns early, so the list, analytics and price are not
     * refreshed twice.
     */
    private fun onTabSwitched(
        activity: ReservationFormScreenActivity,
        tabSwitchCb: (domestic: Boolean) -> Unit,
        viewModel: SearchReservationScreenViewModel,
        isFirstTab: Boolean,
    ) {
        // Focus moves to the placeholder and the keyboard closes before the rows are replaced.
        fakeFocusView.requestFocus()
        ContextUtils.hideKeyboard(activity, scrollView)

        if (isFirstTab) {
            // 点击第一个tab
            val isClickCeasedPage = loggedOutListAdapter.items.firstOrNull { it.type == VIEW_TYPE_HEADER }?.data == true
            if (isClickCeasedPage) {
                return
            }
            tabSwitchCb(true)
            toFirstTabState(viewModel)
            activity.viewModel.updateHonourPrice(false)
        } else {
            // 点击第二个tab
            val isClickNormalPage = loggedOutListAdapter.items.firstOrNull { it.type == VIEW_TYPE_HEADER }?.data == false
            if (isClickNormalPage) {
                return
            }
            tabSwitchCb(false)
            toSecondTabState(viewModel)
            // The second tab passes the domestic flow flag straight through: true when it is set,
            // false otherwise.
            if (activity.viewModel.domesticFlow.value) {
                activity.viewModel.updateHonourPrice(true)
            } else {
                activity.viewModel.updateHonourPrice(false)
            }
        }
    }

    /**
     * Row order on first build: header(false), guarantee when showCardLive is true, name, phone,
     * email, address, payment unless ratePlanLive is true, additional guest when shown, special
     * requirement, quick enroll, terms, policy. Later visits only resubmit this list.
     */
    private fun toSecondTabState(formVm: SearchReservationScreenViewModel) {
        if (secondTabList.isEmpty()) {
            val currentList = secondTabList
            currentList.add(LoggedOutHeaderHolder.createHeaderItem(false))

            if (formVm.showCardLive.value == true) {
                currentList.add(GuaranteeHolder.createGuaranteeItem())
            }

            currentList.add(NonLoginLastNameViewHolder.createEmptyItem())
            currentList.add(LoggedOutPhoneItemVH.createPhoneItem())
            currentList.add(EmailHolder.createEmailItem())
            currentList.add(NonLoginAddressDelegate.createEmptyItem())

            // Example: a room with occupancy 2 gives 2 - 1 = 1 > 0, which meets the first part.
            // The companion row also needs every room's rate plan check to be false.
            val showTravellingCompanion =
                formVm.guestRoomInfoList.any { it.roomType?.roomOccupancy.orZeroInt() - 1 > 0 } &&
                        formVm.guestRoomInfoList.none { it.roomRate?.ratePlan?.isGoHiltonRate().orFalse() }

            // A null ratePlanLive value counts as not true, so the payment row is added. Its last
            // argument is false exactly when the companion row follows.
            if (formVm.ratePlanLive.value != true) {
                currentList.add(
                    CreditCardPaymentHolder.create(
                        formVm.paymentTypeLive.value,
                        formVm.paymentTypeOptionsLive.value,
                        formVm.enrollEnabledLive.value.orFalse(),
                        !showTravellingCompanion,
                    )
                )
            }

            if (showTravellingCompanion) {
                currentList.add(AdditionalGuestHolder.createItem())
            }

            // True if any of the six stored preferences is set; it becomes the row's Boolean data,
            // which notifySpecialRequirement later overwrites.
            val showSpecialRequirement =
                formVm.requestAccessibleRoom || formVm.requestPetFriendly || formVm.requestHighFloor || formVm.reservationBedType != null || formVm.reservationSmokingType != null || formVm.requestQuietRoom
            currentList.add(LoggedOutSpecialRequirementItemVH.createSpecialRequirementItem(showSpecialRequirement))

            // quick enroll data
            currentList.add(QuickEnrollHolder.createEmptyFormState())

            // terms data
            currentList.add(LoggedOutTermsItemVH.createTermsItem())

            currentList.add(LoggedOutPolicyItemVH.createPolicyItem())
        }

        loggedOutListAdapter.submitItems(secondTabList)
        // Tracked on every showing of the second tab, not only on first build.
        ServiceLocatorInstance.getInstance().analytics.trackSecondTab(formVm.hotelDetail, formVm.guestRoomInfoList)
    }

    /**
     * The first tab holds only the header, marked true, and the login row, so checkInput treats it
     * as having nothing to validate.
     */
    private fun toFirstTabState(formVm: SearchReservationScreenViewModel) {
        if (firstTabList.isEmpty()) {
            val oldList = firstTabList

            // 新建第一页
            oldList.add(LoggedOutHeaderHolder.createHeaderItem(true))
            oldList.add(LoginHolder.createLoginItem())
        }

        loggedOutListAdapter.submitItems(firstTabList)
        ServiceLocatorInstance.getInstance().analytics.trackFirstTab(formVm.hotelDetail)
    }

    /**
     * Does nothing when there is no payment row, which is the case on the first tab and when
     * ratePlanLive hid it. A null options value becomes an empty list.
     */
    fun updateSupportPayment() {
        val items = loggedOutListAdapter.items
        val searchIndex = items.indexOfFirst { it.type == VIEW_TYPE_PAYMENT }
        if (searchIndex == -1) {
            return
        }
        // Assumes every row of the payment type carries PaymentData; any other data type makes
        // this cast throw.
        val oldData = items[searchIndex].data as CreditCardPaymentHolder.PaymentData
        items[searchIndex].data =
            oldData.copy(supportPayments = formVm.paymentTypeOptionsLive.value ?: listOf())
        loggedOutListAdapter.notifyItemChanged(searchIndex)
    }

    /**
     * Returns early when the flag already matches, so no rebind happens for a repeated show or
     * hide.
     */
    fun notifyPayment(show: Boolean) {
        val items = loggedOutListAdapter.items
        val searchIndex = items.indexOfFirst { it.type == VIEW_TYPE_PAYMENT }
        if (searchIndex == -1) {
            return
        }
        val oldData = items[searchIndex].data as CreditCardPaymentHolder.PaymentData
        if (show == oldData.isShowPayment) {
            return
        }
        items[searchIndex].data = oldData.copy(isShowPayment = show)
        loggedOutListAdapter.notifyItemChanged(searchIndex)
    }

    /**
     * Stores the chosen id in a copy of the payment data and rebinds the row.
     */
    fun updateSelectedPayment(selectedId: Int) {
        val items = loggedOutListAdapter.items
        val searchIndex = items.indexOfFirst { it.type == VIEW_TYPE_PAYMENT }
        if (searchIndex == -1) {
            return
        }
        val oldData = items[searchIndex].data as CreditCardPaymentHolder.PaymentData
        items[searchIndex].data = oldData.copy(selectedPayment = selectedId)
        loggedOutListAdapter.notifyItemChanged(searchIndex)
    }

    /**
     * Flags the number, month and year fields at once, then scrolls to the selected payment's
     * position. If that holder is not laid out, child is null and the scroll goes to y 100. With a
     * tagged child at top 420, the target is 720.
     */
    fun notifyPaymentCreditCardNumberApiCheckError() {
        val items = loggedOutListAdapter.items
        val payment = items.find { it.type == VIEW_TYPE_PAYMENT }
        if (payment == null) {
            return
        }
        val oldCardData = payment.data as CreditCardPaymentHolder.PaymentData
        payment.data = oldCardData.copy(
            showCardNumberError = true, showCardDateMonthError = true, showCardDateYearError = true,
        )
        val searchIndex = items.indexOf(payment)
        loggedOutListAdapter.notifyItemChanged(searchIndex)
        val child =
            recyclerView.findViewHolderForLayoutPosition(CreditCardPaymentHolder.findSelectedPaymentIndex(items))?.itemView
        scrollView.smoothScrollTo(0, if (child?.tag != null) child.top + 300 else (child?.top ?: 100))
    }

    /**
     * Sets the general email error and clears the emoji error flag in the same copy.
     */
    fun handleQuickEnrollEmailError() {
        val items = loggedOutListAdapter.items
        val email = items.firstOrNull { it.type == VIEW_TYPE_EMAIL }
        if (email == null) {
            return
        }
        val oldEmailData = email.data as EmailHolder.EmailData
        email.data = oldEmailData.copy(showEmailError = true, showEmailEmojiError = false)
        loggedOutListAdapter.notifyItemChanged(items.indexOf(email))
    }

    /**
     * Marks the captcha invalid and empties its entry, then puts the new data object on the row so
     * the holder rebinds with both changes.
     */
    fun handleQuickEnrollSmsError() {
        val items = loggedOutListAdapter.items
        val formData = items.firstOrNull { it.type == VIEW_TYPE_QUICK_ENROLL }
        if (formData == null) {
            return
        }
        val oldData = formData.data as QuickEnrollHolder.FormData
        val newData = oldData.copy()
        newData.invalidCaptcha.value = true
        newData.captcha.value = ""
        formData.data = newData
        loggedOutListAdapter.notifyItemChanged(items.indexOf(formData))
    }

    /**
     * Replaces the form data with that of a freshly created empty item, so every quick enroll
     * field starts over.
     */
    fun resetQuickEnroll() {
        val items = loggedOutListAdapter.items
        val searchQuickEnroll = items.firstOrNull { it.type == VIEW_TYPE_QUICK_ENROLL }
        if (searchQuickEnroll != null) {
            searchQuickEnroll.data = QuickEnrollHolder.createEmptyFormState().data
        }
        loggedOutListAdapter.notifyItemChanged(QuickEnrollHolder.findFormStateIndex(items))
    }

    /**
     * Changes no data; only forces the payment row to rebind from its current state.
     */
    fun notifyPaymentCreditCardNumberNarrow() {
        val items = loggedOutListAdapter.items
        val payment = items.find { it.type == VIEW_TYPE_PAYMENT }
        if (payment == null) {
            return
        }
        loggedOutListAdapter.notifyItemChanged(items.indexOf(payment))
    }

    /**
     * The special requirement row's data is a plain Boolean, replaced here and rebound.
     */
    fun notifySpecialRequirement(hasRequirement: Boolean) {
        val items = loggedOutListAdapter.items
        val requirementItem = items.find { it.type == VIEW_TYPE_SPECIAL_REQUIREMENT }
            ?: return
        requirementItem.data = hasRequirement
        loggedOutListAdapter.notifyItemChanged(items.indexOf(requirementItem))
    }

    /**
     * Writes the joined guest names of all rooms into the additional guest row, then rebinds that
     * row.
     */
    fun notifyAdditionalGuestName(roomInfoList: List<GuestRoomInfo>) {
        AdditionalGuestHolder.setItemText(
            loggedOutListAdapter.items, GuestRoomInfo.joinGuestNames(
                roomInfoList
            )
        )

        loggedOutListAdapter.notifyItemChanged(AdditionalGuestHolder.indexOfItem(loggedOutListAdapter.items))
    }

    /**
     * Sets the prefix first, then recomputes the error flag from the updated data, so the check
     * uses the new country. With no phone row, both writes are skipped by the safe calls.
     */
    fun setPhoneCountry(country: Country) {
        val helper = LoggedOutPhoneItemVH
        val phoneData = helper.findPhoneData(loggedOutListAdapter.items)
        phoneData?.phoneCountryCode?.value = country.prefix
        phoneData?.showPhoneError = helper.isPhoneInvalid(helper.findPhoneData(loggedOutListAdapter.items))
        loggedOutListAdapter.notifyItemChanged(helper.indexOfPhoneItem(loggedOutListAdapter.items))
    }

    /**
     * Stores the new country code and raises needChange on the address data before rebinding the
     * row.
     */
    fun setAddressCountry(countryCode: String) {
        val helper = NonLoginAddressDelegate
        val addressData = helper.findAddressItem(loggedOutListAdapter.items)
        addressData?.addressCountryCode?.value = countryCode
        addressData?.needChange = true
        loggedOutListAdapter.notifyItemChanged(helper.findAddressIndex(loggedOutListAdapter.items))
    }

    /**
     * Index 1 is the slot just after the header, matching the build order. Example: show is true
     * and no guarantee exists, so it is inserted at 1 and the name row moves from 1 to 2; every
     * position shifts, hence the full refresh.
     */
    private fun toggleSecondTabItem(show: Boolean) {
        if (secondTabList.isNotEmpty()) {
            val item = secondTabList.find { it.type == VIEW_TYPE_GUARANTEE }
            if (show && item == null) {
                secondTabList.add(1, GuaranteeHolder.createGuaranteeItem())
                loggedOutListAdapter.notifyDataSetChanged()
            } else if (!show && item != null) {
                secondTabList.remove(item)
                loggedOutListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs every validator so each invalid row shows its error, scrolls only to the first one,
     * sends all error tags to analytics, then continues only when nothing failed.
     */
    fun checkInput(
        activity: ReservationFormScreenActivity,
        go2QuickEnrollment: (EnrollInput, password: String) -> Unit,
        go2ReservationCb: () -> Unit,
    ) {
        fakeFocusView.requestFocus()
        val errorTracks = arrayListOf<String>()
        // A null loading title is passed to the terms check as an empty deposit string.
        val deposit = activity.viewModel.loadingTitleLive.value ?: ""

        val allTermSelected = activity.checkAllTermsSelected(
            deposit = deposit,
            isLogin = false,
            showEnrollTC = activity.viewModel.enrollFlow,
            showPayTC = activity.viewModel.paymentFlow,
            showPiplTerms = activity.viewModel.piplTermsFlow,
        )

        if (!allTermSelected) {
            errorTracks.add("checkbox")
        }

        val items = loggedOutListAdapter.items

        // On the first tab only the checkbox result is tracked, and the method stops because there
        // are no form rows to check.
        val onFirstTab = items.firstOrNull { it.type == VIEW_TYPE_HEADER }?.data == true

        if (onFirstTab) {
            ServiceLocatorInstance.getInstance().analytics.trackErrors(
                activity.viewModel.hotelDetail,
                errorTracks
            )
            return
        }

        // only the first invalid item scrolls into view, every invalid item is refreshed
        var scrolled = false
        // Rebinds each invalid row; on the first call only, it hides the keyboard, collapses the
        // app bar and scrolls. With no laid-out holder it goes to y 100, with a tagged one to top
        // + 300, otherwise to its top.
        val scroll2Err = fun(position: Int) {
            loggedOutListAdapter.notifyItemChanged(position)
            if (!scrolled) {
                scrolled = true
                ContextUtils.hideKeyboard(activity, this@ReservationFormLoggedOutView)
                // 初次滚动收起appbarlayout
                activity.mBinding.appBarLayout.setExpanded(false, true)
                val child = recyclerView.findViewHolderForLayoutPosition(position)?.itemView
                scrollView.smoothScrollTo(
                    0,
                    if (child?.tag != null) child.top + 300 else (child?.top ?: 100)
                )
            }
        }

        // The checks follow the row order of the second tab (name, phone, email, address, payment,
        // quick enroll, terms), so the first scroll lands on the topmost invalid row. The name and
        // address validators add their own tags to errorTracks; the others are tagged here.
        val hasInvalidName = NonLoginLastNameViewHolder.validate(items, errorTracks)
        var firstInvalidItem: Int
        if (hasInvalidName) {
            firstInvalidItem = NonLoginLastNameViewHolder.findPosition(items)
            scroll2Err(firstInvalidItem)
        }

        val helper = LoggedOutPhoneItemVH

        val hasInvalidPhone = helper.validatePhoneInList(items)
        if (hasInvalidPhone) {
            firstInvalidItem = helper.indexOfPhoneItem(items)
            scroll2Err(firstInvalidItem)
            errorTracks.add("mobile")
        }

        val hasInvalidEmail = EmailHolder.applyEmailValidation(items)
        if (hasInvalidEmail) {
            firstInvalidItem = EmailHolder.indexOfEmailItem(items)
            scroll2Err(firstInvalidItem)
            errorTracks.add("email")
        }

        val hasInvalidAddress = NonLoginAddressDelegate.validate(items, errorTracks)
        if (hasInvalidAddress) {
            firstInvalidItem = NonLoginAddressDelegate.findAddressIndex(items)
            scroll2Err(firstInvalidItem)
        }

        // The payment check is given the activity's view model, not the formVm field.
        val hasInvalidCardInfo = CreditCardPaymentHolder.validatePayment(items, activity.viewModel)
        if (hasInvalidCardInfo) {
            firstInvalidItem = CreditCardPaymentHolder.findSelectedPaymentIndex(items)
            scroll2Err(firstInvalidItem)
            errorTracks.add("creditCard")
        }

        val hasInvalidQuickDate = QuickEnrollHolder.validateForm(formVm, items)
        if (hasInvalidQuickDate) {
            firstInvalidItem = QuickEnrollHolder.findFormStateIndex(items)
            scroll2Err(firstInvalidItem)
            errorTracks.add("quickEnroll")
        }

        if (!allTermSelected) {
            scroll2Err(LoggedOutTermsItemVH.indexOfTermsItem(items))
        }

        ServiceLocatorInstance.getInstance().analytics.trackErrors(
            activity.viewModel.hotelDetail,
            errorTracks
        )

        // A failed terms check also calls scroll2Err, so scrolled being false means every check
        // above passed.
        if (allTermSelected && !scrolled) {
            val quickEnrollData = QuickEnrollHolder.findFormState(items)
            // The password comes from the quick enroll row, or an empty string when that row or
            // its value is missing.
            val password = quickEnrollData?.dwp?.value ?: ""
            // The callback is stored on the activity before launch so the result reaches
            // onPersonalizedOfferResult; otherwise the flow goes straight on.
            if (formVm.taxFlow.value && !formVm.loginStatus) {
                activity.activityResultCallback = { result ->
                    onPersonalizedOfferResult(
                        activity,
                        this,
                        password,
                        go2QuickEnrollment,
                        go2ReservationCb,
                        result
                    )
                }

                activity.startActivityLauncher.launch(
                    PersonalizedOfferDialogActivity.createIntent(activity)
                )
            } else {
                reservationOrQuickEnroll(formVm, password, go2QuickEnrollment, go2ReservationCb)
            }
        }
    }

    /**
     * In the domestic flow, a null enroll input stops the flow with no callback; outside it,
     * reservation starts directly.
     */
    private fun reservationOrQuickEnroll(
        formVm: SearchReservationScreenViewModel,
        password: String,
        go2QuickEnrollment: (EnrollInput, password: String) -> Unit,
        go2ReservationCb: () -> Unit
    ) {
        if (formVm.domesticFlow.value) {
            val enrollInput = QuickEnrollHolder.buildEnrollInput(
                loggedOutListAdapter.items,
                password,
                this@ReservationFormLoggedOutView.formVm
            )
            if (enrollInput != null) {
                go2QuickEnrollment(enrollInput, password)
            }
        } else {
            go2ReservationCb()
        }
    }

    /**
     * Reads guest, contact and payment data from the second tab's rows. With isQuickEnroll, any
     * field present in the stored guest replaces the form's value, and missing fields keep what
     * was typed.
     */
    fun buildReservationInput(
        result: CreditCardTokenizeResult?,
        isQuickEnroll: Boolean,
        addOnsUI: AddOnsUI? = null,
    ): ReservationInput {

        val guarantee = CreditCardPaymentHolder.buildGuaranteeInput(result, loggedOutListAdapter)
        val name = NonLoginLastNameViewHolder.getReservationStandardNameInput(loggedOutListAdapter)
        val emails = EmailHolder.toStayEmailInputs(loggedOutListAdapter)
        val phones = LoggedOutPhoneItemVH.toPhoneInputList(loggedOutListAdapter)
        val addresses = NonLoginAddressDelegate.buildStayAddressInputs(loggedOutListAdapter)
        val guest = ReservationStayGuestInput(
            addresses = addresses, emails = emails, name = name, phones = phones,
        )

        if (isQuickEnroll) {
            val data = formVm.dataStore.loadGuest()
            guest.apply {
                data?.guestId?.let { guestId = it }
                data?.hhonors?.hhonorsNumber?.let { hhonorsNumber = it }
                data?.personalinfo?.name?.let { this.name = it.toReservationInput() }
                data?.hhonors?.summary?.reservationTier?.let { tier = it }
            }
        }

        val arrivalDate = formVm.searchArguments.arrivalDateStr
        val leaveDate = formVm.searchArguments.leaveDateStr

        // Adjoining booking is requested when at least one room asks for it.
        val adjoiningRoom = formVm.guestRoomInfoList.any { it.roomType?.adjoiningRoom ?: false }

        val propCode = formVm.hotelDetail.propCode ?: ""

        val input = ReservationInput(
            guarantee = guarantee,
            guest = guest,
            fromId = "HCN_ANDROID",
            adjoiningRoomBooking = adjoiningRoom,
            roomStays = RoomStayMapper.toReservationRoomStays(formVm.guestRoomInfoList, formVm, addOnsUI = addOnsUI),
            arrivalDate = arrivalDate,
            departureDate = leaveDate,
            propCode = propCode,
            sendConfirmation = EmailHolder.hasEmailEntered(loggedOutListAdapter),
        )
        // the last room with client ids decides which ones are sent
        var clientIds: List<String>? = null
        // Client accounts are sent only when some room has ids and the search carries a non-blank
        // corporate code. Example: rooms with [A, B], none and [C] send [C].
        var hasClientIds = false
        for (info in formVm.guestRoomInfoList) {
            val ids = info.roomRate?.ratePlan?.clientIds
            if (!ids.isNullOrEmpty()) {
                clientIds = ids
                hasClientIds = true
            }
        }
        if (hasClientIds && !formVm.searchArguments.corporateCode.isNullOrBlank()) {
            input.clientAccounts =
                formVm.searchArguments.getReservationClientAccountsInput(clientIds)
        }

        // The special request block is built only when one of these three flags is set; bed,
        // smoking and quiet preferences are copied only inside that block.
        if (formVm.requestAccessibleRoom ||
            formVm.requestPetFriendly ||
            formVm.requestHighFloor
        ) {
            val specialRequests = ReservationSpecialRequestsInput()
            if (formVm.requestAccessibleRoom) {
                specialRequests.servicePets = true
            }
            if (formVm.requestPetFriendly) {
                specialRequests.pets = true
            }
            formVm.reservationBedType?.let {
                specialRequests.bedType = it
            }
            formVm.reservationSmokingType?.let {
                specialRequests.smokingType = it
            }
            if (formVm.requestQuietRoom) {
                specialRequests.accessible = formVm.requestQuietRoom
            }
            input.requests = ReservationStayRequestsInput(
                specialRequests = specialRequests
            )
        }

        // 处理pipl条款
        val piplTerms = formVm.piplTerms
        // Term responses are attached only for a non-empty list, which makes the !! safe.
        if (piplTerms.isNullOrEmpty().not()) {
            input.termResponses = piplTerms!!.map { it.toInput() }
        }
        return input
    }

    /**
     * Builds the payment variant from the same rows and model, without the quick enroll overlay or
     * client accounts. Only the three digital payment codes get a guarantee and a payment method;
     * any other code leaves both unset.
     */
    fun buildPaymentReservationInput(paymentMethodCode: Int): PaymentReservationInput {
        val arrivalDate = formVm.searchArguments.arrivalDateStr
        val leaveDate = formVm.searchArguments.leaveDateStr
        val propCode = formVm.hotelDetail.propCode ?: ""
        val rooms = RoomStayMapper.toPaymentRoomStays(formVm.guestRoomInfoList, formVm)
        val emailConfirmation = EmailHolder.hasEmailEntered(loggedOutListAdapter)
        val paymentReservationInput = PaymentReservationInput(
            arrivalDate = arrivalDate,
            departureDate = leaveDate,
            propCode = propCode,
            roomStays = rooms,
            sendConfirmation = emailConfirmation
        )

        if (paymentMethodCode == PaymentType.ALI_PAY.code || paymentMethodCode == PaymentType.ALI_PAY_PRE_AUTH.code || paymentMethodCode == PaymentType.WECHAT_PAY.code) {
            // Counts as prepay when at least one room rate carries a deposit; the deposit amount
            // is then the sum over all room rates.
            val isPrepay =
                formVm.shopPaymentOptions?.totals?.roomRates?.any { it.guarantee?.deposit != null }
            val deposit = if (isPrepay.orFalse()) {
                // Each amount goes through its string form into BigDecimal, so decimals add
                // exactly: 0.1 and 0.2 give 0.3, not 0.30000000000000004 as a Double sum would.
                ReservationResDepositInput(
                    amount = (formVm.shopPaymentOptions?.totals?.roomRates ?: emptyList())
                        .sumOf { it.guarantee?.deposit?.amount.orZeroDouble().toString().toBigDecimal() }
                        .toDouble()
                )
            } else {
                null
            }
            val guarantee =
                ReservationWithPaymentGuaranteeInputV2(
                    guarMethodCode = "VC",
                    deposit = deposit,
                    alternativePayment = AlternativePaymentInputV2(
                        altPaymentType = PaymentMethodMapper.toPaymentProvider(paymentMethodCode)
                    )
                )
            paymentReservationInput.guarantee = guarantee
            // Pre-authorisation is used only for the pre-auth code; the other two codes use
            // digital pay.
            paymentReservationInput.paymentMethod =
                if (paymentMethodCode == PaymentType.ALI_PAY_PRE_AUTH.code) {
                    // 如果是支付宝预授权支付,只有入住的房间中有邻房的时候,才把这个字段传给后台
                    if (formVm.guestRoomInfoList.any { it.roomType?.adjoiningRoom ?: false }) {
                        paymentReservationInput.adjoiningRoomBooking = true
                    }
                    PaymentActionType.PRE_AUTH.code
                } else {
                    PaymentActionType.DIGITAL_PAY.code
                }
        }

        // Guest data is built the same way as in buildReservationInput, from the name, email,
        // phone and address rows.
        val name = NonLoginLastNameViewHolder.getReservationStandardNameInput(loggedOutListAdapter)
        val emails = EmailHolder.toStayEmailInputs(loggedOutListAdapter)
        val phones = LoggedOutPhoneItemVH.toPhoneInputList(loggedOutListAdapter)
        val addresses = NonLoginAddressDelegate.buildStayAddressInputs(loggedOutListAdapter)
        val guest = ReservationStayGuestInput(
            addresses = addresses, emails = emails, name = name, phones = phones,
        )
        paymentReservationInput.guest = guest

        if (formVm.requestAccessibleRoom ||
            formVm.requestPetFriendly ||
            formVm.requestHighFloor
        ) {
            val specialRequests = ReservationSpecialRequestsInput()
            if (formVm.requestAccessibleRoom) {
                specialRequests.servicePets = true
            }
            if (formVm.requestPetFriendly) {
                specialRequests.pets = true
            }
            formVm.reservationBedType?.let {
                specialRequests.bedType = it
            }
            formVm.reservationSmokingType?.let {
                specialRequests.smokingType = it
            }
            if (formVm.requestQuietRoom) {
                specialRequests.accessible = formVm.requestQuietRoom
            }
            paymentReservationInput.requests = ReservationStayRequestsInput(
                specialRequests = specialRequests
            )
        }

        val piplTerms = formVm.piplTerms
        if (piplTerms.isNullOrEmpty().not()) {
            paymentReservationInput.termResponses = piplTerms!!.map { it.toInput() }
        }
        return paymentReservationInput
    }

    /**
     * Empties both the password and its repeat field, then swaps in the new data and rebinds the
     * row; it returns early when there is no quick enroll row.
     */
    fun clearQuickEnrollPassword() {
        val items = loggedOutListAdapter.items
        val quickEnroll = items.find { it.type == VIEW_TYPE_QUICK_ENROLL } ?: return
        val oldData = quickEnroll.data as QuickEnrollHolder.FormData
        val newData = oldData.copy()
        newData.dwp.value = ""
        newData.dwpRepetition.value = ""
        quickEnroll.data = newData
        loggedOutListAdapter.notifyItemChanged(items.indexOf(quickEnroll))
    }

    /**
     * Returns number, month and year in that order; a missing row or field gives empty strings.
     */
    fun cardInfo(): Triple<String, String, String> {
        val payData = CreditCardPaymentHolder.findPaymentData(loggedOutListAdapter.items)
        return Triple(
            payData?.cardNumber ?: "", payData?.cardMonth ?: "", payData?.cardYear ?: ""
        )
    }

    fun showPayment() {
        notifyPayment(true)
    }

    fun hidePayment() {
        notifyPayment(false)
    }

    /**
     * Clears the stored callback first so it fires only once. Only RESULT_OK sets loginStatus,
     * which also makes a later checkInput skip the dialog, and then continues the flow; any other
     * result leaves the form as it is.
     */
    private fun onPersonalizedOfferResult(
        activity: ReservationFormScreenActivity,
        view: ReservationFormLoggedOutView,
        password: String,
        go2QuickEnrollment: (EnrollInput, password: String) -> Unit,
        go2ReservationCb: () -> Unit,
        result: ActivityResult,
    ) {
        activity.activityResultCallback = null
        if (result.resultCode == Activity.RESULT_OK) {
            view.formVm.loginStatus = true
            reservationOrQuickEnroll(view.formVm, password, go2QuickEnrollment, go2ReservationCb)
        }
    }

    companion object {
        /**
         * Rows are found only by comparing their type with these numbers, so a row carrying a
         * different number is never matched by the lookups here.
         */
        private const val VIEW_TYPE_EMAIL = 3
        private const val VIEW_TYPE_PAYMENT = 5
        private const val VIEW_TYPE_QUICK_ENROLL = 7
        private const val VIEW_TYPE_SPECIAL_REQUIREMENT = 9
        private const val VIEW_TYPE_HEADER = 111
        private const val VIEW_TYPE_GUARANTEE = 333

        /**
         * position is a y offset in the scroll view, not an adapter index. Posting to the app bar
         * defers the scroll to a later pass of the main thread's queue.
         */
        private fun postScrollTo(
            activity: ReservationFormScreenActivity,
            view: ReservationFormLoggedOutView,
            position: Int,
        ) {
            activity.mBinding.appBarLayout.post {
                view.scrollView.smoothScrollTo(0, position)
            }
        }

        /**
         * Finds whatever view holds focus in the form activity's window and clears it; nothing
         * happens when no view is focused.
         */
        private fun clearFocusedView(view: ReservationFormLoggedOutView) {
            view.loggedOutListAdapter.formActivity.window?.decorView?.findFocus()
                ?.clearFocus()
        }
    }
}
