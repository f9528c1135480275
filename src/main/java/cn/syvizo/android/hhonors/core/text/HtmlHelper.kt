package cn.syvizo.android.hhonors.core.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlHelper {
    /** Styled text from HTML; a null text gives empty text. */
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
