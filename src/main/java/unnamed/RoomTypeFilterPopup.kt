/*
 * Shows a popup with five radio buttons for room types. Callers show it and get the chosen
 * RoomCategory through onSelected. Init inflates the binding and configures the window to wrap its
 * content, be focusable and close on outside touch. It then enables the four specific types from
 * roomTypeEnable, installs the checked-change listener, and only after that checks the current
 * type. The listener keeps the checked label bold, and on every change after the first one it
 * dismisses the popup and reports the new category.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import cn.syvizo.android.hhonors.core.R

/**
 * roomTypeEnable must hold at least five entries, or init throws; the default enables every type.
 * Indices 1-4 enable the four specific types, and index 0 is never read.
 */
class RoomTypeFilterPopup(context: Context, currentRoomType: RoomCategory = RoomCategory.ALL, roomTypeEnable: List<Boolean> = List(5) { true }, onSelected: (RoomCategory) -> Unit) :
    PopupWindow(context) {
    // Holds the last checked view id, not an index; -1 means no check has been recorded yet.
    private var selectedIndex = -1
    // First built inside init when contentView is assigned, using the constructor's context.
    private val binding: PopupRoomTypeBinding by lazy {
        PopupRoomTypeBinding.inflate(LayoutInflater.from(context), null, false)
    }

    init {
        contentView = binding.root
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))

        // A disabled button can't be tapped, but currentRoomType can still check it below.
        binding.kingRoomType.isEnabled = roomTypeEnable[1]
        binding.doubleRoomType.isEnabled = roomTypeEnable[2]
        binding.adjoiningRoomType.isEnabled = roomTypeEnable[3]
        binding.accessibleRoomType.isEnabled = roomTypeEnable[4]


        // Every label is reset to the default typeface before the checked one is bolded, so at
        // most one label is bold.
        binding.roomTypeGroupLayout.setOnCheckedChangeListener { group, checkedId ->
            binding.allRoomType.typeface = Typeface.DEFAULT
            binding.kingRoomType.typeface = Typeface.DEFAULT
            binding.doubleRoomType.typeface = Typeface.DEFAULT
            binding.adjoiningRoomType.typeface = Typeface.DEFAULT
            binding.accessibleRoomType.typeface = Typeface.DEFAULT
            if (checkedId == R.id.allRoomType) {
                binding.allRoomType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else if (checkedId == R.id.kingRoomType) {
                binding.kingRoomType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else if (checkedId == R.id.doubleRoomType) {
                binding.doubleRoomType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else if (checkedId == R.id.adjoiningRoomType) {
                binding.adjoiningRoomType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else if (checkedId == R.id.accessibleRoomType) {
                binding.accessibleRoomType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            // The initial check only records the selection; later changes dismiss and report it
            if (selectedIndex != -1 && selectedIndex != checkedId) {
                // The popup is dismissed before the callback runs, so onSelected fires after the
                // window is closed.
                if (checkedId == R.id.allRoomType) {
                    this@RoomTypeFilterPopup.dismiss()
                    onSelected.invoke(RoomCategory.ALL)
                } else if (checkedId == R.id.kingRoomType) {
                    this@RoomTypeFilterPopup.dismiss()
                    onSelected.invoke(RoomCategory.KING)
                } else if (checkedId == R.id.doubleRoomType) {
                    this@RoomTypeFilterPopup.dismiss()
                    onSelected.invoke(RoomCategory.DOUBLE)
                } else if (checkedId == R.id.adjoiningRoomType) {
                    this@RoomTypeFilterPopup.dismiss()
                    onSelected.invoke(RoomCategory.ADJOINING)
                } else if (checkedId == R.id.accessibleRoomType) {
                    this@RoomTypeFilterPopup.dismiss()
                    onSelected.invoke(RoomCategory.ACCESSIBLE)
                }
            }
            // Recorded on every call, including the first one, which is what turns reporting on
            // for later changes.
            selectedIndex = checkedId
        }

        // Runs after the listener is installed, so a state change here bolds the current type
        // while selectedIndex is still -1, and nothing is reported.
        when (currentRoomType) {
            RoomCategory.ALL -> binding.allRoomType.isChecked = true
            RoomCategory.KING -> binding.kingRoomType.isChecked = true
            RoomCategory.DOUBLE -> binding.doubleRoomType.isChecked = true
            RoomCategory.ADJOINING -> binding.adjoiningRoomType.isChecked = true
            RoomCategory.ACCESSIBLE -> binding.accessibleRoomType.isChecked = true
        }

    }


}
