package cn.syvizo.android.hhonors.core.address

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import unnamed.PaymentPopupBinding
import unnamed.setClickListener

/**
 * An address card's menu: the primary action (make it the preferred address) and the secondary one
 * (delete it). Each button closes the menu before its action runs.
 */
class AddressPopupWindow(
    context: Context,
    private val callback: Callback,
    showPrimary: Boolean,
    enablePrimary: Boolean,
    showSecondary: Boolean,
    enableSecondary: Boolean
) : PopupWindow(context) {

    interface Callback {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    init {
        val binding = PaymentPopupBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = binding.root
        binding.editButton.run {
            visibility = if (showPrimary) View.VISIBLE else View.GONE
            isEnabled = enablePrimary
            setClickListener {
                dismiss()
                callback.onPrimaryAction()
            }
        }
        binding.deleteButton.run {
            visibility = if (showSecondary) View.VISIBLE else View.GONE
            isEnabled = enableSecondary
            setClickListener {
                dismiss()
                callback.onSecondaryAction()
            }
        }
        contentView.measure(0, 0)
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
