/*
 * Shows a focusable popup window with a transparent background, holding an edit button and a
 * delete button. Each button closes the popup first and then calls the matching ActionListener
 * method. The constructor flags decide which buttons are visible and which are enabled. The
 * window's width and height come from measuring its content, and they are measured again whenever
 * the delete button's visibility changes.
 */
package cn.syvizo.android.hhonors.core.profile

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import unnamed.PaymentPopupBinding
import unnamed.setClickListener

open class PaymentOptionsPopup(
    private val context: Context,
    private val mListener: ActionListener,
    showEdit: Boolean = true,
    enableEdit: Boolean = true,
    showDelete: Boolean = true,
    enableDelete: Boolean = true
) : PopupWindow(context) {

    private val binding: PaymentPopupBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = PaymentPopupBinding.inflate(inflater, null, false)
        contentView = binding.container

        // A hidden button is set to GONE, so it takes up no room in the measured size.
        binding.deleteButton.run {
            visibility = if (showDelete) View.VISIBLE else View.GONE
            isEnabled = enableDelete
            setClickListener {
                dismiss()
                mListener.onDelete()
            }
        }
        binding.editButton.run {
            visibility = if (showEdit) View.VISIBLE else View.GONE
            isEnabled = enableEdit
            setClickListener {
                dismiss()
                mListener.onEdit()
            }
        }

        // Runs after both visibilities are set, so the size fits only the buttons that are shown.
        updateSize()
        isFocusable = true
        // Together with focusable and a background drawable, this lets a touch outside the popup
        // dismiss it.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so the content reports its
     * natural size.
     */
    fun updateSize() {
        contentView.apply {
            // 先测量，否则下面取到的宽度和高度会是0
            measure(0, 0)
        }
        val w = contentView.measuredWidth
        val h = contentView.measuredHeight
        width = w
        height = h
    }

    fun getBinding(): PaymentPopupBinding {
        return binding
    }

    fun setDeleteVisible(show: Boolean) {
        binding.deleteButton.visibility = if (show) View.VISIBLE else View.GONE
        updateSize()
    }

    interface ActionListener {
        fun onEdit()
        fun onDelete()
    }
}
