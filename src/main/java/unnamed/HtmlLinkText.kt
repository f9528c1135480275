package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/**
 * The HTML string [resId] as styled text whose links call [onLinkClick] with their URL instead of
 * opening it. The text view showing it needs LinkMovementMethod for the links to react.
 */
fun Context.getHtmlLinkText(@StringRes resId: Int, onLinkClick: (String) -> Unit): CharSequence {
    val spanned = HtmlCompat.fromHtml(getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)
    val text = SpannableStringBuilder(spanned)
    for (urlSpan in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(urlSpan)
        val end = text.getSpanEnd(urlSpan)
        val url = urlSpan.url
        text.removeSpan(urlSpan)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick(url)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
