package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityStayTransactionItem
import java.time.temporal.ChronoUnit

/**
 * The pages of the points detail carousel, one a point activity item: the description, the hotel,
 * the stay dates and nights, the points earned, used and in total, and below them the stay's
 * transactions, each with its base and bonus points, under a header row.
 */
class PointsPagerAdapter(val items: List<GuestPointActivityItem>) :
    RecyclerView.Adapter<PointsPagerAdapter.PageViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(PaDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class PageViewHolder(private val binding: PaDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GuestPointActivityItem) {
            val context = binding.root.context
            binding.title.text = item.desc
            binding.hotel.text = item.hotelName
            binding.arrivalToDepartureDate.text =
                "${HotelDateUtils.formatMonthDay(item.arrivalDate)} - ${HotelDateUtils.formatMonthDay(item.departureDate)}"
            val nights = ChronoUnit.DAYS.between(item.arrivalDate, item.departureDate)
            binding.duration.text = context.getString(R.string.hotel_reservation_night, nights.toString())
            binding.gotPoint.text = item.earnedPointsFmt.orEmpty()
            binding.usePoint.text = item.usedPointsFmt.orEmpty()
            binding.total.text = item.totalPointsFmt ?: PointsMessages.getPointsMessage(context, item)
            binding.recycler.layoutManager = LinearLayoutManager(context)
            binding.recycler.adapter = TransactionsAdapter(item.transactions)
        }
    }

    /** The header row, then one row a transaction. */
    private class TransactionsAdapter(private val transactions: List<GuestPointActivityStayTransactionItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = transactions.size + 1

        override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else TRANSACTION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == HEADER) {
                object : RecyclerView.ViewHolder(PaDetailHeaderBinding.inflate(inflater, parent, false).root) {}
            } else {
                TransactionViewHolder(GuestPointStayItemBindingBase.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TransactionViewHolder) {
                holder.binding.setItem(transactions[position - 1])
                holder.binding.executePendingBindings()
            }
        }

        class TransactionViewHolder(val binding: GuestPointStayItemBindingBase) : RecyclerView.ViewHolder(binding.root)

        companion object {
            const val HEADER = 0
            const val TRANSACTION = 1
        }
    }
}
