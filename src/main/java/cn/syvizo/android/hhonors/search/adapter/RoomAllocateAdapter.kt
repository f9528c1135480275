package cn.syvizo.android.hhonors.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.custom.PointsSeekBar
import cn.syvizo.android.hhonors.core.points.PointsRoom
import cn.syvizo.android.hhonors.core.util.PointsFormatter
import cn.syvizo.android.hhonors.search.pointsallocate.PointsAllocateScreenViewModel
import java.util.Locale
import unnamed.PointsAllocateItemBinding

/**
 * The rooms of the legacy points page: each shows its points step on a slider, the points it uses
 * and what is left to pay. Only the selected room's slider moves; a tap on another room selects it.
 */
class RoomAllocateAdapter(
    private val viewModel: PointsAllocateScreenViewModel,
    @Suppress("unused") private val settings: MainViewModel,
    private val callback: ItemCallback,
    private var rooms: List<PointsRoom>,
) : RecyclerView.Adapter<RoomAllocateAdapter.RoomHolder>() {

    /** What the room rows ask of the page: a slider moved, a room selected, its step undone or applied. */
    interface ItemCallback {
        fun onProgressChanged(position: Int, progress: Int, cb: (PointsRoom) -> Unit)
        fun onEnable(position: Int)
        fun onReset(position: Int)
        fun onUpdate(position: Int)
    }

    inner class RoomHolder(val binding: PointsAllocateItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.pointsSeekBar.setOnPointsSeekBarChangeListener(object : PointsSeekBar.PointsChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        callback.onProgressChanged(bindingAdapterPosition, progress) { bindAmounts(it) }
                    }
                }
            })
            binding.plusButton.setOnClickListener { binding.pointsSeekBar.right() }
            binding.minusButton.setOnClickListener { binding.pointsSeekBar.left() }
            binding.submitButton.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) callback.onUpdate(bindingAdapterPosition) }
            binding.resetButton.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) callback.onReset(bindingAdapterPosition) }
            binding.root.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION && !rooms[bindingAdapterPosition].isSelected()) callback.onEnable(bindingAdapterPosition)
            }
        }

        fun bind(room: PointsRoom) {
            val context = binding.root.context
            binding.titleText.text = context.getString(R.string.points_allocate_s1_7, viewModel.getFormattedRestPoints())
            binding.roomTypeName.text = room.roomName
            binding.pointsSeekBar.max = maxOf(room.increments.lastIndex, 0)
            binding.pointsSeekBar.setLimit(room.maxAllocatable())
            binding.pointsSeekBar.progress = room.progress()
            binding.pointsSeekBar.isEnabled = room.isSelected()
            binding.plusButton.isEnabled = room.isSelected() && room.progress() < room.maxAllocatable()
            binding.minusButton.isEnabled = room.isSelected() && room.progress() > 0
            bindAmounts(room)
        }

        fun bindAmounts(room: PointsRoom) {
            val context = binding.root.context
            binding.pointsText.text = context.getString(R.string.points_allocate_s1_4, PointsFormatter.format(room.allocatedPoints()))
            binding.priceText.text = money(room.increments.getOrNull(room.progress())?.amountBeforeTax ?: room.amountBeforeTax)
            binding.tempPriceText.text = money(room.amountBeforeTax)
            binding.tempTaxText.text = money(room.totalTaxes)
            binding.serviceText.text = money(room.totalServiceCharges)
            binding.totalText.text = money(room.amountAfterTax)
        }

        private fun money(amount: Double) = String.format(Locale.US, "%s %,.2f", viewModel.currency, amount)
    }

    /** Shows [rooms] as they now stand. */
    fun setRooms(rooms: List<PointsRoom>) {
        this.rooms = rooms
        notifyDataSetChanged()
    }

    /** The room at [position] is back on a settled step: every row is shown again. */
    fun selectRoom(@Suppress("UNUSED_PARAMETER") position: Int) = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RoomHolder(PointsAllocateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RoomHolder, position: Int) = holder.bind(rooms[position])

    override fun getItemCount() = rooms.size
}
