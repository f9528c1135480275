package cn.syvizo.android.hhonors.stays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsItem
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsScreenFragment
import cn.syvizo.android.hhonors.core.reservation.ReservationRoomInfo
import cn.syvizo.android.hhonors.core.reservation.StayReservationDetailItem
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLocalStorage
import unnamed.GraphQlQueries
import unnamed.getGuestId
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import com.google.gson.Gson
import unnamed.DatabaseProvider
import unnamed.RealmUtils
import unnamed.StoreLiveData

/**
 * One page of the legacy stays tab: the member's upcoming, past or cancelled stays as the stay
 * workers keep them, one line each with confirmation number and dates. A tap on a stay opens its reservation page.
 */
class StaysListScreenFragment : Fragment() {

    private fun stays(): List<Triple<String?, String?, String?>> = when (requireArguments().getInt(ARG_PAGE)) {
        0 -> DatabaseProvider.getDatabase().getString(UpcomingStaysWorker.KEY_UPCOMING_STAYS, "")
            .takeIf { it.isNotBlank() }
            ?.let { Gson().fromJson(it, Array<UpcomingStay>::class.java) }.orEmpty()
            .map { Triple(it.confNumber, it.arrivalDate, it.departureDate) }
        1 -> RealmUtils.pastStays().map { Triple(it.confNumber, it.arrivalDate, it.departureDate) }
        else -> RealmUtils.cancelledStays().map { Triple(it.confNumber, it.arrivalDate, it.departureDate) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The page is listed anew each time the workers store its stays.
        StoreLiveData<String>(DatabaseProvider.getDatabase(), KEYS[requireArguments().getInt(ARG_PAGE)]).observe(viewLifecycleOwner) {
            list.removeAllViews()
            stays().forEach { (confNumber, arrival, departure) ->
                list.addView(TextView(requireContext()).apply {
                    text = "$confNumber  $arrival – $departure"
                    setOnClickListener { confNumber?.let { openReservation(it, arrival) } }
                })
            }
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    /** Loads the reservation [confNumber] and opens its page in the host's stays graph. */
    private fun openReservation(confNumber: String, arrival: String?) {
        val host = requireActivity() as AccountActivity
        host.showLoading()
        lifecycleScope.launch {
            val reservation = runCatching {
                withContext(Dispatchers.IO) {
                    GraphQlQueries.getInstance().queryReservation(confNumber, AppLocalStorage.getInstance().getGuestId(), arrival.orEmpty())
                        .body()?.data?.reservation
                }
            }.getOrNull()
            host.hideLoading()
            if (reservation == null) host.showDialog { content(R.string.common_error_message) }
            else findNavController().navigate(R.id.reservationDetailsScreen, bundleOf(ReservationDetailsScreenFragment.DETAIL_KEY to reservation.toDetailItem()))
        }
    }

    /** The reservation as its page shows it: its rooms, stay, guest, payment card and policies. */
    private fun Reservation.toDetailItem(): StayReservationDetailItem {
        val hotel = hotel
        val rooms = rooms.orEmpty().map { room ->
            ReservationRoomInfo(adultsNumber = room.numAdults ?: 0, childrenNumber = room.numChildren ?: 0,
                roomTypeCode = room.roomType?.roomTypeCode, roomTypeName = room.roomType?.roomTypeName,
                ratePlanName = room.ratePlan?.ratePlanName, ratePlanCode = room.ratePlan?.ratePlanCode, confNumber = confNumber,
                gnrNumber = room.gnrNumber ?: 0, amountAfterTax = room.cost?.guestTotalCostAfterTax, currencyCode = cost?.currencyCode,
                cxlPolicyDesc = room.guarantee?.cxlPolicyDesc, guarPolicyDesc = room.guarantee?.guarPolicyDesc)
        }
        return ReservationDetailsItem.createStayItem(
            confNumber = confNumber.orEmpty(), ctyhocn = hotel?.ctyhocn.orEmpty(), reservationRoomInfoList = ArrayList(rooms),
            departureDate = LocalDate.parse(arrivalDate), leaveDate = LocalDate.parse(departureDate),
            adultNum = rooms.sumOf { it.adultsNumber }, childNum = rooms.sumOf { it.childrenNumber },
            hotelName = hotel?.name, hotelPhone = hotel?.contactInfo?.phoneNumber, hotelLocation = hotel?.addressLine.orEmpty(),
            hotelAddress = hotel?.addressLine, hotelCountry = hotel?.address?.country, currencyCode = cost?.currencyCode,
            totalPrice = cost?.guestTotalCostAfterTax, totalCostPoints = certificates?.totalPoints, totalPointsFmt = certificates?.totalPointsFmt,
            checkInTime = hotel?.registration?.checkinTime, checkOutTime = hotel?.registration?.checkoutTime,
            guestName = listOfNotNull(guest?.name?.firstName, guest?.name?.lastName).joinToString(" "),
            guestPhone = guest?.phones?.firstOrNull()?.phoneNumberMasked, guestEmail = guest?.emails?.firstOrNull()?.emailAddressMasked,
            paymentMethod = null, cardNumber = guarantee?.paymentCard?.cardNumberMasked, cardCode = guarantee?.paymentCard?.cardCode,
            zipcode = null, cancelEligible = cancelEligible, cxlPolicyDesc = rooms.firstOrNull()?.cxlPolicyDesc,
            guarPolicyDesc = guarantee?.guarPolicyDesc, brandCode = brandCode, isSupportDigitalKey = false)
    }

    companion object {
        private const val ARG_PAGE = "page"
        private val KEYS = arrayOf(UpcomingStaysWorker.KEY_UPCOMING_STAYS, "json_past_stays", "json_cancelled_stays")

        fun newInstance(page: Int): StaysListScreenFragment =
            StaysListScreenFragment().apply { arguments = bundleOf(ARG_PAGE to page) }
    }
}
