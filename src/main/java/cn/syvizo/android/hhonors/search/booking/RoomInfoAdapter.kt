package cn.syvizo.android.hhonors.search.booking

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo

/** The rooms being booked, a row each with the room type and its rate; a tap hands on the room type's code. */
class RoomInfoAdapter(private val onRoomClick: (String?) -> Unit) : RecyclerView.Adapter<RoomInfoAdapter.RoomViewHolder>() {

    private val rooms = ArrayList<GuestRoomInfo>()

    class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val roomType: TextView = view.findViewById(android.R.id.text1)
        val rate: TextView = view.findViewById(android.R.id.text2)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(list: List<GuestRoomInfo>) {
        rooms.clear()
        rooms.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rooms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room = rooms[position]
        holder.roomType.text = room.roomType?.roomTypeName
        holder.rate.text = room.roomRate?.ratePlan?.ratePlanName
        holder.itemView.setOnClickListener { onRoomClick(room.roomType?.roomTypeCode) }
    }
}
