/*
 * Builds a terms row from a checkbox, a terms text and an unchecked hint inside a FrameLayout,
 * inflating the binding on first use from init. A click toggles the checkbox's selected state and
 * copies it into isChecked. Once the box is selected, the click hides the hint, but only if the
 * optional outTermsCheckState callback returns true or is unset. The two check methods work out
 * the hint's visibility again from the checkbox state. Call initView with the hosting activity to
 * attach the term links.
 */
package cn.syvizo.android.hhonors.core.search.reservation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import helper.TermsLinkHelper
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import unnamed.ReservationTermsBinding

/**
 * 自定义一个 terms view
 */
@StabilityInferred(parameters = 0)
class ReservationTermsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access, which happens in init.
     */
    val binding: ReservationTermsBinding by lazy {
        ReservationTermsBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    var isChecked = false

    /**
     * Optional extra condition: when set, the hint is hidden only if this returns true.
     */
    var outTermsCheckState: (() -> Boolean)? = null

    init {
        binding.checkBox.setOnClickListener {
            it.isSelected = !it.isSelected
            this.isChecked = it.isSelected
            // Deselecting never shows the hint here; only checkTheTermUIState makes it visible
            // again.
            if (it.isSelected) {
                if (outTermsCheckState != null) {
                    if (outTermsCheckState?.invoke() == true) {
                        binding.uncheckedHint.visibility = View.GONE
                    }
                } else {
                    binding.uncheckedHint.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Example: selected with a callback that returns false shows the hint; unselected always shows
     * it, whatever the callback would say.
     */
    fun checkTheTermUIState() {
        if (binding.checkBox.isSelected) {
            if (outTermsCheckState != null) {
                if (outTermsCheckState?.invoke() == true) {
                    binding.uncheckedHint.visibility = View.GONE
                } else {
                    binding.uncheckedHint.visibility = View.VISIBLE
                }
            } else {
                binding.uncheckedHint.visibility = View.GONE
            }
        } else {
            binding.uncheckedHint.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike checkTheTermUIState, this only ever hides the hint and never makes it visible.
     */
    fun checkTheTermUIStateForPiplTermOk() {
        if (binding.checkBox.isSelected) {
            if (outTermsCheckState != null) {
                if (outTermsCheckState?.invoke() == true) {
                    binding.uncheckedHint.visibility = View.GONE
                }
            } else {
                binding.uncheckedHint.visibility = View.GONE
            }
        }
    }

    fun initView(activity: ReservationFormScreenActivity) {
        val termView = binding.terms
        TermsLinkHelper.bindTermsLinks(activity, termView)
    }

    /**
     * Sets the state in code without updating the hint, so call one of the check methods
     * afterwards to refresh it.
     */
    fun termsCheck(isCheck: Boolean) {
        binding.checkBox.isSelected = isCheck
        isChecked = isCheck
    }
}
