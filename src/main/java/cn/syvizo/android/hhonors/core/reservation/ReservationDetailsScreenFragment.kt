package cn.syvizo.android.hhonors.core.reservation

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.lib.base.shared.core.R
import app.lib.base.shared.core.model.ReservationDetail
import app.lib.base.shared.core.model.GuaranteedReservationDetail
import app.lib.base.shared.core.model.RoomInfo
import app.lib.base.shared.core.util.RateDetailHelper
import app.lib.base.shared.core.util.ScreenUtils
import app.lib.base.shared.core.util.navigateToDetails
import app.lib.base.shared.core.util.navigateToRateDetail
import app.lib.base.shared.core.util.navigateToRateDetailList
import app.lib.base.shared.core.util.navigateToRoom
import app.lib.base.shared.core.util.orZero
import app.lib.base.shared.core.util.safeString
import app.lib.base.shared.core.ui.AccountActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.embrace.android.embracesdk.ViewSwazzledHooks
import java.math.BigDecimal

internal class ReservationDetailsScreenFragment : Fragment() {
    class CancelClickListener(
        private val detail: ReservationDetail,
        private val fragment: ReservationDetailsScreenFragment
    ) : View.OnClickListener {
        private fun showCancelDialog(view: View) {
            // No dialog appears without a reservationId. The tracking below still runs in that
            // case, and it checks fragment.detailArg rather than detail.
            detail.reservationId?.let {
                fragment.hostActivity.showDialog(builder = CancelDialogLambda(this))
            }

            (fragment.detailArg as? GuaranteedReservationDetail)?.let {
                fragment.rateHelper.tracker.trackCancel(detail)
            }
        }
        private class CancelDialogLambda(private val listener: CancelClickListener) : (DialogBuilder) -> Unit {
            override fun invoke(dialog: DialogBuilder) {
                with(dialog) {
                    title(R.string.cancel_dialog_title)
                    content(ScreenUtils.getDialogText(listener.fragment.requireContext(), R.string.cancel_dialog_message))
                    positiveText(R.string.cancel_dialog_positive)
                    negativeText(R.string.cancel_dialog_negative)

                    // Tapping outside cannot close the dialog, so the user must choose a button.
                    canceledOnTouchOutside(false)
                    autoDismiss(true)

                    // Only the negative button calls cancelReservation. autoDismiss(true) closes
                    // the dialog on either button, so the positive button just dismisses it.
                    onNegative(CancelButtonCallback(this@CancelDialogLambda))
                }
            }
            private class CancelButtonCallback(private val lambda: CancelDialogLambda) :
                MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    lambda.listener.fragment.cancelReservation(
                        lambda.listener.detail.confirmationNumber, lambda.listener.detail.roomList)
                }
            }

        }

        fun currentClickHash(): Long = clickHash

        // Embrace click instrumentation: the hook only runs while the hash is unchanged
        override fun onClick(view: View) {
            // currentClickHash() reads this same companion field, so both sides of the comparison
            // come from clickHash.
            if (currentClickHash() != clickHash) {
                showCancelDialog(view)
                return
            }
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
            showCancelDialog(view)
        }

        companion object {
            @JvmField
            var clickHash: Long = 1578084081L
        }

    }
    class DetailsClickListener(private val detail: ReservationDetail, private val fragment: ReservationDetailsScreenFragment) : View.OnClickListener {

        private fun openDetails(view: View) {
            fragment.loadHotel(detail, NavigateLambda(this))
        }
        private class NavigateLambda(private val listener: DetailsClickListener) : () -> Unit {
            override fun invoke() {
                listener.fragment.findNavController().navigateToDetails(listener.detail.detailId)
            }
        }

        fun currentClickHash(): Long = clickHash

        override fun onClick(view: View) {
            if (currentClickHash() != clickHash) {
                openDetails(view)
                return
            }
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
            openDetails(view)
        }

        companion object {
            @JvmField
            var clickHash: Long = 1471802074L
        }

    }
    class RoomClickListener(private val detail: ReservationDetail, private val fragment: ReservationDetailsScreenFragment) : View.OnClickListener {

        private fun handleRoomClick(view: View) {
            // loadHotel receives the navigation as a callback. The tracking below runs right after
            // the call returns, not after navigation happens.
            fragment.loadHotel(detail, NavigateWithArgsLambda(this))

            (detail as? GuaranteedReservationDetail)?.let {
                fragment.rateHelper.tracker.trackRoomSelected(detail)
            }
        }
        private class NavigateWithArgsLambda(private val listener: RoomClickListener) : () -> Unit {
            override fun invoke() {
                listener.fragment.findNavController().navigateToRoom(listener.detail.detailId,
                    listener.detail.roomId, listener.detail.rateCode)
            }
        }

        fun currentClickHash(): Long = clickHash

        override fun onClick(view: View) {
            if (currentClickHash() != clickHash) {
                handleRoomClick(view)
                return
            }
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
            handleRoomClick(view)
        }

        companion object {
            @JvmField
            var clickHash: Long = 3467688800L
        }

    }
    class RateDetailsClickListener(private val detail: ReservationDetail, private val fragment: ReservationDetailsScreenFragment) : View.OnClickListener {

        private fun showRateDetails(view: View) {
            // Throws ClassCastException if detail is not a GuaranteedReservationDetail. After this
            // line, detail is smart-cast, so getRateDetails resolves.
            detail as GuaranteedReservationDetail

            val rateList = detail.getRateDetails(fragment.requireContext())
            // Exactly one rate opens its detail screen directly, unless it is special. An empty
            // list and lists of two or more rates both go to the list screen.
            if (rateList.size == 1) {
                val rate = rateList.first()
                if (rate.isSpecial) {
                    fragment.showNoRooms()
                }
                else {
                    fragment.findNavController().navigateToRateDetail(rate)
                }
            }
            else {
                // The list is serialized into the bundle under "rate_detail_list". The destination
                // must read it with that same key.
                val args = bundleOf("rate_detail_list" to RateDetailHelper.serialize(rateList))
                fragment.findNavController().navigateToRateDetailList(args)
            }
            // Tracking runs after every branch, including showNoRooms.
            fragment.rateHelper.tracker.trackRateDetails(detail)
        }

        fun currentClickHash(): Long = clickHash

        override fun onClick(view: View) {
            if (currentClickHash() != clickHash) {
                showRateDetails(view)
                return
            }
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
            showRateDetails(view)
        }

        companion object {
            @JvmField
            var clickHash: Long = 3115813878L
        }

    }
    class LinkClickListener(
        private val detail: ReservationDetail,
        private val fragment: ReservationDetailsScreenFragment
    ) : View.OnClickListener {
        private fun openLink(view: View) {
            // With a null url the click does nothing.
            detail.url?.run {
                fragment.hostActivity.startActivity(ScreenUtils.createLinkIntent(fragment.hostActivity, this))
            }
        }

        fun currentClickHash(): Long = clickHash

        override fun onClick(view: View) {
            if (currentClickHash() != clickHash) {
                openLink(view)
                return
            }
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
            openLink(view)
        }

        companion object {
            @JvmField
            var clickHash: Long = 549378636L
        }

    }
    class BalanceUpdateLambda(
        private val detail: ReservationDetail,
        private val fragment: ReservationDetailsScreenFragment
    ) : (Double, Long) -> Unit {
        override fun invoke(amount: Double, refundPoints: Long) {
            // The amount due is totalPrice minus amount, rounded half-up to 2 places. For example,
            // "500.00" minus 120.456 gives 379.544, which becomes 379.54. BigDecimal(String)
            // throws NumberFormatException if safeString is not numeric.
            val amountDue = BigDecimal(detail.totalPrice.safeString).subtract(BigDecimal(amount))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            detail.balance = amountDue

            // A null balancePoints stays null here. The orZero below then passes 0 to updatePrice;
            // for example, 1000 minus 200 refund points gives 800.
            detail.balancePoints = detail.balancePoints?.minus(refundPoints)

            fragment.updatePrice(detail.hotelId, amountDue, detail.balancePoints.orZero())
        }
    }
    class RoomSelectedLambda(private val fragment: ReservationDetailsScreenFragment) : (RoomInfo) -> Unit {
        private class ConfirmDialogLambda(
            private val roomName: String,
            private val parent: RoomSelectedLambda,
            private val room: RoomInfo
        ) : (DialogBuilder) -> Unit {
            override fun invoke(dialog: DialogBuilder) {
                with(dialog) {
                    content(ScreenUtils.getDialogText(parent.fragment.requireContext(), R.string.room_dialog_message))
                    positiveText(R.string.room_dialog_positive)
                    negativeText(R.string.room_dialog_negative)

                    canceledOnTouchOutside(false)
                    autoDismiss(true)

                    // Declining clears isChecked and shows the total for the selected room's
                    // price.
                    onNegative(MaterialDialog.SingleButtonCallback { _, _ ->
                        parent.fragment.rateHelper.detail.isChecked = false
                        parent.fragment.showTotal(roomName, room.price)
                    })
                    // Confirming sets isChecked, and the total is not redrawn.
                    onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                        parent.fragment.rateHelper.detail.isChecked = true
                    })
                }
            }
        }
        override fun invoke(room: RoomInfo) {
            // A room without a name opens no dialog.
            room.roomName?.let {
                fragment.hostActivity.showDialog(builder = ConfirmDialogLambda(it, this, room))
            }
        }
    }
    class ConfNumberCopyListener(private val detail: ReservationDetail, private val fragment: ReservationDetailsScreenFragment) : View.OnClickListener {
        private fun copyConfNumber(view: View) {
            // The clipboard label is "confNumber", and the copied text is the confirmation number
            // itself.
            ScreenUtils.copyToClipboard(fragment.hostActivity, "confNumber", detail.confirmationNumber)
            ScreenUtils.showToast(fragment.requireContext(), fragment.hostActivity.getString(R.string.order_conf_number_copied))
        }

        fun currentClickHash(): Long = clickHash

        override fun onClick(view: View) {
            if (currentClickHash() != clickHash) {
                copyConfNumber(view)
                return
            }
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
            copyConfNumber(view)
        }

        companion object {
            @JvmField
            var clickHash: Long = 1356082883L
        }

    }
    class EnableReFlagCoroutine(private val account: AccountActivity) {
        suspend fun invoke() {
            // The flag is set before the refresh, so the refreshed state reflects it.
            account.setReFlagEnabled(true)
            account.refreshSuspend()
        }

    }
    class EnableFlagCoroutine(private val account: AccountActivity) {
        suspend fun invoke() {
            // The flag is set before the refresh, so the refreshed state reflects it.
            account.setFlagEnabled(true)
            account.refreshSuspend()
        }

    }
}
