/*
 * Runs the logged-in variant of the reservation form: it builds the form's item list from the
 * activity's view model and the current guest, puts it in a ReservationFormLoggedInView, and sends
 * that view's callbacks to activity screens. validateAndSubmit checks the terms first, then runs a
 * tracked input check, stores the campaign choice, and runs a second input check. That second
 * check either opens the payment editor or goes on, through an optional marketing flow, to submit.
 * submit then picks a card payment with the CVV, an Alipay pre-auth confirmation dialog, or a
 * direct profile submission. initView must run before validateAndSubmit or submit, because it is
 * the only place loggedInView is set.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedin

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import unnamed.AccountHelper
import unnamed.ServiceLocatorInstance
import unnamed.MarketingCampaignHelper
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.PriceUtil
import unnamed.ReservationRequestFactory
import unnamed.TypedPayload
import unnamed.buildAnnotatedText
import unnamed.checkAllTermsSelected
import unnamed.createDialIntent
import unnamed.currentGuest
import unnamed.hideKeyboard
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroDouble
import unnamed.orZeroInt

/**
 * Keeps no form data of its own; it reads and writes through activity.viewModel and
 * activity.mBinding.
 */
class ReservationLoggedInPresenter(val activity: ReservationFormScreenActivity) {

    /**
     * Reading this before initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var loggedInView: ReservationFormLoggedInView
    /**
     * Holds the last sheet shown, so the next call can dismiss it first; null until the first
     * call.
     */
    var basicInfoSheet: ReservationLoggedInBasicInfoBottomSheetDialogFragment? = null


    /**
     * Dismissing the previous sheet before showing a new one stops sheets from stacking. Closing
     * the sheet leads into showGuestInfoDialog, and the phone, email and address rows hand off to
     * the activity's editors.
     */
    fun showBasicInfoSheet() {
        basicInfoSheet?.dismiss()

        val sheet = ReservationLoggedInBasicInfoBottomSheetDialogFragment()
        sheet.show(activity.supportFragmentManager, "ReservationLoggedInBasicInfoBottomSheetDialogFragment")
        sheet.onCloseListener = { showGuestInfoDialog() }
        sheet.onPhoneListener = { activity.openMobile() }
        sheet.onEmailListener = { activity.openEmail() }
        sheet.onAddressListener = { activity.openAddress() }
        basicInfoSheet = sheet
    }

    fun submit() {
        // Hides the keyboard before any dialog or network step, so it does not cover the
        // confirmation dialog.
        activity.mBinding.root.let { activity.hideKeyboard(it) }

        // Credit card payment skips every dialog and hands the CVV typed in the form straight to
        // submitWithPayment.
        if (activity.viewModel.paymentTypeLive.value == PaymentType.CREDIT_CARD.code) {
            activity.viewModel.submitWithPayment(loggedInView.getCvv())
            return
        }
        if (activity.viewModel.paymentTypeLive.value == PaymentType.ALI_PAY_PRE_AUTH.code) {
            // The deposit is divided by 100 for display: a deposit of 35000 becomes 350.0, and a
            // missing deposit gives 0.0.
            val deposit = (activity.viewModel.hotelDetail.extended?.payment?.deposit?.toDouble()
                    ?: 0.0) / 100.0
            // The dialog shows the total (the first value of totalPairLive, or 0 when it is null)
            // together with the deposit. Only the positive button submits, and touches outside the
            // dialog do not dismiss it.
            activity.showMd {
                title(R.string.hh_hotel_tips)
                content(
                        context.getString(
                                R.string.preauthorize_reservation_submit_content,
                                PriceUtil.formatDecimal(activity.viewModel.totalPairLive.value?.first.orZeroDouble()),
                                PriceUtil.formatDecimal(deposit)
                        )
                )
                negativeText(R.string.preauthorize_reservation_submit_cancel)
                negativeColor(ContextCompat.getColor(context, R.color.text_primary))
                positiveText(R.string.hh_confirm)
                autoDismiss(true)
                canceledOnTouchOutside(false)
                onPositive { _, _ ->
                    activity.viewModel.submitProfile()
                }
            }
        } else {
            // Every other payment type submits the profile with no confirmation.
            activity.viewModel.submitProfile()
        }
    }

    /**
     * Shows a custom-view dialog whose text has a clickable span that opens the dialer with a
     * fixed number.
     */
    fun showGuestInfoDialog() {
        activity.showMd {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_search_reservation_guest_info, null)
            view?.let { view ->
                view.findViewById<AppCompatTextView>(R.id.content).let { textView ->
                    textView.text = activity.buildAnnotatedText(R.string.srli_s4_2, R.color.secondaryColor) {
                        activity.startActivity(activity.createDialIntent("400-000-0000"))
                    }
                    // Without LinkMovementMethod the span is drawn but does not react to taps.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }

                customView(view, true)
                positiveColorRes(R.color.secondaryColor)
                positiveText(activity.getString(R.string.hh_OK))

            }

        }

    }

    fun validateAndSubmit() {
        // Collects the keys of failed checks, which are passed to the payment-methods tracker.
        val paths = arrayListOf<Any>()

        // A null loading title is passed as an empty string.
        val checkAllTermsSelected = activity.checkAllTermsSelected(
                activity.viewModel.loadingTitleLive.value ?: "",
                true,
                activity.viewModel.enrollFlow,
                activity.viewModel.paymentFlow,
                activity.viewModel.piplTermsFlow
        )
        if (!checkAllTermsSelected) {
            paths.add("checkbox")
        }

        // When not all terms are checked, the app bar collapses with animation and the method
        // stops, so nothing is tracked and no input check runs.
        if (!checkAllTermsSelected) {
            activity.mBinding.appBarLayout.setExpanded(false, true)
            return
        }

        // first pass only reports which payment fields are missing
        loggedInView.checkInput(activity.viewModel.hotelDetail, activity.viewModel, activity.viewModel.enrollEnabledLive.value == true, {
            // The failure callback adds "creditCard" before tracking; the success callback tracks
            // paths unchanged.
            paths.add("creditCard")
            ServiceLocatorInstance.getInstance().hotelTracker.trackPaymentMethods(
                    activity.viewModel.hotelDetail,
                    paths
            )
        }, {
            ServiceLocatorInstance.getInstance().hotelTracker.trackPaymentMethods(
                    activity.viewModel.hotelDetail,
                    paths
            )
        })

        // The campaign checkbox is saved before the second check, so whatever submit triggers
        // later sees the current choice.
        activity.viewModel.marketingFlagLive.value = loggedInView.getCampaignChecked()

        // In this second pass, failure opens the payment editor and success continues towards
        // submission.
        loggedInView.checkInput(activity.viewModel.hotelDetail, activity.viewModel, activity.viewModel.enrollEnabledLive.value == true, {
            activity.openPayment()
        }, {
            val viewModel = activity.viewModel
            // When a campaign is active, its view is tracked, then the campaign flow runs with its
            // code ("" when missing). The callbacks turn loading on, record the enrollment answer
            // in enrollTypeLive (tracking a select only when it is true), turn loading off, and
            // finally submit.
            if (viewModel.isMarketingActive()) {
                viewModel.marketingActivityLive.value?.let {
                    ServiceLocatorInstance.getInstance().hotelTracker.trackCampaignView(
                            it.campaignName ?: ""
                    )
                }
                MarketingCampaignHelper.instance.runCampaignFlow(viewModel.viewModelScope, viewModel.marketingActivityLive.value?.data?.code ?: "",
                        { viewModel.loading.value = true },
                        {
                            viewModel.enrollTypeLive.value = it
                            if (it) {
                                viewModel.marketingActivityLive.value?.let {
                                    ServiceLocatorInstance.getInstance().hotelTracker.trackCampaignSelect(
                                            it.campaignName ?: ""
                                    )
                                }
                            }
                        },
                        { viewModel.loading.value = false },
                        {
                            // Submits only when upcomingStaysEvent is not true; a null value
                            // counts as false.
                            if (!AccountHelper.getInstance().upcomingStaysEvent.value.orFalse()) {
                                submit()
                            }
                        }
                )
            } else {
                submit()
            }
        })
    }

    fun createReservation(confNumber: String): Reservation {
        // The cast throws if there is no current guest or it is not a Guest.
        val guestEntity = AccountHelper.currentGuest() as Guest
        return ReservationRequestFactory.buildReservation(activity.viewModel, guestEntity, confNumber)
    }

    fun initView() {

        val mLoggedInView = ReservationFormLoggedInView(activity)
        // Clears the content layout first, so calling initView again rebuilds the form rather than
        // adding a second one.
        activity.mBinding.contentLayout.removeAllViews()
        activity.mBinding.contentLayout.addView(mLoggedInView)
        val itemsArray = ArrayList<TypedPayload>()

        //user
        itemsArray += GuestInfoItemViewHolder.createItem((AccountHelper.currentGuest() as Guest))

        //payment
        itemsArray += PaymentMethodViewHolder.createPayment(
                activity.viewModel.getGuestPaymentMethod(),
                activity.viewModel.paymentTypeLive.value,
                activity.viewModel.paymentTypeOptionsLive.value,
                activity.viewModel.enrollEnabledLive.value
        )

        //is multi room?
        val boolean = activity.viewModel.guestRoomInfoList.let { rooms ->
            rooms.any { it.roomType?.roomOccupancy.orZeroInt() - 1 > 0 }
        } && activity.viewModel.guestRoomInfoList.none { it.roomRate?.ratePlan?.isGoHiltonRate().orFalse() }


        // The additional-guests row appears only when some room has an occupancy above 1
        // (occupancy 2 gives 2 - 1 = 1 > 0) and no room's rate plan passes isGoHiltonRate; a
        // missing occupancy counts as 0.
        if (boolean) {
            //additional guests
            itemsArray += SearchReservationAdditionalItemViewHolder.createItem()
        }

        //special requests
        itemsArray += SpecialRequirementViewHolder.createSpecialRequirement(
                activity.viewModel.requestAccessibleRoom
                        || activity.viewModel.requestPetFriendly
                        || activity.viewModel.requestHighFloor
                        || activity.viewModel.reservationBedType != null
                        || activity.viewModel.reservationSmokingType != null
                        || activity.viewModel.requestQuietRoom
        )


        // Items appear in this order: guest, payment, optional additional guests, special
        // requests. The special-requests item gets true when any request flag is set or a bed or
        // smoking type is chosen. The five callbacks map in order to the basic info sheet,
        // additional guests, the payment list, the payment editor and special requests.
        mLoggedInView.init(
                itemsArray,
                activity,
                activity.viewModel,
                {
                    showBasicInfoSheet()
                },
                {
                    activity.openAdditionalGuests()
                },
                {
                    activity.showPaymentList()
                },
                {
                    activity.openPayment()
                },
                {
                    activity.showSpecialRequest()
                },
        )
        // Assigned only after init, so loggedInView always refers to a fully initialised view.
        loggedInView = mLoggedInView
    }
}
