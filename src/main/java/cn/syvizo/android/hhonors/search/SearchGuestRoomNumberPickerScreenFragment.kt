/*
 * Lets the user choose how many rooms to book and the adult and child values for each, then writes
 * the result to the shared search view model. The fragment fills a RoomAdapter either from the
 * view model's existing guestRooms or with one default room. The adapter reports each change in
 * row count back, so the add button can hide at MAX_ROOMS. RoomInfo stores each row's raw picker
 * values and converts them, so loading guestRooms, binding rows and confirming all use the same
 * encoding. The adapter's add, remove and click steps keep one row selected; that row shows live
 * pickers while the others show text labels.
 */
package cn.syvizo.android.hhonors.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.extension.orFalse
import cn.syvizo.android.hhonors.R
import unnamed.AppContainer
import unnamed.FragmentSearchGuestRoomNumberPickerBinding
import unnamed.GuestRoomNumberPickerBinding
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo

class SearchGuestRoomNumberPickerScreenFragment : BaseFragment2() {
    /**
     * Scoped to the activity, so guestRooms and pamEnabled are the same instance that other
     * fragments of that activity get from the same factory.
     */
    private val viewModel: SearchDialogViewModel by lazy {
        ViewModelProviders
            .of(accountActivity, viewModelFactory)
            .get(SearchDialogViewModel::class.java)
    }
    /**
     * Used only to report the add-room click and the screen view.
     */
    private val pickerState by lazy { AppContainer.ServiceLocatorInstance.get().tracker }
    private lateinit var adapter: RoomAdapter
    private lateinit var binding: FragmentSearchGuestRoomNumberPickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchGuestRoomNumberPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs after every add, remove or bulk load, so the add button follows the
        // row count.
        adapter = RoomAdapter {
            updateAddRoomVisibility()
        }
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener {
            this.findNavController().popBackStack()
        }
        binding.confirmButton.setOnClickListener {
            // Pending rooms are cleared first, then guestRooms is replaced with one GuestRoomInfo per
            // adapter row, in row order.
            viewModel.clearMultiRoomSelection()
            val list = ArrayList<GuestRoomInfo>()
            adapter.getRooms().forEach {
                GuestRoomInfo().apply {
                    // A null pamEnabled counts as false.
                    pamEnabled = viewModel.pamEnabled.value.orFalse()
                    // Example: with the adult picker at 0 and the child picker at 2, the row is
                    // saved as 4 adults and child index 1.
                    adultNum = it.getAdultCount()
                    childNum = it.getChildIndex()
                }.run { list.add(this) }
            }
            viewModel.guestRooms.value = list
            this.findNavController().popBackStack()
        }
        binding.addRoom.setOnClickListener {
            pickerState.trackAddRoomClick()
            // Keeps the list at MAX_ROOMS or fewer. The click is still tracked before this check.
            if (adapter.itemCount >= MAX_ROOMS) return@setOnClickListener
            adapter.addRoom(RoomInfo())
        }
        // An existing guestRooms list is reloaded, so the screen shows that choice again. With
        // none, one default room is shown, which gives 1 adult and child index 0.
        val roomStateList = viewModel.guestRooms.value
        if (roomStateList != null) {
            adapter.setRooms(roomStateList)
        } else {
            adapter.addRoom(RoomInfo())
        }
        updateAddRoomVisibility()
        pickerState.trackScreenView()
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the screen does not
     * shift when the limit is reached.
     */
    private fun updateAddRoomVisibility() {
        if (adapter.itemCount >= MAX_ROOMS) {
            binding.addRoom.visibility = View.INVISIBLE
        } else {
            binding.addRoom.visibility = View.VISIBLE
        }
    }

    companion object {
        const val MAX_ROOMS = 4
        const val MAX_GUESTS_PER_ROOM = 4
    }

    /**
     * Holds one row's raw picker values. The getters turn them into the values written to
     * GuestRoomInfo, and the clamp helpers do the reverse when loading.
     */
    class RoomInfo {
        private var adults = 1
        /**
         * -1 means no override; any other value is returned by getAdultCount as it is.
         */
        private var adultsOverride = -1
        private var children = 1
        private var childrenOverride = -1
        private var selected = true

        // A stored count of 0 or less stands for the highest option.
        fun getAdultCount(): Int {
            if (adultsOverride != -1) {
                return adultsOverride
            }
            // The adult picker runs 0 to 3, so values 1, 2 and 3 give those counts and 0 gives 4.
            if (adults <= 0) {
                return MAX_GUESTS_PER_ROOM
            }
            return adults
        }

        fun getAdults() = adults

        /**
         * Returns a zero-based index rather than a count. With the child picker running 0 to 4,
         * values 1 to 4 give 0 to 3 and value 0 gives 4; this is also the index used for the child
         * label array.
         */
        fun getChildIndex(): Int {
            if (childrenOverride != -1) {
                return childrenOverride
            }
            if (children <= 0) {
                return MAX_GUESTS_PER_ROOM
            }
          return children - 1

        }

        fun getChildren() = children

        fun isSelected() = selected

        fun setAdultsOverride(count: Int) {
            adultsOverride = count
        }

        fun setAdults(count: Int) {
            adults = count
        }

        fun setChildrenOverride(count: Int) {
            childrenOverride = count
        }

        fun setChildren(count: Int) {
            children = count
        }

        fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        /**
         * Inverse of getAdultCount: 4 or more is stored as 0 and smaller counts stay as they are,
         * so a loaded value round-trips, e.g. 4 -> 0 -> 4.
         */
        fun clampAdults(count: Int): Int {
            return if (count >= MAX_GUESTS_PER_ROOM) 0 else count
        }

        /**
         * Inverse of getChildIndex: index 0 is stored as 1 and 4 or more as 0, e.g. 2 -> 3 -> 2.
         */
        fun clampChildren(count: Int): Int {
            return if (count >= MAX_GUESTS_PER_ROOM) 0 else count + 1
        }
    }

    /**
     * Holds the room rows and acts as the click and picker listener for every bound row. It finds
     * the row from each view's tag rather than from the holder.
     */
    class RoomAdapter(private val roomNumberChangeCallback: () -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener,
        NumberPickerView.OnValueChangeListener {
        private val rooms = ArrayList<RoomInfo>()

        /**
         * Two kinds of click share this handler. The remove icon is an ImageView tagged with its
         * position, while the adult and child areas are tagged with their RoomInfo and make that
         * row the only selected one.
         */
        private fun onItemClick(v: View?) {
            val tagObj = v?.tag
            if (v is ImageView && tagObj is Int) {
                removeRoom(tagObj)
            } else if (tagObj is RoomInfo) {
                rooms.forEach {
                    it.setSelected(false)
                }
                tagObj.setSelected(true)
                notifyDataSetChanged()
            }
        }

        /**
         * Out-of-range indexes are ignored. If the removed row was the selected one, the first
         * remaining row becomes selected, so one row still shows its pickers.
         */
        private fun removeRoom(index: Int) {
            if (index < 0 || index > rooms.size - 1) {
                return
            }
            rooms.removeAt(index)
            var hasSelected = false
            rooms.forEach {
                if (it.isSelected()) {
                    hasSelected = true
                }
            }
            if (!hasSelected) {
                rooms.forEachIndexed { i, room ->
                    room.setSelected(i == 0)
                }
            }
            notifyDataSetChanged()
            roomNumberChangeCallback.invoke()
        }

        /**
         * Clears every existing selection first. A new RoomInfo starts selected, so it becomes the
         * only open row.
         */
        fun addRoom(roomInfo: RoomInfo) {
            rooms.forEach {
                it.setSelected(false)
            }
            rooms.add(roomInfo)
            notifyDataSetChanged()
            roomNumberChangeCallback.invoke()
        }

        /**
         * Appends rather than replaces, and selects only the last loaded row. Each stored value
         * goes through the clamp helpers, so the pickers get the raw values the getters expect.
         */
        fun setRooms(stateList: List<GuestRoomInfo>) {
            stateList.forEachIndexed { i, state ->
                val r = RoomInfo().apply {
                    setAdults(clampAdults(state.adultNum))
                    setChildren(clampChildren(state.childNum))
                    setSelected(i == stateList.size - 1)
                }
                rooms.add(r)
            }
            notifyDataSetChanged()
            roomNumberChangeCallback.invoke()
        }

        /**
         * Returns the backing list itself, so the caller reads the current rows and any later
         * changes.
         */
        fun getRooms(): ArrayList<RoomInfo> = rooms

        override fun getItemCount(): Int = rooms.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = rooms[position]
            val view = holder.itemView
            val res = view.resources
            if (holder is RoomViewHolder) {
                val binding = holder.binding
                // The adult picker offers 0 to 3 and the child picker 0 to 4, which matches the
                // encodings in RoomInfo.
                binding.adultPicker.maxValue = SearchGuestRoomNumberPickerScreenFragment.MAX_GUESTS_PER_ROOM - 1
                binding.childPicker.maxValue = SearchGuestRoomNumberPickerScreenFragment.MAX_GUESTS_PER_ROOM
                // The tags let the shared listeners find this row's RoomInfo.
                binding.adultPicker.tag = item
                binding.childPicker.tag = item
                binding.adultPicker.setOnValueChangedListener(this)
                binding.childPicker.setOnValueChangedListener(this)
                binding.adultPicker.value = item.getAdults()
                binding.childPicker.value = item.getChildren()
                binding.roomText.text = res.getString(R.string.search_room_number, position + 1)
                if (item.isSelected()) {
                    binding.adultPicker.visibility = View.VISIBLE
                    binding.childPicker.visibility = View.VISIBLE
                    binding.fakeAdult.visibility = View.INVISIBLE
                    binding.fakeChild.visibility = View.INVISIBLE
                    binding.bottomMask.visibility = View.VISIBLE
                } else {
                    binding.adultPicker.visibility = View.GONE
                    binding.childPicker.visibility = View.GONE
                    val adultArray = res.getStringArray(R.array.search_choose_room_adult)
                    val childArray = res.getStringArray(R.array.search_choose_room_child)
                    // Unselected rows show labels instead. An adult count of 1 to 4 becomes array
                    // index 0 to 3, and the child index 0 to 4 is used directly.
                    val adultIndex = item.getAdultCount() - 1
                    binding.fakeAdult.text = adultArray[adultIndex]
                    binding.fakeAdult.visibility = View.VISIBLE
                    val childIndex = item.getChildIndex()
                    binding.fakeChild.text = childArray[childIndex]
                    binding.fakeChild.visibility = View.VISIBLE
                    binding.bottomMask.visibility = View.GONE
                }
                // The remove icon is hidden when only one room is left, so the list cannot drop to
                // zero through these controls.
                if (rooms.size == 1) {
                    binding.roomCancel.visibility = View.INVISIBLE
                } else {
                    binding.roomCancel.visibility = View.VISIBLE
                }
                // Each list change calls notifyDataSetChanged, which rebinds all rows, so these
                // position tags stay in step with the list after a removal.
                binding.roomCancel.tag = position
                binding.roomCancel.setOnClickListener(this@RoomAdapter)
                binding.layoutAdult.tag = item
                binding.layoutChild.tag = item
                binding.layoutAdult.setOnClickListener(this@RoomAdapter)
                binding.layoutChild.setOnClickListener(this@RoomAdapter)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return RoomViewHolder.Factory.create(parent)
        }

        /**
         * Writes the raw picker value straight into the row. Any picker whose id is not
         * childPicker is treated as the adult picker.
         */
        override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
            val tagObj = picker?.tag
            if (tagObj is RoomInfo) {
                if (picker?.id != R.id.childPicker) {
                    tagObj.setAdults(newVal)
                } else {
                    tagObj.setChildren(newVal)
                }
            }
        }

        override fun onClick(v: View) {
            onItemClick(v)
        }

        /**
         * Created only through Factory.create, which inflates the row layout without attaching it,
         * so RecyclerView can attach it itself.
         */
        class RoomViewHolder private constructor(val binding: GuestRoomNumberPickerBinding) :
            RecyclerView.ViewHolder(binding.root) {
            companion object Factory {
                fun create(parent: ViewGroup): RoomViewHolder {
                    val binding: GuestRoomNumberPickerBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_search_guest_room_number_picker,
                        parent,
                        false
                    )
                    return RoomViewHolder(
                        binding
                    )
                }
            }
        }
    }
}
