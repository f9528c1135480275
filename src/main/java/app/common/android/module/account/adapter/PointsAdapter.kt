package app.common.android.module.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.account.pa.PointsActivityViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import unnamed.ArrivalYearHeaderBinding
import unnamed.ItemPaVoucherBinding
import unnamed.PointsActivityAdapter
import unnamed.ViewHolderBinder

/**
 * The legacy points list: a row per stay or other activity (its hotel, points and arrival), under a header per arrival
 * year. A tap on a row opens its rooms' point details; a tap on its hotel opens the hotel.
 */
class PointsAdapter(
    private val viewModel: PointsActivityViewModel,
    private val items: List<GuestPointActivityItemWrapper>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ViewHolderBinder<PointsActivityAdapter.YearHeaderViewHolder> {

    override fun getHeaderId(position: Int): Long = items[position].arrivalDate.year.toLong()

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup) =
        PointsActivityAdapter.YearHeaderViewHolder(ArrivalYearHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindSectionHeader(holder: PointsActivityAdapter.YearHeaderViewHolder, position: Int) =
        holder.bindArrivalYear(items[position].rooms.first())

    override fun getItemCount(): Int = items.size

    private class RowViewHolder(val binding: ItemPaVoucherBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowViewHolder(ItemPaVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapper = items[position]
        val binding = (holder as RowViewHolder).binding
        binding.activityItem = wrapper.rooms.first()
        binding.title.text = wrapper.hotelName
        binding.executePendingBindings()
        holder.itemView.setOnClickListener { viewModel.showRoomDetails(wrapper, 0) }
        binding.title.setOnClickListener { viewModel.openWrapperHotel(wrapper) }
    }
}
