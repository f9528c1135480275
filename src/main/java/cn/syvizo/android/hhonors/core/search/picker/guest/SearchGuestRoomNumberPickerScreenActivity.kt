/*
 * Lets the user set how many rooms a search covers and how many adults and children stay in each.
 * On create it copies SearchHelper's stored rooms into GuestOccupancy items and loads them into a
 * RoomAdapter. The add button appends an empty room and is hidden at four rooms. Done replaces
 * SearchHelper's rooms with the edited list, while back closes the screen without saving.
 */
package cn.syvizo.android.hhonors.core.search.picker.guest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.search.picker.flexible.RoomAdapter
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import unnamed.ActivityBinding
import unnamed.AppContainer
import unnamed.GuestOccupancy
import unnamed.setClickListener

class SearchGuestRoomNumberPickerScreenActivity : CoreBaseActivity() {

    companion object {
        fun launch(context: Context) = context.startActivity(createIntent(context))

        fun createIntent(context: Context): Intent {
            return Intent(context, SearchGuestRoomNumberPickerScreenActivity::class.java)
        }

        private fun onCancelClick(activity: SearchGuestRoomNumberPickerScreenActivity, view: View) {
            activity.finish()
        }

        private fun onAddRoomClick(activity: SearchGuestRoomNumberPickerScreenActivity, view: View) {
            AppContainer.ServiceLocatorInstance.get().tracker.trackAddRoomClick()
            activity.addRoom()
        }

        private fun onConfirmClick(activity: SearchGuestRoomNumberPickerScreenActivity, view: View) {

            // Clearing before setRooms leaves SearchHelper holding exactly the rooms on screen, in
            // the same order.
            SearchHelper.getInstance().clearRoomSelections()
            val roomList = ArrayList<GuestRoomInfo>()
            activity.adapter.getRooms().forEach { room ->
                val roomInfo = GuestRoomInfo()
                roomInfo.adultNum = room.effectiveAdults
                roomInfo.childNum = room.effectiveChildren
                roomList.add(roomInfo)
            }
            SearchHelper.getInstance().setRooms(roomList)

            activity.finish()
        }
    }

    private val binding: ActivityBinding by lazy {
        ActivityBinding.inflate(layoutInflater, null, false)
    }

    private fun initClickListeners() {
        binding.doneText.setClickListener { onConfirmClick(this, it) }
        binding.backButton.setClickListener { onCancelClick(this, it) }
        binding.addRoomText.setClickListener { onAddRoomClick(this, it) }
    }

    internal fun addRoom() {
        val room = GuestOccupancy()
        adapter.addRoom(room)
        refreshAddButton()
    }

    // Hide the add button once four rooms are listed
    internal fun refreshAddButton() {
        // The limit of four matches the cap in RoomAdapter.addRoom, so the button disappears just
        // when further adds would be ignored.
        binding.addRoomText.visibility = if (adapter.getRooms().size >= 4) View.GONE else View.VISIBLE
    }

    /**
     * The callback runs after a row is removed, so the add button reappears once the count drops
     * below four.
     */
    private val adapter: RoomAdapter by lazy { RoomAdapter(this) { refreshAddButton() } }

    private fun initRooms() {

        val rooms = SearchHelper.getInstance().getOrCreateRooms()
        val roomList = ArrayList<GuestOccupancy>()
        rooms.forEach { room ->
            val item = GuestOccupancy()
            // The stored guest counts are copied into the overrides, so each row opens with the
            // current selection.
            item.adultsOverride = room.adultNum
            item.childrenOverride = room.childNum
            roomList.add(item)
        }

        binding.recyclerView.adapter = adapter
        adapter.addRooms(roomList)
        // Hides the add button right away when the stored selection already has four rooms.
        refreshAddButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to the lazy binding inflates the layout here, before initRooms and
        // initClickListeners use its views.
        setContentView(binding.rootLayout)
        initRooms()
        initClickListeners()
        AppContainer.ServiceLocatorInstance.get().tracker.trackScreenView()
    }
}
