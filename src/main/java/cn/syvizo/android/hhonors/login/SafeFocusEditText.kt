/*
 * An edit text whose focus search never moves focus to a hidden, disabled or unfocusable view.
 */
package cn.syvizo.android.hhonors.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class SafeFocusEditText : AppCompatEditText {
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    override fun focusSearch(direction: Int): View? {
        // If the next view is missing or unusable, focus stays on this field.
        return super.focusSearch(direction)?.takeIf { it.isFocusable && it.isEnabled && it.isShown }
            ?: this
    }
}
