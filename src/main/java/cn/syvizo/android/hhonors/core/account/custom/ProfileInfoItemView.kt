/*
 * A profile row that shows an icon, a name and an optional value through a view binding inflated
 * into itself. The attributes read at construction feed the same public setters that callers use
 * later, and the value container is shown only while the value is non-empty.
 */
package cn.syvizo.android.hhonors.core.account.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syvizo.android.hhonors.core.R
import unnamed.ProfileInfoItemBinding
import unnamed.dpToPx

@StabilityInferred(parameters = 0)
class ProfileInfoItemView : ConstraintLayout {

    private lateinit var mBinding: ProfileInfoItemBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        mBinding = ProfileInfoItemBinding.inflate(LayoutInflater.from(context), this, true)

        // Relative padding of 16dp at start and end and 14dp at top and bottom, so the start side
        // follows the layout direction.
        setPaddingRelative(
            context.dpToPx(16f).toInt(),
            context.dpToPx(14f).toInt(),
            context.dpToPx(16f).toInt(),
            context.dpToPx(14f).toInt(),
        )

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ProfileInfoItemView, defStyleAttr, 0).apply {
                try {
                    setIcon(getDrawable(R.styleable.ProfileInfoItemView_info_icon))
                    setInfoName(getString(R.styleable.ProfileInfoItemView_info_name))
                    setInfoValue(getString(R.styleable.ProfileInfoItemView_info_value))
                    // This runs after setInfoValue, so info_no_value hides the value even when
                    // info_value is also given.
                    if (getBoolean(R.styleable.ProfileInfoItemView_info_no_value, false)) {
                        setHasNoValue()
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * This hides the text as well as the container; a later setInfoValue with text shows the
     * container again but leaves the text GONE.
     */
    fun setHasNoValue() {
        mBinding.valueText.visibility = View.GONE
        mBinding.valueContainer.visibility = View.GONE
    }

    fun setIcon(drawable: Drawable?) {
        mBinding.icon.setImageDrawable(drawable)
    }

    fun setInfoName(name: String?) {
        mBinding.nameText.text = name
    }

    /**
     * A null value is shown as empty text. The transformation, for example one that masks
     * characters, is replaced on every call, so passing none clears an earlier one.
     */
    fun setInfoValue(value: String?, transformation: TransformationMethod? = null) {
        mBinding.valueText.text = value ?: ""
        mBinding.valueText.transformationMethod = transformation

        if (value.isNullOrEmpty()) {
            mBinding.valueContainer.visibility = View.GONE
        } else {
            mBinding.valueContainer.visibility = View.VISIBLE
        }
    }

    fun showRedDot(show: Boolean) {
        mBinding.redDot.visibility = if (show) View.VISIBLE else View.GONE
    }
}
