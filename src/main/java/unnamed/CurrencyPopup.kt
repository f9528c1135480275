/*
 * Shows a popup with three radio buttons for currencies plus a statement button, and bolds
 * whichever currency is checked. The init block sets up the listeners and then checks the button
 * for currentCurr. That first check runs the listener with selectedButtonId at -1, so it only
 * bolds the button and records its id. Each later pick of a different button dismisses the popup
 * and reports the matching CurrencyType through onSelected. The statement button calls
 * statementClick and leaves the popup open.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import cn.syvizo.android.hhonors.core.R

class CurrencyPopup(
    context: Context,
    currentCurr: CurrencyType? = CurrencyType.LOCAL,
    private val onSelected: (CurrencyType) -> Unit,
    private val statementClick: () -> Unit,
) : PopupWindow(context) {

    /**
     * Inflated with no parent, and first touched in init when it becomes the content view.
     */
    private val binding: CurrencyPopupBinding by lazy {
        CurrencyPopupBinding.inflate(LayoutInflater.from(context),null,false)
    }
    /**
     * -1 means the current currency is not checked yet, so that check sets state without firing
     * onSelected.
     */
    private var selectedButtonId: Int =-1

    init {

        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Focusable together with outside-touchable lets a tap outside the window close the popup.
        isFocusable = true
        // PopupWindow needs a background drawable to handle outside touches, and a transparent one
        // adds no visible fill.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each change first resets all three labels to the default typeface, so at most one is
        // bold; an id outside the three leaves all of them plain.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.localButton.setTypeface(Typeface.DEFAULT)
            binding.cnyButton.setTypeface(Typeface.DEFAULT)
            binding.usdButton.setTypeface(Typeface.DEFAULT)

            when (checkedId) {
                R.id.currLocal -> {
                    binding.localButton.setTypeface(
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    )
                }

                R.id.currCNY -> {
                    binding.cnyButton.setTypeface(
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    )
                }

                R.id.currUSD -> {
                    binding.usdButton.setTypeface(
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    )
                }
            }
            when {
                selectedButtonId == -1 -> {
                    // First time initialization, no action
                }

                selectedButtonId == checkedId -> {
                    // Same button clicked → do nothing
                }

                // The popup is dismissed before the callback runs, so onSelected runs after the
                // window has closed.
                checkedId == R.id.currLocal -> {
                    dismiss()
                    onSelected(CurrencyType.LOCAL)
                }

                checkedId == R.id.currCNY -> {
                    dismiss()
                    onSelected(CurrencyType.CNY)
                }

                checkedId == R.id.currUSD -> {
                    dismiss()
                    onSelected(CurrencyType.USD)
                }
            }
            // Stored after dispatch, so the next change is compared with the previous pick, and
            // the -1 marker is cleared after the first check.
            selectedButtonId = checkedId
        }

        binding.statementButton.setOnClickListener {
            statementClick()
        }

        // This must follow the listener so the initial button is bolded. With null, nothing is
        // checked, and the user's first pick calls onSelected like any later one.
        when (currentCurr) {
            CurrencyType.LOCAL -> binding.localButton.isChecked = true
            CurrencyType.CNY -> binding.cnyButton.isChecked = true
            CurrencyType.USD -> binding.usdButton.isChecked = true
            // 0 only needs to differ from -1 so the first real pick skips the initialization
            // branch.
            null -> selectedButtonId = 0
        }

    }
}
