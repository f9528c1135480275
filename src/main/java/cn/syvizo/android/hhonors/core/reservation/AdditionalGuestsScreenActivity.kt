/*
 * Lets the user enter names for the additional guests in each booked room and returns the updated
 * rooms to the caller as the activity result. onCreate reads the rooms, hotel detail and optional
 * offer from the intent extras. It keeps only rooms that can hold more than one guest, snapshots
 * their current names into existingNames, and feeds GuestNameAdapter a list of groups: a title,
 * one group per room, and an add entry. Confirm validates through the adapter, writes the
 * collected names back into the room objects and finishes. Close and back compare the adapter's
 * guest rows with the snapshot and ask for confirmation only when they differ.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import unnamed.ActivityGuestListBinding
import unnamed.ContextUtils
import unnamed.ServiceLocatorInstance
import unnamed.numericalStringToInt
import unnamed.throttleClicks
import unnamed.trackNamesSaved
import unnamed.trackHotelView
import unnamed.GuestNameAdapter

class AdditionalGuestsScreenActivity : CoreBaseActivity() {
    /**
     * One row of the guest list. type picks the row kind, text is its heading, maxAddNumber is the
     * number of additional guests the room allows, and roomInfo links a guest row back to its
     * room.
     */
    data class AdditionalGuestItem(
        var type: Int = 0,
        var text: String? = null,
        var maxAddNumber: Int = 0,
        var needDelete: Boolean = false,
        var roomInfo: GuestRoomInfo? = null,
        var firstName: String? = null,
        var firstPinYinName: String? = null,
        var lastName: String? = null,
        var lastPinYinName: String? = null,
    ) {
        companion object {
            const val TYPE_TITLE = 0x01
            const val TYPE_GUEST = 0x02
            const val TYPE_ADD = 0x03
        }

        /**
         * True only when all four name fields are null or blank.
         */
        fun isEmpty2(): Boolean {
            return firstName.isNullOrBlank() && lastName.isNullOrBlank() && firstPinYinName.isNullOrBlank() && lastPinYinName.isNullOrBlank()
        }

        /**
         * Requires both pinyin names to be non-blank; one alone is not enough.
         */
        fun hasPinYinNames(): Boolean {
            return firstPinYinName.isNullOrBlank().not() && lastPinYinName.isNullOrBlank().not()
        }

        fun clearNames() {
            firstName = null
            firstPinYinName = null
            lastName = null
            lastPinYinName = null
        }
    }

    private lateinit var mBinding: ActivityGuestListBinding

    /**
     * Null when the extra is absent; passed to the tracker calls as is.
     */
    private val hotelDetail by lazy {
        intent?.extras?.getParcelable<HotelDetail>(EXTRA_HOTEL_DETAIL)
    }

    private val rooms by lazy {
        intent?.extras?.getParcelableArrayList<GuestRoomInfo>(EXTRA_ROOMS)
    }

    /**
     * API 33 and later use the typed getParcelable overload; older levels use the untyped one.
     * Null when no offer was passed, which is the createIntent default.
     */
    private val generatedOffer by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(EXTRA_GENERATED_OFFER, GeneratedOffer::class.java)
        } else {
            intent?.extras?.getParcelable<GeneratedOffer>(EXTRA_GENERATED_OFFER)
        }
    }

    /**
     * Names as they were when the screen opened: one item per stored name, or one blank item for a
     * room with no names. hasNameChanges compares the adapter's rows against it.
     */
    private val existingNames = mutableListOf<AdditionalGuestItem>()

    fun onConfirmClicked(trueRooms: MutableList<GuestRoomInfo>, v: View) {
        submitResult(adapter, trueRooms)
    }

    /**
     * Runs only when the adapter reports valid input. It then overwrites each room's names with
     * what the adapter collected for that room and returns the same room objects. On invalid input
     * the screen stays open and the adapter shows its errors.
     */
    private fun submitResult(
        adapter: GuestNameAdapter,
        trueRooms: MutableList<GuestRoomInfo>,
    ) {
        if (adapter.isValid()) {
            // Tracked only when guest names were entered.
            if (adapter.hasGuests()) {
                ServiceLocatorInstance.getInstance().hotelTracker.trackNamesSaved(
                    hotelDetail
                )
            }
            trueRooms.forEach { room ->
                room.names = adapter.collectNames(room)
            }

            val intent = Intent()
            // Wrapped in an ArrayList because that is the list type putExtra accepts.
            intent.putExtra(RESULT_ADDITIONAL_NAME, ArrayList(trueRooms))
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            adapter.showValidationErrors()
        }
    }

    fun onCloseClicked(v: View) {
        confirmExit()
    }

    /**
     * A dialog is shown only when names differ from the opening snapshot; otherwise the screen
     * closes immediately.
     */
    private fun confirmExit() {
        if (hasNameChanges()) {
            showSettingsDialog {
                finishScreen()
            }
        } else {
            finish()
        }
    }

    private fun finishScreen() {
        finish()
    }

    /**
     * Every exit passes through here, including the early finish in onCreate, which runs after
     * mBinding is assigned, so the keyboard is hidden before the screen closes.
     */
    override fun finish() {
        ContextUtils.hideKeyboard(this, mBinding.root)
        super.finish()
    }

    private fun onScrollRequested(position: Int) {
        scrollToPosition(position)
    }

    /**
     * Built on first access in setupViews. It gets half the screen height and callbacks for
     * creation and scroll requests.
     */
    private val adapter by lazy {
        GuestNameAdapter(
            lifecycleScope,
            ContextUtils.getScreenHeight(this) / 2,
            ::onAdapterCreated,
            ::onScrollRequested,
        )
    }

    private fun onAdapterCreated(adapter: GuestNameAdapter) {
        updateTitleColor(adapter)
    }

    /**
     * The 250 ms delay lets the list lay out before scrolling; offset 0 puts the requested row at
     * the top.
     */
    private fun scrollToPosition(it: Int) {
        adapter.isScrolling = false
        mBinding.container.postDelayed({
            (mBinding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(it, 0)
        }, 250)
    }

    /**
     * Flattens every group whose first item is a guest row, skipping the title and add groups.
     * Rows are compared by position, so reordering counts as a change. Example: a room with no
     * stored names has one blank snapshot item and one blank row, so the sizes match; adding a
     * second guest gives 2 against 1 and returns true.
     */
    private fun hasNameChanges(): Boolean {
        val newNames = mutableListOf<AdditionalGuestItem>()
        adapter.groups.forEach { group ->
            if (AdditionalGuestItem.TYPE_GUEST == group[0].type) {
                newNames.addAll(group)
            }
        }

        if (newNames.size != existingNames.size) return true

        newNames.forEachIndexed { index, newNameBean ->
            val oldNameBean = existingNames[index]
            if (oldNameBean.lastName != newNameBean.lastName || oldNameBean.lastPinYinName != newNameBean.lastPinYinName) return true
            if (oldNameBean.firstName != newNameBean.firstName || oldNameBean.firstPinYinName != newNameBean.firstPinYinName) return true
        }
        return false
    }

    /**
     * Always applies secondaryColor; the adapter argument is not read.
     */
    private fun updateTitleColor(adapter: GuestNameAdapter) {
        val i = R.color.secondaryColor
        mBinding.confirmText.setTextColor(ContextCompat.getColor(this, i))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets the binding observe lifecycle-aware data.
        mBinding = ActivityGuestListBinding.inflate(layoutInflater, null, false).apply {
            lifecycleOwner = this@AdditionalGuestsScreenActivity
        }
        setContentView(mBinding.root)
        val trueRooms = prepareData()
        // With no eligible rooms the screen closes before any tracking or click wiring happens.
        if (trueRooms.isNullOrEmpty()) {
            finish()
            return
        }
        addExistingNames(trueRooms)
        setupViews(trueRooms)
        ServiceLocatorInstance.getInstance().hotelTracker.trackHotelView(hotelDetail)

        // Back presses go through the same change check as the close icon.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmExit()
                }
            },
        )
    }

    /**
     * Produces items in the same per-room order as buildItemGroups, so hasNameChanges can compare
     * the two by index. Every room here already passed prepareData's occupancy check, so
     * buildItemGroups skips none of them.
     */
    private fun addExistingNames(trueRooms: MutableList<GuestRoomInfo>) {
        trueRooms.forEach { room ->
            val names = room.names
            if (names.isNullOrEmpty().not()) {
                names?.forEach {
                    existingNames.add(
                        AdditionalGuestItem(
                            type = AdditionalGuestItem.TYPE_GUEST,
                            firstName = it.firstName,
                            firstPinYinName = it.firstPinYinName,
                            lastName = it.lastName,
                            lastPinYinName = it.lastPinYinName
                        )
                    )
                }
            } else {
                existingNames.add(
                    AdditionalGuestItem(
                        type = AdditionalGuestItem.TYPE_GUEST,
                    )
                )
            }
        }
    }

    private fun setupViews(trueRooms: MutableList<GuestRoomInfo>) {
        mBinding.recyclerView.adapter = adapter
        adapter.submitItems(buildItemGroups(trueRooms))
        mBinding.confirmText.throttleClicks(lifecycleScope) {
            onConfirmClicked(trueRooms, it)
        }
        mBinding.closeIcon.throttleClicks(lifecycleScope) {
            onCloseClicked(it)
        }
    }

    /**
     * Returns the title group first, then one group per room with positive occupancy, then a
     * single add group at the end.
     */
    private fun buildItemGroups(trueRooms: MutableList<GuestRoomInfo>): MutableList<MutableList<AdditionalGuestItem>?> {
        val itemGroups = mutableListOf<MutableList<AdditionalGuestItem>?>()
        itemGroups.add(mutableListOf<AdditionalGuestItem>().apply {
            add(
                AdditionalGuestItem(
                    type = AdditionalGuestItem.TYPE_TITLE,
                    text = getString(R.string.ag_s1),
                )
            )
        })
        trueRooms.forEach { room ->
            var guests = numericalStringToInt(room.roomType?.roomOccupancy)
            if (guests > 0) {
                val guestItems = mutableListOf<AdditionalGuestItem>()
                // Subtracts the primary guest. Example: occupancy "3" gives 2, which becomes both
                // the room's maxAddNumber and the count shown in its heading.
                guests--
                val names = room.names
                // A generated offer's room name takes priority over the room type name, and an
                // empty string is used when the chosen name is null.
                val roomTitle = if (generatedOffer != null) generatedOffer?.offeredRoomTypeName else room.roomType?.roomTypeName
                if (names.isNullOrEmpty().not()) {
                    // Each stored name becomes a guest row carrying the same heading and limit.
                    names?.forEach {
                        guestItems.add(
                            AdditionalGuestItem(
                                type = AdditionalGuestItem.TYPE_GUEST,
                                text = getString(
                                    R.string.ag_s4,
                                    roomTitle ?: "",
                                    guests
                                ),
                                maxAddNumber = guests,
                                roomInfo = room,
                                firstName = it.firstName,
                                firstPinYinName = it.firstPinYinName,
                                lastName = it.lastName,
                                lastPinYinName = it.lastPinYinName,
                            )
                        )
                    }
                } else {
                    // A room without names still gets one blank guest row to fill in.
                    guestItems.add(
                        AdditionalGuestItem(
                            type = AdditionalGuestItem.TYPE_GUEST,
                            text = getString(
                                R.string.ag_s4,
                                roomTitle ?: "",
                                guests
                            ),
                            maxAddNumber = guests,
                            roomInfo = room,
                        )
                    )
                }

                itemGroups.add(guestItems)
            }
        }

        itemGroups.add(
            mutableListOf(
                AdditionalGuestItem(AdditionalGuestItem.TYPE_ADD)
            ),
        )
        return itemGroups
    }

    /**
     * Returns null when the extra is missing or empty. Otherwise it keeps only rooms with an
     * occupancy above 1 and a room type name, so the result can be empty, for example when every
     * room has occupancy "1".
     */
    private fun prepareData(): MutableList<GuestRoomInfo>? {
        val roomsList = rooms
        if (roomsList.isNullOrEmpty()) return null
        val trueRooms: MutableList<GuestRoomInfo> = mutableListOf()

        roomsList.forEach { room ->
            val guests = numericalStringToInt(room.roomType?.roomOccupancy)
            if (guests > 1 && room.roomType?.roomTypeName != null) {
                trueRooms.add(room)
            }
        }

        return trueRooms
    }

    /**
     * Extra keys shared by createIntent and the lazy readers, plus the result key under which the
     * rooms come back.
     */
    companion object IntentFactory {
        const val FRAGMENT_TAG = "AdditionalGuestsScreenFragment"
        const val EXTRA_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"
        const val EXTRA_ROOMS = "KEY_ROOMS"
        const val RESULT_ADDITIONAL_NAME = "result_additional_name"
        const val EXTRA_GENERATED_OFFER = "KEY_GENERATED_OFFER"

        /**
         * Packs the three extras for this screen; the offer extra is stored even when null.
         */
        fun createIntent(
            activity: CoreBaseActivity,
            hotelDetail: HotelDetail,
            roomInfos: ArrayList<GuestRoomInfo>,
            generatedOffer: GeneratedOffer? = null,
        ): Intent {
            return Intent(activity, AdditionalGuestsScreenActivity::class.java).apply {
                putExtra(EXTRA_HOTEL_DETAIL, hotelDetail)
                putExtra(EXTRA_ROOMS, roomInfos)
                putExtra(EXTRA_GENERATED_OFFER, generatedOffer)
            }
        }
    }
}
