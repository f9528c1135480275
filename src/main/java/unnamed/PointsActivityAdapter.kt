/*
 * Shows a points-activity list in a RecyclerView. Position 0 is a loading row and position n shows
 * items[n - 1], so every lookup subtracts one. Each row's view type picks one of four holders,
 * which onCreateViewHolder creates and onBindViewHolder fills. Rows are grouped under year headers
 * whose id and text come from the stay's ISO arrival date.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class PointsActivityAdapter(
    private val viewModel: PointsActivityViewModel,
    private val items: List<GuestPointActivityItemWrapper>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ViewHolderBinder<PointsActivityAdapter.YearHeaderViewHolder> {
    /**
     * The header id is the arrival year, e.g. "2023-05-14" gives 2023, so stays from the same year
     * share one id; the loading row gets -1. A date not in yyyy-MM-dd form makes parse throw.
     */
    override fun getHeaderId(position: Int): Long {
        if (position == 0) {
            return -1
        }
        val item = items[position - 1]
        val arrivalYear =
            LocalDate.parse(item.arrivalDateStr, DateTimeFormatter.ISO_LOCAL_DATE).year
        return arrivalYear.toLong()
    }

    override fun onBindSectionHeader(holder: YearHeaderViewHolder, position: Int) {
        val item = items[position - 1]
        // The header text reads the first room's date rather than the wrapper's, and first()
        // throws if rooms is empty.
        holder.bindArrivalYear(item.rooms.first())
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): YearHeaderViewHolder {
        return YearHeaderViewHolder(
            ArrivalYearHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The extra slot is the loading row at position 0.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemId(position: Int): Long {
        if (position == 0) {
            return position.toLong()
        }
        // The stable id is the confirmation number parsed as a Long, so it must be numeric when
        // present; the loading row keeps id 0.
        return items[position - 1].confNumber?.toLong().orZero()
    }

    /**
     * The view types are 0 loading, 1 single-room stay, 2 multi-room stay, and 3 anything else or
     * a row without a confirmation number. type is matched after upper-casing in the root
     * locale.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }
        val item = items[position - 1]
        if (item.confNumber.isNullOrEmpty()) {
            return 3
        }
        return when (item.type.uppercase(Locale.ROOT)) {
            "CANCELLED", "PAST", "UPCOMING" -> {
                // A stay with two or more rooms uses the multi-room holder (2); a single room uses
                // 1.
                if (items[position - 1].rooms.size > 1) {
                    2
                } else {
                    1
                }
            }
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Multi-room holders get the whole wrapper, the others get only its first room, and the
        // loading holder binds without data.
        if (holder is BindingViewHolder2) {
            holder.bind()
        } else if (holder is PointsActivityViewHolder) {
            val item = items[position - 1]
            holder.bind(viewModel, item.rooms.first())
        } else if (holder is PointsRoomViewHolder) {
            holder.bind(viewModel, items[position - 1])
        } else if (holder is PointsOtherViewHolder) {
            holder.bind(viewModel, items[position - 1].rooms.first())
        }

    }

    /**
     * The cases match the four values getItemViewType returns; any other type throws
     * NotImplementedError.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BindingViewHolder2(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> PointsActivityViewHolder(
                PointsActivityItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> PointsRoomViewHolder(
                PointsItemBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            3 -> PointsOtherViewHolder(
                ItemPaVoucherBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw NotImplementedError("An operation is not implemented: ")
        }
    }

    class YearHeaderViewHolder(private val binding: ArrivalYearHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindArrivalYear(item: GuestPointActivityItem) {
            val arrivalYear =
                LocalDate.parse(item.arrivalDateStr, DateTimeFormatter.ISO_LOCAL_DATE).year
            binding.yearView.text = arrivalYear.toString().trim()
        }

    }
}
