/*
 * Hosts the logged-in reservation form as a FrameLayout. Every constructor inflates the layout and
 * binds the child views, and init() must then run before the methods that use the view model, the
 * activity or the item adapter, because it assigns those lateinit fields. Form rows live in a
 * SearchReservationItemRegistry. Each update method finds its row by a numeric type code, replaces
 * or copies that row's data and notifies only that row's position. LiveData observers registered
 * against the activity drive the late-arrival guarantee block and the campaign view. The policy
 * card builds its rate list lazily on first expand, and checkInput reads the payment row to route
 * the user either to adding a card or to the reservation.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedin

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelRateRulesScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import cn.syvizo.android.hhonors.core.search.reservation.loggedin.PaymentMethodViewHolder.Data as PaymentData
import cn.syvizo.android.hhonors.core.search.reservation.view.ReservationCampaignView
import unnamed.AccountHelper
import unnamed.ServiceLocatorInstance
import unnamed.ContextUtils
import unnamed.HtmlFormatter
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.ReservationLoggedInTerms
import unnamed.ReservationRequestFactory
import unnamed.SearchReservationItemRegistry
import unnamed.SoftKeyboardHelper
import unnamed.TypedPayload
import unnamed.setClickListener
import unnamed.boolean

class ReservationFormLoggedInView :
    FrameLayout {
    /**
     * Assigned in init(); the observers, initRadioGroup and updateSelectedPayment read it
     * afterwards.
     */
    private lateinit var formVm: SearchReservationScreenViewModel
    /**
     * Assigned in init(); used as the LifecycleOwner for every observer and as the window source
     * for clearing focus.
     */
    private lateinit var formActivity: ReservationFormScreenActivity
    private lateinit var recyclerView: RecyclerView
    private lateinit var arrivalLaterGuaranteeLayout: View
    private lateinit var arrivalLaterGuaranteeGroup: RadioGroup

    private lateinit var arrivalLaterGuaranteeInfo: AppCompatTextView
    private lateinit var arrivalLaterGuaranteeAfter: AppCompatRadioButton
    private lateinit var arrivalLaterGuaranteeBefore: AppCompatRadioButton

    // 政策
    private lateinit var policyLayout: CardView
    private lateinit var policyToggleImg: AppCompatImageView
    private lateinit var policyRecyclerView: RecyclerView

    private lateinit var scrollView: NestedScrollView

    private lateinit var viewCampaign: ReservationCampaignView

    private lateinit var viewTerms: ComposeView

    private lateinit var goHiltonRateLayout: LinearLayout
    private lateinit var tvGoHiltonRateDes: TextView
    /**
     * Created in init(); any row lookup before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SearchReservationItemRegistry

    constructor(context: Context) : super(context) {
        initView(context = context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context = context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context = context)
    }

    /**
     * Four-argument View constructor, annotated for API 21, where the defStyleRes overload of
     * FrameLayout exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context = context)
    }

    /**
     * policyLayout.isSelected holds the expanded state: one click flips it, so the card alternates
     * between showing and hiding the rate list. The rate adapter is built on the first expand
     * only, from the view model's room rates or an empty list when any link is null. The tracker
     * fires on every click, in both directions.
     */
    private fun onPolicyToggleClick(vm: SearchReservationScreenViewModel, v: View) {
        val checked = policyLayout.isSelected
        policyLayout.isSelected = !checked
        if (!checked) {
            policyRecyclerView.visibility = View.VISIBLE
            policyToggleImg.setImageResource(R.drawable.ic_vec_up_grey)

            if (policyRecyclerView.adapter == null) {
                val adapter = SearchHotelRateRulesScreenActivity.RoomRateAdapter()
                adapter.addRates(vm.shopPaymentOptions?.totals?.roomRates ?: listOf())
                policyRecyclerView.adapter = adapter
            }

            // Posted with a 128 ms delay instead of run at once, so the scroll happens after the
            // visibility change has been handed to the view.
            scrollView.postDelayed({ scrollViewToMiddle() }, 128L)
        } else {
            policyRecyclerView.visibility = View.GONE
            policyToggleImg.setImageResource(R.drawable.ic_vec_down_grey)
        }

        ServiceLocatorInstance.getInstance().hotelTracker.trackPolicyToggle(vm.hotelDetail)
    }

    /**
     * Scrolls so the policy card's top sits 16dp below the top of the viewport; for example, if
     * 16dp converts to 32px and the card's top is 800, the target y is 768.
     */
    private fun scrollViewToMiddle() {
        val top = policyLayout.top
        val dp = ContextUtils.dpToPx(context, 16F).toInt()
        scrollView.smoothScrollTo(0, top - dp)
    }

    /**
     * Clears whatever view holds focus in the activity window; it relies on formActivity, which
     * init() assigns.
     */
    private fun clearWindowFocus() {
        formActivity.window?.decorView?.findFocus()?.clearFocus()
    }

    /**
     * Passes the activity to the terms composable through a lambda and stretches the composable to
     * the full width.
     */
    @Composable
    private fun renderTerms(activity: ReservationFormScreenActivity) {
        ReservationLoggedInTerms(modifier = Modifier.fillMaxWidth()) {
            activity
        }
    }

    /**
     * Runs from every constructor: it inflates the layout into this view and caches the child
     * views, so each lateinit view field is set before any click or observer can touch it.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_search_reservation_logged_in, this)
        scrollView = findViewById(R.id.scrollView)
        recyclerView = findViewById(R.id.loggedInRecyclerView)

        arrivalLaterGuaranteeLayout = findViewById(R.id.arrivalLaterGuaranteeLayout)
        arrivalLaterGuaranteeGroup = findViewById(R.id.arrivalLaterGuaranteeGroup)
        arrivalLaterGuaranteeInfo = findViewById(R.id.arrivalLaterGuaranteeInfo)
        arrivalLaterGuaranteeAfter = findViewById(R.id.arrivalLaterGuaranteeAfter)
        arrivalLaterGuaranteeBefore = findViewById(R.id.arrivalLaterGuaranteeBefore)

        policyLayout = findViewById(R.id.policyLayout)
        policyRecyclerView = findViewById(R.id.policyRecyclerView)
        policyToggleImg = findViewById(R.id.policyToggleImg)

        viewCampaign = findViewById(R.id.view_campaign)

        viewTerms = findViewById(R.id.view_terms)
        goHiltonRateLayout = findViewById(R.id.goHiltonRateLayout)
        tvGoHiltonRateDes = findViewById(R.id.tvGoHiltonRateDes)

        // Both keyboard callbacks clear window focus, so the same action runs on either keyboard
        // event.
        with(SoftKeyboardHelper) {
            installKeyboardCallbacks({ clearWindowFocus() }) {
                clearWindowFocus()
            }
        }
    }

    /**
     * Returns early when there is no payment row or when the flag already matches, which avoids
     * rebinding the row. Otherwise it stores a copy with the new flag and notifies that row's
     * position.
     */
    private fun notifyPayment(isShow: Boolean) {
        // 2222: payment item
        val item = adapter.items.firstOrNull {
            it.type == 2222
        } ?: return
        val data = item.data as PaymentData
        if (isShow == data.isShowPayment) return
        item.data = data.copy(isShowPayment = isShow)
        adapter.notifyItemChanged(adapter.items.indexOf(item))
    }

    /**
     * If no payment row with PaymentData exists, it calls go2AddCb. If ratePlanLive is true, every
     * payment check is skipped and the reservation proceeds. Otherwise an unspecified payment
     * marks the row and stops there. A credit card with no code goes to add. When
     * isNotFourOrSixPerson holds, an expired or unsupported card also goes to add. Other payment
     * types fall through to the CVV check.
     */
    fun checkInput(
        hotelDetail: HotelDetail,
        vm: SearchReservationScreenViewModel,
        showCvv: Boolean,
        go2AddCb: () -> Unit,
        go2ReservationCb: () -> Unit
    ) {
        val item = adapter.items.firstOrNull {
            it.type == 2222
        }
        val data = item?.data as? PaymentData ?: kotlin.run {
            go2AddCb()
            return
        }
        if (vm.ratePlanLive.value == true) {
            go2ReservationCb();
        } else {
            when (data.selectedPayment) {
                PaymentType.UNSPECIFIED.code -> {
                    data.checkSelectedPaymentIsUnspecified = true
                    adapter.notifyItemChanged(adapter.items.indexOf(item))
                    return
                }

                PaymentType.CREDIT_CARD.code -> {
                    val code = data.chosenPaymentCardCode
                    if (code.isNullOrEmpty()) {
                        go2AddCb()
                        return
                    }
                    val isPaymentSupported = hotelDetail.isCcSupported(code)
                    // The expiry and hotel-support checks apply only when this view-model
                    // condition holds; otherwise any card with a code passes on.
                    if (vm.isNotFourOrSixPerson()) {
                        if (data.chosenPaymentExpired == true || !isPaymentSupported) {
                            go2AddCb()
                            return
                        }
                    }
                }
            }
            if (showCvv) {
                // A null cvvStr has a null length, which is not in 3..4, so it counts as invalid
                // just like "12". With "123" or "1234" the reservation goes ahead; otherwise the
                // row is flagged to show its CVV error and is rebound.
                val range = 3..4
                if (data.cvvStr?.length !in range) {
                    data.showCvv = showCvv
                    data.checkCvv = true
                    adapter.notifyItemChanged(adapter.items.indexOf(item))
                } else {
                    go2ReservationCb();
                }
                return
            }

            go2ReservationCb();
        }
    }

    /**
     * A campaign that is hidden counts as unchecked even when its checked state is true.
     */
    fun getCampaignChecked(): Boolean {
        return viewCampaign.isChecked.value == true && viewCampaign.visibility == View.VISIBLE
    }

    /**
     * Returns null when the payment row is absent or its data is not PaymentData.
     */
    fun getCvv(): String? {
        val item = adapter.items.firstOrNull {
            it.type == 2222
        }
        val data = item?.data as? PaymentData ?: return null
        return data.cvvStr
    }

    fun hidePayment() {
        notifyPayment(false)
    }

    fun init(
        items: List<TypedPayload>,
        formActivity: ReservationFormScreenActivity,
        formVm: SearchReservationScreenViewModel,
        go2MoreInfo: () -> Unit,
        additionalCb: () -> Unit,
        go2PaymentSelectDialogCb: () -> Unit,
        go2CreditCardCb: () -> Unit,
        go2SpecialRequirementCb: () -> Unit
    ) {
        // The view model and activity are stored first, because the observers and initCampaignView
        // below depend on them.
        this.formVm = formVm
        this.formActivity = formActivity
        // Each showCardLive emission shows or hides the late-arrival block and resyncs the radio
        // buttons.
        formVm.showCardLive.observe(formActivity) {
            updateArrivalLaterGuarantee(formVm, it)
        }
        arrivalLaterGuaranteeGroup.setOnCheckedChangeListener { group, checkedId ->
            onArrivalLaterGuaranteeChecked(formVm, group, checkedId)
        }

        // The adapter receives its items before it is attached to the RecyclerView, so the first
        // layout already has every row.
        adapter = SearchReservationItemRegistry(
            formVm,
            go2MoreInfo,
            additionalCb,
            go2PaymentSelectDialogCb,
            go2CreditCardCb,
            go2SpecialRequirementCb
        )
        adapter.submitItems(items)
        recyclerView.adapter = adapter

        // Resets the card to collapsed with a down arrow, so the first click expands it.
        policyLayout.isSelected = false
        policyRecyclerView.visibility = View.GONE
        policyToggleImg.setImageResource(R.drawable.ic_vec_down_grey)
        policyLayout.setClickListener { v -> onPolicyToggleClick(formVm, v) }
        ServiceLocatorInstance.getInstance().hotelTracker.trackReservationForm(
            formActivity.viewModel.hotelDetail,
            formActivity.viewModel.guestRoomInfoList
        )
        initCampaignView()
        viewTerms.setContent {
            renderTerms(formActivity)
        }

        val roomRates = formVm.shopPaymentOptions?.totals?.roomRates

        // Null when roomRates is null, false when the list is empty, and otherwise true if any
        // rate plan reports isGoHiltonRate.
        val isGoHilton = roomRates?.run {
            isNotEmpty() && any { it.ratePlan?.isGoHiltonRate().boolean() }
        }.boolean()
        // The rate notice shows only when the account is logged in, the guest check passes and a
        // matching rate exists; in every other case it is hidden.
        if (AccountHelper.getInstance().isLoggedIn && AccountHelper.getInstance().guestLiveData.value?.isTMFPOrFFTP().boolean() && isGoHilton) {
            goHiltonRateLayout.visibility = View.VISIBLE
            tvGoHiltonRateDes.text = HtmlFormatter.fromHtml(
                context.getString(
                    R.string.go_hilton_reservation_rate_plan_policy
                )
            )
        } else {
            goHiltonRateLayout.visibility = View.GONE
        }
    }

    /**
     * Registers two observers against the activity's lifecycle: submitEnabledLive decides whether
     * the campaign shows, and enrollTypeLive can hide it.
     */
    fun initCampaignView() {
        formVm.submitEnabledLive.observe(formActivity) {
            updateCampaignView(it)
        }
        formVm.enrollTypeLive.observe(formActivity) {
            updateCampaignHidden(it)
        }
    }

    /**
     * If neither button is checked, it picks a default from formVm.afterSubmit: "after" when true
     * and "before" when false. If a button is already checked, it only pushes that choice to the
     * view model. In every branch updateLoginState gets true exactly when "after" ends up checked.
     */
    fun initRadioGroup() {
        val isArrivalFlag = arrivalLaterGuaranteeAfter.isChecked
        val isArrivalLaterFlag = arrivalLaterGuaranteeBefore.isChecked
        val afterClick = formVm.afterSubmit

        if (!isArrivalFlag && !isArrivalLaterFlag) {
            if (afterClick) {
                arrivalLaterGuaranteeAfter.isChecked = true
                arrivalLaterGuaranteeBefore.isChecked = false
                formVm.updateLoginState(true)
            } else {
                arrivalLaterGuaranteeAfter.isChecked = false
                arrivalLaterGuaranteeBefore.isChecked = true
                formVm.updateLoginState(false)
            }
        } else {
            if (isArrivalFlag) {
                formVm.updateLoginState(true)
            } else {
                formVm.updateLoginState(false)
            }
        }
    }

    /**
     * Only the "after" id maps to true; any other id, including -1 when the group is cleared, maps
     * to false. The second argument true marks a change coming from the group listener.
     */
    private fun onArrivalLaterGuaranteeChecked(
        formVm: SearchReservationScreenViewModel,
        group: RadioGroup,
        checkedId: Int
    ) {
        if ((checkedId == R.id.arrivalLaterGuaranteeAfter)) {
            formVm.updateLoginState(true, true)
        } else {
            formVm.updateLoginState(false, true)
        }
    }

    /**
     * Replaces the row's data with the joined guest names and rebinds that row; it does nothing
     * when the row is absent.
     */
    fun notifyAdditionalGuestName(roomInfoList: List<GuestRoomInfo>) {
        // 3333: additional guests name item
        val item = adapter.items.firstOrNull {
            it.type == 3333
        } ?: return
        item?.data = GuestRoomInfo.joinGuestNames(roomInfoList)
        adapter.notifyItemChanged(adapter.items.indexOf(item))
    }

    /**
     * A null paymentModel sets all four card fields to null; selectedPayment and the other fields
     * keep their values.
     */
    fun notifyCc(paymentModel: GuestPaymentMethod?) {
        val item = adapter.items.firstOrNull { it.type == 2222 } ?: return
        val data = item?.data as PaymentData
        item.data = data.copy(
            chosenPaymentCardCode = paymentModel?.cardCode,
            chosenPaymentCardNumber = paymentModel?.cardNumberFormat(),
            chosenPaymentCardDate = paymentModel?.cardExpireDate,
            chosenPaymentExpired = paymentModel?.isExpired()
        )
        adapter.notifyItemChanged(adapter.items.indexOf(item))
    }

    /**
     * Stores the Boolean directly as the row's data and rebinds it.
     */
    fun notifySpecialRequirement(hasRequirement: Boolean) {
        // 4444: special requirement item
        val item = adapter.items.firstOrNull {
            it.type == 4444
        } ?: return
        item.data = hasRequirement
        adapter.notifyItemChanged(adapter.items.indexOf(item))
    }

    fun showPayment() {
        notifyPayment(true)
    }

    /**
     * Fed by enrollTypeLive: true hides the campaign, while false leaves the current visibility
     * unchanged.
     */
    private fun updateCampaignHidden(submitEnabled: Boolean) {
        if (submitEnabled) {
            viewCampaign.visibility = View.GONE
        }
    }

    /**
     * A true value without a marketing activity returns early and leaves visibility as it is; a
     * false value always hides the campaign.
     */
    private fun updateCampaignView(submitEnabled: Boolean) {
        if (submitEnabled) {
            val marketingActivity = formVm.marketingActivityLive.value ?: return
            viewCampaign.visibility = View.VISIBLE
            viewCampaign.initView(
                formActivity,
                marketingActivity,
                formVm.marketingFlagLive.value.boolean()
            )
        } else {
            viewCampaign.visibility = View.GONE
        }
    }

    /**
     * A null or false value hides the block. On show, the three texts are built from the current
     * guarPolicyLive value before initRadioGroup syncs the selection.
     */
    private fun updateArrivalLaterGuarantee(
        vm: SearchReservationScreenViewModel,
        isShow: Boolean?
    ) {
        if (isShow == true) {
            arrivalLaterGuaranteeLayout.visibility = View.VISIBLE
            val context = context
            arrivalLaterGuaranteeInfo.text =
                ReservationRequestFactory.getGuaranteeInfoText(vm.guarPolicyLive.value, context)
            arrivalLaterGuaranteeAfter.text =
                ReservationRequestFactory.getGuaranteeAfterText(vm.guarPolicyLive.value, context)
            arrivalLaterGuaranteeBefore.text = ReservationRequestFactory.getGuaranteeBeforeText(
                vm.guarPolicyLive.value,
                context
            )

            initRadioGroup()
        } else {
            arrivalLaterGuaranteeLayout.visibility = View.GONE
        }
    }

    /**
     * Sets the selected type and refills the card fields from the view model's current guest
     * payment method; all four fields become null when it has none.
     */
    fun updateSelectedPayment(selectedId: Int) {
        val item = adapter.items.firstOrNull {
            it.type == 2222
        } ?: return
        val data = item.data as PaymentData
        item.data = data.copy(
            selectedPayment = selectedId,
            chosenPaymentCardCode = formVm.getGuestPaymentMethod()?.cardCode,
            chosenPaymentCardNumber = formVm.getGuestPaymentMethod()?.cardNumberFormat(),
            chosenPaymentCardDate = formVm.getGuestPaymentMethod()?.cardExpireDate,
            chosenPaymentExpired = formVm.getGuestPaymentMethod()?.isExpired()
        )
        adapter.notifyItemChanged(adapter.items.indexOf(item))
    }

    /**
     * Refreshes the policy rate list; it does nothing when that list has never been expanded,
     * because its adapter is still null.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateServicePee() {
        policyRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Copies the current payment-type options into the row, or an empty list when the LiveData has
     * no value, and then rebinds the row.
     */
    fun updateSupportPayment() {
        val item = adapter.items.firstOrNull {
            it.type == 2222
        } ?: return
        val data = item.data as PaymentData
        item.data = data.copy(
            supportPayments = formVm.paymentTypeOptionsLive.value ?: listOf()
        )
        adapter.notifyItemChanged(adapter.items.indexOf(item))
    }
}
