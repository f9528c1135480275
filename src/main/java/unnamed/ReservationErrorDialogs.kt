/*
 * Turns error states from reservation submission, enrollment and campaign registration into
 * material dialogs on the activity passed in. The three handle* methods compare the incoming
 * ErrorState against known constants. For each match they either configure a dialog inline or pass
 * the builder from showMaterialDialog to one of the build* methods, which only fill in title,
 * content, button texts and callbacks. Those callbacks decide what happens next: many reservation
 * failures send the form screen to goHotelDetail, and network failures offer a hotline dial intent
 * or a return to the main screen. The object keeps no state; it reads the activity's view model
 * and the login flag on AccountHelper.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.home.campaign.registration.CampaignRegistrationScreenActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.pay.PayType
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Stateless object. Every method gets its target activity as a parameter. Generic dialogs accept
 * any CoreBaseActivity, while the reservation builders need ReservationFormScreenActivity for its
 * view model and its navigation methods (goHotelDetail, openPayment).
 */
object ReservationErrorDialogs {
    /**
     * Shared button handler that forwards the dialog and the clicked action to
     * DialogUtils.dismissDialog, so the network, disconnect and campaign dialogs all close the
     * same way.
     */
    fun closeDialog(dialog: MaterialDialog, action: DialogAction) {
        DialogUtils.dismissDialog(dialog, action)
    }

    /**
     * Shows a dialog with no title whose only text is the string resource res. handleEnrollError
     * uses it for every branch, including its fallback.
     */
    fun showErrorResDialog(activity: CoreBaseActivity, res: Int) {
        activity.showMaterialDialog {
            it.content(activity.getString(res))
            // ContextCompat resolves the color resource against the activity on every API level.
            it.contentColor(ContextCompat.getColor(activity, R.color.black))
            it.positiveText(activity.getString(R.string.hh_OK))
            it.positiveColorRes(R.color.text_primary)
        }
    }

    /**
     * The build* methods only configure a builder that showMaterialDialog hands to them; none of
     * them shows or dismisses anything itself. This one sets no onPositive callback, so pressing
     * OK starts no navigation from here.
     */
    fun buildInvalidClientDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_failed))
        builder.content(activity.getString(R.string.search_reservation_invalid_client))
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
    }

    /**
     * Same failed-title layout and plain OK button as buildInvalidClientDialog; only the content
     * string differs.
     */
    fun buildInvalidMultiRoomRateDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_failed))
        builder.content(activity.getString(R.string.search_reservation_invalid_multi_room_rate_ap))
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
    }

    /**
     * No callback; only the content differs from the other plain failed-title builders.
     */
    fun buildInvalidEmailDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_failed))
        builder.content(activity.getString(R.string.search_reservation_invalid_email))
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
    }

    /**
     * Used for the server-reported CARD_EXPIRED case and sets no callback. Compare
     * buildCardExpiredLocalCheckDialog, which has its own title and content and routes OK to the
     * payment screen.
     */
    fun buildCardExpiredDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_failed))
        builder.content(activity.getString(R.string.search_reservation_credit_card_expired))
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
    }

    /**
     * Used for CARD_EXPIRED_LOCAL_CHECK. Its OK button calls the screen's openPayment, whereas
     * buildCardExpiredDialog sets no callback at all.
     */
    fun buildCardExpiredLocalCheckDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_credit_card_expired_local_check_title))
        builder.content(activity.getString(R.string.search_reservation_credit_card_expired_local_check_hint))
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { _, _ ->
            activity.openPayment()
        }
    }

    /**
     * Offers a hotline call. Cancel goes through closeDialog. The positive button first dismisses
     * the dialog and then starts the dial intent that ContextUtils builds for a fixed number.
     * Unlike buildNetworkDisconnectDialog, this dialog does not look at login state.
     */
    fun buildNetworkErrorDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_info))
        builder.content(activity.getString(R.string.search_reservation_network_issue))
        builder.positiveText(activity.getString(R.string.hh_call_hrcc))
        builder.negativeText(activity.getString(R.string.hh_Cancel))
        builder.onNegative { dialog, action -> closeDialog(dialog, action) }
        builder.onPositive { dialog, _ ->
            dialog.dismiss()
            // The dialog is already dismissed at this point, so it is not still showing when the
            // user comes back from the dialer.
            activity.startActivity(ContextUtils.createDialIntent(activity, "400-555-0100"))
        }
    }

    /**
     * Navigation is tied to dismissal rather than to the button. Trace: the user taps OK,
     * onPositive calls dialog.dismiss(), the dismissListener fires, and goHotelDetail() runs.
     */
    fun buildInactivityDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_inactivity_title))
        builder.content(activity.getString(R.string.search_reservation_inactivity_content))
        // With autoDismiss off, the buttons do not close the dialog on their own, so the explicit
        // dismiss in onPositive is what closes it.
        builder.autoDismiss(false)
        // Because this runs on any dismissal, not only the OK button, every way of closing this
        // dialog leads to hotel detail.
        builder.dismissListener { activity.goHotelDetail() }
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { dialog, _ ->
            dialog.dismiss()
        }
    }

    /**
     * Passes resource ids straight to the builder instead of resolved strings. OK calls
     * goHotelDetail, which leaves the reservation form.
     */
    fun buildRoomRateSoldOutDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_failed_title)
        builder.content(R.string.search_reservation_submit_error_reservation_room_and_rate_sold_out)
        builder.positiveText(R.string.hh_OK)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
        builder.positiveColorRes(R.color.text_primary)
    }

    /**
     * Plain failed-title dialog with no callback. handleReservationError also sends a credit-card
     * analytics event when it shows this dialog.
     */
    fun buildInvalidCreditCardDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_failed))
        builder.content(activity.getString(R.string.search_reservation_invalid_credit_card))
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
    }

    /**
     * Shares its title with buildPaymentErrorDialog. The two differ only in content, and neither
     * sets a callback.
     */
    fun buildPaymentInvalidDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_payment_invalid_title))
        builder.content(activity.getString(R.string.search_reservation_payment_invalid))
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
    }

    fun buildPaymentErrorDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(activity.getString(R.string.search_reservation_payment_invalid_title))
        builder.content(activity.getString(R.string.search_reservation_payment_error))
        builder.positiveText(activity.getString(R.string.hh_OK))
        builder.positiveColorRes(R.color.text_primary)
    }

    /**
     * OK leaves the form through goHotelDetail, like the sold-out and GoHilton builders.
     */
    fun buildRateUnavailableDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_rate_plan_unavailable_title)
        builder.content(R.string.search_reservation_submit_error_reservation_rate_plan_unavailable_msg)
        builder.positiveText(R.string.hh_OK)
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
    }

    /**
     * Its button uses the hh_confirm label instead of OK; confirming calls goHotelDetail.
     */
    fun buildCurErrorDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_failed_title)
        builder.content(R.string.search_reservation_submit_error_cur)
        builder.positiveText(R.string.hh_confirm)
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
    }

    /**
     * First of five GoHilton builders (InvalidDate, MaxDates, OverUsed, OverNights,
     * InvalidHhonors). All five share the failed title, the hh_got_it button and goHotelDetail on
     * confirm, and differ only in content.
     */
    fun buildGoHiltonInvalidDateDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_failed_title)
        builder.content(R.string.search_reservation_submit_error_go_hilton_invalid_date)
        builder.positiveText(R.string.hh_got_it)
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
    }

    /**
     * Private. It is reached only through handleCampaignError for Login_F_F and uses the
     * showMaterialDialog overload that takes no lifecycle state.
     */
    private fun showCampaignFailedDialog(activity: CoreBaseActivity, ) {
        activity.showMaterialDialog {
            it.title(activity.getString(R.string.hh_tips))
            it.content(activity.getString(R.string.reservation_campaign_f_f))
            it.positiveText(activity.getString(R.string.hh_got_it))
            it.positiveColorRes(R.color.text_primary)
        }
    }

    /**
     * Private. handleReservationError's payment-failure branches call it. Unlike the campaign
     * helper, it passes State.STARTED to showMaterialDialog.
     */
    private fun showWechatFailedDialog(activity: CoreBaseActivity, ) {
        activity.showMaterialDialog(State.STARTED) {
            it.title(R.string.search_reservation_submit_error_reservation_failed_title)
            it.content(R.string.search_reservation_submit_error_wechat_failed)
            it.positiveText(R.string.hh_OK)
            it.positiveColorRes(R.color.text_primary)
        }
    }

    /**
     * Same shape as the other GoHilton builders; only the max-dates content string differs.
     */
    fun buildGoHiltonMaxDatesDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_failed_title)
        builder.content(R.string.search_reservation_submit_error_go_hilton_max_dates)
        builder.positiveText(R.string.hh_got_it)
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
    }

    fun buildGoHiltonOverUsedDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_failed_title)
        builder.content(R.string.search_reservation_submit_error_go_hilton_over_used)
        builder.positiveText(R.string.hh_got_it)
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
    }

    fun buildGoHiltonOverNightsDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_failed_title)
        builder.content(R.string.search_reservation_submit_error_go_hilton_over_nights)
        builder.positiveText(R.string.hh_got_it)
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
    }

    fun buildGoHiltonInvalidHhonorsDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_failed_title)
        builder.content(R.string.search_reservation_submit_error_go_hilton_invalid_hhonors)
        builder.positiveText(R.string.hh_got_it)
        builder.positiveColorRes(R.color.text_primary)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
    }

    /**
     * The content depends on paymentTypeLive in the form's view model. ALI_PAY and
     * ALI_PAY_PRE_AUTH both get the alipay text, and WECHAT_PAY gets the wechat text. If the value
     * is null or matches none of these three codes, no content is set and the dialog shows only
     * the title and OK. OK always calls goHotelDetail.
     */
    fun buildCanceledRefundedDialog(activity: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        // b is whatever title() returns. The content is set on b, while the button and color calls
        // below go on builder.
        val b = builder.title(R.string.search_reservation_submit_error_reservation_failed_title)
        val payType = activity.viewModel.paymentTypeLive.value
        // Compared with ==, so this is a value comparison against each PayType code.
        if (payType == PayType.ALI_PAY.code) {
            b.content(R.string.search_reservation_submit_error_query_status_canceled_and_refunded_alipay)
        } else if (payType == PayType.ALI_PAY_PRE_AUTH.code) {
            b.content(R.string.search_reservation_submit_error_query_status_canceled_and_refunded_alipay)
        } else if (payType == PayType.WECHAT_PAY.code) {
            b.content(R.string.search_reservation_submit_error_query_status_canceled_and_refunded_wechat)
        }
        builder.positiveText(R.string.hh_OK)
        builder.onPositive { _, _ ->
            activity.goHotelDetail()
        }
        builder.positiveColorRes(R.color.text_primary)
    }

    /**
     * handleReservationError passes the same screen as both activity and activity1. Login state
     * picks both the content and the positive label: logged-in users get the logged-in button
     * text, guests get the hotline label. Cancel goes through closeDialog.
     */
    fun buildNetworkDisconnectDialog(activity: ReservationFormScreenActivity, activity1: ReservationFormScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.search_reservation_submit_error_reservation_info_title)
        // The login flag is read once, when the dialog is built. handleNetworkErrorConfirm reads
        // it again when the button is clicked.
        if (AccountHelper.instance.isLoggedIn) {
            builder.content(R.string.search_reservation_submit_error_query_status_network_login)
            builder.positiveText(activity.getString(R.string.search_reservation_submit_error_query_status_network_logged_in_button))
        } else {
            builder.content(R.string.search_reservation_submit_error_query_status_network_non_login)
            builder.positiveText(activity.getString(R.string.hh_call_hrcc))
        }
        builder.positiveColorRes(R.color.text_primary)
        builder.negativeText(activity.getString(R.string.hh_Cancel))
        builder.onNegative { dialog, action -> closeDialog(dialog, action) }
        // Arguments are passed in reverse order: this method's activity1 becomes the first
        // parameter of handleNetworkErrorConfirm. With the same screen in both, as
        // handleReservationError does, the order makes no difference.
        builder.onPositive { dialog, action ->
            handleNetworkErrorConfirm(activity1, activity, dialog, action)
        }
    }

    /**
     * Always dismisses first. Then a logged-in user is sent home (goHome),
     * and a guest gets the dial intent for the hotline number.
     */
    fun handleNetworkErrorConfirm(activity: ReservationFormScreenActivity, activity1: ReservationFormScreenActivity, dialog: MaterialDialog, action: DialogAction) {
        // Dismisses through the same path as closeDialog before starting any navigation.
        DialogUtils.dismissDialog(dialog, action)
        // The flag is re-read here, so if login state changed after the dialog was built, the
        // action taken can differ from the button label shown.
        if (AccountHelper.instance.isLoggedIn) {
            // backToMain receives the first parameter; the dial intent below uses the second.
            MainActivity.backToMain(activity)
        } else {
            activity1.startActivity(ContextUtils.createDialIntent(activity1, "400-555-0100"))
        }
    }

    /** The form details screen's name for [handleCampaignError]. */
    fun show(activity: CoreBaseActivity, error: ErrorState) = handleCampaignError(activity, error)

    /**
     * Matches by equality against CampaignErrorCode constants. Any other error falls into the
     * empty else and shows nothing. campaignItem defaults to null and is read only in the
     * Login_S_F branch.
     */
    fun handleCampaignError(activity: CoreBaseActivity, error: ErrorState, campaignItem:MarketingActivity? = null) {
        when(error) {
            // This branch passes resource ids directly, while the other branches resolve strings
            // through getString first.
            CampaignErrorCode.Logout_S_F -> {
                activity.showMaterialDialog {
                    it.title(R.string.hh_tips)
                    it.content(R.string.reservation_campaign_logout_s_f)
                    it.positiveText(R.string.hh_got_it)
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            CampaignErrorCode.Login_F_S -> {
                activity.showMaterialDialog {
                    it.title(activity.getString(R.string.hh_tips))
                    it.content(activity.getString(R.string.reservation_campaign_s_f))
                    it.positiveText(activity.getString(R.string.hh_got_it))
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            CampaignErrorCode.Login_S_S -> {
                activity.showMaterialDialog {
                    it.title(activity.getString(R.string.reservation_campaign_s_s_title))
                    it.content(activity.getString(R.string.reservation_campaign_s_s))
                    it.positiveText(activity.getString(R.string.hh_got_it))
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            // Login_F_F reuses the private showCampaignFailedDialog instead of building its dialog
            // inline.
            CampaignErrorCode.Login_F_F -> {
                showCampaignFailedDialog(activity)
            }
            // The only campaign branch with two buttons. Cancel just closes. The positive button
            // closes first and then starts CampaignRegistrationScreenActivity with the builder's
            // context and campaignItem.
            CampaignErrorCode.Login_S_F -> {
                activity.showMaterialDialog { builder->
                    builder.title(activity.getString(R.string.hh_tips))
                    builder.content(activity.getString(R.string.reservation_campaign_login_s_f))
                    builder.positiveText(activity.getString(R.string.reservation_campaign_s_f_positive_text))
                    builder.negativeText(activity.getString(R.string.hh_Cancel))
                    builder.positiveColorRes(R.color.text_primary)
                    builder.negativeColorRes(R.color.text_primary)
                    builder.onNegative { dialog, action ->
                        closeDialog(dialog, action)
                    }
                    builder.onPositive { dialog, action ->
                        closeDialog(dialog, action)
                        // Uses the builder's context, not the activity parameter, to start the
                        // registration screen.
                        CampaignRegistrationScreenActivity.start(builder.context, campaignItem)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Compares by reference (===) in order, and the first match wins. An ErrorState that only
     * equals a constant but is a different instance falls through to the generic message.
     * ENROLL_ERROR and the else branch both show error_enroll_generic_error, so any unrecognised
     * error still gets a dialog.
     */
    fun handleEnrollError(activity: CoreBaseActivity, error: ErrorState) {
        when {
            error === EnrollErrorCode.CAPTCHA_SEND_ERROR -> showErrorResDialog(activity, R.string.error_captcha_send_error)
            error === EnrollErrorCode.CAPTCHA_SEND_OFTEN -> showErrorResDialog(activity, R.string.error_captcha_send_often)
            error === EnrollErrorCode.ENROLL_TIMEOUT -> showErrorResDialog(activity, R.string.error_enroll_timeout)
            error === EnrollErrorCode.ENROLL_EMAIL_EXIST -> showErrorResDialog(activity, R.string.error_enroll_email_exist)
            error === EnrollErrorCode.ENROLL_INVALID_EMAIL -> showErrorResDialog(activity, R.string.enrollment_email_invalid)
            error === EnrollErrorCode.ENROLL_EMAIL_IN_USE -> showErrorResDialog(activity, R.string.error_enroll_email_in_use)
            error === EnrollErrorCode.ENROLL_ERROR -> showErrorResDialog(activity, R.string.error_enroll_generic_error)
            // From here on the constants come from ErrorMessage instead of EnrollErrorCode; both
            // go through the same reference checks.
            error === ErrorMessage.NOT_REQUEST -> showErrorResDialog(activity, R.string.error_enroll_phone_not_verified)
            error === ErrorMessage.DISMATCH -> showErrorResDialog(activity, R.string.error_form_id_mismatch)
            error === ErrorMessage.CAPTCHA_EXPIRED -> showErrorResDialog(activity, R.string.error_enroll_code_expired)
            error === ErrorMessage.WRONG_CAPTCHA -> showErrorResDialog(activity, R.string.enrollment_captcha_invalid)
            error === ErrorMessage.LIMIT_TIMES -> showErrorResDialog(activity, R.string.error_enroll_code_limit_times)
            error === ErrorMessage.CAPTCHA_EXPIRED_NEW -> showErrorResDialog(activity, R.string.error_enroll_code_expired_new)
            else -> showErrorResDialog(activity, R.string.error_enroll_generic_error)
        }
    }

    /**
     * Main entry point for the reservation form. Like handleEnrollError, it checks by reference
     * and the first matching branch wins. GENERAL and TOTP_NEED_HELP hand off to the screen's own
     * dialogs, NETWORK uses the showMaterialDialog overload without a state, and every other
     * branch passes State.STARTED. Analytics events fire only for NETWORK, INACTIVITY and
     * INVALID_CREDIT_CARD, each with the view model's trackingData().
     */
    fun handleReservationError(activity: ReservationFormScreenActivity, error: ErrorState) {
        when {
            error === ErrorKind.NETWORK -> {
                activity.showMaterialDialog { buildNetworkErrorDialog(activity, it) }
                // The tracking call runs right after showMaterialDialog returns, whichever button
                // the user later presses.
                AppContainer.serviceLocator.current().analytics
                        .trackNetworkError(activity.viewModel.trackingData())
            }
            error === ErrorKind.GENERAL -> {
                // The screen's own general error dialog is used; nothing is built here.
                activity.showGeneralErrorMd()
            }
            error === ErrorKind.INACTIVITY -> {
                // launchWhenResumed suspends the block until the screen is at least RESUMED. An
                // inactivity error that arrives while the screen is in the background is therefore
                // shown only once the user returns, and the block is cancelled if the lifecycle is
                // destroyed first.
                activity.lifecycleScope.launchWhenResumed {
                    // Dismisses any dialog already held in mainDialog so the inactivity dialog
                    // takes its place; the ?. skips this when there is none.
                    activity.mainDialog?.dismiss()
                    activity.showMaterialDialog(State.STARTED) { buildInactivityDialog(activity, it) }
                    // Tracked inside the coroutine, so the event is logged only if the block
                    // actually runs after resume.
                    AppContainer.serviceLocator.current().analytics
                            .trackInactivity(activity.viewModel.trackingData())
                }
            }
            error === ErrorKind.INVALID_CREDIT_CARD -> {
                // The only branch outside NETWORK and INACTIVITY that also sends an analytics
                // event.
                activity.showMaterialDialog(State.STARTED) { buildInvalidCreditCardDialog(activity, it) }
                AppContainer.serviceLocator.current().analytics
                        .trackCreditCardError(activity.viewModel.trackingData())
            }
            error === ErrorKind.CARD_EXPIRED -> {
                activity.showMaterialDialog(State.STARTED) { buildCardExpiredDialog(activity, it) }
            }
            error === ErrorKind.CARD_EXPIRED_LOCAL_CHECK -> {
                // The local-check variant, whose OK opens payment through the builder.
                activity.showMaterialDialog(State.STARTED) { buildCardExpiredLocalCheckDialog(activity, it) }
            }
            error === ErrorKind.INVALID_CLIENT -> {
                activity.showMaterialDialog(State.STARTED) { buildInvalidClientDialog(activity, it) }
            }
            error === ErrorKind.INVALID_MULTI_ROOM_RATE_AP -> {
                activity.showMaterialDialog(State.STARTED) { buildInvalidMultiRoomRateDialog(activity, it) }
            }
            error === ErrorKind.INVALID_EMAIL -> {
                activity.showMaterialDialog(State.STARTED) { buildInvalidEmailDialog(activity, it) }
            }
            error === ErrorKind.PAYMENT_INVALID -> {
                activity.showMaterialDialog(State.STARTED) { buildPaymentInvalidDialog(activity, it) }
            }
            error === ErrorKind.PAYMENT_ERROR -> {
                activity.showMaterialDialog(State.STARTED) { buildPaymentErrorDialog(activity, it) }
            }
            error === ErrorKind.RATE_PLAN_UNAVAILABLE -> {
                activity.showMaterialDialog(State.STARTED) { buildRateUnavailableDialog(activity, it) }
            }
            // Delegates to the screen's hotline dialog instead of building one here.
            error === ErrorKind.TOTP_NEED_HELP -> {
                activity.showHotlineDialog()
            }
            // This inline dialog and the other inline PaymentStatusCode dialogs below set no
            // onPositive, so confirming starts no navigation from this object.
            error === ErrorKind.ERROR_D48 -> {
                activity.showMaterialDialog(State.STARTED) {
                    it.title(R.string.search_reservation_submit_error_reservation_failed_title)
                    it.content(R.string.search_reservation_submit_error_d48_msg)
                    it.positiveText(R.string.hh_OK)
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            error === ErrorKind.ERROR_CUR -> {
                activity.showMaterialDialog(State.STARTED) { buildCurErrorDialog(activity, it) }
            }
            // Each GoHilton error constant maps one-to-one to its builder above.
            error === ErrorKind.ERROR_GO_HILTON_INVALID_DATE -> {
                activity.showMaterialDialog(State.STARTED) { buildGoHiltonInvalidDateDialog(activity, it) }
            }
            error === ErrorKind.ERROR_GO_HILTON_MAX_DATES -> {
                activity.showMaterialDialog(State.STARTED) { buildGoHiltonMaxDatesDialog(activity, it) }
            }
            error === ErrorKind.ERROR_GO_HILTON_OVER_USED -> {
                activity.showMaterialDialog(State.STARTED) { buildGoHiltonOverUsedDialog(activity, it) }
            }
            error === ErrorKind.ERROR_GO_HILTON_OVER_NIGHTS -> {
                activity.showMaterialDialog(State.STARTED) { buildGoHiltonOverNightsDialog(activity, it) }
            }
            error === ErrorKind.ERROR_GO_HILTON_INVALID_HHONORS -> {
                activity.showMaterialDialog(State.STARTED) { buildGoHiltonInvalidHhonorsDialog(activity, it) }
            }
            // Inline failed-title dialog for invalid personal info, with no callback.
            error === PaymentStatusCode.RESERVATION_INVALID_PERSONAL_INFO -> {
                activity.showMaterialDialog(State.STARTED) {
                    it.title(R.string.search_reservation_submit_error_reservation_failed_title)
                    it.content(R.string.search_reservation_submit_error_reservation_invalid_personal_info)
                    it.positiveText(R.string.hh_OK)
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            // Sold-out goes through its builder, which sends OK to hotel detail.
            error === PaymentStatusCode.RESERVATION_ROOM_AND_RATE_SOLD_OUT -> {
                activity.showMaterialDialog(State.STARTED) { buildRoomRateSoldOutDialog(activity, it) }
            }
            error === PaymentStatusCode.RESERVATION_FAILED -> {
                activity.showMaterialDialog(State.STARTED) {
                    it.title(R.string.search_reservation_submit_error_reservation_failed_title)
                    it.content(R.string.search_reservation_submit_error_reservation_failed)
                    it.positiveText(R.string.hh_OK)
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            // The content text is picked inside the builder from the current payment type.
            error === PaymentStatusCode.QUERY_STATUS_CANCELED_AND_REFUNDED -> {
                activity.showMaterialDialog(State.STARTED) { buildCanceledRefundedDialog(activity, it) }
            }
            error === PaymentStatusCode.QUERY_STATUS_NETWORK_DISCONNECT -> {
                // Named arguments pass the same screen as both activity and activity1.
                activity.showMaterialDialog(State.STARTED) { buildNetworkDisconnectDialog(activity = activity, activity1 = activity, builder = it) }
            }
            error === PaymentStatusCode.QUERY_STATUS_FAILED -> {
                activity.showMaterialDialog(State.STARTED) {
                    it.title(R.string.search_reservation_submit_error_reservation_failed_title)
                    it.content(R.string.search_reservation_submit_error_query_status_failed)
                    it.positiveText(R.string.hh_OK)
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            // Uses the tips title instead of the failed title used by the neighbouring payment
            // branches.
            error === PaymentStatusCode.WECHAT_INSTALL_OR_UPDATE -> {
                activity.showMaterialDialog(State.STARTED) {
                    it.title(R.string.search_reservation_submit_error_reservation_tips_title)
                    it.content(R.string.search_reservation_submit_error_wechat_install_or_update)
                    it.positiveText(R.string.hh_OK)
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            // Plain failed-title dialog for a user-cancelled wechat payment, with no callback.
            error === PaymentStatusCode.WECHAT_USER_CANCELED -> {
                activity.showMaterialDialog(State.STARTED) {
                    it.title(R.string.search_reservation_submit_error_reservation_failed_title)
                    it.content(R.string.search_reservation_submit_error_wechat_user_canceled)
                    it.positiveText(R.string.hh_OK)
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            error === PaymentStatusCode.ALIPAY_USER_CANCELED -> {
                activity.showMaterialDialog(State.STARTED) {
                    it.title(R.string.search_reservation_submit_error_reservation_failed_title)
                    it.content(R.string.search_reservation_submit_error_wechat_user_canceled)
                    it.positiveText(R.string.hh_OK)
                    it.positiveColorRes(R.color.text_primary)
                }
            }
            // Shows the shared private payment-failure dialog.
            error === PaymentStatusCode.WECHAT_FAILED -> {
                showWechatFailedDialog(activity)
            }
            error === PaymentStatusCode.ALIPAY_FAILED -> {
                showWechatFailedDialog(activity)
            }
            else -> {
                // Non-production flavors append the error to the title
                val title = if (!"prodStable".contains("prod") && error !== ErrorKind.UNKNOWN) {
                    activity.getString(R.string.search_reservation_failed) + "[$error]"
                } else {
                    activity.getString(R.string.search_reservation_failed)
                }
            // Fallback for every error not matched above, including ErrorKind.UNKNOWN. It shows
            // the computed title, the generic reservation-failed content and an OK button with no
            // callback.
            activity.showMaterialDialog(State.STARTED) {
                it.title(title)
                it.content(activity.getString(R.string.search_reservation_submit_error_reservation_failed))
                it.positiveText(activity.getString(R.string.hh_OK))
                it.positiveColorRes(R.color.text_primary)
                }
            }
        }
    }
}
