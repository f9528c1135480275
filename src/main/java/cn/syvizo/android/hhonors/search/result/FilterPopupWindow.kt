package cn.syvizo.android.hhonors.search.result

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

/**
 * The results screen's filter popup: a price slider (0 to 100 % of the range from [priceMin] to
 * [priceMax], shown in [currency]), resorts only and available hotels only. Each change is reported at once.
 */
class FilterPopupWindow(
    context: Context,
    currency: String,
    priceMin: Int,
    priceMax: Int,
    priceProgress: Int,
    resortOnly: Boolean,
    availableOnly: Boolean,
    onPriceChanged: (Int) -> Unit,
    onResortChanged: (Boolean) -> Unit,
    onAvailableChanged: (Boolean) -> Unit
) : PopupWindow(context) {

    init {
        val price = TextView(context)
        fun showPrice(progress: Int) {
            price.text = "$currency ${priceMin + (progress / 100f * (priceMax - priceMin)).toInt()}"
        }
        showPrice(priceProgress)
        val slider = SeekBar(context).apply {
            max = 100
            progress = priceProgress
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = showPrice(progress)
                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar) = onPriceChanged(seekBar.progress)
            })
        }
        val resort = CheckBox(context).apply {
            isChecked = resortOnly
            setOnCheckedChangeListener { _, checked -> onResortChanged(checked) }
        }
        val available = CheckBox(context).apply {
            isChecked = availableOnly
            setOnCheckedChangeListener { _, checked -> onAvailableChanged(checked) }
        }
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(price)
            addView(slider)
            addView(resort)
            addView(available)
        }
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
