/*
 * Shows a dismissible tips banner: tapping the dismiss view hides the tips view, and viewGone
 * triggers that same click, so both paths go through one listener.
 */
package cn.syvizo.android.hhonors.core.dk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import unnamed.UpgradeTipsBinding

class UpgradeTipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { UpgradeTipsBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        binding.dismissView.setOnClickListener {
            binding.tips.visibility = View.GONE
        }
    }

    fun viewGone() {
        binding.dismissView.performClick()
    }
}
