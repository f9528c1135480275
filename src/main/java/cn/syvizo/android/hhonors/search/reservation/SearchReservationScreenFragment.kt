package cn.syvizo.android.hhonors.search.reservation

import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import app.common.lib.shared.core.payment.PaymentMethod
import app.common.lib.shared.core.model.AllocateStatus
import app.common.lib.shared.core.util.LiveDataUtils
import app.common.lib.shared.core.util.NavigationHelper
import app.common.lib.shared.core.util.ScreenUtils
import app.common.lib.shared.core.base.AccountActivity
import app.common.lib.shared.search.R
import app.common.lib.shared.search.dialog.DialogCallbacks
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.graphql.type.ReservationInput

class SearchReservationScreenFragment {
    private fun showDismissDialog(act: AccountActivity, status: AllocateStatus) {
        // Builds the dialog only once; repeated calls reuse it but still send the tracking event.
        if (popup == null) {
            popup = act.showDialogWhenStarted(Lifecycle.State.STARTED) {
                title(act.getString(R.string.reservation_closed_title))
                content(act.getString(R.string.reservation_closed_message))
                // Closing happens only through the positive callback, so the dismiss listener is
                // the single place that clears progress and finishes the screen.
                autoDismiss(false)
                dismissListener {
                    progressDialog.dismiss()
                    finishScreen()
                }
                positiveText(act.getString(R.string.ok))
                onPositive(DialogCallbacks.dismiss)
            }
        }
        act.appComponent.tracker.track(mVm.hotelDetail)
    }

    private suspend fun submitReservationCoroutine(params: ReservationInput) {
        mVm.submitReservation(params)
    }

    /**
     * Suspends until the lifecycle is resumed before touching navigation.
     */
    private suspend fun launchNavigation(cardSessionRequestId: String?, idExternal: String?) = lifecycle.whenResumed {
        trackAction("TouchId gotoReservationDetails")
        touchIdHelper.checkTouchId {
            val reservationDetail = if (!mVm.isLoggedIn()) {
                repository.buildReservationDetail(cardSessionRequestId, idExternal)
            } else if (mBinding.tabs.selectedTabPosition != 1) {
                mVm.buildGuestQuery(cardSessionRequestId, idExternal)
            } else {
                repository.buildReservationDetail(cardSessionRequestId, idExternal)
            }
            // Closes the progress dialog before leaving this destination.
            progressDialog.dismiss()
            NavigationHelper.navigate(findNavController(), reservationDetail)
        }
    }
    private inner class ReservationStateAction(private val activity: AccountActivity) : () -> Unit {
        override fun invoke() {
            @IdRes val errorViewId = if (mVm.isLoggedIn()) {
                val unspecifiedError = mVm.getUnspecifiedError()
                val cardError = mVm.getCardError()
                // The unspecified error wins over the field-specific one; null means there is
                // nothing to scroll to.
                unspecifiedError ?: cardError
            } else {
                val unspecifiedError = mVm.getUnspecifiedError()
                // With no payment selected, the UNSPECIFIED code still gives the repository a key
                // to look up.
                val paymentType = mVm.selectedPayment.value ?: PaymentMethod.UNSPECIFIED.code
                val paymentErrorViewId = repository.getPaymentTypeViewId(paymentType)
                unspecifiedError ?: paymentErrorViewId
            }
            // Proceeds only while a submit is in flight and no field reports an error; anything
            // else marks payment submission and points the user at the problem.
            if (LiveDataUtils.valueEquals(mVm.isSubmittingLive, true) && errorViewId == null) {
                if (mVm.validatePaymentCard()) {
                    // Logged-in users and guests without a saved card go straight on; otherwise
                    // navigation waits for the card check, and a true result leaves the screen in
                    // place.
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
                mVm.isPaymentSubmittingLive.postValue(true)
                // Collapses the app bar, animated, before scrolling to the error.
                mBinding.appBarLayout.setExpanded(false, true)
                if (errorViewId != null) {
                    val errorView = activity.findViewById<View>(errorViewId)
                    // The id may not resolve in this activity's view hierarchy, so the scroll is
                    // skipped rather than failing.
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
    private inner class RetryDialogConfig(
        private val activity: AccountActivity,
        private val status: AllocateStatus
    ) : (CoreMaterialDialog.DialogBuilder) -> Unit {
        override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
            builder.apply {
                title(activity.getString(R.string.resubmit_title))
                content(activity.getString(R.string.resubmit_message))
                positiveText(activity.getString(R.string.ok))
                // Resubmits using the current hotelDetail.
                onPositive { _, _ ->
                    submitReservation(mVm.hotelDetail)
                }
            }
        }
    }

    private class HotlineDialogConfig(private val activity: AccountActivity) : (CoreMaterialDialog.DialogBuilder) -> Unit {
        override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
            builder.apply {
                title(activity.getString(R.string.hotline_title))
                content(activity.getString(R.string.hotline_message))
                positiveText(activity.getString(R.string.call))
                negativeText(activity.getString(R.string.cancel))
                onNegative { _, _ -> }
                onPositive { _, _ ->
                    activity.startActivity(ScreenUtils.getCallIntent(activity, "555-0100"))
                }
            }
        }
    }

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

    /**
     * Same as ConfirmDialogConfig2 except for the message text.
     */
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
