package cn.syvizo.android.hhonors.search.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import cn.syvizo.android.hhonors.search.hotel.toHotelRoomType
import cn.syvizo.android.hhonors.search.hotel.updateRoomRate

/**
 * The rooms of a search of several rooms on the hotel page: a row per room with its guests and chosen rate.
 * Tapping a row makes it the room that the next rate goes to ([onTitleChanged] with true, [onRoomChanged]
 * with the room, whose guests the rates are then asked for).
 */
class MultiRoomAdapter(
    private val onTitleChanged: (Boolean) -> Unit,
    private val onRoomChanged: (GuestRoomInfo) -> Unit,
) : RecyclerView.Adapter<MultiRoomAdapter.RoomHolder>() {

    class RoomHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var rooms: List<GuestRoomInfo> = emptyList()

    fun setData(rooms: List<GuestRoomInfo>) {
        this.rooms = rooms
    }

    fun isAllSelected(): Boolean = rooms.isNotEmpty() && rooms.all { it.isHotelSelected() }

    /** The row of the room that the next rate goes to, if it is laid out. */
    fun findSelectedItemView(list: RecyclerView): View? =
        rooms.indexOfFirst { it.itemSelected }.takeIf { it >= 0 }?.let { list.findViewHolderForAdapterPosition(it)?.itemView }

    /**
     * The selected room takes [roomType] and [rate]; the next room without a rate becomes the selected one and
     * its rates are asked for. Once every room has a rate, the title says so.
     */
    fun selectRoom(roomType: ShopAvailQuery.RoomType, rate: ShopAvailQuery.RoomRate, needSync: Boolean) {
        val room = rooms.firstOrNull { it.itemSelected } ?: return
        room.roomType = roomType.toHotelRoomType()
        room.updateRoomRate(rate, needSync)
        rooms.firstOrNull { !it.isHotelSelected() }?.let { next ->
            room.itemSelected = false
            next.itemSelected = true
            onRoomChanged(next)
        }
        onTitleChanged(!isAllSelected())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder = RoomHolder(TextView(parent.context))

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        val room = rooms[position]
        val rate = room.roomType?.let { "  ${it.roomTypeName} - ${room.roomRate?.ratePlan?.ratePlanName}" }.orEmpty()
        holder.text.text = "${position + 1}: ${room.adultNum} / ${room.childNum}$rate"
        holder.text.isSelected = room.itemSelected
        holder.text.setOnClickListener {
            rooms.forEach { it.itemSelected = false }
            room.itemSelected = true
            notifyDataSetChanged()
            onTitleChanged(true)
            onRoomChanged(room)
        }
    }
}
