/*
 * Shows an editable list of rooms, each row with adult and child counters, backed by one list of
 * GuestOccupancy that the adapter, its rows and its caller all share. A row's counter listeners
 * write changes straight into the list entry for that row's position. The row's remove button
 * deletes its entry, redraws every row and calls addRoomEnable so the owner can update its add
 * control. The caller loads starting rooms with addRooms and reads the edited list back with
 * getRooms.
 */
package cn.syvizo.android.hhonors.core.search.picker.flexible

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import unnamed.GuestOccupancy
import unnamed.RoomItemBinding
import unnamed.setClickListener

class RoomAdapter(private val context: Context, private val addRoomEnable: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The one list that rows, listeners and getRooms all work on; getRooms hands out this same
     * instance, so the caller sees every edit made in the rows.
     */
    private val rooms = ArrayList<GuestOccupancy>()

    // At most four rooms can be added
    fun addRoom(room: GuestOccupancy) {
        // Example: with four rooms listed the call adds nothing but still redraws the rows.
        if (rooms.size < 4)
            rooms.add(room)

        notifyDataSetChanged()
    }

    fun getRooms(): ArrayList<GuestOccupancy> {
        return rooms
    }

    fun addRooms(data: ArrayList<GuestOccupancy>) {
        // Appends every item with no count check and no notify call, unlike addRoom.
        this.rooms.addAll(data)
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RoomViewHolder).bind(context, this, addRoomEnable, rooms, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomViewHolder(binding)
    }

    internal class RoomViewHolder(private val binding: RoomItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun removeRoom(index: Int, roomList: ArrayList<GuestOccupancy>, adapter: RoomAdapter, addRoomEnable: () -> Unit, view: View) {
            // Ignore clicks on a position that no longer exists
            if (index > roomList.size - 1)
                return

            roomList.removeAt(index)
            adapter.notifyDataSetChanged()
            addRoomEnable()
        }

        fun bind(context: Context, adapter: RoomAdapter, addRoomEnable: () -> Unit, roomList: ArrayList<GuestOccupancy>, position: Int) {
            // Labels are 1-based, so position 0 is shown as room 1.
            binding.roomNumberText.text = context.getString(R.string.hh_flexible_calendar_edit_room_num, position + 1)
            // With a single room the remove button is hidden, so the button can never empty the
            // list.
            binding.removeRoomButton.visibility = if (adapter.rooms.size > 1) View.VISIBLE else View.GONE
            // The position is captured at bind time; removeRoom redraws every row, so the
            // remaining rows rebind with their new positions.
            binding.removeRoomButton.setClickListener { removeRoom(position, roomList, adapter, addRoomEnable, it) }
            val room = roomList[position]
            // A recycled row still holds the listeners of the position it showed before.
            binding.adultCountLayout.numChangeListener = null
            binding.childCountLayout.numChangeListener = null
            binding.adultCountLayout.setDefault(room.effectiveAdults, 1)
            binding.childCountLayout.setDefault(room.effectiveChildren)
            binding.adultCountLayout.addNumChangeListener(AdultCountListener(roomList, position))
            binding.childCountLayout.addNumChangeListener(ChildCountListener(roomList, position))
        }

        class AdultCountListener(private val roomList: ArrayList<GuestOccupancy>, private val position: Int) : FlexibleCountNumLayout.CountChangeListener {
            override fun onNumChanged(num: Int) {
                // Writing the override into the shared list entry means getRooms already holds the
                // edit, with no separate save step.
                this.roomList[this.position].adultsOverride = num
            }
        }

        class ChildCountListener(private val roomList: ArrayList<GuestOccupancy>, private val position: Int) : FlexibleCountNumLayout.CountChangeListener {
            override fun onNumChanged(num: Int) {
                this.roomList[this.position].childrenOverride = num
            }
        }
    }
}
