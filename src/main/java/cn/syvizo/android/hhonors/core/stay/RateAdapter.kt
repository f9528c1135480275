package cn.syvizo.android.hhonors.core.stay

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsItem
import cn.syvizo.android.hhonors.core.reservation.ReservationRoomInfo

/**
 * The rooms of a reservation on the legacy reservation page, a row each with the room type and its rate plan. A room
 * of a cancellable reservation of several rooms is cancelled on its own by a long press on its row ([onCancelRoom]);
 * once the server has cancelled it, [onReservationCancelled] marks it and [onTotalChanged] gets the total of the rooms
 * left.
 */
class RateAdapter(
    private val detail: ReservationDetailsItem,
    private val onTotalChanged: (currencyCode: String, totalPrice: Double, totalPoints: Long) -> Unit,
    private val onCancelRoom: (ReservationRoomInfo) -> Unit,
) : RecyclerView.Adapter<RateAdapter.RoomViewHolder>() {

    private val rooms = ArrayList<ReservationRoomInfo>()

    class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val roomType: TextView = view.findViewById(android.R.id.text1)
        val rate: TextView = view.findViewById(android.R.id.text2)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ReservationRoomInfo>) {
        rooms.clear()
        rooms.addAll(list)
        notifyDataSetChanged()
    }

    /** The server has cancelled room [gnrNumber] of the reservation [confNumber]. */
    fun onReservationCancelled(confNumber: String, gnrNumber: Double) {
        val index = rooms.indexOfFirst { it.gnrNumber.toDouble() == gnrNumber }
        if (confNumber != detail.confNumber || index < 0) return
        rooms[index].isCanceled = true
        notifyItemChanged(index)
        val left = rooms.filterNot { it.isCanceled }
        onTotalChanged(detail.currencyCode.orEmpty(), left.sumOf { it.amountAfterTax ?: 0.0 }, left.sumOf { it.cost?.totalCostPoints ?: 0L })
    }

    override fun getItemCount(): Int = rooms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room = rooms[position]
        holder.roomType.text = room.roomTypeName
        holder.rate.text = room.ratePlanName
        holder.itemView.alpha = if (room.isCanceled) 0.5f else 1f
        holder.itemView.setOnLongClickListener {
            val cancellable = detail.cancelEligible == true && rooms.count { !it.isCanceled } > 1 && !room.isCanceled
            if (cancellable) onCancelRoom(room)
            cancellable
        }
    }
}
