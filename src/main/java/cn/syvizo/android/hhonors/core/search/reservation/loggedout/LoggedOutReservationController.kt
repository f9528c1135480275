/*
 * Runs the reservation form for guests who are not logged in. initLoggedOutView must run first,
 * because every other method reads the lateinit loggedOutView that it sets. validateAndSubmitInput
 * checks the form and then either submits directly or quick-enrolls through enrollAndPay. After
 * enrollment, conclude shows the onboarding dialog, logs the new member in and calls
 * submitReservation(true). submitReservation picks the payment path from the view model's payment
 * type code, and a failed login leads to handleReservationError, whose retry submits without
 * enrollment.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.EnrollmentOnBoardDialogFragment
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import cn.syvizo.android.hhonors.lib.LocalCe

import unnamed.AccountHelper
import unnamed.CaptchaSession
import unnamed.AppContainer
import unnamed.ErrorState as CaptchaErrorCode
import unnamed.ContextUtils
import unnamed.EnrollErrorCode
import unnamed.ReservationErrorDialogs
import unnamed.ErrorState
import unnamed.MarketingCampaignHelper
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.PriceUtil
import unnamed.ReservationRequestFactory
import unnamed.SessionSourceState
import unnamed.orZeroDouble

/**
 * Manages reservation flow for logged-out users. Handles form validation, quick enrollment,
 * payment processing (including pre-auth), the onboarding dialog and login after enrollment.
 */
class LoggedOutReservationController(
    val formActivity: ReservationFormScreenActivity,
    val tabSwitchCb: (Boolean) -> Unit
) {
    /**
     * Assigned only in initLoggedOutView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loggedOutView: ReservationFormLoggedOutView

    /**
     * Validates form input and submits reservation with optional quick-enroll.
     */
    fun validateAndSubmitInput() {
        // Copies the marketing checkbox state from the adapter items into the view model before
        // validation, so the enrollment or submission that follows reads the current choice.
        formActivity.viewModel.marketingFlagLive.value =
            LoggedOutFormHelper.isChecked(loggedOutView.loggedOutListAdapter.items)

        // The first callback passes the enrollment input and captcha code to enrollAndPay, with
        // handleQuickEnrollFailure and conclude as its error and completion handlers; the trailing
        // lambda is the path without enrollment.
        loggedOutView.checkInput(formActivity, { enrollInput, captchaCode ->
            formActivity.viewModel.enrollAndPay(
                formActivity.lazyServiceHelper.value,
                enrollInput,
                captchaCode,
                ::handleQuickEnrollFailure,
                ::conclude
            )
        }) {
            // False because no account was created on this path.
            submitReservation(false)
        }
    }

    /**
     * Submits the reservation, choosing the flow by the selected payment type.
     */
    fun submitReservation(quickEnrollment: Boolean) {
        ContextUtils.hideKeyboard(formActivity, formActivity.mBinding.root)

        // A null value matches no branch constant, so it reaches the else branch and is dropped by
        // its null check.
        val paymentType = formActivity.viewModel.paymentTypeLive.value
        when (paymentType) {
            PaymentType.CREDIT_CARD.code -> {
                // When isNotFourOrSixPerson is true, card data goes through enrollWithCard: one
                // lambda turns the card and add-ons into reservation input, and the other marks a
                // card-number check error on the form. Otherwise createReservation builds the
                // input without a card.
                if (formActivity.viewModel.isNotFourOrSixPerson())
                    formActivity.viewModel.enrollWithCard(
                        quickEnrollment,
                        loggedOutView.cardInfo(), { creditCard, addOnsUI ->
                            loggedOutView.buildReservationInput(creditCard, quickEnrollment, addOnsUI)
                        }, {
                            loggedOutView.notifyPaymentCreditCardNumberApiCheckError()
                        }
                    )
                else
                    formActivity.viewModel.createReservation(quickEnrollment) {
                        loggedOutView.buildReservationInput(null, quickEnrollment)
                    }
            }

            PaymentType.UNSPECIFIED.code -> {
                // Payment type not yet selected; nothing to submit.
            }

            PaymentType.ALI_PAY_PRE_AUTH.code -> {
                // Missing hotel detail, payment or deposit yields 0.0; a deposit of 12345 becomes
                // 123.45.
                val prepayAmount =
                    formActivity.viewModel.hotelDetail.extended?.payment?.deposit?.let { it / 100.0 } ?: 0.0
                formActivity.showMd {
                    title(R.string.hh_hotel_tips)
                    // The message shows the first value of totalPairLive (0 when null) and the
                    // prepay amount, both passed through PriceUtil.formatDecimal.
                    content(
                        context.getString(
                            R.string.preauthorize_reservation_submit_content,
                            PriceUtil.formatDecimal(formActivity.viewModel.totalPairLive.value?.first.orZeroDouble()),
                            PriceUtil.formatDecimal(prepayAmount)
                        )
                    )
                    negativeText(R.string.preauthorize_reservation_submit_cancel)
                    negativeColor(ContextCompat.getColor(context, R.color.text_primary))
                    positiveText(R.string.hh_confirm)
                    autoDismiss(true)
                    // Only the buttons close the dialog, so payment starts only after an explicit
                    // confirm.
                    canceledOnTouchOutside(false)
                    // The negative button just dismisses the dialog through autoDismiss, and no
                    // payment is made.
                    onPositive { _, _ ->
                        formActivity.viewModel.payWithReservation(
                            loggedOutView.buildPaymentReservationInput(paymentType),
                            quickEnrollment
                        )
                    }
                }
            }

            else -> {
                // Every other non-null code pays immediately, without a confirmation dialog.
                if (paymentType != null) {
                    formActivity.viewModel.payWithReservation(
                        loggedOutView.buildPaymentReservationInput(paymentType),
                        quickEnrollment
                    )
                }
            }
        }
    }

    /**
     * Builds the reservation record for the given confirmation number from the logged-out form.
     */
    fun queryReservation(confNumber: String): Reservation {
        // Needs loggedOutView to be initialised, because it reads that view's list adapter.
        return ReservationRequestFactory.buildLoggedOutReservation(
            formActivity.viewModel,
            loggedOutView.loggedOutListAdapter,
            confNumber
        )
    }

    /**
     * Shows the onboarding dialog after a quick enrollment and logs the new member in once it is confirmed.
     */
    fun conclude(
        aliTigerHelper: CaptchaSession,
        number: String,
        password: String
    ) {
        SessionSourceState.reset()
        // The dialog is added under the tag "OnBoard" through showIfAbsent; its callback ignores
        // its arguments, turns loading on and logs in with the newly enrolled number and password.
        EnrollmentOnBoardDialogFragment.newInstance(
            number,
            password,
            fromMainActivity = true
        ) { _, _, _ ->
            formActivity.viewModel.loading.value = true
            // On success, loading is cleared and the reservation is submitted with quickEnrollment
            // true, either directly or as the last step of the campaign flow; on failure,
            // handleReservationError takes over.
            AccountHelper.instance.logIn(
                formActivity.viewModel.viewModelScope,
                aliTigerHelper,
                LocalCe(
                    hhNumber = number,
                    wp = password
                ),
                successCb = {
                    formActivity.viewModel.loading.value = false
                    if (formActivity.viewModel.isMarketingActive()) {
                        // A campaign login is tracked only when an activity value is present,
                        // using an empty name when campaignName is null.
                        formActivity.viewModel.marketingActivityLive.value?.let {
                            AppContainer.ServiceLocatorInstance.get()
                                .hotelTracker.trackCampaignLogin(it.campaignName.orEmpty())
                        }
                        // The callbacks are, in order: show loading, store the checked state (and
                        // track the selection when checked), hide loading, and finally submit with
                        // quickEnrollment true.
                        MarketingCampaignHelper.instance.runCampaignFlow(
                            formActivity.viewModel.viewModelScope,
                            formActivity.viewModel.marketingActivityLive.value?.data?.code.orEmpty(),
                            { formActivity.viewModel.loading.value = true },
                            { isChecked -> formActivity.viewModel.enrollTypeLive.value = isChecked
                                if (isChecked) {
                                    formActivity.viewModel.marketingActivityLive.value?.let {
                                        AppContainer.ServiceLocatorInstance.get()
                                            .hotelTracker.trackCampaignSelect(it.campaignName.orEmpty())
                                    }
                                }},
                            { formActivity.viewModel.loading.value = false },
                            { submitReservation(true) }
                        )
                    } else {
                        submitReservation(true)
                    }
                },
                failedCb = { _, _ ->
                    handleReservationError(formActivity.viewModel, number)
                }
            )
        }.showIfAbsent(formActivity.supportFragmentManager, "OnBoard")
    }

    /**
     * Handles quick-enrollment failures by showing the error and marking the affected email or SMS input.
     */
    private fun handleQuickEnrollFailure(errorState: ErrorState) {
        // The error dialog is shown for every state; the matches below only add a marker to the
        // input field involved.
        ReservationErrorDialogs.handleEnrollError(formActivity, errorState)
        when (errorState) {
            // Email errors mark the email input.
            EnrollErrorCode.ENROLL_EMAIL_EXIST, EnrollErrorCode.ENROLL_INVALID_EMAIL -> {
                loggedOutView.handleQuickEnrollEmailError()
            }

            // CaptchaErrorCode is an alias of ErrorState, so these captcha constants are matched
            // against the same type as the enrollment codes above; any other state only gets the
            // dialog.
            CaptchaErrorCode.NOT_REQUEST, CaptchaErrorCode.DISMATCH, CaptchaErrorCode.WRONG_CAPTCHA,
            CaptchaErrorCode.CAPTCHA_EXPIRED, CaptchaErrorCode.LIMIT_TIMES,
            CaptchaErrorCode.CAPTCHA_EXPIRED_NEW -> {
                loggedOutView.handleQuickEnrollSmsError()
            }

            else -> {}
        }
    }

    /**
     * Initializes the logged-out reservation form view.
     */
    fun initLoggedOutView() {
        // Wires the view's callbacks to finishing with a result, opening the payment list and
        // opening special requests.
        val view = ReservationFormLoggedOutView(formActivity)
        view.init(
            formActivity,
            formActivity.viewModel,
            tabSwitchCb,
            {
                formActivity.finishWithResult()
            },
            {
                formActivity.showPaymentList()
            },
            {
                formActivity.showSpecialRequest()
            })
        // Clearing first keeps a single form view in contentLayout, so a second call replaces the
        // view and the loggedOutView reference.
        formActivity.mBinding.contentLayout.removeAllViews()
        formActivity.mBinding.contentLayout.addView(view)
        loggedOutView = view
    }

    /**
     * Handles a failed login after quick enrollment: shows the failure and, on retry,
     * resets quick enrollment and submits the reservation without it.
     */
    private fun handleReservationError(
        viewModel: SearchReservationScreenViewModel,
        number: String
    ) {
        // The honour price is updated with false before the failure dialog appears.
        viewModel.updateHonourPrice(false)
        // The retry callback clears quick enrollment before resubmitting, so the new submission
        // does not try to enroll again.
        formActivity.showLoginFailureForEnrollment(number) {
            loggedOutView.resetQuickEnroll()
            submitReservation(false)
        }
        // Loading is cleared right away and does not wait for the user to choose retry.
        viewModel.loading.value = false
    }
}
