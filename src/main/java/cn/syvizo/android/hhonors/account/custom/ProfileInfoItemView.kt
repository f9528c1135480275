/*
 * Shows one profile row with an icon, a name and a value on a white background, padded 16 dp at
 * the sides and 14 dp at top and bottom. Values from XML attributes are applied through the same
 * public setters callers use later. setValue and hideValue together control the valueText and
 * defaultText views.
 */
package cn.syvizo.android.hhonors.account.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syvizo.android.hhonors.core.R
import unnamed.ViewProfileInfoItemBinding
import lib.app.android.shared.core.util.dp2px

class ProfileInfoItemView : ConstraintLayout {

    private lateinit var mBinding: ViewProfileInfoItemBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        mBinding = ViewProfileInfoItemBinding.inflate(LayoutInflater.from(context), this)
        // dp2px scales by screen density and toInt truncates, so 16 dp at density 1.5 gives 24 px.
        setPaddingRelative(
                dp2px(context, 16f).toInt(), dp2px(context, 14f).toInt(),
                dp2px(context, 16f).toInt(), dp2px(context, 14f).toInt()
        )
        setBackground(ColorDrawable(Color.WHITE))
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ProfileInfoItemView, defStyleAttr, 0)
            try {
                setIcon(ta.getDrawable(R.styleable.ProfileInfoItemView_info_icon))
                val name = ta.getString(R.styleable.ProfileInfoItemView_info_name)
                setInfoName(name)
                setValue(ta.getString(R.styleable.ProfileInfoItemView_info_value))

                // When info_no_value is true, both value views are hidden after setValue has run,
                // which overrides it.
                val hideValue = ta.getBoolean(R.styleable.ProfileInfoItemView_info_no_value, false)
                if (hideValue) {
                    hideValue()
                }
            } finally {
                ta.recycle()
            }
        }
    }

    fun hideValue() {
        mBinding.valueText.visibility = View.GONE
        mBinding.defaultText.visibility = View.GONE
    }

    fun setValue(value: String?, transformation: TransformationMethod? = null) {
        // For null or empty input, only defaultText is hidden; valueText keeps its previous text
        // and transformation, so setValue("abc") then setValue("") still shows abc. valueText's
        // visibility is never changed here, so after hideValue it stays gone.
        if (value == null || value.isEmpty()) {
            mBinding.defaultText.visibility = View.GONE
        } else {
            // Passing null clears any transformation set by an earlier call.
            mBinding.valueText.transformationMethod = transformation
            mBinding.valueText.text = value
            mBinding.defaultText.visibility = View.VISIBLE
        }
    }

    fun setIcon(drawable: Drawable?) {
        mBinding.icon.setImageDrawable(drawable)
    }

    fun setInfoName(name: String?) {
        // A null name shows as empty text.
        mBinding.itemNameText.setText(name)
    }
}
