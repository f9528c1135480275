/*
 * Shows one hotel reservation, read as a parcelable from the fragment arguments, and lets the
 * guest copy its number, view rates, open the hotel, get directions, call, or cancel.
 * onViewCreated fills the bound layout from that reservation and wires buttons either to lambdas
 * or to the nested listener classes, which hold the reservation and this fragment and call back
 * into its private methods. Network work (cancelling stays, loading hotel details and room
 * availability) runs on Dispatchers.Default and switches to the main thread for every UI and
 * storage step. Hotel details are read from a Realm instance held by the fragment first, with a
 * fetch only when none are stored. That instance is opened when the fragment is constructed and
 * closed in onDestroy.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.core.ext.navigateToHotelDetail
import cn.syvizo.android.hhonors.core.ext.navigateToRoomDetail
import cn.syvizo.android.hhonors.core.ext.navigateToRateDetailList
import cn.syvizo.android.hhonors.core.ext.navigateToRoomType
import unnamed.orZero
import io.realm.Realm
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.embrace.android.embracesdk.ViewSwazzledHooks
import java.math.BigDecimal
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.CardUtils
import unnamed.FragmentReservationDetailsScreenBinding
import unnamed.daysBetween
import cn.syvizo.android.hhonors.core.pay.PayType
import cn.syvizo.android.hhonors.core.reservation.StayReservationDetailItem as GuaranteedReservationDetail
import cn.syvizo.android.hhonors.core.stay.RateAdapter
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsItem as ReservationDetail
import cn.syvizo.android.hhonors.core.reservation.ReservationRoomInfo
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail as RoomInfo
import cn.syvizo.android.hhonors.core.util.formatTotalPrice
import unnamed.buildSecondaryLinkText
import unnamed.ServiceLocatorInstance
import unnamed.openUrl
import unnamed.navigateToMap
import unnamed.trackReservationDetails
import unnamed.copyToClipboard
import unnamed.showToastRes
import cn.syvizo.android.hhonors.search.hotel.toHotelRoomRate
import cn.syvizo.android.hhonors.search.hotel.toHotelRoomType
import unnamed.PlaceholderFormatter
import cn.syvizo.android.hhonors.core.graphql.search.PaymentDetailQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import cn.syvizo.android.hhonors.core.graphql.type.ReservationResStatus
import cn.syvizo.android.hhonors.core.worker.CancelledStaysWorker
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import unnamed.trackCancel
import unnamed.trackRateDetails
import unnamed.trackRoomSelected
import unnamed.AccountHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also receives payment details from its view model through the Callback interface, once
 * onViewCreated has registered it with setCallback.
 */
class ReservationDetailsScreenFragment : BaseFragment2(), ReservationDetailsScreenViewModel.Callback {

    /**
     * Click handler that asks the guest to confirm before the reservation's rooms are cancelled.
     */
    class CancelClickListener(
        private val detail: ReservationDetail,
        private val fragment: ReservationDetailsScreenFragment
    ) : View.OnClickListener {
        private fun showCancelDialog(view: View) {
            // The tracking below checks fragment.detailArg rather than detail.
            detail.confNumber.let {
                fragment.accountActivity.showAlert(fragment, CancelDialogLambda(this))
            }

            (fragment.detailArg as? GuaranteedReservationDetail)?.let {
                fragment.rateHelper.tracker.trackCancel(detail.ctyhocn)
            }
        }
        /**
         * Builds the cancel confirmation dialog on the builder passed in by showAlert.
         */
        private class CancelDialogLambda(private val listener: CancelClickListener) : (DialogBuilder) -> Unit {
            override fun invoke(dialog: DialogBuilder) {
                with(dialog) {
                    title(R.string.cancel_dialog_title)
                    content(listener.fragment.requireContext().getString(R.string.cancel_dialog_message))
                    positiveText(R.string.cancel_dialog_positive)
                    negativeText(R.string.cancel_dialog_negative)

                    // The dialog can only be closed through its buttons, and autoDismiss closes it
                    // after either one.
                    canceledOnTouchOutside(false)
                    autoDismiss(true)

                    // Only the negative button is given a callback, and that callback cancels; the
                    // positive button just closes the dialog.
                    onNegative(CancelButtonCallback(this@CancelDialogLambda))
                }
            }
            private class CancelButtonCallback(private val lambda: CancelDialogLambda) :
                MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // All rooms are passed, and cancelReservation skips any already marked
                    // cancelled.
                    lambda.listener.fragment.cancelReservation(
                        lambda.listener.detail.confNumber, lambda.listener.detail.reservationRoomInfoList)
                }
            }

        }

        fun currentClickHash(): Long = clickHash

        // Embrace click instrumentation: the hook only runs while the hash is unchanged
        override fun onClick(view: View) {
            // currentClickHash reads the same companion field, so when the two reads agree the
            // Embrace pre-click hook runs before the action. The action runs exactly once on
            // either path.
            if (currentClickHash() != clickHash) {
                showCancelDialog(view)
                return
            }
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
            showCancelDialog(view)
        }

        companion object {
            /**
             * JvmField exposes the hash as a plain static field on the listener class.
             */
            @JvmField
            var clickHash: Long = 1578084081L
        }

    }
    /**
     * Makes sure the hotel detail is stored before it navigates to the hotel detail screen.
     */
    class DetailsClickListener(private val detail: ReservationDetail, private val fragment: ReservationDetailsScreenFragment) : View.OnClickListener {

        private fun openDetails(view: View) {
            fragment.loadHotelDetails(detail, NavigateLambda(this))
        }
        private class NavigateLambda(private val listener: DetailsClickListener) : () -> Unit {
            override fun invoke() {
                listener.fragment.findNavController().navigateToHotelDetail(listener.detail.ctyhocn)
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
    /**
     * Opens the room type screen for the reservation's first room, after the hotel detail has been
     * stored.
     */
    class RoomClickListener(private val detail: ReservationDetail, private val fragment: ReservationDetailsScreenFragment) : View.OnClickListener {

        private fun handleRoomClick(view: View) {
            fragment.loadHotelDetails(detail, NavigateWithArgsLambda(this))

            (detail as? GuaranteedReservationDetail)?.let {
                fragment.rateHelper.tracker.trackRoomSelected(detail.ctyhocn)
            }
        }
        private class NavigateWithArgsLambda(private val listener: RoomClickListener) : () -> Unit {
            override fun invoke() {
                // With an empty room list the room type code is the empty string.
                listener.fragment.findNavController().navigateToRoomType(listener.detail.ctyhocn,
                    listener.detail.reservationRoomInfoList.firstOrNull()?.roomTypeCode.orEmpty())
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
    /**
     * Opens the rate details, either straight to one rate or to a list of rates.
     */
    class RateDetailsClickListener(private val detail: ReservationDetail, private val fragment: ReservationDetailsScreenFragment) : View.OnClickListener {

        private fun showRateDetails(view: View) {
            // The cast throws for any other reservation type; this listener is only attached in
            // the guaranteed branch of onViewCreated.
            detail as GuaranteedReservationDetail

            val rateList = detail.getRateDetailList(fragment.requireContext())
            // Exactly one rate goes straight to its detail. Zero or several go to the list screen;
            // for example, an empty list still navigates, with an empty ArrayList.
            if (rateList.size == 1) {
                val rate = rateList.first()
                // A single confidential rate shows the no-rooms dialog instead of its detail.
                if (rate.confidentialRates) {
                    fragment.showNoRoomsError()
                }
                else {
                    fragment.findNavController().navigateToRoomDetail(rate)
                }
            }
            else {
                // The list is copied into an ArrayList so it can be stored in the bundle under
                // "rate_detail_list".
                val args = bundleOf("rate_detail_list" to ArrayList(rateList))
                fragment.findNavController().navigateToRateDetailList(args)
            }
            // Tracking runs after every branch above, including the confidential one.
            fragment.rateHelper.tracker.trackRateDetails(detail.ctyhocn)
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
    /**
     * Opens the reservation's thumbImage value as a url in the host activity.
     */
    class LinkClickListener(
        private val detail: ReservationDetail,
        private val fragment: ReservationDetailsScreenFragment
    ) : View.OnClickListener {
        private fun openLink(view: View) {
            // Without an image url the click does nothing.
            detail.thumbImage?.run {
                fragment.accountActivity.openUrl(this)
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
    /**
     * Takes a paid amount and refunded points, reduces the reservation's stored totals in place,
     * and redraws the price text.
     */
    class BalanceUpdateLambda(
        private val detail: ReservationDetail,
        private val fragment: ReservationDetailsScreenFragment
    ) : (Double, Long) -> Unit {
        override fun invoke(amount: Double, refundPoints: Long) {
            // The amount due is totalPrice minus amount, rounded half-up to 2 places. For example,
            // 500.0 minus 120.456 gives 379.544, which becomes 379.54; a null totalPrice counts
            // as 0.
            val amountDue = BigDecimal(detail.totalPrice.orZero().toString()).subtract(BigDecimal(amount.toString()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            // Writing back to detail means later reads, such as a second call, start from the
            // reduced total.
            detail.totalPrice = amountDue

            // A null totalCostPoints stays null here. The orZero below then passes 0 to updateTotalPrice;
            // for example, 1000 minus 200 refund points gives 800.
            detail.totalCostPoints = detail.totalCostPoints?.minus(refundPoints)

            // A null currency code is shown as an empty string.
            fragment.updateTotalPrice(detail.currencyCode.orEmpty(), amountDue, detail.totalCostPoints.orZero())
        }
    }
    /**
     * Asks the guest to confirm a selected room; a room without a roomTypeName shows no dialog.
     */
    class RoomSelectedLambda(private val fragment: ReservationDetailsScreenFragment) : (RoomInfo) -> Unit {
        private class ConfirmDialogLambda(
            private val roomName: String,
            private val parent: RoomSelectedLambda,
            private val room: RoomInfo
        ) : (DialogBuilder) -> Unit {
            override fun invoke(dialog: DialogBuilder) {
                with(dialog) {
                    content(parent.fragment.requireContext().getString(R.string.room_dialog_message))
                    positiveText(R.string.room_dialog_positive)
                    negativeText(R.string.room_dialog_negative)

                    canceledOnTouchOutside(false)
                    autoDismiss(true)

                    // Declining clears roomChecked and shows that room's own after-tax amount and
                    // points, with nulls as 0.
                    onNegative(MaterialDialog.SingleButtonCallback { _, _ ->
                        parent.fragment.roomChecked = false
                        parent.fragment.updateTotalPrice(room.currencyCode.orEmpty(), room.amountAfterTax.orZero(), room.totalCostPoints.orZero())
                    })
                    // Accepting only sets roomChecked; the price text is left as it was.
                    onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                        parent.fragment.roomChecked = true
                    })
                }
            }
        }
        override fun invoke(room: RoomInfo) {
            room.roomTypeName?.let {
                fragment.accountActivity.showAlert(fragment, ConfirmDialogLambda(it, this, room))
            }
        }
    }
    /**
     * Copies the confirmation number through the host activity's helper under the label
     * "confNumber" and shows a toast.
     */
    class ConfNumberCopyListener(private val detail: ReservationDetail, private val fragment: ReservationDetailsScreenFragment) : View.OnClickListener {
        private fun copyConfNumber(view: View) {
            fragment.accountActivity.copyToClipboard("confNumber", detail.confNumber)
            fragment.requireContext().showToastRes(R.string.order_conf_number_copied)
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
    /**
     * Sets the second home navigation option to true, keeps the other two from the activity, then
     * reloads it.
     */
    class EnableReFlagCoroutine(private val account: AccountActivity) {
        suspend fun invoke() {
            account.setHomeNavigationOptions(account.forceLogin, true, account.forceToHome)
            account.reload()
        }

    }
    /**
     * Same pattern, but sets the third option to true and keeps the first two.
     */
    class EnableFlagCoroutine(private val account: AccountActivity) {
        suspend fun invoke() {
            account.setHomeNavigationOptions(account.forceLogin, account.forceToNavigateMemberArea, true)
            account.reload()
        }

    }

  var mApiManager: ApiManager = ApiManager.getInstance()

  /**
   * Realm instances are bound to the thread that opened them; in this class every HolidayStorage
   * call with this instance runs on the main thread, in click handlers, onViewCreated or inside
   * withContext(Main).
   */
  var realm: Realm = Realm.getDefaultInstance()

  /**
   * Lazy because requireContext throws before the fragment is attached; the first use comes after
   * a successful cancellation.
   */
  val mWorkManager: WorkManager by lazy { WorkManager.getInstance(requireContext()) }

  private lateinit var mBinding: FragmentReservationDetailsScreenBinding

  /**
   * Set in onViewCreated only when a reservation argument exists, otherwise stays null.
   */
  private var rateAdapter: RateAdapter? = null

  /**
   * Rates built by loadRoomRates, reused while they still match the reservation's room count.
   */
  private var roomInfos: ArrayList<RoomInfo>? = null

  /** Whether the guest confirmed the room offered in the room dialog. */
  private var roomChecked = false

  /**
   * requireArguments throws when the fragment has no arguments; a missing DETAIL_KEY gives null,
   * and onViewCreated then fills nothing.
   */
  private val detailArg: ReservationDetail? by lazy {
    return@lazy requireArguments().getParcelable<ReservationDetail>(DETAIL_KEY)
  }

  private val viewModel: ReservationDetailsScreenViewModel by viewModels { viewModelFactory }

  /**
   * The cast throws if the fragment is hosted by any activity other than MainActivity.
   */
  private val paymentViewModel
      get() = (accountActivity as MainActivity).accountSettingViewModel

  private val backCallback by lazy {
    return@lazy BackPressCallbackProvider(this).invoke()
  }

  private val rateHelper by lazy {
    return@lazy ServiceLocatorInstance.get()
  }

  /**
   * Failure message for cancellation; shown by both cancel paths on a bad status or an exception.
   */
  private fun showCancelDialog() {
    accountActivity.showDialog {
      content(R.string.cancel_reservation_failed)
    }
  }

  private fun showErrorDialog() {
    accountActivity.showDialog {
      content(R.string.common_error_message)
    }
  }

  private fun showNoRoomsError() {
    accountActivity.showDialog {
      content(R.string.room_not_available)
    }
  }

  /**
   * Cancels each room of the reservation in turn, then refreshes stored stays and leaves the
   * screen, or shows the failure dialog.
   */
  private fun cancelReservation(confNumber: String, roomInfoList: List<ReservationRoomInfo>) {
    accountActivity.showLoading()
    lifecycleScope.launch(context = Dispatchers.Default) {
      try {
        var resOk = true
        for (roomInfo in roomInfoList) {
          // Skipping cancelled rooms lets a repeat call after a partial failure retry only the
          // rest. For example, with three rooms where the second fails, the first is marked
          // cancelled, the loop stops, and the third is not tried.
          if (roomInfo.isCanceled) continue
          val respond = mApiManager.cancelStay(confNumber, roomInfo.gnrNumber.toDouble())
          val cancelStayMutation = respond.data()
          val resStatus = cancelStayMutation?.deleteReservation()?.data()?.resStatus()
          // Both CONFIRMED and CANCELLED count as success; a null status from a missing response
          // counts as failure.
          resOk = resStatus == ReservationResStatus.CONFIRMED || resStatus == ReservationResStatus.CANCELLED
          roomInfo.isCanceled = resOk
          // stop at the first room that could not be cancelled
          if (!resOk) break
        }
        // If every room was already cancelled the loop sends nothing and resOk stays true, so this
        // success path still runs.
        if (resOk) {
          withContext(context = Dispatchers.Main) {
            mBinding.cancelTitle.visibility = View.GONE
            val updateRequest = OneTimeWorkRequest.Builder(UpcomingStaysWorker::class.java).build()
            val deleteRequest = OneTimeWorkRequest.Builder(CancelledStaysWorker::class.java).build()
            // Both workers go to WorkManager in one enqueue call with no chaining, so neither
            // waits for the other.
            mWorkManager.enqueue(listOf(updateRequest, deleteRequest))
            findNavController().popBackStack()
          }
        } else {
          withContext(context = Dispatchers.Main) {
            showCancelDialog()
          }
        }
      } catch (e: Exception) {
        // Any exception, such as a network failure, gives the same failure dialog as a bad status.
        withContext(context = Dispatchers.Main) {
          showCancelDialog()
        }
      } finally {
        // Runs on every path, so the loading indicator shown at the start is always hidden.
        withContext(context = Dispatchers.Main) {
          accountActivity.hideLoading()
        }
      }
    }
  }

  /**
   * Cancels one room by its gnrNumber; RateAdapter calls this for a single room.
   */
  private fun cancelByConfirmation(confNumber: String, gnrNumber: Double) {
    accountActivity.showLoading()
    lifecycleScope.launch(context = Dispatchers.Default) {
      try {
        val respond = mApiManager.cancelStay(confNumber, gnrNumber)
        // On success it pops back without enqueuing the stay workers used by cancelReservation.
        val resStatus = respond.data()?.deleteReservation()?.data()?.resStatus()
        withContext(context = Dispatchers.Main) {
          if (resStatus == ReservationResStatus.CONFIRMED || resStatus == ReservationResStatus.CANCELLED) {
            findNavController().popBackStack()
          } else {
            showCancelDialog()
          }
        }
      } catch (e: Exception) {
        withContext(context = Dispatchers.Main) {
          showCancelDialog()
        }
      } finally {
        withContext(context = Dispatchers.Main) {
          accountActivity.hideLoading()
        }
      }
    }
  }

  /**
   * Runs onLoaded once the hotel detail for the reservation is stored: at once on the calling
   * thread if storage has it, or after a fetch and save on the main thread.
   */
  private fun loadHotelDetails(detail: ReservationDetail, onLoaded: () -> Unit) {
    val hotelDetail = HolidayStorage.findHotelDetail(realm, detail.ctyhocn)
    if (hotelDetail == null) {
      accountActivity.showLoading()
      lifecycleScope.launch(context = Dispatchers.Default) {
        try {
          val response = mApiManager.queryHotelDetail(detail.ctyhocn)
          // A response with errors shows the error dialog and returns; the finally block still
          // hides the loading indicator.
          if (response.hasErrors()) {
            withContext(context = Dispatchers.Main) {
              showErrorDialog()
            }
            return@launch
          }
          // A missing hotel is thrown so the catch below shows the same error dialog.
          val hotelDetailQueryHotel = response.data()?.hotel() ?: throw Exception("Unknown Error")
          withContext(context = Dispatchers.Main) {
            // Saving before onLoaded lets callbacks that read storage again, such as the
            // directions and phone buttons, find the hotel.
            HolidayStorage.saveHotelDetail(realm, hotelDetailQueryHotel)
            onLoaded()
          }
        } catch (e: Exception) {
          withContext(context = Dispatchers.Main) {
            showErrorDialog()
          }
        } finally {
          withContext(context = Dispatchers.Main) {
            accountActivity.hideLoading()
          }
        }
      }
    } else {
      onLoaded()
    }
  }

  /**
   * Builds rate info for each reserved room from fresh availability, or reuses the cached list
   * when it is non-empty and has one entry per room.
   */
  private fun loadRoomRates(detailData: ReservationDetail, onLoaded: (ArrayList<RoomInfo>) -> Unit) {
    val rInfos = roomInfos
    // For example, two cached entries for a two-room reservation are reused; one cached entry for
    // two rooms triggers a reload.
    if (rInfos != null && rInfos.isNotEmpty() && detailData.reservationRoomInfoList.size == rInfos.size) {
      onLoaded(rInfos)
      return
    }

    accountActivity.showLoading()
    lifecycleScope.launch(context = Dispatchers.Default) {
      try {
        val response = mApiManager.queryHotelDetail(detailData.ctyhocn)
        if (response.hasErrors()) {
          withContext(context = Dispatchers.Main) {
            showErrorDialog()
          }
          return@launch
        }
        val hotelData = response.data()?.hotel() ?: throw Exception("Unknown Error")

        // Filled in room order, one shop availability per reserved room, so index i matches room i
        // below.
        val shopTires = ArrayList<ShopAvailQuery.ShopAvail>()
        for (roomInfo in detailData.reservationRoomInfoList) {
          val ratePlanCode = roomInfo.ratePlanCode
          // A null or empty rate plan code sends null, asking for availability without a rate plan
          // filter.
          val ratePlanCodes = if (!ratePlanCode.isNullOrEmpty()) arrayListOf(ratePlanCode) else null
          // The is-check is true only when totalCostPoints is non-null, so a stay with a points
          // total asks for points pricing.
          val availRes = mApiManager.queryShopAvail(
              detailData.ctyhocn,
              detailData.departureDate.toString(),
              detailData.leaveDate.toString(),
              roomInfo.adultsNumber,
              roomInfo.childrenNumber,
              detailData.totalCostPoints is Long,
              null,
              detailData.corporateCode,
              ratePlanCodes,
              paymentViewModel.rateOption()
          )

          // An error for any single room aborts the whole load with no stored data and no
          // callback.
          if (availRes.hasErrors()) {
            withContext(context = Dispatchers.Main) {
              showErrorDialog()
            }
            return@launch
          }

          val shopAvail = availRes.data()?.hotel()?.shopAvail() ?: throw Exception("Unknown Error")

          shopTires.add(shopAvail)
        }

        withContext(context = Dispatchers.Main) {
          // Storage writes happen here on the main thread, the thread used for all other calls
          // with this Realm instance.
          HolidayStorage.saveHotelDetail(realm, hotelData)
          HolidayStorage.saveShopAvails(
              hotelData.ctyhocn(),
              shopTires
          )

          // A count mismatch shows the no-rooms dialog and leaves the cache unchanged.
          if (shopTires.size == detailData.reservationRoomInfoList.size) {
            val loadedInfos = ArrayList(shopTires.mapIndexedNotNull { index, shopAvail ->
              // loop request index equal detail room index
              val roomInfo = detailData.reservationRoomInfoList[index]
              // When no matching rate is found, the room is built from the reservation's own data
              // instead.
              val roomRate = findRoomRate(roomInfo, shopAvail)
              if (roomRate != null) {
                return@mapIndexedNotNull RoomInfo.fromHotelRoomRate(
                    detailData.ctyhocn,
                    detailData.leaveDate,
                    roomInfo.adultsNumber,
                    roomInfo.childrenNumber,
                    roomRate.first.toHotelRoomType(),
                    roomRate.second.toHotelRoomRate(),
                    roomInfo.pamRate, false, roomInfo.confidentialRates
                )
              } else {
                return@mapIndexedNotNull RoomInfo.fromReservationRoomInfo(detailData.ctyhocn, detailData.leaveDate, roomInfo, context = requireContext())
              }
            })
            // Cached so a later call for the same reservation skips the network.
            roomInfos = loadedInfos
            onLoaded(loadedInfos)
          } else {
            showNoRoomsError()
          }
        }
      } catch (e: Exception) {
        withContext(context = Dispatchers.Main) {
          showErrorDialog()
        }
      } finally {
        withContext(context = Dispatchers.Main) {
          accountActivity.hideLoading()
        }
      }
    }
  }

  /**
   * Returns the first room type and rate whose codes match the reserved room, checking room types
   * and then their rates in response order; returns null when nothing matches. A null rate plan
   * code matches a rate whose plan or plan code is null.
   */
  private fun findRoomRate(
      roomInfo: ReservationRoomInfo,
      shopAvail: ShopAvailQuery.ShopAvail
  ): Pair<ShopAvailQuery.RoomType, ShopAvailQuery.RoomRate>? {
    val rooms = shopAvail.roomTypes().filter {
      it.roomTypeCode() == roomInfo.roomTypeCode
    }
    for (roomType in rooms) {
      for (rate in roomType.roomRates()) {
        if (rate.ratePlan()?.ratePlanCode() == roomInfo.ratePlanCode) {
          return roomType to rate
        }
      }
    }
    return null
  }

  @Deprecated("Using getTotalPriceText instead")
  private fun showTotalPrice(
    currencyCode: String,
    totalPrice: Double,
    totalPoints: Long
  ) {
    mBinding.priceText.text = formatTotalPrice(requireContext(), totalPrice, currencyCode, totalPoints)
  }

  /**
   * Single place that redraws the price text; used by the initial fill, the adapter callback and
   * the room and balance lambdas.
   */
  private fun updateTotalPrice(currencyCode: String, totalPrice: Double, totalPoints: Long) {
    mBinding.priceText.text = formatTotalPrice(requireContext(), totalPrice, currencyCode, totalPoints)
  }

  /**
   * Called with null from onViewCreated to show the default payment text, then by the view model
   * with the loaded detail.
   */
  override fun showPaymentDetail(paymentDetail: PaymentDetailQuery.PaymentDetail?) {
    mBinding.paymentInfoGroup.visibility = View.VISIBLE
    if (paymentDetail != null) {
      mBinding.paymentIdGroup.visibility = View.VISIBLE
      val altPayment = paymentDetail.altPaymentType()
      if (altPayment != null) {
        // first and second constants of AltPayment
        when (altPayment.ordinal) {
          0 -> {
            // The trailing space separates the text from the drawable placed at its end.
            mBinding.paymentText.text = "${getString(R.string.alt_payment_primary)} "
            ContextCompat.getDrawable(accountActivity, R.drawable.ic_alt_payment_primary)?.also {
              // setCompoundDrawables draws nothing without bounds, so they are set to the
              // drawable's intrinsic size first.
              it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
              mBinding.paymentText.setCompoundDrawables(null, null, it, null)
            }
          }
          1 -> {
            mBinding.paymentText.text = "${getString(R.string.alt_payment_secondary)} "
            ContextCompat.getDrawable(accountActivity, R.drawable.ic_alt_payment_secondary)?.also {
              it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
              mBinding.paymentText.setCompoundDrawables(null, null, it, null)
            }
          }
        }
      }
      mBinding.paymentIdText.text = paymentDetail.orderId()
    } else {
      mBinding.paymentText.text = "${getString(R.string.alt_payment_default)} "
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentReservationDetailsScreenBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view,
        savedInstanceState)
    mBinding.lifecycleOwner = viewLifecycleOwner

    // Registered before loadPaymentDetail is called further down, so the result can reach
    // showPaymentDetail.
    viewModel.setCallback(this)

    val activity = accountActivity
    // Pushes the app bar below the system bar inset when the activity reports one.
    if (activity.topInset > 0) {
      mBinding.appBarLayout.setPadding(0, activity.topInset, 0, 0)
    }

    mBinding.reminderText.movementMethod = LinkMovementMethod.getInstance()
    // The reminder text gets a link that opens a dialog offering to call the number it shows.
    mBinding.reminderText.text = requireContext().buildSecondaryLinkText(R.string.reservation_reminder) {
      accountActivity.showDialog {
        content("400-555-0100")
        canceledOnTouchOutside(false)
        autoDismiss(true)
        positiveText(R.string.dialog_call)
        negativeText(R.string.dialog_cancel)
        val buttonColor = R.color.dialog_button_text
        positiveColorRes(buttonColor)
        negativeColorRes(buttonColor)
        onPositive { _, _ ->
          accountActivity.callPhone("400-555-0100")
        }
      }
    }
    // The back icon runs the same callback as the system back button.
    mBinding.backIcon.setOnClickListener { backCallback.handleOnBackPressed() }

    detailArg?.let { detail ->
      logDebug("detail data $detail")
      mBinding.welcomeText.text = getString(R.string.reservation_welcome, detail.guestName)
      mBinding.confNumText.text = detail.confNumber
      // Copies through the system clipboard with a null label, unlike ConfNumberCopyListener, and
      // shows no toast.
      mBinding.copyButton.setOnClickListener {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, detail.confNumber))
      }
      mBinding.nameText.text = detail.hotelName
      // Hotel names longer than 12 characters are shown at 16sp; a null name counts as length 0.
      if ((detail.hotelName?.length ?: 0) > 12) {
        mBinding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
      }
      mBinding.locationText.text = detail.hotelLocation

      // The first callback redraws the price; the second cancels one room through
      // cancelByConfirmation.
      val rateAdapter = RateAdapter(
          detail,
          { currencyCode: String, totalPrice: Double, totalPoints: Long ->
            updateTotalPrice(currencyCode, totalPrice, totalPoints)
          },
          { roomInfo: ReservationRoomInfo ->
            cancelByConfirmation(detail.confNumber, roomInfo.gnrNumber.toDouble())
          }
      )
      mBinding.rateInfoRv.adapter = rateAdapter
      mBinding.rateInfoRv.layoutManager = LinearLayoutManager(requireContext())
      rateAdapter.setItems(detail.reservationRoomInfoList)
      this.rateAdapter = rateAdapter
      // Null totals are shown as 0 and a null currency as an empty string.
      updateTotalPrice(
          detail.currencyCode.orEmpty(),
          detail.totalPrice.orZero(),
          detail.totalCostPoints.orZero()
      )
      // A result of 0 means arrival and departure fall on the same date, so the shorter format
      // without check-in and check-out times is used.
      if (daysBetween(detail.departureDate, detail.leaveDate) == 0) {
        val checkIn = detail.departureDate
        mBinding.checkInTimeText.text = getString(
            R.string.check_time_same_day,
            checkIn.toString(),
            checkIn.dayOfWeek
        )
        val checkOut = detail.leaveDate
        mBinding.checkOutTimeText.text = getString(
            R.string.check_time_same_day,
            checkOut.toString(),
            checkOut.dayOfWeek
        )
      } else {
        val checkIn = detail.departureDate
        mBinding.checkInTimeText.text = getString(
            R.string.check_time_with_date,
            checkIn.toString(),
            checkIn.dayOfWeek,
            detail.checkInTime
        )
        val checkOut = detail.leaveDate
        mBinding.checkOutTimeText.text = getString(
            R.string.check_time_with_date,
            checkOut.toString(),
            checkOut.dayOfWeek,
            detail.checkOutTime
        )
      }
      mBinding.guestNameText.text = detail.guestName
      // A blank phone or email leaves the layout's own text in place.
      if (!detail.guestPhone.isNullOrBlank()) {
        mBinding.guestPhoneText.text = detail.guestPhone
      }
      if (!detail.guestEmail.isNullOrBlank()) {
        mBinding.guestEmailText.text = detail.guestEmail
      }

      // Alipay and WeChat Pay show the payment group with a placeholder and then load the payment
      // detail; otherwise a card number shows the card group; otherwise both groups are hidden.
      val payType = detail.paymentMethod
      if (payType == PayType.ALI_PAY.code || payType == PayType.WECHAT_PAY.code) {
        mBinding.paymentInfoGroup.visibility = View.VISIBLE
        showPaymentDetail(null)
        viewModel.loadPaymentDetail(detail.confNumber)
      } else if (!detail.cardNumber.isNullOrBlank()) {
        mBinding.cardInfoGroup.visibility = View.VISIBLE
        mBinding.cardImage.setImageResource(CardUtils.getCardIconRes(detail.cardCode))
        mBinding.cardText.transformationMethod = PlaceholderFormatter(0)
        mBinding.cardText.text = detail.cardNumber
      } else {
        mBinding.cardInfoGroup.visibility = View.GONE
        mBinding.paymentInfoGroup.visibility = View.GONE
      }

      // A null cancelEligible shows neither the cancel title nor the no-cancel group.
      when (detail.cancelEligible) {
        true -> {
          mBinding.cancelTitle.visibility = View.VISIBLE
        }
        false -> {
          mBinding.noCancelGroup.visibility = View.VISIBLE
        }
        null -> {}
      }

      mBinding.directionsButton.setOnClickListener {
        // After the hotel is stored it is read back to get its name and coordinates for the map.
        loadHotelDetails(detail) { HolidayStorage.findHotelDetail(realm, detail.ctyhocn)?.let { accountActivity.navigateToMap(it.name().orEmpty(), 0, it.coordinate()?.latitude(), it.coordinate()?.longitude()) } }
      }
      mBinding.gotoHotelButton.setOnClickListener {
        loadHotelDetails(detail) { findNavController().navigateToHotelDetail(detail.ctyhocn) }
      }
      mBinding.phoneButton.setOnClickListener {
        loadHotelDetails(detail) { HolidayStorage.findHotelDetail(realm, detail.ctyhocn)?.phoneNumber()?.let { accountActivity.callPhone(it) } }
      }

      // Guaranteed reservations get rate details, policy texts and tracking; other reservations
      // get a go-home button instead.
      if (detail is GuaranteedReservationDetail) {
        mBinding.gotoRateDetailButton.visibility = View.VISIBLE
        mBinding.gotoRateDetailButton.setOnClickListener(RateDetailsClickListener(detail, this))

        if (!detail.cxlPolicyDesc.isNullOrBlank()) {
          mBinding.cancelPolicyGroup.visibility = View.VISIBLE
          mBinding.cancelPolicyText.text = detail.cxlPolicyDesc
        }
        if (!detail.guarPolicyDesc.isNullOrBlank()) {
          mBinding.guaranteePolicyGroup.visibility = View.VISIBLE
          mBinding.guaranteePolicyText.text = detail.guarPolicyDesc
        }

        rateHelper.tracker.trackReservationDetails(detail.ctyhocn)
      } else {
        mBinding.gotoRateDetailButton.visibility = View.GONE
        val back = mBinding.goHomeButton
        back.visibility = View.VISIBLE
        back.setOnClickListener {
          val a = accountActivity
          findNavController().popBackStack()
          // The destination is read after popBackStack, so it is the screen being returned to that
          // picks which tab is shown.
          when (a.getCurrentDestinationId()) {
            R.id.nav_destination_primary -> a.lifecycleScope.launch { a.selectHomeTab() }
            R.id.nav_destination_secondary -> a.lifecycleScope.launch { a.showStays() }
            else -> a.lifecycleScope.launch { a.selectHomeTab() }
          }
          accountActivity.showNavigationBar()
        }
        // Throws when storage has no hotel detail for this ctyhocn, so this branch needs the hotel
        // to be stored before the screen opens.
        val hotelDetail = HolidayStorage.findHotelDetail(realm, detail.ctyhocn)
                          ?: throw Exception("Should not happen")

        rateHelper.tracker.trackReservationDetails(hotelDetail.ctyhocn().orEmpty())
      }
      // Tapping the cancel title cancels right away, without the confirmation dialog used by
      // CancelClickListener.
      mBinding.cancelTitle.setOnClickListener {
        cancelReservation(detail.confNumber, detail.reservationRoomInfoList)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Closes the Realm instance opened at construction; it is not reopened here.
    realm.close()
  }

  /**
   * Public accessors expose private members and actions of this fragment to callers outside the
   * class.
   */
  fun getApiManager(): ApiManager = mApiManager

  fun getWorkManager(): WorkManager = mWorkManager

  fun callGetHost(): AccountActivity = accountActivity

  fun callShowCancelDialog() = showCancelDialog()

  fun callGetRateAdapter(): RateAdapter? = rateAdapter

  fun callGetDetailArg(): ReservationDetail? = detailArg

  companion object {
    /**
     * Argument key under which the reservation parcelable is passed and read by detailArg.
     */
    const val DETAIL_KEY = "detail"
  }
}
