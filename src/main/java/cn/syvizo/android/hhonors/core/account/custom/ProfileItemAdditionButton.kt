/*
 * A MaterialButton whose look is set in code: each of the three constructors that @JvmOverloads
 * generates ends in the init block, which sets the shadow, corner radius, colors, text size and a
 * leading add icon. Because this runs after the superclass has applied any XML attributes, these
 * values replace them.
 */
package cn.syvizo.android.hhonors.core.account.custom

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import com.google.android.material.button.MaterialButton
import unnamed.dpToPx

@StabilityInferred(parameters = 0)
class ProfileItemAdditionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): MaterialButton(context, attrs, defStyleAttr) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        // The radius goes through dpToPx, but the offsets 2 and 6 are passed as raw pixels.
        setShadowLayer(
            context.dpToPx(6f), // radius
            2f, 6f, // dx, dy
            ContextCompat.getColor(context, R.color.profile_item_addition_button_shadow)
        )

        cornerRadius = context.dpToPx(6f).toInt()

        backgroundTintList = ContextCompat.getColorStateList(context, R.color.hh_white)
        // A plain float given to textSize is read as sp.
        textSize = 16f
        setTextColor(ContextCompat.getColor(context, R.color.hh_black))
        icon = ContextCompat.getDrawable(context, R.drawable.ic_vec_add_outline)
        iconGravity = ICON_GRAVITY_TEXT_START
        iconTint = ContextCompat.getColorStateList(context, R.color.primaryColor)
    }
}
