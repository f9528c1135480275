/*
 * Builds the popup that lets the user pick how search results are sorted: nearest, price
 * ascending, price descending or brand. It reports the picked option through the callback and then
 * closes itself. All setup runs in the init block. It attaches the inflated layout and hides the
 * nearest row on request. It marks the current option with bold main-colour text and a visible
 * indicator, and greys out the price rows when price sorting is disabled. It then wires one click
 * handler per row and shows the brand row only when the brand cache holds entries.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.worker.SortByBrandWorker
import unnamed.SortOptionsPopupBinding
import unnamed.setClickListener

class SortOptionsPopup(
    val context: Context,
    val disablePriceSort: Boolean,
    currentSortOption: SearchResultsScreenViewModel.SortOption?,
    hideNearestOption: Boolean,
    onSortOptionSelected: (SearchResultsScreenViewModel.SortOption) -> Unit
) : PopupWindow(context) {
    val binding: SortOptionsPopupBinding =
        SortOptionsPopupBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        contentView = binding.root
        // Outside-touchable plus focusable lets a touch outside the popup dismiss it, and the
        // transparent drawable keeps the layout's own look.
        setOutsideTouchable(true)
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (hideNearestOption) {
            binding.nearestIndicator.visibility = View.GONE
            binding.nearestText.visibility = View.GONE
            binding.nearestDivider.visibility = View.GONE
        }

        // A null current option falls through to the else branch, so with no saved choice the
        // nearest row is the one highlighted.
        when (currentSortOption) {
            SearchResultsScreenViewModel.SortOption.PRICE_ASCENDING -> {
                // With price sorting disabled the price rows are never highlighted, even if one of
                // them is the current option, so a greyed row is never shown as selected.
                if (!disablePriceSort) {
                    binding.priceAscendingIndicator.visibility = View.VISIBLE
                    binding.priceAscendingText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    binding.priceAscendingText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                }
            }
            SearchResultsScreenViewModel.SortOption.PRICE_DESCENDING -> {
                if (!disablePriceSort) {
                    binding.priceDescendingIndicator.visibility = View.VISIBLE
                    binding.priceDescendingText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    binding.priceDescendingText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                }
            }
            SearchResultsScreenViewModel.SortOption.BRAND -> {
                binding.brandText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.brandIndicator.visibility = View.VISIBLE
                binding.brandText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            }
            else -> {
                binding.nearestText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.nearestIndicator.visibility = View.VISIBLE
                binding.nearestText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            }
        }

        // This runs after the highlight step, so the grey colour is what the price rows end up
        // with.
        if (disablePriceSort) {
            disableAscendingOption()
            disableDescendingOption()
        }

        binding.nearestText.setClickListener {
            onSortOptionSelected(SearchResultsScreenViewModel.SortOption.NEAREST)
            dismiss()
        }

        binding.priceAscendingText.setClickListener {
            // The flag is checked again here because this listener is attached after isClickable
            // was cleared. A tap on a disabled price row then returns without calling back or
            // dismissing.
            if (disablePriceSort) return@setClickListener
            onSortOptionSelected(SearchResultsScreenViewModel.SortOption.PRICE_ASCENDING)
            dismiss()
        }

        binding.priceDescendingText.setClickListener {
            if (disablePriceSort) return@setClickListener
            onSortOptionSelected(SearchResultsScreenViewModel.SortOption.PRICE_DESCENDING)
            dismiss()
        }

        binding.brandText.setClickListener {
            onSortOptionSelected(SearchResultsScreenViewModel.SortOption.BRAND)
            dismiss()
        }

        // The cache is read once, when the popup is built. A null or empty result hides the whole
        // brand row, so the BRAND option cannot be picked.
        SortByBrandWorker.getCachedBrands().let {
            binding.brandOptionLayout.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only clears clickability and greys the text; whether a tap selects anything is still decided
     * by disablePriceSort in the listener.
     */
    fun disableAscendingOption() {
        binding.priceAscendingText.isClickable = false
        binding.priceAscendingText.setTextColor(ContextCompat.getColor(context, R.color.hh_lightGrey))
    }

    fun disableDescendingOption() {
        binding.priceDescendingText.isClickable = false
        binding.priceDescendingText.setTextColor(ContextCompat.getColor(context, R.color.hh_lightGrey))
    }
}
