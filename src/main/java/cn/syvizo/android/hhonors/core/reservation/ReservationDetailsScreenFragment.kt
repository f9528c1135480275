package cn.syvizo.android.hhonors.core.reservation

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.lib.base.shared.core.util.RateDetailHelper
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import app.lib.base.shared.core.util.navigateToDetails
import app.lib.base.shared.core.util.navigateToRateDetail
import app.lib.base.shared.core.util.navigateToRateDetailList
import app.lib.base.shared.core.util.navigateToRoom
import unnamed.orZero
import app.lib.base.shared.core.util.safeString
import app.lib.base.shared.core.ui.AccountActivity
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
import app.client.android.common.core.account.AccountSettingViewModel
import cn.syvizo.android.hhonors.core.api.ApiManager
import app.client.android.common.core.base.BaseFragment2
import app.client.android.common.core.card.cardTypeIcon
import unnamed.FragmentReservationDetailsScreenBinding
import app.client.android.common.core.date.daysBetween
import cn.syvizo.android.hhonors.core.pay.PayType
import app.client.android.common.core.stay.GuaranteedReservationDetail
import app.client.android.common.core.stay.RateAdapter
import app.client.android.common.core.stay.ReservationDetail
import cn.syvizo.android.hhonors.core.reservation.ReservationRoomInfo
import app.client.android.common.core.stay.RoomInfo
import app.client.android.common.core.stay.formatTotalPrice
import app.client.android.common.core.util.clickableText
import app.client.android.common.core.util.countOrZero
import app.client.android.common.core.util.dialIntent
import app.client.android.common.core.util.findHotelDetail
import app.client.android.common.core.util.saveHotel
import app.client.android.common.core.util.saveShopAvails
import app.client.android.common.core.util.valueOrZero
import app.client.android.common.core.widget.PaymentRow
import cn.syvizo.android.hhonors.core.graphql.search.PaymentDetailQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import cn.syvizo.android.hhonors.core.graphql.type.ReservationResStatus
import cn.syvizo.android.hhonors.core.worker.CancelledStaysWorker
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import f.c.c0
import h.b.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReservationDetailsScreenFragment : BaseFragment2(), ReservationDetailsScreenViewModel.Callback {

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

  @a_2
  lateinit var mApiManager: ApiManager

  @a_2
  lateinit var realm: c0

  @a_2
  lateinit var mWorkManager: WorkManager

  private lateinit var mBinding: FragmentReservationDetailsScreenBinding

  private var rateAdapter: RateAdapter? = null

  private var roomInfos: ArrayList<RoomInfo>? = null

  /**
   * The argument is read once, on first access. This is null if the argument is absent.
   */
  private val detailArg: ReservationDetail? by lazy {
    return@lazy requireArguments().getParcelable<ReservationDetail>(DETAIL_KEY)
  }

  private val viewModel: ReservationDetailsScreenViewModel by viewModels { viewModelFactory }

  /**
   * Scoped to the activity, so this instance is shared with other fragments of that activity.
   */
  private val paymentViewModel: AccountSettingViewModel by viewModels(
      ownerProducer = { accountActivity },
      factoryProducer = { viewModelFactory }
  )

  private val backCallback by lazy {
    return@lazy object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        findNavController().popBackStack()
      }
    }
  }

  private val rateHelper by lazy {
    return@lazy accountActivity.rateHelper()
  }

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

  private fun cancelReservation(confNumber: String, roomInfoList: List<ReservationRoomInfo>) {
    accountActivity.showLoading()
    lifecycleScope.launch(context = Dispatchers.Default) {
      try {
        // This stays true when the list is empty or every room is already cancelled. In that case
        // no request is sent and the success path runs.
        var resOk = true
        for (roomInfo in roomInfoList) {
          if (roomInfo.isCancelled) continue
          val respond = mApiManager.cancelStay(confNumber, roomInfo.gnrNumber)
          val cancelStayMutation = respond.k()
          val resStatus = cancelStayMutation?.deleteReservation()?.data()?.resStatus()
          // Both CONFIRMED and CANCELLED count as success. Any other status, including null from a
          // missing response part, counts as failure.
          resOk = resStatus == ReservationResStatus.CONFIRMED || resStatus == ReservationResStatus.CANCELLED
          // This flag is written back onto the shared room objects, so a retry after a partial
          // failure skips rooms that were already cancelled.
          roomInfo.isCancelled = resOk
          // stop at the first room that could not be cancelled
          if (!resOk) break
        }
        // Both workers are enqueued in one call, before leaving the screen, so the stay lists
        // refresh after the back navigation.
        if (resOk) {
          withContext(context = Dispatchers.Main) {
            mBinding.cancelTitle.visibility = View.GONE
            val updateRequest = OneTimeWorkRequest.Builder(UpcomingStaysWorker::class.java).build()
            val deleteRequest = OneTimeWorkRequest.Builder(CancelledStaysWorker::class.java).build()
            mWorkManager.enqueue(listOf(updateRequest, deleteRequest))
            findNavController().popBackStack()
          }
        } else {
          withContext(context = Dispatchers.Main) {
            showCancelDialog()
          }
        }
      } catch (e: Exception) {
        withContext(context = Dispatchers.Main) {
          showCancelDialog()
        }
      } finally {
        // Loading is hidden on every path: success, failure, exception, and the early
        // return@launch in the loaders below, because finally also runs on a return.
        withContext(context = Dispatchers.Main) {
          accountActivity.hideLoading()
        }
      }
    }
  }

  private fun cancelByConfirmation(confNumber: String, gnrNumber: Double) {
    accountActivity.showLoading()
    lifecycleScope.launch(context = Dispatchers.Default) {
      try {
        val respond = mApiManager.cancelStay(confNumber, gnrNumber)
        val resStatus = respond.k()?.deleteReservation()?.data()?.resStatus()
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

  private fun loadHotelDetails(detail: ReservationDetail, onLoaded: () -> Unit) {
    // The hotel detail is fetched only when realm has no copy. On a cache hit, onLoaded runs at
    // once, with no loading indicator.
    val hotelDetail = realm.findHotelDetail(detail.hotelCode)
    if (hotelDetail == null) {
      accountActivity.showLoading()
      lifecycleScope.launch(context = Dispatchers.Default) {
        try {
          val response = mApiManager.fetchHotelDetail(detail.hotelCode)
          if (response.x()) {
            withContext(context = Dispatchers.Main) {
              showErrorDialog()
            }
            return@launch
          }
          val hotelDetailQueryHotel = response.k()?.hotel() ?: throw Exception("Unknown Error")
          withContext(context = Dispatchers.Main) {
            realm.saveHotel(hotelDetailQueryHotel)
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

  private fun loadRoomRates(detailData: ReservationDetail, onLoaded: (ArrayList<RoomInfo>) -> Unit) {
    val rInfos = roomInfos
    // The cached rates are reused only if they are non-empty and hold one entry per reserved room.
    // For example, three reserved rooms and three cached entries skip the network. An empty or
    // mismatched cache forces a reload.
    if (rInfos != null && rInfos.isNotEmpty() && detailData.reservationRoomInfoList.size == rInfos.size) {
      onLoaded(rInfos)
      return
    }

    accountActivity.showLoading()
    lifecycleScope.launch(context = Dispatchers.Default) {
      try {
        val response = mApiManager.fetchHotelDetail(detailData.hotelCode)
        if (response.x()) {
          withContext(context = Dispatchers.Main) {
            showErrorDialog()
          }
          return@launch
        }
        val hotelData = response.k()?.hotel() ?: throw Exception("Unknown Error")

        val shopTires = ArrayList<ShopAvailQuery.ShopAvail>()
        for (roomInfo in detailData.reservationRoomInfoList) {
          val ratePlanCode = roomInfo.ratePlanCode
          // A blank plan code is sent as null rather than as a list holding an empty string.
          val ratePlanCodes = if (!ratePlanCode.isNullOrEmpty()) arrayListOf(ratePlanCode) else null
          val availRes = mApiManager.fetchShopAvail(
              detailData.hotelCode,
              detailData.departureDate.toString(),
              detailData.leaveDate.toString(),
              roomInfo.adults,
              roomInfo.children,
              detailData.totalPoints is Long,
              null,
              detailData.specialRateCodes,
              ratePlanCodes,
              paymentViewModel.memberTier
          )

          // A failure on any one room aborts the whole load. Nothing is saved to realm and
          // onLoaded is not called.
          if (availRes.x()) {
            withContext(context = Dispatchers.Main) {
              showErrorDialog()
            }
            return@launch
          }

          val shopAvail = availRes.k()?.hotel()?.shopAvail() ?: throw Exception("Unknown Error")

          shopTires.add(shopAvail)
        }

        // Realm is only read and written on Main in this class. Network calls stay on Default.
        withContext(context = Dispatchers.Main) {
          realm.saveHotel(hotelData)
          realm.saveShopAvails(
              hotelData.ctyhocn(),
              shopTires
          )

          if (shopTires.size == detailData.reservationRoomInfoList.size) {
            val loadedInfos = ArrayList(shopTires.mapIndexedNotNull { index, shopAvail ->
              // loop request index equal detail room index
              val roomInfo = detailData.reservationRoomInfoList[index]
              val roomRate = findRoomRate(roomInfo, shopAvail)
              if (roomRate != null) {
                return@mapIndexedNotNull RoomInfo.fromRate(
                    detailData.hotelCode,
                    detailData.leaveDate,
                    roomInfo.adults,
                    roomInfo.children,
                    roomRate.first,
                    roomRate.second,
                    roomInfo.roomVersion
                )
              } else {
                // When no live rate matches, the room is still listed from its reservation data,
                // so the result keeps one entry per room.
                return@mapIndexedNotNull RoomInfo.fromReservationRoom(detailData.hotelCode, detailData.leaveDate, roomInfo)
              }
            })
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
   * Returns the first rate whose room type code and rate plan code both match, in server order. A
   * null plan code only matches a rate with no plan code. If nothing matches, the caller falls
   * back to the reserved room data.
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

  private fun updateTotalPrice(currencyCode: String, totalPrice: Double, totalPoints: Long) {
    mBinding.priceText.text = formatTotalPrice(requireContext(), totalPrice, currencyCode, totalPoints)
  }

  override fun showPaymentDetail(paymentDetail: PaymentDetailQuery.PaymentDetail?) {
    mBinding.paymentInfoGroup.visibility = View.VISIBLE
    if (paymentDetail != null) {
      mBinding.paymentIdGroup.visibility = View.VISIBLE
      val altPayment = paymentDetail.altPaymentType()
      if (altPayment != null) {
        // first and second constants of AltPayment
        when (altPayment.ordinal) {
          0 -> {
            // The trailing space keeps the text apart from the end drawable.
            mBinding.paymentText.text = "${getString(R.string.alt_payment_primary)} "
            ContextCompat.getDrawable(accountActivity, R.drawable.ic_alt_payment_primary)?.also {
              // setCompoundDrawables draws with the drawable's current bounds, so they are set to
              // its intrinsic size first. Without this the icon would not show.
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
      // This is shown first by onViewCreated, before the payment lookup finishes, so the row is
      // never empty while loading.
      mBinding.paymentText.text = "${getString(R.string.alt_payment_default)} "
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Passing this fragment as the owner removes the callback with the fragment's lifecycle, so
    // back presses elsewhere are not captured.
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

    viewModel.setCallback(this)

    val activity = accountActivity
    // The app bar is padded only when a positive status bar height is known.
    if (activity.statusBarHeight > 0) {
      mBinding.appBarLayout.setPadding(0, activity.statusBarHeight, 0, 0)
    }

    mBinding.reminderText.movementMethod = LinkMovementMethod.getInstance()
    mBinding.reminderText.text = requireContext().clickableText(R.string.reservation_reminder) {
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
          accountActivity.startActivity(accountActivity.dialIntent("400-555-0100"))
        }
      }
    }
    // The toolbar icon goes through the same callback as the system back action.
    mBinding.backIcon.setOnClickListener { backCallback.handleOnBackPressed() }

    // Without the detail argument, no content or listeners are set up.
    detailArg?.let { detail ->
      debugLog("detail data $detail")
      mBinding.welcomeText.text = getString(R.string.reservation_welcome, detail.guestName)
      mBinding.confNumText.text = detail.confNumber
      mBinding.copyButton.setOnClickListener {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and holds only the confirmation number.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, detail.confNumber))
      }
      mBinding.nameText.text = detail.hotelName
      // Names longer than 12 characters are shrunk to 16sp.
      if ((detail.hotelName?.length ?: 0) > 12) {
        mBinding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
      }
      mBinding.locationText.text = detail.location

      val rateAdapter = RateAdapter(
          detail,
          { currencyCode: String, totalPrice: Double, totalPoints: Long ->
            updateTotalPrice(currencyCode, totalPrice, totalPoints)
          },
          { roomInfo: ReservationRoomInfo ->
            cancelByConfirmation(detail.confNumber, roomInfo.gnrNumber)
          }
      )
      mBinding.rateInfoRv.adapter = rateAdapter
      mBinding.rateInfoRv.layoutManager = LinearLayoutManager(requireContext())
      rateAdapter.setItems(detail.reservationRoomInfoList)
      this.rateAdapter = rateAdapter
      updateTotalPrice(
          detail.currencyCode,
          detail.totalPrice.valueOrZero(),
          detail.totalPoints.countOrZero()
      )
      // Stays with zero days between the two dates omit the day from both time strings.
      if (daysBetween(detail.departureDate, detail.leaveDate) == 0) {
        val checkIn = detail.departureDate
        mBinding.checkInTimeText.text = getString(
            R.string.check_time_same_day,
            checkIn.m0(),
            checkIn.f0()
        )
        val checkOut = detail.leaveDate
        mBinding.checkOutTimeText.text = getString(
            R.string.check_time_same_day,
            checkOut.m0(),
            checkOut.f0()
        )
      } else {
        val checkIn = detail.departureDate
        mBinding.checkInTimeText.text = getString(
            R.string.check_time_with_date,
            checkIn.m0(),
            checkIn.f0(),
            detail.checkInDay
        )
        val checkOut = detail.leaveDate
        mBinding.checkOutTimeText.text = getString(
            R.string.check_time_with_date,
            checkOut.m0(),
            checkOut.f0(),
            detail.checkOutDay
        )
      }
      mBinding.guestNameText.text = detail.guestName
      if (!detail.guestPhone.isNullOrBlank()) {
        mBinding.guestPhoneText.text = detail.guestPhone
      }
      if (!detail.guestEmail.isNullOrBlank()) {
        mBinding.guestEmailText.text = detail.guestEmail
      }

      val payType = detail.payType
      // Wallet payments show the payment group and load the order details. Card payments show the
      // masked card. If neither applies, both groups are hidden.
      if (payType == PayType.ALI_PAY.code || payType == PayType.WECHAT_PAY.code) {
        mBinding.paymentInfoGroup.visibility = View.VISIBLE
        showPaymentDetail(null)
        viewModel.loadPaymentDetail(detail.confNumber)
      } else if (!detail.cardNumber.isNullOrBlank()) {
        mBinding.cardInfoGroup.visibility = View.VISIBLE
        mBinding.cardImage.setImageResource(cardTypeIcon(detail.cardType))
        mBinding.cardText.transformationMethod = PaymentRow()
        mBinding.cardText.text = detail.cardNumber
      } else {
        mBinding.cardInfoGroup.visibility = View.GONE
        mBinding.paymentInfoGroup.visibility = View.GONE
      }

      // A null cancelable shows neither the cancel action nor the no-cancel notice.
      when (detail.cancelable) {
        true -> {
          mBinding.cancelTitle.visibility = View.VISIBLE
        }
        false -> {
          mBinding.noCancelGroup.visibility = View.VISIBLE
        }
        null -> {}
      }

      mBinding.directionsButton.setOnClickListener {
        loadHotelDetails(detail) { accountActivity.openHotelMap(detail.hotelCode) }
      }
      mBinding.gotoHotelButton.setOnClickListener {
        loadHotelDetails(detail) { accountActivity.openHotelDetail(detail.hotelCode) }
      }
      mBinding.phoneButton.setOnClickListener {
        loadHotelDetails(detail) { accountActivity.callHotel(detail.hotelCode) }
      }

      if (detail is GuaranteedReservationDetail) {
        mBinding.gotoRateDetailButton.visibility = View.VISIBLE
        mBinding.gotoRateDetailButton.setOnClickListener { accountActivity.openRateDetail(detail) }

        if (!detail.cancelPolicy.isNullOrBlank()) {
          mBinding.cancelPolicyGroup.visibility = View.VISIBLE
          mBinding.cancelPolicyText.text = detail.cancelPolicy
        }
        if (!detail.guaranteePolicy.isNullOrBlank()) {
          mBinding.guaranteePolicyGroup.visibility = View.VISIBLE
          mBinding.guaranteePolicyText.text = detail.guaranteePolicy
        }

        rateHelper.guaranteedRateHelper().bind(detail)
      } else {
        mBinding.gotoRateDetailButton.visibility = View.GONE
        val back = mBinding.goHomeButton
        back.visibility = View.VISIBLE
        back.setOnClickListener {
          val a = accountActivity
          a.resetNavigation()
          when (a.currentDestinationId) {
            // Each of these two destinations runs its own handler on the activity's scope. Any
            // other destination navigates home.
            R.id.nav_destination_primary -> a.lifecycleScope.launch { a.onCancelAll() }
            R.id.nav_destination_secondary -> a.lifecycleScope.launch { a.onCancelOne() }
            else -> a.navigateHome(false)
          }
          accountActivity.updateBottomBar(true, false, false)
        }
        // Non-guaranteed details require the hotel detail to be in realm already. Otherwise
        // onViewCreated throws.
        val hotelDetail = realm.findHotelDetail(detail.hotelCode)
                          ?: throw Exception("Should not happen")

        // This is false when the room list is empty. It is true only if the first room has
        // auto-select disabled and the hotel supports room selection.
        val isDisableAutoSelected = detail.reservationRoomInfoList.firstOrNull()?.isAutoSelectDisabled == true
                                    && hotelDetail.supportsRoomSelection
        rateHelper.roomSelectHelper().setup(
            detail,
            false,
            isDisableAutoSelected,
            paymentViewModel.memberNumber ?: ""
        )
      }
      // The listener is always attached. Whether it can be reached depends on cancelTitle being
      // visible.
      mBinding.cancelTitle.setOnClickListener {
        cancelReservation(detail.confNumber, detail.reservationRoomInfoList)
      }
    }
  }

  companion object {
    const val DETAIL_KEY = "detail"
  }
}
