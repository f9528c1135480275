package unnamed

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.picker.flexible.FlexibleCountNumLayout
import cn.syvizo.android.hhonors.core.search.picker.flexible.RoomAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

/**
 * The flexible calendar's nights-and-rooms sheet: the nights (1 to 30) and up to four rooms, each
 * with its adults and children. Confirm closes the sheet and hands the nights and the rooms to
 * [onConfirm]; the rooms passed in are the ones edited.
 */
class RoomPickerDialog(
    context: Context,
    nights: Int,
    rooms: ArrayList<GuestOccupancy>,
    private val onConfirm: (Int, ArrayList<GuestOccupancy>) -> Unit
) : BottomSheetDialog(context) {

    init {
        val padding = ContextUtils.dpToPx(context, 16f).toInt()
        val nightsLayout = FlexibleCountNumLayout(context).apply { setDefault(nights, 1, 30) }
        val addRoomButton = MaterialButton(context).apply {
            text = "+ " + context.getString(R.string.sd_s5_0)
            isEnabled = rooms.size < 4
        }
        val roomAdapter = RoomAdapter(context) { addRoomButton.isEnabled = true }.apply { addRooms(rooms) }
        addRoomButton.setOnClickListener {
            roomAdapter.addRoom(GuestOccupancy().apply {
                adultsOverride = 1
                childrenOverride = 0
            })
            addRoomButton.isEnabled = roomAdapter.getRooms().size < 4
        }
        val confirmButton = MaterialButton(context).apply {
            text = context.getString(R.string.hh_confirm)
            setOnClickListener {
                dismiss()
                onConfirm(nightsLayout.getCountNum(), roomAdapter.getRooms())
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = context.getString(R.string.sd_s7_1) })
            addView(nightsLayout)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = roomAdapter
            })
            addView(addRoomButton)
            addView(confirmButton)
        })
    }
}
