package n2

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R

/**
 * The string [stringRes] as one link in the app's secondary colour, without underline; a tap runs
 * [onClick]. The TextView needs LinkMovementMethod for taps to arrive.
 */
fun Context.clickableSpanText(@StringRes stringRes: Int, onClick: () -> Unit): SpannableString {
    val text = SpannableString(getString(stringRes))
    val linkColor = ContextCompat.getColor(this, R.color.secondaryColor)
    text.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = linkColor
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            onClick()
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}
