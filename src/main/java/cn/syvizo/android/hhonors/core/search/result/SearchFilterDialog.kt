package cn.syvizo.android.hhonors.core.search.result

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.CurrencyType

/**
 * The filter sheet of the search results screen: sort order, available-only, price cap, filter
 * tags and brands. Apply hands the edited [FilterModel] to [onApply]; closing calls [onDismissed].
 * A sheet that the system rebuilds, after a rotation or a restore, has neither and closes at once,
 * as an open sheet closes when the screen's list is delivered again.
 */
class SearchFilterDialog(
    private val onApply: (FilterModel) -> Unit = {},
    private val onDismissed: () -> Unit = {},
) : BottomSheetDialogFragment() {

    private val model = FilterModel()
    private var priceFilterEnabled = false

    fun setup(
        priceProgress: Int,
        avails: List<HotelShopAvail>,
        sortOption: SearchResultsScreenViewModel.SortOption,
        availableOnly: Boolean,
        listMode: Boolean,
        priceFilterEnabled: Boolean,
        taxPriceEnable: Boolean,
        currency: CurrencyType,
        hotels: List<HotelDetail>,
        tags: List<FilterTagModel>,
        brandSort: List<List<FilterSortByBrand>>,
    ): SearchFilterDialog {
        model.priceProgressValue = priceProgress
        model.sortOption = sortOption
        model.showAvailableOnly = availableOnly
        model.taxPriceEnable = taxPriceEnable
        model.multiCurr = currency
        model.filterTags = tags.map { it.copy() }
        model.filterSortByBrand = brandSort.map { row -> row.map { it.copy() } }
        model.tagFilterWindow = true
        this.priceFilterEnabled = priceFilterEnabled && avails.isNotEmpty() && hotels.isNotEmpty()
        return this
    }

    fun showSheet(manager: FragmentManager, tag: String?): SearchFilterDialog {
        show(manager, tag)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }

        val sortGroup = RadioGroup(context)
        SearchResultsScreenViewModel.SortOption.values().forEach { option ->
            sortGroup.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = option.toString()
                isChecked = option == model.sortOption
                setOnCheckedChangeListener { _, checked -> if (checked) model.sortOption = option }
            })
        }
        column.addView(sortGroup)

        column.addView(CheckBox(context).apply {
            text = "Available only"
            isChecked = model.showAvailableOnly
            setOnCheckedChangeListener { _, checked -> model.showAvailableOnly = checked }
        })

        column.addView(CheckBox(context).apply {
            text = context.getString(R.string.hh_tax_price)
            isChecked = model.taxPriceEnable
            setOnCheckedChangeListener { _, checked -> model.taxPriceEnable = checked }
        })

        if (priceFilterEnabled) {
            val label = TextView(context).apply { text = "${model.priceProgressValue}%" }
            column.addView(label)
            column.addView(SeekBar(context).apply {
                max = 100
                progress = model.priceProgressValue
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        model.priceProgressValue = progress
                        label.text = "$progress%"
                    }
                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })
            })
        }

        model.filterTags.forEach { tag ->
            column.addView(CheckBox(context).apply {
                text = tag.tile.ifEmpty { tag.type.name }
                isChecked = tag.checked
                setOnCheckedChangeListener { _, checked -> tag.checked = checked }
            })
        }

        model.filterSortByBrand.flatten().filter { it.iconRes != -1 }.forEach { brand ->
            column.addView(CheckBox(context).apply {
                text = "${brand.brandEnglishName} (${brand.filterSize})"
                isChecked = brand.isSelected
                setOnCheckedChangeListener { _, checked -> brand.isSelected = checked }
            })
        }

        column.addView(Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener {
                onApply(model)
                dismissAllowingStateLoss()
            }
        })
        return ScrollView(context).apply { addView(column) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
