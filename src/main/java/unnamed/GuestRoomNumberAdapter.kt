/*
 * Holds a mutable list of GuestOccupancy rooms and binds each to a row that shows either number
 * pickers or read-only count text, depending on the room's flexible flag. Tapping a row's count
 * area makes that room the flexible one, and picker changes write straight into the room's adults
 * or children. addRoom, removeRoom and updateRooms redraw the whole list and then call
 * roomNumberChangeCallback, while taps on count areas and picker changes do not call it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import java.util.Objects

@Deprecated(level = DeprecationLevel.WARNING, message = "no used any more")
class GuestRoomNumberAdapter(private var roomNumberChangeCallback: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener,
    NumberPickerView.OnValueChangeListener {

    val rooms: ArrayList<GuestOccupancy> = ArrayList()

    /**
     * Earlier rooms are collapsed first, so the new room's own flexible value decides whether any
     * row is shown expanded.
     */
    fun addRoom(room: GuestOccupancy) {
        rooms.forEach { item ->
            item.flexible = false
        }
        rooms.add(room)
        notifyDataSetChanged()
        roomNumberChangeCallback.invoke()
    }

    fun removeRoom(position: Int) {
        // Out-of-range positions are ignored, with no redraw and no callback.
        if (position in 0..(rooms.size - 1)) {
            rooms.removeAt(position)
            // If the removed room was the flexible one, the first remaining room takes over; if
            // the list is now empty the loop does nothing.
            if (rooms.none { it.flexible }) {
                rooms.forEachIndexed { index, item ->
                    item.flexible = index == 0
                }
            }
            notifyDataSetChanged()
            roomNumberChangeCallback.invoke()
        }
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val room = rooms[position]
        val resources = holder.itemView.resources
        when (holder) {
            is RoomViewHolder -> holder.binding.run {
                // Maximums are set on every bind: 3 adults and 4 children; no minimum is set here.
                adultPicker.maxValue = 3
                childPicker.maxValue = 4
                // The room itself is the tag, so onValueChange and onClick can mutate it without
                // looking up a position.
                adultPicker.tag = room
                childPicker.tag = room
                adultPicker.setOnValueChangedListener(this@GuestRoomNumberAdapter)
                childPicker.setOnValueChangedListener(this@GuestRoomNumberAdapter)

                adultPicker.value = room.adults
                childPicker.value = room.children

                roomTitleText.text = resources.getString(R.string.search_choose_room_text, position + 1)
                if (room.flexible) {
                    adultPicker.visibility = View.VISIBLE
                    childPicker.visibility = View.VISIBLE
                    adultCountText.visibility = View.INVISIBLE
                    childCountText.visibility = View.INVISIBLE
                    editingIndicator.visibility = View.VISIBLE
                } else {
                    adultPicker.visibility = View.GONE
                    childPicker.visibility = View.GONE
                    val guestOccupancyAdultArray =
                        resources.getStringArray(R.array.search_choose_room_adult)
                    val guestOccupancyChildArray =
                        resources.getStringArray(R.array.search_choose_room_child)

                    // Adult text is indexed from 1 and child text from 0: effectiveAdults 2 reads
                    // entry 1, effectiveChildren 2 reads entry 2. Values outside the array sizes
                    // throw.
                    adultCountText.text = guestOccupancyAdultArray[room.effectiveAdults - 1]
                    adultCountText.visibility = View.VISIBLE
                    childCountText.text = guestOccupancyChildArray[room.effectiveChildren]
                    childCountText.visibility = View.VISIBLE
                    editingIndicator.visibility = View.GONE
                }
                // A lone room hides its delete button but keeps its space, so the only room can't
                // be removed from its row.
                if (rooms.size == 1) {
                    deleteRoomButton.visibility = View.INVISIBLE
                } else {
                    deleteRoomButton.visibility = View.VISIBLE
                }
                // The position tag is taken at bind time; since every list change calls
                // notifyDataSetChanged, rows are rebound and tags follow the new positions.
                deleteRoomButton.tag = position
                deleteRoomButton.bindClickListener(this@GuestRoomNumberAdapter)
                adultCountLayout.tag = room
                childCountLayout.tag = room
                adultCountLayout.bindClickListener(this@GuestRoomNumberAdapter)
                childCountLayout.bindClickListener(this@GuestRoomNumberAdapter)
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        val tag = v?.tag
        when {
            // The delete button is matched as an ImageView with an Int tag, while the count
            // layouts carry a GuestOccupancy tag.
            v is ImageView && tag is Int ->
                removeRoom(position = tag)
            // Expanding one room collapses all others; this path does not call
            // roomNumberChangeCallback.
            tag is GuestOccupancy -> {
                rooms.forEach { item ->
                    item.flexible = false
                }
                tag.flexible = true
                notifyDataSetChanged()
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomViewHolder.create(parent)
    }

    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        val tag = picker?.tag
        val id = picker?.id
        if (tag is GuestOccupancy) {
            // Any picker other than childPicker is treated as the adult picker.
            if (id == R.id.childPicker) {
                tag.children = newVal
            } else {
                tag.adults = newVal
            }
        }
    }

    fun updateRooms(stateList: List<GuestRoomInfo>) {
        // Rooms already present are replaced by stateList, and its last entry is made flexible.
        rooms.clear()
        stateList.forEachIndexed { index, roomState ->
            val guestOccupancy = GuestOccupancy()
            // An adult count of 4 or more is stored as 0: adultNum 5 becomes 0, adultNum 3 stays
            // 3.
            guestOccupancy.adults = if (roomState.adultNum >= 4) {
                0
            } else {
                roomState.adultNum
            }
            guestOccupancy.children = guestOccupancy.nextChildCount(roomState.childNum)
            // Only the last incoming room is flexible, so after updateRooms the bottom row shows
            // pickers.
            guestOccupancy.flexible = index == stateList.size - 1
            rooms.add(guestOccupancy)
        }
        notifyDataSetChanged()
        roomNumberChangeCallback.invoke()
    }

    class RoomViewHolder(val binding: GuestRoomNumberPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object Factory {

            /**
             * requireNonNull throws if data binding returns null instead of a binding.
             */
            fun create(parent: ViewGroup): RoomViewHolder {
                val inflater = parent.inflater()
                return RoomViewHolder(
                    Objects.requireNonNull(
                        DataBindingUtil.inflate<GuestRoomNumberPickerBinding>(
                            inflater,
                            R.layout.item_search_guest_room_number_picker,
                            parent, false
                        )
                    )
                )
            }
        }
    }
}
