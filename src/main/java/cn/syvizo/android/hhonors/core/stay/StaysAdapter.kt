/*
 * Shows a RecyclerView of stay groups. Each item is one group of stays, and the card and year
 * header are built from the group's first stay. The adapter holds past and cancelled groups side
 * by side, plus a stayType mode that picks which list getItemCount, binding and headers read.
 * Because of that, each setter swaps the contents and the mode together before refreshing. Headers
 * come through the ViewHolderBinder overrides: getHeaderId and YearHeaderViewHolder both use the
 * arrival year. ItemViewHolder fills the card, loads images with Glide, hosts a Compose bottom bar
 * for past stays, and sends each user action to StayActionListener.
 */
package cn.syvizo.android.hhonors.core.stay

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus
import cn.syvizo.android.hhonors.core.bean.stay.CancelledStay
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import com.bumptech.glide.Glide
import unnamed.ContextUtils
import unnamed.HotelDateUtils
import unnamed.ImageBinder
import unnamed.ItemStayHeaderBinding
import unnamed.StayItemBinding
import unnamed.StayBottomLayout
import unnamed.StayListType
import unnamed.StringListStore
import unnamed.clicks
import unnamed.ViewHolderBinder
import unnamed.BrandResourceMapper
import unnamed.HotelStatus

class StaysAdapter(
    private val stayHandler: StayActionListener,
    private val viewModel: StaysScreenViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ViewHolderBinder<StaysAdapter.YearHeaderViewHolder> {

    /**
     * Read only through getSectionTitle. The setters, clear and clearAll empty it.
     */
    private var sectionTitles = mutableListOf<String>()
    /**
     * Each element is one group. Header and bind code read index 0 of a group, so every group must
     * hold at least one stay.
     */
    private val pastStays: ArrayList<List<PastStay>> = arrayListOf()
    private val cancelledStays: ArrayList<List<CancelledStay>> = arrayListOf()
    /**
     * Starts as ERROR. In that mode getItemCount reads the empty cancelledStays, and the bind
     * methods leave views untouched.
     */
    private var stayType = StayListType.ERROR

    /**
     * Returns the arrival year of the group's first stay as a Long, or -1 when the date is missing
     * or unparseable. For example, an arrival parsed as 2023-05-04 gives 2023. Every mode except
     * CANCELLED reads pastStays.
     */
    override fun getHeaderId(position: Int): Long {
        return when (stayType) {
            StayListType.CANCELLED -> {
                HotelDateUtils.parseLocalDate(cancelledStays[position][0].arrivalDate.orEmpty())?.year?.toLong() ?: -1
            }
            else -> {
                HotelDateUtils.parseLocalDate(pastStays[position][0].arrivalDate.orEmpty())?.year?.toLong() ?: -1
            }
        }
    }

    /**
     * Unlike clear(), this keeps the current stayType, so the mode survives until a setter or
     * clear() changes it.
     */
    fun clearAll() {
        sectionTitles.clear()
        pastStays.clear()
        cancelledStays.clear()
        notifyDataSetChanged()
    }

    fun getSectionTitle(position: Int): String {
        // An out-of-range position gives "" instead of throwing. With two titles, position 2
        // returns "".
        return if (sectionTitles.size <= position) "" else sectionTitles[position]
    }

    override fun getItemCount(): Int {
        // Only PAST counts pastStays. CANCELLED and ERROR both count cancelledStays.
        return if (stayType == StayListType.PAST)
            pastStays.size
        else
            cancelledStays.size
    }

    fun setCancelledStays(newStays: List<List<CancelledStay>>) {
        sectionTitles.clear()
        cancelledStays.clear()
        cancelledStays.addAll(newStays)
        // The mode is switched before notifyDataSetChanged so the refresh counts and binds the new
        // list. The previous pastStays stay in memory but are not shown.
        stayType = StayListType.CANCELLED
        notifyDataSetChanged()
    }

    /**
     * Writes the payload's status and id into every stay of the group at position. Existing
     * requests are updated in place, and missing ones are created. A null payload leaves status
     * and id null on each stay. An out-of-range position skips the loop but still notifies.
     */
    fun updateInvoiceRequest(payload: InvoiceRequest?, position: Int) {
        pastStays.getOrNull(position)?.forEach {
            if (it.invoiceRequest != null) {
                it.invoiceRequest?.status = payload?.status
                it.invoiceRequest?.id = payload?.id
            } else {
                it.invoiceRequest =
                    InvoiceRequest(id = payload?.id, status = payload?.status)
            }
        }
        // Rebinding runs renderPast again, which replaces the Compose content so the bottom bar
        // reads the updated status.
        notifyItemChanged(position)
    }

    /** Empties the list; until new stays are set nothing is shown. */
    fun clear() {
        sectionTitles.clear()
        pastStays.clear()
        cancelledStays.clear()
        // Resetting to ERROR makes getItemCount return 0 and the bind methods do nothing.
        stayType = StayListType.ERROR
        notifyDataSetChanged()
    }

    fun setPastStays(newStays: List<List<PastStay>>) {
        sectionTitles.clear()
        pastStays.clear()
        pastStays.addAll(newStays)
        // Mirrors setCancelledStays: contents and mode change together, then the whole list
        // refreshes.
        stayType = StayListType.PAST
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder builds an ItemViewHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (stayType) {
        StayListType.PAST -> {
            (holder as ItemViewHolder).renderPast(pastStays[position], stayType, position)
        }
        StayListType.CANCELLED -> {
            (holder as ItemViewHolder).bindCancelled(cancelledStays[position], stayType)
        }
        else -> Unit
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): YearHeaderViewHolder {
        val binding = ItemStayHeaderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return YearHeaderViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps the adapter's listener and view model, so every card reports to the
        // same handler.
        return ItemViewHolder(binding, stayHandler, viewModel)
    }

    override fun onBindSectionHeader(viewHolder: YearHeaderViewHolder, position: Int) {
        // In ERROR mode the header view is left as it was.
        when (stayType) {
            StayListType.PAST -> viewHolder.bindPastYear(pastStays[position])
            StayListType.CANCELLED -> viewHolder.bindCancelledYear(cancelledStays[position])
            else -> return
        }
    }

    class YearHeaderViewHolder(private val binding: ItemStayHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPastYear(stays: List<PastStay>) {
            // Shows the year only, or an empty text when the first stay's arrival can't be parsed.
            binding.textView1.text =
                HotelDateUtils.parseLocalDate(stays[0].arrivalDate.orEmpty())?.year?.toString() ?: ""
        }

        fun bindCancelledYear(stays: List<CancelledStay>) {
            binding.textView1.text =
                HotelDateUtils.parseLocalDate(stays[0].arrivalDate.orEmpty())?.year?.toString() ?: ""
        }
    }

    internal class ItemViewHolder(
        val binding: StayItemBinding,
        private val listener: StayActionListener,
        private val viewModel: StaysScreenViewModel
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set to the group passed to the last renderPast call.
         */
        private var stays: List<PastStay> = emptyList()

        /**
         * Loads the hotel photo with a 10% thumbnail and the bg_hotel placeholder, then sets the
         * brand logo. isAffiliate defaults to false, so the logo shows unless told otherwise.
         */
        private fun loadHotelImage(imageUrl: String, brandCode: String?, isAffiliate: Boolean = false) {
            Glide.with(binding.ivHotel)
                .load(imageUrl)
                .thumbnail(0.1f)
                .placeholder(R.drawable.bg_hotel)
                .into(binding.ivHotel)

            // Affiliate hotels show no brand logo
            if (isAffiliate) binding.ivBrand.visibility = View.GONE
            else {
                binding.ivBrand.visibility = View.VISIBLE
                brandCode?.let {
                    val drawable = BrandResourceMapper.getMarkerIconRes(it)
                    Glide.with(binding.ivBrand)
                        .load(drawable)
                        .into(binding.ivBrand)
                } ?: apply {
                    Glide.with(binding.ivBrand).load(R.drawable.shape_ph).into(binding.ivBrand)
                }
            }
        }

        /**
         * Every field on the card comes from the group's first stay. The whole group is kept for
         * the bottom bar's invoice and points actions.
         */
        fun renderPast(stays: List<PastStay>, stayType: StayListType, position: Int) {
            val firstStay = stays[0]
            this.stays = stays
            binding.tvHotelName.text = firstStay.hotel?.name
            bindStayInfo(
                stayType = stayType,
                isOutOfScopeHotel = firstStay.hotel?.extended?.status == HotelStatus.INACTIVE,
                arrivalDateString = firstStay.arrivalDate.orEmpty(),
                departureDateString = firstStay.departureDate.orEmpty(),
                confNumber = firstStay.confNumber.orEmpty()
            )

            // When the hotel is null, neither the photo nor the logo is loaded.
            firstStay.hotel?.let {
                val logoUrl = ImageBinder.getImageUrl(binding.root.context, it.images?.getCover())
                loadHotelImage(logoUrl, it.brandCode, it.isAffiliate)
            }

            // Each bind replaces the composable, so a rebound holder never keeps the previous
            // group's bar.
            binding.composeView.setContent {
                PastItemContent(stays, firstStay, this, position)
            }
            binding.ivCopy.clicks { copyConfirmationNumber(firstStay, it) }

            binding.ivHotel.clicks(null)
            binding.cardHotel.clicks {
                onPastHotelClick(firstStay, it)
            }
        }

        /**
         * Builds the bottom bar. The e-fapiao button is enabled only when every stay allows an
         * invoice and none is on an excluded rate plan. For example, two stays that both pass
         * canRequestInvoice, one with an excluded code, give a hidden, disabled button. The issued
         * state comes from the first stay alone.
         */
        @Composable
        private fun PastItemContent(
            stays: List<PastStay>,
            firstStay: PastStay,
            holder: ItemViewHolder,
            position: Int
        ) {
            // Stays booked under one of these rate plans cannot request an invoice
            val hasNoInvoiceRatePlan = stays.any { stay ->
                StringListStore.names.any { it == stay.ratePlan?.ratePlanCode.orEmpty() }
            }
            val invoiceRequestEnable = stays.all { it.canRequestInvoice() } && !hasNoInvoiceRatePlan
            val firstStayStatus = firstStay.invoiceRequest?.status
            // The e-fapiao button is left out for stays on an excluded rate plan; an applied
            // request counts as issued.
            StayBottomLayout(
                showEFapiao = !hasNoInvoiceRatePlan,
                isFapiaoIssued = firstStayStatus == InvoiceRequestStatus.APPLIED,
                isFapiaoEnabled = invoiceRequestEnable,
                onPointsClick = { requestInvoice(holder, stays) },
                onEFapiaoClick = {
                    showStayInvoice(holder, firstStay, stays, position)
                },
                onContactHotelClick = {
                    showStayDetails(holder, firstStay, stays, position)
                }
            )
        }

        /**
         * Always reports onStayItemClick first. Then it keeps the stays that have transactions and
         * opens their points items at index 0. For example, three stays with one holding
         * transactions open a one-item list. With none, it reports points as pending.
         */
        private fun requestInvoice(holder: ItemViewHolder, stays: List<PastStay>) {
            holder.listener.onStayItemClick()
            val nonNullList = stays.filter { it.transactions.isNullOrEmpty().not() }
            if (nonNullList.isNotEmpty()) {
                holder.listener.onPointsDetailClick(ArrayList(nonNullList.map { it.asPaItem() }), 0)
            } else holder.listener.onPointsPendingClick()
        }

        private fun showStayDetails(
            holder: ItemViewHolder,
            stay: PastStay,
            stays: List<PastStay>,
            position: Int
        ) {
            // The id list covers the whole group, with stays lacking a stayId dropped, alongside
            // the first stay and its adapter position.
            holder.listener.onContactHotelClick(stay, getStayIds(stays), position)
        }

        private fun showStayInvoice(
            holder: ItemViewHolder,
            stay: PastStay,
            stays: List<PastStay>,
            position: Int
        ) {
            // Same arguments as showStayDetails, which matches the position taken by
            // updateInvoiceRequest.
            holder.listener.onInvoiceClick(stay, getStayIds(stays), position)
        }

        private fun getStayIds(stays: List<PastStay>) =
            stays.mapNotNull { it.stayId }

        private fun onPastHotelClick(stay: PastStay, view: View) {
            // A missing hotel name or ctyhocn is passed as "".
            listener.onBookAgainClick(stay.hotel?.name.orEmpty(), stay.hotel?.ctyhocn.orEmpty())
        }

        /**
         * Fills the same card as renderPast with the cancellation number. It sets no Compose
         * content and no copy handler.
         */
        fun bindCancelled(stays: List<CancelledStay>, stayType: StayListType) {
            val firstStay = stays[0]
            binding.tvHotelName.text = firstStay.hotel?.name
            val isOutOfScopeHotel =
                firstStay.hotel?.extended?.status == HotelStatus.INACTIVE
            bindStayInfo(
                stayType,
                isOutOfScopeHotel,
                firstStay.arrivalDate.orEmpty(),
                firstStay.departureDate.orEmpty(),
                cxlNumber = firstStay.cxlNumber.orEmpty()
            )
            firstStay.hotel?.let { hotel ->
                val logoUrl = ImageBinder.getImageUrl(binding.root.context, hotel.images?.getCover())
                loadHotelImage(logoUrl, hotel.brandCode, hotel.isAffiliate)
            }
            binding.ivHotel.clicks(null)

            binding.cardHotel.clicks {
                onCancelledHotelClick(firstStay, it)
            }
        }

        private fun onCancelledHotelClick(stay: CancelledStay, view: View) {
            listener.onBookAgainClick(stay.hotel?.name.orEmpty(), stay.hotel?.ctyhocn.orEmpty())
        }

        /**
         * Writes arrival and departure as month and day. A date parsed as March 5 gives 3 and 5,
         * and an unparseable date gives 0 and 0. INACTIVE hotels hide cardHotel, which also
         * removes the book-again tap. Only PAST shows the copy icon, and ERROR leaves the order
         * number unchanged.
         */
        private fun bindStayInfo(
            stayType: StayListType,
            isOutOfScopeHotel: Boolean,
            arrivalDateString: String,
            departureDateString: String,
            confNumber: String = "",
            cxlNumber: String = ""
        ) {
            val arrival = HotelDateUtils.parseLocalDate(arrivalDateString)
            val departure = HotelDateUtils.parseLocalDate(departureDateString)
            binding.tvStayTime.text = binding.root.context.getString(
                R.string.stays_order_info_time,
                arrival?.monthValue ?: 0,
                arrival?.dayOfMonth ?: 0,
                departure?.monthValue ?: 0,
                departure?.dayOfMonth ?: 0
            )
            binding.cardHotel.visibility = if (isOutOfScopeHotel) View.GONE else View.VISIBLE
            when (stayType) {
                StayListType.PAST -> {
                    binding.tvOrderNumber.text =
                        binding.root.context.getString(R.string.stays_order_info_past, confNumber)
                    binding.ivCopy.visibility = View.VISIBLE
                }
                StayListType.CANCELLED -> {
                    binding.tvOrderNumber.text =
                        binding.root.context.getString(R.string.stays_order_info_cancelled, cxlNumber)
                    binding.ivCopy.visibility = View.GONE
                }
                else -> Unit
            }
        }

        /**
         * Copies the confirmation number, or "" when it is null, as plain text and confirms with a
         * toast.
         */
        private fun copyConfirmationNumber(stay: PastStay, view: View) {
            val clipboard =
                binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Acme", stay.confNumber.orEmpty())
            clipboard.setPrimaryClip(clip)
            ContextUtils.showIconToast(
                binding.root.context,
                binding.root.context.getString(R.string.stays_order_info_past_text_copy_tips),
            )
        }
    }

    /**
     * Receives every action from the cards. The position arguments are adapter positions of stay
     * groups.
     */
    interface StayActionListener {
        fun onPhoneClick(phoneNumber: String)
        fun onInvoiceClick(pastStay: PastStay, stayIds: List<Long>, position: Int)
        fun close()
        fun onPointsPendingClick()
        fun onContactHotelClick(pastStay: PastStay, stayIds: List<Long>, position: Int)
        fun onPointsDetailClick(pointsStayActivities: ArrayList<GuestPointActivityItem>, defaultIndex: Int)
        fun onBookAgainClick(hotel: String, ctyhocn: String)
        fun onStayItemClick()
        fun onAddressCopy(address: String)
    }
}
