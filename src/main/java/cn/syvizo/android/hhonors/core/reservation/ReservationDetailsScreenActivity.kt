/*
 * Shows one reservation's details in a Compose screen and reacts to cancelling it or removing a
 * room from it. The reservation, payment flag and OTA flag arrive as intent extras, are read
 * lazily, and are passed to NewReservationDetailsScreenViewModel before anything else uses the
 * model. onCreate then may ask the model for payment details and subscribes to its cancel and
 * remove results. Each success refreshes the guest's points through AccountHelper, flags
 * StaysScreenViewModel for a forced reload and shows a dialog; each failure is routed by its tag
 * to an error dialog.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.CertType
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import unnamed.AccountHelper
import cn.syvizo.android.hhonors.core.graphql.type.AltPaymentType
import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.CancelError
import unnamed.EncryptedPrefs
import unnamed.FailDataError
import unnamed.PrefsHolder
import unnamed.Resource
import unnamed.Success
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroLong
import unnamed.ServiceLocatorInstance
import unnamed.trackReservationDetails

class ReservationDetailsScreenActivity : CoreBaseActivity() {
    companion object {
        const val KEY_RESERVATION = "reservation"
        const val KEY_PAYMENT_WV = "KEY_PAYMENT_WV"
        const val KEY_IS_OTA = "KEY_IS_OTA"
        const val RESULT_KEY_UPDATE_TOTAL_PRICE = "RESULT_KEY_UPDATE_TOTAL_PRICE"
        const val RESULT_KEY_ADD_ONS = "RESULT_KEY_ADD_ONS"
        const val KEY_ROOM = "KEY_ROOM"

        /**
         * Builds the intent with the three extras this activity reads back lazily; isOTA falls
         * back to false when not given.
         */
        fun start(context: Context, reservation: Reservation, paymentWV: Boolean, isOTA: Boolean = false) {
            context.startActivity(
                Intent(context, ReservationDetailsScreenActivity::class.java)
                    .putExtra(KEY_RESERVATION, reservation)
                    .putExtra(KEY_PAYMENT_WV, paymentWV)
                    .putExtra(KEY_IS_OTA, isOTA)
            )
        }

        /**
         * On API 33 and above uses the typed getParcelable overload, otherwise the deprecated
         * untyped one; yields null when the intent, its extras or the key is missing.
         */
        private fun ReservationDetailsScreenActivity.readReservationExtra(): Reservation? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.extras?.getParcelable(KEY_RESERVATION, Reservation::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.extras?.getParcelable(KEY_RESERVATION)
            }
        }

        /**
         * Yields null only when there is no intent; a missing key gives false.
         */
        private fun ReservationDetailsScreenActivity.readPaymentWvExtra(): Boolean? {
            return intent?.getBooleanExtra(KEY_PAYMENT_WV, false)
        }
    }

    /**
     * Lazy, so the intent is read on first use in onCreate rather than at construction, and only
     * once.
     */
    private val reservation by lazy { readReservationExtra() }
    val paymentWv by lazy { readPaymentWvExtra() }

    val viewModel by viewModels<NewReservationDetailsScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A reservation without rooms is treated like a missing one, so the `!!` below is reached
        // only with a non-null reservation.
        if (reservation == null || reservation?.rooms.isNullOrEmpty()) {
            finish()
            return
        }

        val prefs: EncryptedPrefs = PrefsHolder.instance

        // The "fromSclp" marker resets the search to today and tomorrow, and is then cleared so
        // the reset happens once per marker.
        if (prefs.getString("appLocalFrom", "") == "fromSclp") {
            SearchHelper.getInstance().setDates(LocalDate.now(), LocalDate.now().plusDays(1));
            prefs.setString("appLocalFrom", "");
        }

        val stayAnalytics = ServiceLocatorInstance.getInstance().tracker
        stayAnalytics.trackReservationDetails(reservation?.hotel?.ctyhocn.orEmpty())

        // The model must hold the reservation before the payment fetch and the observers below
        // run.
        val vm = viewModel.also {
            it.updateReservation(reservation!!, ota.orFalse(), paymentWv.orFalse())
        }

        // Payment details are fetched only when the guarantee has no payment card and its method
        // code is none of "4P", "6P" or "WV". For example, a null card with code "4P" skips the
        // fetch.
        if (reservation?.guarantee?.paymentCard == null && reservation?.guarantee?.guarMethodCode != "4P" && reservation?.guarantee?.guarMethodCode != "6P" && reservation?.guarantee?.guarMethodCode != "WV") {
            vm.fetchPaymentDetail(reservation?.confNumber.orEmpty())
        }

        observeViewModel()

        if (reservation != null) {
            setContent {
                ContentView(viewModel = viewModel)
            }
        }

    }

    /**
     * Both observers are tied to this activity's lifecycle, so events stop arriving once it is
     * destroyed.
     */
    private fun observeViewModel() {
        viewModel.also {
            it.cancelResult.observe(this, ::handleCancelEvent)
            it.cancelState.observe(this, ::handleRemoveEvent)
        }
    }

    /**
     * Loading is ignored. On success the payload is read as a Triple of refresh flag, start and
     * expiry text, and the two strings fill the message placeholders. The message is chosen in
     * order: Alipay pre-auth first, then Alipay or WeChat Pay, else credit card. The "with_pam"
     * variant is used when the flag is true. For example, WECHAT with the flag false gives the
     * plain Alipay/WeChat message. OK closes the activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleCancelEvent(pair: Resource<*>) {
        val data = pair.data as Triple<Boolean, String, String>?
        when (pair) {
            is CampaignLoadingStarted -> {
                // 在这里什么也不做
            }

            is Success -> {
                val shouldRefresh = data?.first.orFalse()
                val start = data?.second
                val expired = data?.third
                refreshPoints(true)
                // Set before the dialog appears, so the stays list is already marked stale even if
                // the user never taps OK.
                StaysScreenViewModel.pendingForceRefresh = true
                showCoreDialog {
                    title(R.string.stays_cancel_success_title)
                    val isAlipayOrWechatPay =
                        viewModel.paymentDetail.value?.data?.altPaymentType == AltPaymentType.ALIPAY || viewModel.paymentDetail.value?.data?.altPaymentType == AltPaymentType.WECHAT
                    val messageRes = when {
                        viewModel.isAlipayPreAuth(viewModel.paymentDetail.value?.data) -> {
                            R.string.stays_cancel_success_message_alipay_preauth
                        }

                        isAlipayOrWechatPay -> {
                            if (shouldRefresh) R.string.stays_cancel_success_message_alipay_wechatpay_with_pam else R.string.stays_cancel_success_message_alipay_wechatpay
                        }

                        else -> {
                            if (shouldRefresh) R.string.stays_cancel_success_message_credit_card_with_pam else R.string.stays_cancel_success_message_credit_card

                        }
                    }
                    val messageText = getString(messageRes, start, expired)
                    content(messageText)
                    positiveText(R.string.hh_OK)
                    canceledOnTouchOutside(false)
                    onPositive { _, _ -> finish() }
                }
                // This runs right after the dialog is shown, without waiting for OK: the stays
                // reload with the cancellation the next time they are shown.
                StaysScreenViewModel.setForceRefresh(true)
            }

            is FailDataError -> {
                handleError(pair.tag)
            }
        }
    }

    /**
     * The success payload is a Triple whose third element is passed to refreshPoints as the room
     * number to match. Unlike a cancel, OK only dismisses the dialog and the activity stays open.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleRemoveEvent(pair: Resource<*>) {
        when (pair) {
            is CampaignLoadingStarted -> {
                // 在这里什么也不做
            }

            is Success -> {
                val (preAuth, roomTypeName, totalCertificatePoints) = pair.data as Triple<Boolean, String, Long>
                refreshPoints(false, totalCertificatePoints)
                StaysScreenViewModel.pendingForceRefresh = true
                showCoreDialog {
                    title(R.string.stays_remove_success_title)
                    val messageText = getString(
                        if (preAuth) R.string.stays_remove_success_message_pam
                        else R.string.stays_remove_success_message,
                        roomTypeName
                    )
                    content(messageText)
                    positiveText(R.string.hh_OK)
                    autoDismiss(true)
                    canceledOnTouchOutside(false)
                    onPositive { _, _ -> }
                }
            }

            is FailDataError -> {
                handleError(pair.tag)
            }
        }
    }

    fun showCancellableErrorDialog() {
        showCoreDialog {
            title(R.string.stays_cancel_cancellable_error_title)
            content(R.string.stays_cancel_cancellable_error_message)
            canceledOnTouchOutside(false)
            autoDismiss(true)
            positiveText(R.string.hh_OK)
        }
    }

    fun showCancelErrorDialog() {
        showCoreDialog {
            title(R.string.stays_cancel_error_title)
            content(R.string.stays_cancel_error_message)
            canceledOnTouchOutside(false)
            autoDismiss(true)
            positiveText(R.string.hh_OK)
        }
    }

    /**
     * Maps a failure tag to a dialog: CANCEL_ERROR_1416 gets the cancellable-error dialog, while
     * CANCEL_ERROR_416 and CANCEL_ERROR_GENERAL share the cancel-error dialog. A hotel-detail
     * fetch error gets the default error, and any other tag shows nothing.
     */
    fun handleError(state: Any?) {
        when (state) {
            CancelError.CANCEL_ERROR_1416 -> showCancellableErrorDialog()
            CancelError.CANCEL_ERROR_416 -> showCancelErrorDialog()
            CancelError.CANCEL_ERROR_GENERAL -> showCancelErrorDialog()
            CancelError.FETCH_ERROR_HOTEL_DETAIL -> showDefaultError()

            else -> {}
        }
    }

    private fun ReservationDetailsScreenActivity.readOtaExtra(): Boolean? {
        return intent?.getBooleanExtra(KEY_IS_OTA, false)
    }

    /**
     * Lazy like the other extras; false when the extra is absent.
     */
    val ota by lazy { readOtaExtra() }

    /**
     * Refreshes the guest's points and/or certificates after a cancellation
     * or after removing the room with the given GNR number.
     */
    fun refreshPoints(fromCancel: Boolean, gnrNumber: Long = 0) {
        viewModel.reservation.value?.copy()
        if (fromCancel) {
            // True when any certificate on any room has type CONFUPGRADE; a null room or
            // certificate list counts as false.
            val isConfuUpgrade =
                reservation?.rooms?.any { room ->
                    room.certificates?.any { certificate ->
                        certificate.certType == CertType.CONFUPGRADE
                    } == true
                } == true
            val total = reservation?.certificates?.totalPoints.orZeroLong() > 0
            // Both conditions enqueue both refreshes, points alone enqueue only total points, and
            // an upgrade alone enqueues only the currency refresh. Neither enqueues nothing.
            if (total && isConfuUpgrade) {
                AccountHelper.instance.enqueueGuestTotalPoints()
                AccountHelper.instance.enqueueGuestCur()
            } else if (reservation?.certificates?.totalPoints.orZeroLong() > 0) {
                AccountHelper.instance.enqueueGuestTotalPoints()
            } else if (isConfuUpgrade) {
                AccountHelper.instance.enqueueGuestCur()
            }
        } else {
            // Only the first room whose gnrNumber matches, and only its first certificate, is
            // checked. When no room matches, orZeroLong turns the null into 0, so no refresh is
            // enqueued.
            val pointsConfu =
                reservation?.rooms?.firstOrNull {
                    it.gnrNumber == gnrNumber
                }?.certificates?.firstOrNull()?.totalPoints.orZeroLong() > 0
            if (pointsConfu) {
                AccountHelper.instance.enqueueGuestTotalPoints()
            }
        }
    }
}
